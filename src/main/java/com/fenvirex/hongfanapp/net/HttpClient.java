/*
 * Static entry point for network requests. At class load it takes the shared service proxy from
 * RetrofitCreator. reuqestAdvertising builds the guide-picture call and passes it, with the
 * caller's listener, to HttpUtils.sendRequest.
 */
package com.fenvirex.hongfanapp.net;

import com.android.lhcore.net.HttpUtils;
import com.android.lhcore.net.LHResponse;
import com.android.lhcore.net.callback.OnResponseListener;
import com.android.lhcore.utils.GsonUtil;
import com.fenvirex.hongfanapp.bean.AdvertisingBean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class HttpClient {

    private static HttpService httpService=RetrofitCreator.getHttpService();

    public static void reuqestAdvertising(OnResponseListener<AdvertisingBean> onResponseListener){
        Call<LHResponse<AdvertisingBean>> call = httpService.requestGuidePic();
        HttpUtils.sendRequest("", call, onResponseListener);
    }

    /**
     * Serializes the object to a JSON string with GsonUtil and wraps it as a request body typed as
     * UTF-8 JSON.
     */
    private  static RequestBody getRequestBody(Object requetData) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),

                GsonUtil.toGsonString(requetData));
    }
}
