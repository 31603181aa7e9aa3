package com.quavizo.sdk.callback;

/**
 * Called when the user switches account from the personal centre.
 */
public interface ReLoginCallBack {
    void onReLogin();
}
