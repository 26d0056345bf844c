/*
 * Integer failure codes that RequestCallbacks passes to OnResponseListener.onFailure for transport
 * and empty-body errors.
 */
package com.android.lhcore.net;

public class HttpFailureCode {

    /**
     * 默认错误码
     */
    public static final int NORMAL = 1000;
    /**
     * 网络请求超时
     */
    public static final int SOCKET_TIME_OUT = 1001;
    /**
     * 网络断开
     */
    public static final int SOCKET = 1002;
}
