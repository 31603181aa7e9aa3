/*
 * Collects form fields, posts them through the shared okhttp3 client and relays the outcome on the
 * main looper: a 2xx body goes to onSuccess, any other status or an I/O failure goes to onError,
 * and each is followed by onAfter.
 */
package com.lzy.okhttputils.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the okhttputils library's form POST request: sent by okhttp3, answered on the main
 * thread.
 */
public class BaseRequest {
    private final String url;
    private final FormBody.Builder form = new FormBody.Builder();

    public BaseRequest(String url) {
        this.url = url;
    }

    public BaseRequest params(String key, String value) {
        form.add(key, value);
        return this;
    }

    /**
     * Calls onBefore on the calling thread, then sends the request in the background.
     */
    public void execute(final StringCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        callback.onBefore(this);
        Request request = new Request.Builder().url(url).post(form.build()).build();
        OkHttpUtils.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(call, null, e);
                        callback.onAfter(null, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                final String body = response.body().string();
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.isSuccessful()) {
                            callback.onSuccess(body, call, response);
                            callback.onAfter(body, null);
                        } else {
                            IOException e = new IOException("HTTP " + response.code());
                            callback.onError(call, response, e);
                            callback.onAfter(null, e);
                        }
                    }
                });
            }
        });
    }
}
