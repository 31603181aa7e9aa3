package com.quavizo.sdk.callback;

/**
 * The button chosen on the SDK's exit screen.
 */
public interface ExitCallBack {
    void onExit();

    void onCancel();

    void onContinueGame();
}
