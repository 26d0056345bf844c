/*
 * Reads and writes string values in one private preferences file, through a static handle that
 * init fills.
 */
package com.android.lhcore.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept across launches in the app's SharedPreferences. init runs once, from the
 * Application, before any read or write.
 */
public class SharedUtils {

    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("lhcore_shared", Context.MODE_PRIVATE);
    }

    /**
     * Before init the handle is null, so this and putData throw NullPointerException.
     */
    public static String getData(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public static void putData(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
