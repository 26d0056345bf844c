/*
 * Reports true for null, empty or exactly "null"; " " and "NULL" give false.
 */
package com.android.lhcore.utils;

public class StringUtil {

    public static boolean isNull(String srcString)
    {
        return srcString == null || srcString.length() <= 0 || "null".equals(srcString);
    }

}
