/*
 * Supplies the BTGAME channel's fixed settings to the shared ZqSDKApi base: an SDK tag, the server
 * address list to poll, the channel pf, DES and signing key strings, customer-service text and a
 * version string. The lazily built singleton uses double-checked locking on a volatile field, so
 * threads racing on first use still get one instance.
 */
package com.quavizo.sdk.platform.btgame;

import android.content.Context;

import com.quavizo.sdk.ServerAddresses;
import com.quavizo.sdk.platform.ZqSDKApi;
import com.quavizo.sdk.utils.ChannelUtils;

/**
 * <p>File descripation:<p>
 * sdk接口实现类
 * <p>
 *
 */
public class BTGameSDKApi extends ZqSDKApi {

    private static volatile BTGameSDKApi instance;

    private BTGameSDKApi() {

    }

    public static BTGameSDKApi getInstance() {
        if (instance == null) {
            synchronized (BTGameSDKApi.class) {
                if (instance == null) {
                    instance = new BTGameSDKApi();
                }
            }
        }
        return instance;
    }

    @Override
    public String getSDKTag() {
        return "BTGAME";
    }

    @Override
    public String[] getPollingHttps() {
        return ServerAddresses.btGameAddresses;
    }

    @Override
    public String getPf(Context context) {
        // Read through ChannelUtils from the given Context on every call; nothing is cached here.
        return ChannelUtils.getBTGamePf(context);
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
        return "客服-小安：10000001\n" +
                "官方玩家群：10000002\n" +
                "客服电话：000-00000001";
    }

    @Override
    public String getSdkVersion() {
        return "v7.0.2";
    }
}
