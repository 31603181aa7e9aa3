/*
 * Reads string values from the application's manifest meta-data, one key per channel; a missing
 * bundle, a missing key or a failed package lookup each give an empty string rather than null.
 */
package com.quavizo.sdk.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The channels' pf values, from the app's meta-data.
 */
public class ChannelUtils {

    public static String getBTGamePf(Context context) {
        return getMetaData(context, "com.quavizo.sdk.btgame_pf");
    }

    public static String getLehihiPf(Context context) {
        return getMetaData(context, "com.quavizo.sdk.lehihi_pf");
    }

    private static String getMetaData(Context context, String name) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data at all.
            return info.metaData == null ? "" : info.metaData.getString(name, "");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
