/*
 * Stand-in for the precondition check of Google Play services (not the real library).
 */
package com.google.android.gms.common.internal;

public final class c {
    public static <T> T a(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
