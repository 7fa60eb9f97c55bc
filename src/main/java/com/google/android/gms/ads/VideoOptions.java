package com.google.android.gms.ads;

import com.google.android.gms.internal.qs;

@qs
public final class VideoOptions {
    private final boolean startMuted;

    private VideoOptions(Builder builder) {
        // The boolean is copied at build time; later builder changes don't affect this VideoOptions.
        startMuted = builder.startMuted;
    }

    public boolean getStartMuted() {
        return startMuted;
    }

    public static final class Builder {
        /**
         * Defaults to false when setStartMuted(boolean) is never called.
         */
        private boolean startMuted = false;

        public Builder setStartMuted(boolean value) {
            startMuted = value;
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions(this);
        }
    }
}
