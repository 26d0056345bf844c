/*
 * Holds the app-defined JPUSH_MESSAGE permission name as a string constant.
 */
package com.fenvirex.hongfanapp;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.fenvirex.hongfanapp.permission.JPUSH_MESSAGE";
    }
}
