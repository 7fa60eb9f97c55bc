/*
 * Stand-in for an internal type of Google Mobile Ads (not the real SDK): the value class e hands
 * out.
 */
package com.google.android.gms.internal;

public class ja {
}
