/*
 * Stand-in for the internal logger of Google Mobile Ads (not the real SDK).
 */
package com.google.android.gms.internal;

import android.util.Log;

public final class uo {
    public static void b(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
