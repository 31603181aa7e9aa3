package com.quavizo.sdk.utils;

import android.content.Context;

/**
 * dp conversion, the same as {@link DimenUtils#dp2px}.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return DimenUtils.dp2px(context, dp);
    }
}
