/*
 * Immutable record of a logged-in user: LoginDialog builds it from the data of a successful server
 * answer and stores it in SdkManager, and its three values never change afterwards.
 */
package com.quavizo.sdk.model;

/**
 * The logged-in platform user.
 */
public class UserInfo {
    private final String uid;
    private final String userName;
    private final String token;

    public UserInfo(String uid, String userName, String token) {
        this.uid = uid;
        this.userName = userName;
        this.token = token;
    }

    public String getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public String getToken() {
        return token;
    }
}
