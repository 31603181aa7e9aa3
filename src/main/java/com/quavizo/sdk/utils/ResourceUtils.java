/*
 * Looks up resources by name in the app's own package; getIdentifier returns 0 when nothing
 * matches, and both methods give the same result.
 */
package com.quavizo.sdk.utils;

import android.content.Context;

/**
 * Finds the app's resources by type and name.
 */
public class ResourceUtils {

    public static int getId(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getResourceId(Context context, String type, String name) {
        return getId(context, type, name);
    }
}
