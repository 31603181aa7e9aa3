/*
 * Writes debug-level messages under one fixed tag, independent of any channel's tag.
 */
package com.quavizo.sdk.utils.logger;

import android.util.Log;

/**
 * The SDK's debug log.
 */
public class DebugLog {
    private static final String TAG = "ZqSDK";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
