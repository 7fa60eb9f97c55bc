/*
 * Static wrappers over a single private SharedPreferences file that is looked up again on every
 * call. Each getter passes its default straight to SharedPreferences, and each writer commits one
 * value with apply().
 */
package com.zenranor.ads.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The library's stored values (start times, intervals, ad ids), all in one SharedPreferences file.
 * A key never written reads as 0 or "".
 */
public class PrefsStore {

    private static final String FILE = "nutunion_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static long getLong(Context context, String key) {
        return prefs(context).getLong(key, 0);
    }

    public static int getInt(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void putLong(Context context, String key, long value) {
        // apply() writes to disk in the background but updates the in-memory values at once, so a
        // get right after a put in the same process sees the new value.
        prefs(context).edit().putLong(key, value).apply();
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * The put overloads share keys with the typed getters. Reading a key with a type other than
     * the one it was written with throws ClassCastException from SharedPreferences.
     */
    public static void put(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void put(Context context, String key, String value) {
        putString(context, key, value);
    }
}
