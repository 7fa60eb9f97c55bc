/*
 * Application class that hands startup to Tinker, with every Tinker feature enabled,
 * SampleApplicationLike as the delegate and TinkerLoader as the loader.
 */
package com.nordelor.temple007;

import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;

@SuppressWarnings("unused")
public class SampleApplication extends TinkerApplication {
    public SampleApplication() {
        super(ShareConstants.TINKER_ENABLE_ALL, "com.nordelor.temple007.SampleApplicationLike",
                "com.tencent.tinker.loader.TinkerLoader", false);
    }
}
