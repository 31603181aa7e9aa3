package com.quavizo.sdk.callback;

/**
 * Result of ZqSDKApi.init, delivered on the main thread.
 */
public interface InitCallBack {
    void onInitSuccess();

    void onInitFailure(String msg);
}
