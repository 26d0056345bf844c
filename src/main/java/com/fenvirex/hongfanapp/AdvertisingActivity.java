/*
 * Splash screen that shows a stored advert image, asks for runtime permissions and, once they are
 * granted, runs a five-second countdown on the circular view before opening MainActivity. initView
 * starts AdvertisiingService to refresh the stored image and then shows whatever URL is already
 * stored. On denial a non-cancelable dialog offers to exit or to open the app's settings;
 * returning from settings asks again through onResume. Tapping the circular view skips the wait.
 */
package com.fenvirex.hongfanapp;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.lhcore.utils.SharedUtils;
import com.android.lhcore.utils.StringUtil;
import com.blankj.ALog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvirex.hongfanapp.base.BaseActivity;
import com.fenvirex.hongfanapp.widegt.ADCircleView;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

public class AdvertisingActivity extends BaseActivity {

    private static final String PACKAGE_URL_SCHEME = "package:";
    @BindView(R.id.sdv_advert)
    SimpleDraweeView sdvAdvert;
    @BindView(R.id.circleProgressBar)
    ADCircleView circleProgressBar;

    /**
     * Countdown length in milliseconds and also the progress maximum; with postTime at 50, each
     * tick adds 50, so 5000 / 50 = 100 ticks fill the circle.
     */
    private int allTime = 5 * 1000;
    /**
     * Milliseconds counted so far, raised by postTime on each tick and shown as progress.
     */
    private int countTime = 0;
    private final int postTime = 50;
    // Set when the user goes to the app's settings from the help dialog, so the return asks again.
    private boolean fromSettings = false;

    @Override
    protected int getLayout() {
        return R.layout.activity_adverising;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        startService(new Intent(mContext, AdvertisiingService.class));
        // The service's onCreate runs on the main thread only after this method returns, so this
        // read sees the value stored on an earlier launch.
        String adImgUrl = SharedUtils.getData("mainAdvertising", "");
        if (!StringUtil.isNull(adImgUrl)) {
            sdvAdvert.setImageURI(adImgUrl);
        }
        requestPermissions();
    }

    private void requestPermissions() {
        AndPermission.with(getActivity()).runtime()
                .permission(
                        "android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA",
                        "android.permission.READ_PHONE_STATE"
                )
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        //权限被拒绝
                        ALog.e("权限被拒绝.....", data);
                        showMissingPermissionDialog();
                    }
                })
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        //权限已同意
                        ALog.i("权限已同意.....", data);
                        //显示广告进度
                        circleProgressBar.setVisibility(View.VISIBLE);
                        circleProgressBar.setMax(allTime);
                        // The first tick runs after postTime. Trace: after 100 ticks countTime is
                        // 5000, so the next run fails the check and leaves for MainActivity about
                        // 5050 ms after the grant.
                        circleProgressBar.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (countTime < allTime) {
                                    countTime += postTime;
                                    // Re-posts itself before updating progress. The chain ends
                                    // through the else branch, the click handler or onDestroy.
                                    circleProgressBar.postDelayed(this, postTime);
                                    circleProgressBar.setProgress(countTime);
                                } else {
                                    finish();
                                    startActivity(MainActivity.class);
                                }
                            }
                        }, postTime);
                    }
                })
                .start();
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asks again only after startAppSettings set the flag, so ordinary resumes, including the
        // first one after creation, don't request permissions twice.
        if (fromSettings) {
            fromSettings = false;
            requestPermissions();
        }
    }

    @Override
    protected void onDestroy() {
        // Ends the countdown when the screen closes early, such as on back.
        if (circleProgressBar.getHandler() != null) {
            // getHandler returns null once the view is detached, and the check above keeps this
            // call from failing in that case.
            circleProgressBar.getHandler().removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * Built fresh on each denial. Because it can't be cancelled, the user must pick 退出, which
     * finishes the activity, or 设置, which opens the app's settings screen.
     */
    private void showMissingPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("帮助");
        builder.setMessage(R.string.string_help_text);

        // 拒绝, 退出应用
        builder.setNegativeButton("退出",
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog,
                                        int which) {
                        finish();
                    }
                });

        //获取权限
        builder.setPositiveButton("设置",
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog,
                                        int which) {
                        startAppSettings();
                    }
                });

        builder.setCancelable(false);

        builder.show();
    }

    /**
     * 启动应用的设置
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Produces "package:" followed by this app's package name, which points the details screen
        // at this app.
        Uri uri = Uri.parse(PACKAGE_URL_SCHEME + getPackageName());
        intent.setData(uri);
        fromSettings = true;
        startActivity(intent);
    }

    /**
     * Clears the pending tick first so the countdown cannot also open MainActivity, then goes
     * there at once; clicks arrive through the debounced listener set in the view binding.
     */
    @OnClick(R.id.circleProgressBar)
    protected void click(View view) {
        circleProgressBar.getHandler().removeCallbacksAndMessages(null);
        finish();
        startActivity(MainActivity.class);
    }
}
