/*
 * Checks that the launch screen finishes itself at once and routes by the cached ad URL: to the ad
 * screen when one is cached, to the main screen otherwise.
 */
package com.fenvirex.hongfanapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.android.lhcore.utils.SharedUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadingActivityTest {

    private String routeWith(String cached) {
        SharedUtils.putData("mainAdvertising", cached);
        Activity activity = Robolectric.setupActivity(LoadingActivity.class);
        assertTrue(activity.isFinishing());
        // The route is read from the started intent, since the activity has already finished.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void cachedAdOpensTheAdScreen() {
        assertEquals(AdvertisingActivity.class.getName(), routeWith("http://127.0.0.1:8089/ad.png"));
    }

    @Test
    public void noCachedAdOpensTheMainScreen() {
        assertEquals(MainActivity.class.getName(), routeWith(""));
        // The literal string "null" counts as no ad, the same as the empty string.
        assertEquals(MainActivity.class.getName(), routeWith("null"));
    }
}
