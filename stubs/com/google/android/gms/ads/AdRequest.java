/*
 * Stand-in for AdMob's AdRequest (an ad service: a plain stand-in, no real ads).
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
