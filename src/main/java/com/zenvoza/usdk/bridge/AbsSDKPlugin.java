/*
 * Base class for channel plugins. ZenvoZaSDK creates one subclass and calls its lifecycle hooks,
 * which are empty here, plus login, pay and exit; subclasses implement those three and report
 * outcomes through the notify methods. Each notify method posts to the main looper and looks up
 * the game's listener only when the task runs, so a listener set after the post still receives the
 * result, and a missing one is skipped. Settings come from the app meta-data, and server calls go
 * through the blocking httpRequest. Restart and exit finish every activity that ZenvoZaSDK has
 * tracked.
 */
package com.zenvoza.usdk.bridge;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.zenvoza.usdk.api.GameInfo;
import com.zenvoza.usdk.api.IExitGameListener;
import com.zenvoza.usdk.api.IPayListener;
import com.zenvoza.usdk.api.IUserListener;
import com.zenvoza.usdk.api.PayParams;
import com.zenvoza.usdk.api.UserInfo;
import com.zenvoza.usdk.api.ZenvoZaSDK;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Base of a channel plugin: what ZenvoZaSDK calls on it, and the services a plugin uses (settings, messages,
 * results to the game's listeners, the USDK server, restart and exit). Results reach the listeners on the
 * main thread, from whatever thread the plugin reports them.
 */
public abstract class AbsSDKPlugin {
    protected Context mContext;
    /**
     * Bound to the main looper, so toasts and listener callbacks always run on the UI thread
     * whatever thread posts them.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set by subclasses through setCurrentUser and cleared by logout.
     */
    private UserInfo currentUser;

    public AbsSDKPlugin(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    /** The channel params: the meta-data "com.zenvoza.usdk.params", a JSON string. */
    public String getSDKParams() throws PackageManager.NameNotFoundException {
        return mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(),
                PackageManager.GET_META_DATA).metaData.getString("com.zenvoza.usdk.params");
    }

    public void showMsg(String msg) {
        mainHandler.post(() -> Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show());
    }

    public void setCurrentUser(UserInfo user) {
        currentUser = user;
    }

    /** The USDK user id of a channel uid: the channel's pid, then the uid. */
    public String createUSDKUserId(String uid) throws Exception {
        // Example: with params {"pid":10001} and uid "42" the result is "10001_42". It throws if
        // the meta-data is absent, is not JSON, or has no pid that reads as an integer.
        return new JSONObject(getSDKParams()).getInt("pid") + "_" + uid;
    }

    public void notifyLoginSuccess(UserInfo user) {
        mainHandler.post(() -> {
            // The listener is fetched inside the posted task rather than at post time, so the one
            // registered at delivery time is used.
            IUserListener listener = ZenvoZaSDK.getUserListener();
            if (listener != null) {
                listener.onLoginSuccess(user);
            }
        });
    }

    public void notifyLoginFailed(String msg) {
        mainHandler.post(() -> {
            IUserListener listener = ZenvoZaSDK.getUserListener();
            if (listener != null) {
                listener.onLoginFailed(msg);
            }
        });
    }

    private void notifyLogout() {
        mainHandler.post(() -> {
            IUserListener listener = ZenvoZaSDK.getUserListener();
            if (listener != null) {
                listener.onLogout();
            }
        });
    }

    public void notifyPaySuccess() {
        mainHandler.post(() -> {
            IPayListener listener = ZenvoZaSDK.getPayListener();
            if (listener != null) {
                listener.onPaySuccess();
            }
        });
    }

    public void notifyPayFailed(String msg) {
        mainHandler.post(() -> {
            IPayListener listener = ZenvoZaSDK.getPayListener();
            if (listener != null) {
                listener.onPayFailed(msg);
            }
        });
    }

    public void notifyPayCancel() {
        mainHandler.post(() -> {
            IPayListener listener = ZenvoZaSDK.getPayListener();
            if (listener != null) {
                listener.onPayCancel();
            }
        });
    }

    /** Posts the params form-encoded to the USDK server (setting "zq.server") and returns the body; blocks. */
    public String httpRequest(Hashtable<String, Object> params) throws IOException {
        StringBuilder form = new StringBuilder();
        // Hashtable iteration order is not defined, so the order of the fields in the body can
        // vary between calls.
        for (Map.Entry<String, Object> param : params.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
        }
        URL url = new URL(System.getProperty("zq.server", "http://127.0.0.1:8790") + "/usdk");
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        try {
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            // Connecting and reading each wait up to 10 seconds before throwing
            // SocketTimeoutException.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = conn.getOutputStream();
            out.write(form.toString().getBytes("UTF-8"));
            out.close();
            // For an HTTP error status getInputStream throws an IOException, so the caller gets an
            // exception instead of the error body.
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            return body.toString("UTF-8");
        } finally {
            // Disconnect runs both on success and when any step above throws.
            conn.disconnect();
        }
    }

    /** Starts the app again from its launch activity (or the latest one) in a new task, finishing the rest. */
    public void restartApp(Context context) {
        // This is null when the package has no launcher activity; the fallback then relaunches the
        // class of the most recently tracked activity.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        List<Activity> activities = ZenvoZaSDK.getActivities();
        if (intent == null && !activities.isEmpty()) {
            Activity latest = activities.get(activities.size() - 1);
            intent = new Intent(latest, latest.getClass());
        }
        if (intent != null) {
            // CLEAR_TASK combined with NEW_TASK drops the old task's activities and starts the
            // target as a new root. NEW_TASK is also required when context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        // Runs even when no intent was found, so the tracked activities are still finished and
        // nothing new is started.
        finishAllActivitys();
    }

    public void finishAllActivitys() {
        // Iterates over a copy so the shared list can change underneath, for example when
        // ZenvoZaSDK.onDestroy removes an entry, without disturbing the loop.
        for (Activity activity : new ArrayList<Activity>(ZenvoZaSDK.getActivities())) {
            activity.finish();
        }
    }

    /** Asks whether to leave: confirm finishes the activities, tells the listener and ends the process. */
    public void showExitDialog(Activity activity, final IExitGameListener listener) {
        new AlertDialog.Builder(activity)
                .setMessage("确定要退出游戏吗？")
                .setPositiveButton("退出", (dialog, which) -> {
                    finishAllActivitys();
                    if (listener != null) {
                        listener.onSdkExit();
                    }
                    // The process ends right after the listener returns, so any work the listener
                    // needs must finish synchronously inside onSdkExit.
                    android.os.Process.killProcess(android.os.Process.myPid());
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * ZenvoZaSDK calls this once, right after it constructs the plugin; the default does nothing.
     */
    public void onApplicationCreate(Application app) {
    }

    public void onSubmitGameInfo(GameInfo gameInfo) {
    }

    public abstract void login(Activity activity);

    /** Forgets the current user and reports the logout. */
    public void logout(Activity activity) {
        // The user is cleared at once, while the listener's onLogout arrives later on the main
        // thread.
        currentUser = null;
        notifyLogout();
    }

    public abstract void pay(Activity activity, PayParams payParams);

    public abstract void exit(Activity activity, GameInfo gameInfo, IExitGameListener listener);

    /**
     * These lifecycle hooks do nothing here; ZenvoZaSDK forwards the activity's matching callbacks
     * to them.
     */
    public void onCreate(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onRestart(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }
}
