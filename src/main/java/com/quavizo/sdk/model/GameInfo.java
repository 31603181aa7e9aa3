package com.quavizo.sdk.model;

/**
 * The game given to init: its pid (the app id) and app key.
 */
public class GameInfo {
    private final String appId;
    private final String appKey;

    public GameInfo(String appId, String appKey) {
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
