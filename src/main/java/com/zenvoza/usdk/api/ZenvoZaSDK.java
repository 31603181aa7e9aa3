/*
 * Static facade that lazily builds one channel plugin and forwards each lifecycle, login, pay,
 * game-info and exit call to it. The first call of any kind reads the plugin class name from the
 * app's meta-data, constructs it with the application context and runs its onApplicationCreate;
 * later calls reuse that instance. The listeners stored here are read by the plugin when it
 * reports results. The activity list holds every activity passed in until its onDestroy, so the
 * plugin can finish them all on exit or restart.
 */
package com.zenvoza.usdk.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.zenvoza.usdk.bridge.AbsSDKPlugin;

import java.util.ArrayList;
import java.util.List;

/**
 * The game's single entry to the unified SDK. The plugin named by the meta-data
 * "com.zenvoza.usdk.plugin" is created on the first call, whichever it is, and every call goes on to it.
 */
public final class ZenvoZaSDK {
    private static AbsSDKPlugin plugin;
    private static IUserListener userListener;
    private static IPayListener payListener;
    /**
     * Shared with AbsSDKPlugin through getActivities. Entries keep first-call order, so the last
     * one is the activity seen most recently.
     */
    private static final List<Activity> activities = new ArrayList<Activity>();

    private ZenvoZaSDK() {
    }

    /** The plugin, created on first use; the activity is remembered for finishing on exit or restart. */
    private static synchronized AbsSDKPlugin plugin(Activity activity) {
        // The contains check keeps an activity that calls several lifecycle methods in the list
        // only once.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
        if (plugin == null) {
            Context app = activity.getApplicationContext();
            try {
                // A missing meta-data bundle or key turns into an exception inside this try, so it
                // surfaces as the IllegalStateException below.
                String name = app.getPackageManager().getApplicationInfo(app.getPackageName(),
                        PackageManager.GET_META_DATA).metaData.getString("com.zenvoza.usdk.plugin");
                plugin = (AbsSDKPlugin) Class.forName(name).getConstructor(Context.class).newInstance(app);
            } catch (Exception e) {
                throw new IllegalStateException("cannot create the SDK plugin", e);
            }
            // Runs only once, right after construction, because plugin is non-null from here on.
            plugin.onApplicationCreate((Application) app);
        }
        return plugin;
    }

    public static void setUserListener(IUserListener listener) {
        userListener = listener;
    }

    public static IUserListener getUserListener() {
        return userListener;
    }

    public static void setPayListener(IPayListener listener) {
        payListener = listener;
    }

    public static IPayListener getPayListener() {
        return payListener;
    }

    /** The activities the SDK has been called with and that are not destroyed yet. */
    public static List<Activity> getActivities() {
        return activities;
    }

    public static void onCreate(Activity activity) {
        plugin(activity).onCreate(activity);
    }

    public static void onResume(Activity activity) {
        plugin(activity).onResume(activity);
    }

    public static void onPause(Activity activity) {
        plugin(activity).onPause(activity);
    }

    public static void onStop(Activity activity) {
        plugin(activity).onStop(activity);
    }

    public static void onRestart(Activity activity) {
        plugin(activity).onRestart(activity);
    }

    public static void onDestroy(Activity activity) {
        plugin(activity).onDestroy(activity);
        // The activity is removed only after the plugin's onDestroy, so the plugin still finds it
        // in the list during that call.
        activities.remove(activity);
    }

    public static void login(Activity activity) {
        plugin(activity).login(activity);
    }

    public static void logout(Activity activity) {
        plugin(activity).logout(activity);
    }

    public static void pay(Activity activity, PayParams params) {
        plugin(activity).pay(activity, params);
    }

    public static void submitGameInfo(Activity activity, GameInfo gameInfo) {
        plugin(activity).onSubmitGameInfo(gameInfo);
    }

    public static void exit(Activity activity, GameInfo gameInfo, IExitGameListener listener) {
        plugin(activity).exit(activity, gameInfo, listener);
    }
}
