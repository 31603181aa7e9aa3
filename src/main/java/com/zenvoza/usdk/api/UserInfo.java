package com.zenvoza.usdk.api;

/**
 * A user logged in through the plugin: the USDK uid and token, and the channel's names for the user.
 */
public class UserInfo {
    private final String uid;
    private final String userName;
    private final String channelUserId;
    private final String token;

    /** channelId and channelUserName are taken for the call form only; nothing reads them. */
    public UserInfo(String channelId, String uid, String userName, String channelUserId, String channelUserName,
            String token) {
        this.uid = uid;
        this.userName = userName;
        this.channelUserId = channelUserId;
        this.token = token;
    }

    public String getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public String getChannelUserId() {
        return channelUserId;
    }

    public String getToken() {
        return token;
    }
}
