/*
 * Holds the server address that the app's Retrofit calls resolve their relative paths against.
 */
package com.fenvirex.hongfanapp.base;

public class SystemConfig {

    /**
     * The app's server: this machine, where stubs/AdServer.java listens. Ends in "/" so that
     * Retrofit appends the relative paths of HttpService.
     */
    public static final String BASE_URL = "http://127.0.0.1:8089/";
}
