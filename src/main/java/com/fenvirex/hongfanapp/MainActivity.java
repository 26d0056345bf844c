/*
 * Home screen: it shows the top bar titled with the app name and starts the ad service each time
 * its views are set up, and it loads no data and sets no listeners.
 */
package com.fenvirex.hongfanapp;

import android.content.Intent;

import com.android.lhcore.widegt.TopbarView;
import com.fenvirex.hongfanapp.base.BaseActivity;

public class MainActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        TopbarView topbar = findViewById(R.id.topbar);
        topbar.showTopBar().title(getString(R.string.app_name));
        // Fetches the ad that LoadingActivity and AdvertisingActivity read on the next launch.
        startService(new Intent(mContext, AdvertisiingService.class));
    }

    @Override
    protected void initListener() {

    }
}
