/*
 * Stand-in for Facebook Audience Network's Ad (an ad service: a plain stand-in, no real ads).
 */
package com.facebook.ads;

public interface Ad {
}
