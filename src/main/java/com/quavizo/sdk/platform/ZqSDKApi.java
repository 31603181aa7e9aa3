/*
 * Base class that each channel extends, supplying its addresses, pf, keys, tag and texts through
 * the abstract getters. init registers the subclass in SdkManager and polls the addresses through
 * HttpManager, which sets the flag that login checks. pay places an order through HttpManager and
 * hands the returned order info to AlipayManager, whose result comes back through
 * PayResultHandler. exit builds a three-button dialog; the relogin callback is only stored here,
 * for other code to fetch.
 */
package com.quavizo.sdk.platform;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.lzy.okhttputils.callback.StringCallback;
import com.quavizo.sdk.callback.ExitCallBack;
import com.quavizo.sdk.callback.InitCallBack;
import com.quavizo.sdk.callback.LoginCallBack;
import com.quavizo.sdk.callback.PayCallBack;
import com.quavizo.sdk.callback.ReLoginCallBack;
import com.quavizo.sdk.model.GameInfo;
import com.quavizo.sdk.model.PayParams;
import com.quavizo.sdk.model.SdkManager;
import com.quavizo.sdk.net.api.HttpManager;
import com.quavizo.sdk.pay.alipay.AlipayManager;
import com.quavizo.sdk.pay.alipay.PayResult;
import com.quavizo.sdk.ui.LoginDialog;

import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The SDK's entry points, shared by the channels: init, login, pay and exit against the
 * channel's addresses, pf and keys. Every callback runs on the main thread.
 */
public abstract class ZqSDKApi {
    private ReLoginCallBack reLoginCallBack;
    /**
     * True only if the latest init answer had state 1; a later init answer with any other state
     * sets it back to false.
     */
    private boolean inited;

    public abstract String getSDKTag();

    /**
     * The base URLs, in the order init tries them; the array needs at least one entry, since
     * polling starts at index 0.
     */
    public abstract String[] getPollingHttps();

    public abstract String getPf(Context context);

    public abstract String getDesKey();

    public abstract String getSignKey();

    public abstract String getKefuInfo();

    public abstract String getSdkVersion();

    /**
     * Makes this the active API and asks the first of its addresses that answers.
     */
    public void init(Activity activity, int pid, String appKey, InitCallBack callBack) {
        // This must happen before the request, because HttpManager.post reads the active API, the
        // context and the game info back from SdkManager to build the data, pf and sign.
        SdkManager.getInstance().init(this, activity, new GameInfo(String.valueOf(pid), appKey));
        requestInit(0, callBack);
    }

    private void requestInit(final int index, final InitCallBack callBack) {
        final String[] addresses = getPollingHttps();
        // Any answer from a server ends the polling, even one with state 0; only a transport error
        // moves on to the next address. With three addresses where the first two fail, the third
        // address's answer decides the result.
        HttpManager.getInstance().init(addresses[index], new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JSONObject answer = HttpManager.answer(s);
                inited = answer.optInt("state") == 1;
                if (inited) {
                    callBack.onInitSuccess();
                } else {
                    callBack.onInitFailure(answer.optString("msg"));
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // With two addresses, an error at index 0 retries at index 1, and an error at
                // index 1 reports failure.
                if (index + 1 < addresses.length) {
                    requestInit(index + 1, callBack);
                } else {
                    callBack.onInitFailure("网络连接失败");
                }
            }
        });
    }

    /**
     * Shows the login screen; a login before a successful init fails at once.
     */
    public void login(Activity activity, LoginCallBack callBack) {
        if (!inited) {
            callBack.onLoginFailure("SDK未初始化");
            return;
        }
        new LoginDialog(activity, callBack).show();
    }

    /**
     * Orders on the server, then pays the order through Alipay.
     */
    public void pay(final Activity activity, PayParams params, final PayCallBack callBack) {
        HttpManager.getInstance().order(params, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JSONObject answer = HttpManager.answer(s);
                if (answer.optInt("state") == 1) {
                    // The orderInfo from the answer's data object is passed on unchanged;
                    // AlipayManager sends its result as a message to PayResultHandler.
                    String orderInfo = answer.optJSONObject("data").optString("orderInfo");
                    AlipayManager.getInstance(activity).pay(orderInfo, new PayResultHandler(callBack));
                } else {
                    callBack.onPayFailure(answer.optString("msg"));
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                callBack.onPayFailure("网络连接失败");
            }
        });
    }

    /**
     * The exit screen: the tips if given, then the customer service info.
     */
    public void exit(Activity activity, final ExitCallBack callBack, String tips) {
        // A null tips shows only the service info, while an empty string still adds a leading line
        // break.
        String message = tips == null ? getKefuInfo() : tips + "\n" + getKefuInfo();
        // The dialog is not cancelable, so back or an outside tap cannot close it; it ends only
        // through one of the three buttons, and each button reports to its own callback method.
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callBack.onExit();
                    }
                })
                .setNeutralButton("继续游戏", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callBack.onContinueGame();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callBack.onCancel();
                    }
                })
                .show();
    }

    public void registerReLoginCallBack(ReLoginCallBack reLoginCallBack) {
        this.reLoginCallBack = reLoginCallBack;
    }

    public ReLoginCallBack getReLoginCallBack() {
        return reLoginCallBack;
    }

    /**
     * Float window logging follows the log level set for this channel's tag.
     */
    public boolean isFloatWindowLogger() {
        // Log.isLoggable returns false for VERBOSE unless the tag's level has been lowered, for
        // example through a log.tag system property, so this is normally false.
        return Log.isLoggable(getSDKTag(), Log.VERBOSE);
    }

    /**
     * Turns AlipayManager's raw result (what = 1) into the pay callback: 9000 paid, 6001 cancelled,
     * anything else failed.
     */
    static class PayResultHandler extends Handler {
        private final PayCallBack callBack;

        PayResultHandler(PayCallBack callBack) {
            // The handler is bound to the main looper, so the result is handled on the main thread
            // whichever thread sends it.
            super(Looper.getMainLooper());
            this.callBack = callBack;
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what != 1) {
                return;
            }
            PayResult result = new PayResult((String) msg.obj);
            // A missing resultStatus is null and falls to the failure branch, and memo may be null
            // there too.
            if ("9000".equals(result.resultStatus)) {
                callBack.onPaySuccess(result.memo);
            } else if ("6001".equals(result.resultStatus)) {
                callBack.onPayCancel();
            } else {
                callBack.onPayFailure(result.memo);
            }
        }
    }
}
