package com.quavizo.sdk.model;

import org.json.JSONObject;

/**
 * The personal centre's data: the account, its balance and mobile, and the menu pages' URLs.
 */
public class BuoyInfo {
    private JSONObject json;

    /**
     * Reads the data object of the server's buoy answer; a malformed one gives empty values.
     */
    public static BuoyInfo parse(String data) {
        BuoyInfo info = new BuoyInfo();
        try {
            info.json = new JSONObject(data);
        } catch (Exception e) {
            info.json = new JSONObject();
        }
        return info;
    }

    public String getAccount() {
        return json.optString("account");
    }

    public String getPtb() {
        return json.optString("ptb");
    }

    public String getMobile() {
        return json.optString("mobile");
    }

    public String getPaymentUrl() {
        return json.optString("paymentUrl");
    }

    public String getGiftUrl() {
        return json.optString("giftUrl");
    }

    public String getServiceUrl() {
        return json.optString("serviceUrl");
    }

    public String getMessageUrl() {
        return json.optString("messageUrl");
    }

    public String getBindMobileUrl() {
        return json.optString("bindMobileUrl");
    }

    public String getModifyPasswordUrl() {
        return json.optString("modifyPasswordUrl");
    }

    public String getConsumptionRecordsUrl() {
        return json.optString("consumptionRecordsUrl");
    }

    public String getAboutUsUrl() {
        return json.optString("aboutUsUrl");
    }
}
