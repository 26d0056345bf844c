/*
 * Inherits all of its behavior from Umeng's WXCallbackActivity and adds no code of its own.
 */
package com.fenvirex.hongfanapp.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
