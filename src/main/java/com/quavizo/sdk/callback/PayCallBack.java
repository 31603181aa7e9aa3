package com.quavizo.sdk.callback;

/**
 * Result of ZqSDKApi.pay, delivered on the main thread.
 */
public interface PayCallBack {
    void onPaySuccess(String msg);

    void onPayFailure(String msg);

    void onPayCancel();
}
