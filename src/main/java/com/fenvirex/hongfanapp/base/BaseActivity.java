/*
 * Base for the app's screens, which supply only a layout id and three setup hooks; onCreate drives
 * them and onDestroy releases the ButterKnife binding.
 */
package com.fenvirex.hongfanapp.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Sets the layout, binds its views through ButterKnife, then runs initData, initView and
 * initListener in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;
    private Unbinder unbinder;

    protected abstract int getLayout();

    protected abstract void initData();

    protected abstract void initView();

    protected abstract void initListener();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        // mContext is set before the hooks run, so they and startActivity(Class) can use it;
        // before onCreate it is null.
        mContext = this;
        unbinder = ButterKnife.bind(this);
        initData();
        initView();
        initListener();
    }

    @Override
    protected void onDestroy() {
        // Unbinding before super.onDestroy clears the bound view fields while the activity still
        // exists.
        unbinder.unbind();
        super.onDestroy();
    }

    protected Activity getActivity() {
        return this;
    }

    protected void startActivity(Class<?> cls) {
        startActivity(new Intent(mContext, cls));
    }
}
