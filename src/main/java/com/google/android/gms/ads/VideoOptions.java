package com.google.android.gms.ads;

import com.google.android.gms.internal.qs;

@qs
public final class VideoOptions {
    private final boolean a_4;

    private VideoOptions(Builder builder) {
        // The boolean is copied at build time; later builder changes don't affect this VideoOptions.
        a_4 = builder.a;
    }

    public boolean a() {
        return a_4;
    }

    public static final class Builder {
        /**
         * Defaults to false when a(boolean) is never called.
         */
        private boolean a = false;

        public Builder a(boolean value) {
            a = value;
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions(this);
        }
    }
}
