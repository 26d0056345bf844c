/*
 * Puts SoLoader in test mode before BaseApplication's setup runs, so that Fresco's initialization
 * finds SoLoader already configured under Robolectric.
 */
package com.fenvirex.hongfanapp.base;

import com.facebook.soloader.SoLoader;

/**
 * The host's part, which Robolectric creates in place of BaseApplication: Android gives SoLoader
 * the app's native library folder, which Robolectric leaves unset, so SoLoader runs in its test
 * mode before the app's own onCreate.
 */
public class TestBaseApplication extends BaseApplication {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
