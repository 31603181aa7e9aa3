package com.lzy.okhttputils;

import com.lzy.okhttputils.request.BaseRequest;

import okhttp3.OkHttpClient;

/**
 * Stand-in for the okhttputils library's entry point: builds requests that okhttp3 sends.
 */
public class OkHttpUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static BaseRequest post(String url) {
        return new BaseRequest(url);
    }

    public static OkHttpClient getOkHttpClient() {
        return CLIENT;
    }
}
