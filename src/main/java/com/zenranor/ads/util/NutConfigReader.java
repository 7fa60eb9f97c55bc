package com.zenranor.ads.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads the library's settings from an assets file in the XML properties format
 * (&lt;entry key="..."&gt;value&lt;/entry&gt;). A missing file or key reads as "", 0 or false.
 */
public class NutConfigReader {

    private static final String TAG = "NutConfigReader";

    public static String getString(Context context, String file, String key) {
        Properties properties = new Properties();
        try (InputStream in = context.getAssets().open(file)) {
            properties.loadFromXML(in);
        } catch (IOException e) {
            DebugLogger.log(TAG, "can't read " + file + ": " + e);
        }
        return properties.getProperty(key, "").trim();
    }

    public static int getInt(Context context, String file, String key) {
        try {
            return Integer.parseInt(getString(context, file, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static boolean getBoolean(Context context, String file, String key) {
        return Boolean.parseBoolean(getString(context, file, key));
    }
}
