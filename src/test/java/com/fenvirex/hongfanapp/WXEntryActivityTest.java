/*
 * Checks that the WeChat callback activity is declared exported and finishes itself right after
 * setup.
 */
package com.fenvirex.hongfanapp;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.fenvirex.hongfanapp.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Test
    public void weChatCallbackIsExportedAndEnds() throws Exception {
        // WeChat opens it from its own process, by this exact class name.
        Intent intent = new Intent().setClassName("com.fenvirex.hongfanapp", "com.fenvirex.hongfanapp.wxapi.WXEntryActivity");
        // Looking the class up through the package manager confirms that the exact name resolves
        // in the manifest; exported lets another app's process start it.
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(intent.getComponent(), 0);
        assertTrue(info.exported);
        Activity activity = Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
    }
}
