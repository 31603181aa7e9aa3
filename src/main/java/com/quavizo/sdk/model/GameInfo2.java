package com.quavizo.sdk.model;

/**
 * The game given to init: its pid (the app id) and app key.
 */
public class GameInfo2 {
    private final String appId;
    private final String appKey;

    public GameInfo2(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }
}
