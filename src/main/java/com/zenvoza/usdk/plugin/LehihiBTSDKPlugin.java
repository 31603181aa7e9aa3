/*
 * Connects a third-party game SDK (BTGameSDKApi) to the AbsSDKPlugin bridge. pid and appKey are
 * read from the SDK params when the application is created. The SDK is initialized lazily from
 * onCreate or login, and the SDK login result is checked against the server (cmd 2101) on a worker
 * thread before the user is reported. Payment combines server pay data with the username and token
 * kept from the last login. isInited, the mIsInvokeLogin guard and zoneId are the state shared
 * across these calls.
 */
package com.zenvoza.usdk.plugin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zenvoza.usdk.api.GameInfo;
import com.zenvoza.usdk.api.IExitGameListener;
import com.zenvoza.usdk.api.PayParams;
import com.zenvoza.usdk.api.UserInfo;
import com.zenvoza.usdk.bridge.AbsSDKPlugin;
import com.quavizo.sdk.callback.ExitCallBack;
import com.quavizo.sdk.callback.InitCallBack;
import com.quavizo.sdk.callback.LoginCallBack;
import com.quavizo.sdk.callback.PayCallBack;
import com.quavizo.sdk.callback.ReLoginCallBack;
import com.quavizo.sdk.platform.btgame.BTGameSDKApi;
import com.quavizo.sdk.ui.FloatViewManager;

import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONObject;

public class LehihiBTSDKPlugin extends AbsSDKPlugin {

    /**
     * Default server id; onSubmitGameInfo replaces it with a non-empty server id, and pay uses it
     * as the fallback serverid.
     */
    private String zoneId = "1";
    /**
     * Set to true only inside onInitSuccess; until then login and onCreate each start init, and
     * exit falls back to the bridge's own dialog.
     */
    private boolean isInited;

    private int mPid;
    private String mAppKey;

    public LehihiBTSDKPlugin(Context context) {
        super(context);
    }

    @Override
    public void onApplicationCreate(Application app) {
        try {
            String thirdSummary = getSDKParams();

            // The SDK params must be JSON; optInt gives 0 and optString gives "" for missing keys,
            // and a parse failure is only logged, leaving mPid 0 and mAppKey null.
            JSONObject job = new JSONObject(thirdSummary);
            mPid = job.optInt("pid");
            mAppKey = job.optString("appKey");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registered with the SDK after each successful init so that an account switch inside the SDK
     * restarts the app through the bridge.
     */
    ReLoginCallBack reLoginCallBack = new ReLoginCallBack() {
        @Override
        public void onReLogin() {
            restartApp(getContext());
        }
    };

    @Override
    public void login(final Activity activity) {
        Log.i("cgxsdk", "login---");

        // Before init, login is deferred to the init success callback; on init failure only
        // showMsg runs, and no login-failed notification is sent.
        if (!isInited) {
            // 初始化sdk
            BTGameSDKApi.getInstance().init(activity, mPid, mAppKey, new InitCallBack() {

                @Override
                public void onInitSuccess() {
                    isInited = true;
                    Log.i("cgxsdk", "isInited---");
                    // 注册切换账号接口
                    BTGameSDKApi.getInstance().registerReLoginCallBack(reLoginCallBack);
                    loginAction(activity);
                }

                @Override
                public void onInitFailure(String msg) {
                    showMsg(msg);
                }
            });
        } else {
            loginAction(activity);
        }
    }

    /**
     * Prevents overlapping logins: set before the SDK login, and cleared on SDK failure or cancel
     * and when the token check ends.
     */
    boolean mIsInvokeLogin = false;

    private void loginAction(final Activity activity) {
        // A login request made while one is pending is dropped without any callback.
        if (!mIsInvokeLogin) {
            Log.i("cgxsdk", "loginAction---");
            mIsInvokeLogin = true;
            // 登陆
            BTGameSDKApi.getInstance().login(activity, new LoginCallBack() {

                @Override
                public void onLoginSuccess(String uid, String name, String token) {
                    // Kept for pay, which sends this username and token back to the SDK.
                    thirdToken = token;
                    thirdUsername = name;
                    tokenCheck(activity, uid, name, token);
                }

                @Override
                public void onLoginFailure(String msg) {
                    mIsInvokeLogin = false;
                    notifyLoginFailed(msg);
                }

                @Override
                public void onLoginCancel() {
                    mIsInvokeLogin = false;
                    Log.i("cgxsdk", "取消登录");
                    notifyLoginFailed("取消登录");
                }

            });
        }
    }

    private void tokenCheck(Activity activity, final String uid, final String name, final String token) {
        // Runs on a new thread because httpRequest performs network I/O, which Android does not
        // allow on the UI thread.
        new Thread(new Runnable() {

            @Override
            public void run() {

                try {
                    final String userid = createUSDKUserId(uid);
                    Hashtable<String, Object> params = new Hashtable<String, Object>();
                    JSONObject obj = new JSONObject();
                    obj.put("uniquekey", userid);
                    obj.put("username", name);
                    obj.put("token", token);
                    params.put("cmd", 2101);
                    params.put("infojson", obj.toString());
                    // The response must be a JSON array of per-command results, and only entries
                    // whose cmd is 2101 are acted on.
                    String respJsonStr = httpRequest(params);

                    JSONArray jsonArray = new JSONArray(respJsonStr);
                    int size = jsonArray.length();
                    for (int i = 0; i < size; i++) {
                        JSONObject jsonObj = jsonArray.getJSONObject(i);
                        int cmd = jsonObj.getInt("cmd");
                        int code = jsonObj.getInt("code");
                        String msg = jsonObj.getString("message");
                        if (cmd == 2101) {
                            // Only code 1 counts as success; any other code notifies failure,
                            // shows the message, clears the guard and returns early.
                            if (code != 1) {
                                String errorMsg = "登录异常:" + msg;
                                notifyLoginFailed(errorMsg);
                                showMsg(errorMsg);
                                mIsInvokeLogin = false;
                                return;
                            }


                            String token = "";
                            String uSdkUid = userid;
                            // Accepts two response shapes. Example:
                            // {"cmd":2101,"code":1,"message":"","token":"t"} with no data makes
                            // getJSONObject throw inside the inner try, so the token is "t" and
                            // uSdkUid stays the local userid. Without a top-level token, both
                            // fields must be in data, or the outer catch reports a failure.
                            if (jsonObj.has("token")) {
                                token = jsonObj.getString("token");
                                try {
                                    JSONObject data = jsonObj.getJSONObject("data");
                                    uSdkUid = data.optString("uniquekey", userid);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                JSONObject data = jsonObj.getJSONObject("data");
                                token = data.getString("token");
                                uSdkUid = data.getString("uniquekey");
                            }
                            UserInfo ui = new UserInfo("", uSdkUid, "", "", "", token);
                            setCurrentUser(ui);
                            notifyLoginSuccess(ui);
                        }
                    }
                } catch (Exception e) {
                    // Any network, JSON or missing-field error ends as a generic login failure.
                    e.printStackTrace();
                    notifyLoginFailed("登录失败.");
                }

                // Reached after success or after an exception, but not after the code != 1 return,
                // which clears the guard itself.
                mIsInvokeLogin = false;
            }

        }).start();
    }


    // 第三方登录所需的用户名与token
    private String thirdUsername;
    private String thirdToken;

    @Override
    public void pay(final Activity activity, final PayParams payParams) {
        String thirdSummary = payParams.getServerPayData();
        // Empty server pay data returns without any pay callback to the game.
        if (TextUtils.isEmpty(thirdSummary)) {
            return;
        }

        try {
            JSONObject job = new JSONObject(thirdSummary);
            // A non-numeric amount makes Float.parseFloat throw. The outer catch only logs it, so
            // no pay failure is notified.
            String amount = job.optString("amount", "0");
            int serverid = 1;
            try {
                // The serverid comes from the payload, or zoneId when absent. An unparsable value
                // such as "s2" leaves the initial 1.
                serverid = Integer.valueOf(job.optString("serverid", zoneId));
            } catch (Exception e2) {
            }
            String extendsinfo = job.optString("extendsinfo", "");

            com.quavizo.sdk.model.PayParams payInfo = new com.quavizo.sdk.model.PayParams();
            payInfo.extendsinfo = extendsinfo;
            // Both are null if pay runs before any successful SDK login.
            payInfo.username = thirdUsername;
            payInfo.token = thirdToken;
            payInfo.serverid = "" + serverid;
            payInfo.amount = Float.parseFloat(amount);

            BTGameSDKApi.getInstance().pay(activity, payInfo, new PayCallBack() {

                @Override
                public void onPaySuccess(String msg) {
                    notifyPaySuccess();
                }

                @Override
                public void onPayFailure(String msg) {
                    notifyPayFailed(msg);
                }

                @Override
                public void onPayCancel() {
                    notifyPayCancel();
                }

            });
        } catch (Exception e1) {
            e1.printStackTrace();
        }

    }

    @Override
    public void exit(final Activity activity, GameInfo gameInfo, final IExitGameListener exitGameListener) {
        Log.i("cgxsdk", "exit");

        // Without an initialized SDK, the SDK exit UI cannot be used, so the bridge's exit dialog
        // is shown instead.
        if (!isInited) {
            showExitDialog(activity, exitGameListener);
        } else {
            // 显示退出界面，游戏只需在关闭应用时调用即可
            BTGameSDKApi.getInstance().exit(activity, new ExitCallBack() {

                @Override
                public void onExit() {
                    // Confirming exit finishes the activities, notifies the listener, then kills
                    // the process; cancel and continue leave the game running.
                    finishAllActivitys();
                    if (exitGameListener != null) {
                        exitGameListener.onSdkExit();
                    }
                    android.os.Process.killProcess(android.os.Process.myPid());
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onContinueGame() {
                }
            }, null);
        }
    }

    @Override
    public void onSubmitGameInfo(GameInfo game) {
        super.onSubmitGameInfo(game);
        // An empty server id keeps the previous zoneId.
        zoneId = TextUtils.isEmpty(game.getServerId()) ? zoneId : game.getServerId();
    }

    @Override
    public void onCreate(Activity activity) {
        super.onCreate(activity);

        // Same init as in login but without starting a login, so the SDK is usually ready by the
        // time login is called.
        if (!isInited) {
            // 初始化sdk
            BTGameSDKApi.getInstance().init(activity, mPid, mAppKey, new InitCallBack() {

                @Override
                public void onInitSuccess() {
                    isInited = true;
                    Log.i("cgxsdk", "isInited---onCreate");

                    // 注册切换账号接口
                    BTGameSDKApi.getInstance().registerReLoginCallBack(reLoginCallBack);
                }

                @Override
                public void onInitFailure(String msg) {
                    showMsg(msg);
                }
            });
        }
    }

    @Override
    public void onResume(Activity activity) {

        if (mContext != null) {
            // The floating view is shown on resume and hidden on stop, always through the
            // application context, so it is not tied to one activity.
            FloatViewManager.getInstance(mContext.getApplicationContext()).showFloat();
        }

    }

    @Override
    public void onStop(Activity activity) {

        if (mContext != null) {
            FloatViewManager.getInstance(mContext.getApplicationContext()).hideFloat();
        }

    }

    @Override
    public void onDestroy(Activity activity) {

        if (mContext != null) {
            FloatViewManager.getInstance(mContext.getApplicationContext()).destroyFloat();
        }

    }
}
