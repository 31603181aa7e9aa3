package com.quavizo.sdk.model;

import android.content.Context;

import com.quavizo.sdk.platform.ZqSDKApi;

/**
 * Holds the SDK's state: the channel API that ran init, the game it was given and the logged-in
 * user.
 */
public class SdkManager {
    private static volatile SdkManager instance;

    private ZqSDKApi api;
    private Context context;
    private GameInfo gameInfo;
    private UserInfo userInfo;

    private SdkManager() {
    }

    public static SdkManager getInstance() {
        if (instance == null) {
            synchronized (SdkManager.class) {
                if (instance == null) {
                    instance = new SdkManager();
                }
            }
        }
        return instance;
    }

    /**
     * Makes the API the active one; its keys, pf and version serve every later request.
     */
    public void init(ZqSDKApi api, Context context, GameInfo gameInfo) {
        this.api = api;
        this.context = context.getApplicationContext();
        this.gameInfo = gameInfo;
    }

    public ZqSDKApi getApi() {
        return api;
    }

    public Context getContext() {
        return context;
    }

    public GameInfo getGameInfo() {
        return gameInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public String getVersion() {
        return api == null ? "" : api.getSdkVersion();
    }
}
