package com.quavizo.sdk.callback;

/**
 * Receives the encrypted request data of a call, before it is sent.
 */
public interface DataCallBack {
    void onData(String data);
}
