/*
 * Started service that, when created, requests advertising data and stores the advert image under
 * "mainAdvertising" if status equals 1, or an empty string for any other status. LoadingActivity
 * and AdvertisingActivity read that key. The empty string makes StringUtil.isNull true, so the
 * next launch skips the advert.
 */
package com.fenvirex.hongfanapp;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.android.lhcore.net.LHResponse;
import com.android.lhcore.net.callback.OnResponseListener;
import com.android.lhcore.utils.SharedUtils;
import com.fenvirex.hongfanapp.bean.AdvertisingBean;
import com.fenvirex.hongfanapp.net.HttpClient;

public class AdvertisiingService extends Service {

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not offered; the work runs when startService leads to onCreate.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        HttpClient.reuqestAdvertising(new OnResponseListener<AdvertisingBean>() {
            @Override
            public void onSuccess(LHResponse<AdvertisingBean> response) {
                AdvertisingBean data = response.getData();
                if (1 == data.getStatus()) {
                    SharedUtils.putData("mainAdvertising",data.getImage());
                }else {
                    SharedUtils.putData("mainAdvertising","");
                }
                // Started rather than bound, so it stops itself once the result is stored, or in
                // onFailure when the request fails.
                stopSelf();
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure the stored key keeps its earlier value.
                stopSelf();
            }
        });
    }
}
