/*
 * Stand-in for Facebook Audience Network's AdError (an ad service: a plain stand-in).
 */
package com.facebook.ads;

public class AdError {
    private final String message;

    AdError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
