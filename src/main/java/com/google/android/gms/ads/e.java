/*
 * Holds a ja field and returns it from a().
 */
package com.google.android.gms.ads;

import com.google.android.gms.internal.ja;
import com.google.android.gms.internal.qs;

@qs
public final class e {
    private ja a;

    public ja a() {
        return a;
    }
}
