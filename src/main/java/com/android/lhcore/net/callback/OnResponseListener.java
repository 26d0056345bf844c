/*
 * Receives either the parsed envelope or a failure code with a message.
 */
package com.android.lhcore.net.callback;

import com.android.lhcore.net.LHResponse;

public interface OnResponseListener<T> {

    void onSuccess(LHResponse<T> response);

    void onFailure(int code, String message);
}
