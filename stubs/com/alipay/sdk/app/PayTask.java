package com.alipay.sdk.app;

import android.app.Activity;

import java.util.regex.Pattern;

/**
 * Stand-in for the Alipay billing SDK's PayTask: no payment can be made here, so a well-formed
 * order is always answered unpaid (6001, cancelled) and a malformed one fails (4000).
 */
public class PayTask {
    private static final Pattern ORDER = Pattern.compile("(^|&)out_trade_no=[^&]+");
    private static final Pattern FEE = Pattern.compile("(^|&)total_fee=\\d+(\\.\\d{1,2})?(&|$)");

    public PayTask(Activity activity) {
    }

    /**
     * Blocks briefly, as the payment screen would, then answers.
     */
    public String pay(String orderInfo) {
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (orderInfo != null && ORDER.matcher(orderInfo).find() && FEE.matcher(orderInfo).find()) {
            return "resultStatus={6001};memo={用户中途取消};result={}";
        }
        return "resultStatus={4000};memo={订单信息错误};result={}";
    }
}
