/*
 * Gives the shared ZqSDKApi base the lehihi channel's fixed values: its tag, the address list to
 * poll, a pf read from the Context, DES and signing key strings, customer-service text and a
 * version string. getInstance builds one instance lazily, checking the volatile field again inside
 * the class lock so concurrent first calls cannot create two.
 */
package com.quavizo.sdk.platform.lehihi;

import android.content.Context;

import com.quavizo.sdk.ServerAddresses;
import com.quavizo.sdk.platform.ZqSDKApi;
import com.quavizo.sdk.utils.ChannelUtils;

/**
 * <p>File descripation:<p>
 * sdk接口实现
 * <p>
 *
 */
public class LehihiSDKApi extends ZqSDKApi {

    private static volatile LehihiSDKApi instance;

    private LehihiSDKApi() {

    }

    public static LehihiSDKApi getInstance() {
        if (instance == null) {
            synchronized (LehihiSDKApi.class) {
                if (instance == null) {
                    instance = new LehihiSDKApi();
                }
            }
        }
        return instance;
    }

    @Override
    public String getSDKTag() {
        return "lehihi";
    }

    @Override
    public String[] getPollingHttps() {
        return ServerAddresses.lehihiAddresses;
    }

    @Override
    public String getPf(Context context) {
        // The pf comes from ChannelUtils on each call with the caller's Context; no value is
        // stored.
        return ChannelUtils.getLehihiPf(context);
    }

    @Override
    public String getDesKey() {
        return "DES_KEY_PLACEHOLDER";
    }

    @Override
    public String getSignKey() {
        return "SIGN_KEY_PLACEHOLDER";
    }

    @Override
    public String getKefuInfo() {
        return "客服-小宁：10000003\n" +
                "官方玩家群：10000004\n" +
                "客服电话：000-00000002";
    }

    @Override
    public String getSdkVersion() {
        return "v7.0.2";
    }
}
