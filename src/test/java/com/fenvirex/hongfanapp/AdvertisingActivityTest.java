/*
 * Drives the ad screen through AndPermission's runtime request under Robolectric. Each test opens
 * the screen with a cached ad URL and answers the permission bridge as granted or denied. It then
 * advances the main looper's clock to check the five-second countdown, the skip tap, and the help
 * dialog that a denial brings up.
 */
package com.fenvirex.hongfanapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.android.lhcore.utils.SharedUtils;
import com.yanzhenjie.permission.bridge.BridgeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
@RunWith(RobolectricTestRunner.class)
public class AdvertisingActivityTest {

    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
    private ActivityController<AdvertisingActivity> controller;

    /**
     * Opens the ad screen and answers AndPermission's request as the system would, then waits
     * until the app has had the answer: the skip circle shows, or a dialog does.
     */
    private AdvertisingActivity openAndAnswer(boolean grant) throws Exception {
        // A cached URL gives the image view something to load; the assertion below checks that its
        // controller was set.
        SharedUtils.putData("mainAdvertising", "http://127.0.0.1:8089/ad.png");
        controller = Robolectric.buildActivity(AdvertisingActivity.class).setup();
        AdvertisingActivity activity = controller.get();
        assertNotNull(activity.sdvAdvert.getController());
        // The screen starts AdvertisiingService on creation, so the next ad is fetched while this
        // one shows.
        assertEquals(AdvertisiingService.class.getName(), app.getNextStartedService().getComponent().getClassName());

        Intent bridge = null;
        // The bridge intent appears asynchronously, so the loop sleeps in real time, up to 2 s,
        // until it shows up.
        for (int i = 0; i < 100 && bridge == null; i++) {
            Thread.sleep(20);
            bridge = app.getNextStartedActivity();
        }
        RunApp.answerPermissions(Robolectric.buildActivity(BridgeActivity.class, bridge).setup().get(), grant);
        awaitAnswer(activity);
        return activity;
    }

    private void awaitAnswer(AdvertisingActivity activity) throws Exception {
        // The loop ends on whichever answer shows first: the skip circle for a grant, any dialog
        // for a denial. The looper is idled each round so that posted results run.
        for (int i = 0; i < 100 && activity.circleProgressBar.getVisibility() != View.VISIBLE
                && ShadowDialog.getLatestDialog() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Later assertions then see only activities started after the answer, not the bridge or
        // anything it started.
        app.clearNextStartedActivities();
    }

    private void runClock(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void assertOpensMainOnce() {
        assertEquals(MainActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        // Six more seconds must start nothing, proving MainActivity opens once even though both
        // the countdown and a tap could fire.
        runClock(6000);
        assertNull(app.getNextStartedActivity());
    }

    @Test
    public void grantedCountdownOpensMainAfterFiveSeconds() throws Exception {
        AdvertisingActivity activity = openAndAnswer(true);
        assertEquals(View.VISIBLE, activity.circleProgressBar.getVisibility());
        // 4900 ms is just short of five seconds; another 300 ms, 5200 ms in total, must pass the
        // limit.
        runClock(4900);
        assertNull(app.getNextStartedActivity());
        assertFalse(activity.isFinishing());
        runClock(300);
        assertTrue(activity.isFinishing());
        assertOpensMainOnce();
    }

    @Test
    public void skipTapOpensMainAtOnce() throws Exception {
        AdvertisingActivity activity = openAndAnswer(true);
        // One second in, the countdown is still running, so the tap alone must open the main
        // screen, and the countdown must not open it again.
        runClock(1000);
        activity.circleProgressBar.performClick();
        assertTrue(activity.isFinishing());
        assertOpensMainOnce();
    }

    @Test
    public void deniedShowsTheHelpDialog() throws Exception {
        AdvertisingActivity activity = openAndAnswer(false);
        assertEquals(View.GONE, activity.circleProgressBar.getVisibility());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Not cancelable: back or an outside touch can't dismiss it, which leaves only its two
        // buttons.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("帮助", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        assertEquals(activity.getString(R.string.string_help_text),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        // The dialog hands a click to its listener through the main looper.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = app.getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent targets this app's own details page, and the ad screen stays open
        // beneath it.
        assertEquals("package:com.fenvirex.hongfanapp", settings.getDataString());
        assertFalse(activity.isFinishing());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The negative button finishes the ad screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void grantingInSettingsStartsTheCountdownOnReturn() throws Exception {
        AdvertisingActivity activity = openAndAnswer(false);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Reset so that awaitAnswer waits for the circle instead of stopping at once on the old
        // dialog.
        ShadowDialog.reset();
        // Pausing, then resuming after the grant, mimics the return from settings; the four
        // permissions must be enough for the countdown to start on resume.
        controller.pause();
        app.grantPermissions("android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA");
        controller.resume();
        awaitAnswer(activity);
        assertEquals(View.VISIBLE, activity.circleProgressBar.getVisibility());
    }
}
