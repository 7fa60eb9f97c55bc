/*
 * Stand-in for the internal settings parcel of Google Mobile Ads' initialisation (not the real
 * SDK).
 */
package com.google.android.gms.internal;

public class jw {
}
