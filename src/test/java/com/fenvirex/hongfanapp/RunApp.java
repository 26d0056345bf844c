/*
 * Each launch loop advances the main looper 100 ms at a time and creates whatever services and
 * activities the app has just started, until a quiet spell passes. The screen in front is printed
 * when another replaces it or the launch ends. A screen that only asked for permissions is
 * answered and never counted as shown. answerPermissions is shared with AdvertisingActivityTest.
 */
package com.fenvirex.hongfanapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.lhcore.utils.SharedUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

/**
 * The start command, run only by name: mvn -q test -Dtest=RunApp [-Dgrant=true|false] [-Dlaunches=2].
 * It does Android's part and no more: opens the app from the launcher intent, creates each
 * activity and service the app starts, answers runtime permission requests as -Dgrant says, lets
 * the clock run, and prints each screen as it is left, with a PNG under target/screens/. Then it
 * delivers WeChat's callback to wxapi.WXEntryActivity.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    /**
     * Any value other than true, ignoring case, denies every request.
     */
    private final boolean grant = Boolean.parseBoolean(System.getProperty("grant", "true"));
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowApplication shadowApp = shadowOf(app);
    private int screens;

    @Test
    public void run() throws Exception {
        // Two launches by default, so the second can route through the ad that the first launch's
        // service cached.
        int launches = Integer.getInteger("launches", 2);
        for (int launch = 1; launch <= launches; launch++) {
            System.out.println("=== launch " + launch);
            launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        }
        System.out.println("=== WeChat's callback");
        launch(new Intent().setClassName(app, "com.fenvirex.hongfanapp.wxapi.WXEntryActivity"));
    }

    /** Runs one launch until six seconds of the app's clock pass with nothing new started. */
    private void launch(Intent intent) throws Exception {
        Activity shown = null;
        // quiet counts 100 ms rounds with nothing new and drops to 0 whenever a service or
        // activity starts, so 60 rounds end the launch after 6 s of calm.
        for (int quiet = 0; quiet < 60; quiet++) {
            // Every pending service start is drained before the activity is handled, so a service
            // started alongside a screen runs in the same round.
            for (Intent service; (service = shadowApp.getNextStartedService()) != null; quiet = 0) {
                start(service);
            }
            // The system's permission screen: answerPermissions has answered it already.
            if (intent != null && !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                quiet = 0;
                // An intent without a component goes to the system or another app, such as a
                // settings page, so the app's screen counts as left.
                if (intent.getComponent() == null) {
                    print(shown);
                    shown = null;
                    System.out.println("opens the system's " + intent.getAction() + " " + intent.getData());
                } else {
                    Activity activity = Robolectric.buildActivity(
                            Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                            .setup().get();
                    // An activity that requested permissions, such as AndPermission's bridge, is
                    // answered at once and does not replace the shown screen.
                    if (!answerPermissions(activity, grant)) {
                        print(shown);
                        shown = activity;
                    }
                }
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Real time for the app's own threads: OkHttp, AsyncTask, AndPermission.
            Thread.sleep(20);
            // The first round uses the launcher intent; later rounds take whatever the app started
            // during the previous one.
            intent = shadowApp.getNextStartedActivity();
        }
        print(shown);
        // The user leaves the app: its last screen and any dialog on it close.
        if (shown != null) {
            // Finishing and dismissing here keeps this launch's screen and dialog out of the next
            // launch's output.
            shown.finish();
        }
        if (ShadowDialog.getLatestDialog() != null) {
            ShadowDialog.getLatestDialog().dismiss();
        }
    }

    private void start(Intent intent) throws Exception {
        Service service = Robolectric.buildService(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class), intent)
                .create().startCommand(0, 1).get();
        System.out.println("service " + service.getClass().getSimpleName() + " started");
    }

    /** The system's permission dialog: answers the activity's request, if it made one, as grant says. */
    static boolean answerPermissions(Activity activity, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null) {
            return false;
        }
        System.out.println("permission request " + Arrays.toString(request.requestedPermissions)
                + (grant ? ": granted" : ": denied"));
        // A new int array is all zeros, which is PERMISSION_GRANTED, so the grant branch only has
        // to grant the permissions themselves.
        int[] results = new int[request.requestedPermissions.length];
        if (grant) {
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        } else {
            Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        // The result goes straight to the activity with the request's own code, as the system's
        // dialog would return it.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return true;
    }

    private void print(Activity activity) throws Exception {
        if (activity == null) {
            return;
        }
        System.out.println("screen " + activity.getClass().getSimpleName()
                + (activity.isFinishing() ? " (finished)" : ""));
        // Views are listed from the content frame, but the whole decor view is drawn, so the PNG
        // includes the window's decoration.
        View root = activity.getWindow().getDecorView();
        printViews(root.findViewById(android.R.id.content));
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  dialog, cancelable " + shadowOf(dialog).isCancelable() + ":");
            View dialogRoot = dialog.getWindow().getDecorView();
            printViews(dialogRoot);
            // A dialog is drawn centered over the screen after dimming it with half-transparent
            // black: a 480 px screen and a 400 px dialog shift the dialog right by 40 px.
            canvas.drawARGB(0x80, 0, 0, 0);
            canvas.translate((root.getWidth() - dialogRoot.getWidth()) / 2f, (root.getHeight() - dialogRoot.getHeight()) / 2f);
            dialogRoot.draw(canvas);
        }
        System.out.println("  mainAdvertising = \"" + SharedUtils.getData("mainAdvertising", "") + "\"");
        // A running count prefixes each file name, as in 1-LoadingActivity.png, so the shots sort
        // in order; the folder is made on first use.
        File file = new File("target/screens", ++screens + "-" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  png " + file);
    }

    private void printViews(View view) {
        // INVISIBLE and GONE views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views without an id, and the content frame itself, are walked through but not printed.
        if (view.getId() != View.NO_ID && view.getId() != android.R.id.content) {
            System.out.println("  " + view.getResources().getResourceEntryName(view.getId()) + " "
                    + view.getClass().getSimpleName()
                    + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : ""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printViews(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
