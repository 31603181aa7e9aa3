package com.zenvoza.usdk.api;

/**
 * Login and logout results of the plugin, delivered on the main thread.
 */
public interface IUserListener {
    void onLoginSuccess(UserInfo user);

    void onLoginFailed(String msg);

    void onLogout();
}
