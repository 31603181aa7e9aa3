package com.quavizo.sdk.callback;

/**
 * Result of ZqSDKApi.login, delivered on the main thread.
 */
public interface LoginCallBack {
    void onLoginSuccess(String uid, String name, String token);

    void onLoginFailure(String msg);

    void onLoginCancel();
}
