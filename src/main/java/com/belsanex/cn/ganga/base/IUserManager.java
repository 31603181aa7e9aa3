package com.belsanex.cn.ganga.base;

import android.app.Activity;

import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;

/**
 * A channel's login and logout; results go to the listener set with setUserListener.
 */
public interface IUserManager {
	void login(Activity activity, Object customParams);

	void logout(Activity activity, Object customParams);

	void setUserListener(Activity activity, SFOnlineLoginListener listener);
}
