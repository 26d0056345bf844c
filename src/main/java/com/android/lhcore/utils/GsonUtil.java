/*
 * Serializes any object to JSON through one shared Gson instance.
 */
package com.android.lhcore.utils;

import com.google.gson.Gson;

public class GsonUtil {

    private static final Gson GSON = new Gson();

    public static String toGsonString(Object object) {
        return GSON.toJson(object);
    }
}
