/*
 * Stand-in for the Vungle SDK's AdConfig (not the real SDK): the play options, none of which the
 * stand-in uses.
 */
package com.vungle.publisher;

public class AdConfig {
}
