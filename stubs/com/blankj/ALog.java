/*
 * Nested arrays in contents print element by element.
 */
package com.blankj;

import android.util.Log;

import java.util.Arrays;

/**
 * Stand-in for the ALog logging library, which no registry here serves: writes the contents
 * to android.util.Log under the tag "ALog".
 */
public final class ALog {

    private static final String TAG = "ALog";

    public static void i(Object... contents) {
        Log.i(TAG, Arrays.deepToString(contents));
    }

    public static void e(Object... contents) {
        Log.e(TAG, Arrays.deepToString(contents));
    }
}
