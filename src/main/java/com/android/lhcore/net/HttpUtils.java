/*
 * Sends a Retrofit call whose body is an LHResponse. Each send first registers the call under its
 * tag in the RetrofitManager singleton. It then enqueues the call with a RequestCallbacks wrapper,
 * which routes the result to the listener and drops the registration when the call finishes.
 */
package com.android.lhcore.net;

import android.content.Context;

import com.android.lhcore.net.callback.OnResponseListener;
import com.android.lhcore.net.callback.RequestCallbacks;

import retrofit2.Call;

public class HttpUtils {

    /**
     * 发送请求不需要显示进度
     *
     * @param tag      请求的标记
     */
    public static <T> void sendRequest(String tag, Call<LHResponse<T>> call,
                                       OnResponseListener<T> response) {
        // Registering before enqueue lets RetrofitManager.cancel(tag) reach the call while it is
        // still in flight; a null or empty tag is simply not registered.
        RetrofitManager.getInstance().add(tag, call);
        call.enqueue(getResponseListener(tag, response));
    }

    /**
     * 发送请求（当前与 sendRequest 相同，未显示进度）
     *
     * @param tag      请求的标记
     * @param context  上下文参数，当前未使用
     */
    public static <T> void sendRequestShowProgress(String tag, Context context, Call<LHResponse<T>> call,
                                                   OnResponseListener<T> response) {
        RetrofitManager.getInstance().add(tag, call);
        call.enqueue(getResponseListener(tag, response));
    }

    private static <T> RequestCallbacks<T> getResponseListener(String tag, OnResponseListener<T> response) {
        return new RequestCallbacks<>(tag, response);
    }

}
