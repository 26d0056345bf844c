/*
 * Opens AdvertisingActivity when an advert URL is stored under "mainAdvertising" and MainActivity
 * otherwise, then finishes itself. A null, empty or "null" value counts as no advert.
 */
package com.fenvirex.hongfanapp;

import com.android.lhcore.utils.SharedUtils;
import com.android.lhcore.utils.StringUtil;
import com.fenvirex.hongfanapp.base.BaseActivity;

public class LoadingActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_loading;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        String adImg = SharedUtils.getData("mainAdvertising", "");

        if (StringUtil.isNull(adImg)){
            startActivity(MainActivity.class);
        }else {
            startActivity(AdvertisingActivity.class);
        }
        finish();

    }

    @Override
    protected void initListener() {

    }
}
