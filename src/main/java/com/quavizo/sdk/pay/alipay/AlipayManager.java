/*
 * Runs an Alipay payment off the main thread and hands back its raw result string through a
 * Handler. pay starts a new thread that blocks in PayTask.pay, then sends the result to the
 * caller's handler as a message with what 1. The class's own handler reads such a message by
 * wrapping the string in PayResult and toasting by resultStatus, and toasts the object of a what 2
 * message. The toasts and the PayTask both use the Activity held by the singleton.
 */
package com.quavizo.sdk.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.quavizo.sdk.utils.logger.DebugLog;

public class AlipayManager {
    private static AlipayManager instance;
    private Activity activity;
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((String) msg.obj);

                    String resultStatus = payResult.resultStatus;

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        // "8000"代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();

                        } else {
                            // 其他值就判断为支付失败
                            Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                }
                case 2: {
                    Toast.makeText(activity, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
                    break;
                }
                default:
                    break;
            }
        }
    };


    private AlipayManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * The Activity from the first call is kept; later calls return that same instance and ignore
     * their argument.
     */
    public static AlipayManager getInstance(Activity activity) {
        if (instance == null) {
            synchronized (AlipayManager.class) {
                instance = new AlipayManager(activity);
            }
        }
        return instance;
    }

    public void pay(final String payInfo, final Handler resultHandler) {

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                DebugLog.log("payInfo:" + payInfo);
                // PayTask.pay blocks until the payment flow ends, so it runs on its own thread and
                // the result travels back through resultHandler.
                String result = alipay.pay(payInfo);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                resultHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
