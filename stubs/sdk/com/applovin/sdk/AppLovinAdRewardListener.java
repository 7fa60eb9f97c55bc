/*
 * Stand-in for the AppLovin SDK's AppLovinAdRewardListener (not the real SDK): the reward slot of a rewarded show; the
 * stand-in verifies no rewards.
 */
package com.applovin.sdk;

public interface AppLovinAdRewardListener {
}
