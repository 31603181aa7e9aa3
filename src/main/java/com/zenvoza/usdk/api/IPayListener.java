package com.zenvoza.usdk.api;

/**
 * Pay results of the plugin, delivered on the main thread.
 */
public interface IPayListener {
    void onPaySuccess();

    void onPayFailed(String msg);

    void onPayCancel();
}
