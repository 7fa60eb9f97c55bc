package com.zenranor.ads.util;

import android.util.Log;

/**
 * Debug output of the ads library, one line per call under the caller's tag.
 */
public class DebugLogger {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
