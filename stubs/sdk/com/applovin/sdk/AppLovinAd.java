/*
 * Stand-in for the AppLovin SDK's AppLovinAd (not the real SDK): an ad that was received.
 */
package com.applovin.sdk;

public interface AppLovinAd {
}
