/*
 * Collects ad request options in a Builder and freezes them into an AdRequest. Each Builder setter
 * forwards its argument to the one js.a instance the Builder owns and returns the Builder for
 * chaining. build() wraps that js.a in a new js, which loadAd callers read back through a(). The
 * constructor passes a fixed string through js.a.b before any caller setter can run.
 */
package com.google.android.gms.ads;

import android.location.Location;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.mediation.MediationAdapter;
import com.google.android.gms.internal.js;

import java.util.Date;

public final class AdRequest {
    private final js requestData;

    private AdRequest(Builder builder) {
        // Every build() on one Builder reads the same builder.a, so several requests built from a
        // reused Builder all start from the same js.a.
        requestData = new js(builder.a);
    }

    public js a() {
        return requestData;
    }

    public static final class Builder {
        private final js.a a = new js.a();

        public Builder() {
            a.b("B3EEABB8EE11C2BE770B684D95219ECB");
        }

        public Builder a(int i) {
            a.a(i);
            return this;
        }

        public Builder a(Location location) {
            a.a(location);
            return this;
        }

        public Builder a(Class<? extends MediationAdapter> adapterClass, Bundle bundle) {
            a.a(adapterClass, bundle);
            // equals on the Class object matches AdMobAdapter itself, not its subclasses. If the
            // class matches and bundle is null, getBoolean throws NullPointerException after a.a
            // has already received the pair.
            if (adapterClass.equals(AdMobAdapter.class) && bundle.getBoolean("_emulatorLiveAds")) {
                // The same string goes to js.a.c only when AdMob extras set _emulatorLiveAds true.
                a.c("B3EEABB8EE11C2BE770B684D95219ECB");
            }
            return this;
        }

        public Builder a(String value) {
            a.a(value);
            return this;
        }

        public Builder a(Date date) {
            a.a(date);
            return this;
        }

        public Builder a(boolean value) {
            a.a(value);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }

        /**
         * Goes through the same js.a.b(String) call the constructor uses for its fixed string.
         */
        public Builder addTestDevice(String value) {
            a.b(value);
            return this;
        }

        public Builder b(boolean value) {
            a.b(value);
            return this;
        }
    }
}
