/*
 * Retrofit interface whose single method sends a GET to v1/guide_pic, relative to the base URL.
 */
package com.fenvirex.hongfanapp.net;

import com.android.lhcore.net.LHResponse;
import com.fenvirex.hongfanapp.bean.AdvertisingBean;

import retrofit2.Call;
import retrofit2.http.GET;

public interface HttpService {

    @GET("v1/guide_pic")
    Call<LHResponse<AdvertisingBean>> requestGuidePic();


}
