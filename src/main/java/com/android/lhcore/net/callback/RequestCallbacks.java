/*
 * Adapts a Retrofit callback to OnResponseListener. A successful HTTP status with a body is split
 * by the envelope's result code into onSuccess or onFailure. Error statuses, empty bodies and
 * network exceptions become onFailure with an HttpFailureCode, and cancelled calls are reported to
 * no one. Both paths end by removing the call from RetrofitManager under its tag.
 */
package com.android.lhcore.net.callback;

import android.support.annotation.NonNull;

import com.android.lhcore.net.HttpFailureCode;
import com.android.lhcore.net.LHResponse;
import com.android.lhcore.net.RetrofitManager;

import java.net.SocketException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RequestCallbacks<T> implements Callback<LHResponse<T>> {

    private String tag;
    final private OnResponseListener<T> onResponseListener;

    public RequestCallbacks(String tag, OnResponseListener<T> onResponseListener) {
        this.tag = tag;
        this.onResponseListener = onResponseListener;
    }

    @Override
    public void onResponse(@NonNull Call<LHResponse<T>> call, @NonNull Response<LHResponse<T>> response) {
        if (response.isSuccessful()) {
            // Retrofit marks an enqueued call as executed, so in practice this guards the null
            // listener.
            if (call.isExecuted() && onResponseListener != null) {
                LHResponse<T> lhResponse = response.body();
                if (lhResponse != null) {
                    int code = lhResponse.getCode();
                    // Success is the body's result code that LHResponse.isSuccess accepts; any
                    // other code goes to onFailure with the server message.
                    if (lhResponse.isSuccess()) {
                        onResponseListener.onSuccess(lhResponse);
                    } else {
                        onResponseListener.onFailure(code, lhResponse.getMessage());
                    }
                } else {
                    // A 2xx status with no body, such as 204, still reports failure with the
                    // default code.
                    onResponseListener.onFailure(HttpFailureCode.NORMAL, "网络请求出错");
                }
            }
        } else if (onResponseListener != null) {
            onResponseListener.onFailure(HttpFailureCode.NORMAL, "网络请求出错");
        }
        onRequestFinish(call);
    }

    @Override
    public void onFailure(@NonNull Call<LHResponse<T>> call, @NonNull Throwable t) {
        // Retrofit reports a cancelled call as a failure, and skipping it keeps requests stopped
        // by RetrofitManager.cancel silent.
        if (!call.isCanceled()) {
            if (onResponseListener != null) {
                // A timeout maps to 1001, other socket errors to 1002 and anything else to 1000.
                if (t instanceof SocketTimeoutException) {
                    onResponseListener.onFailure(HttpFailureCode.SOCKET_TIME_OUT, "网络请求超时");
                } else if (t instanceof SocketException) {
                    onResponseListener.onFailure(HttpFailureCode.SOCKET,
                            "网络请求无响应，请检查网络链接");
                } else {
                    onResponseListener.onFailure(HttpFailureCode.NORMAL, "网络请求出错");
                }
            }
        }
        onRequestFinish(call);
    }

    private void onRequestFinish(Call<LHResponse<T>> call) {
        RetrofitManager.getInstance().remove(tag, call);
    }
}
