/*
 * Closes on creation, so callers get RESULT_CANCELED.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the share and sign-in SDK's WeChat callback screen, which no registry here serves:
 * there is no WeChat to answer, so it finishes at once.
 */
public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
