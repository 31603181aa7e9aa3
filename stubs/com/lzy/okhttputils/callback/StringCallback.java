package com.lzy.okhttputils.callback;

import com.lzy.okhttputils.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Stand-in for the okhttputils library's string callback; onBefore runs on the calling thread, the rest on the main thread.
 */
public abstract class StringCallback {

    /**
     * Called before the request is sent.
     */
    public void onBefore(BaseRequest request) {
    }

    public abstract void onSuccess(String s, Call call, Response response);

    /**
     * A failed call or an answer other than 2xx; response is null when none came.
     */
    public void onError(Call call, Response response, Exception e) {
    }

    /**
     * Called last, with the body on success or the exception on error.
     */
    public void onAfter(String s, Exception e) {
    }
}
