/*
 * Initializes preferences and Fresco once per process, before any activity or service uses them.
 */
package com.fenvirex.hongfanapp.base;

import android.app.Application;

import com.android.lhcore.utils.SharedUtils;
import com.facebook.drawee.backends.pipeline.Fresco;

public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SharedUtils.init(this);
        Fresco.initialize(this);
    }
}
