package com.google.android.gms.ads;

import com.google.android.gms.internal.qs;

@qs
public final class i {
    private final boolean a_4;

    private i(a builder) {
        // The boolean is copied at build time; later builder changes don't affect this i.
        a_4 = builder.a;
    }

    public boolean a() {
        return a_4;
    }

    public static final class a {
        /**
         * Defaults to false when a(boolean) is never called.
         */
        private boolean a = false;

        public a a(boolean value) {
            a = value;
            return this;
        }

        public i a() {
            return new i(this);
        }
    }
}
