/*
 * SFOnlineHelper.exit hands the game's exit listener straight to this.
 */
package com.belsanex.cn.ganga.base;

import android.app.Activity;

import com.belsanex.cn.ganga.helper.SFOnlineExitListener;

/**
 * A channel's exit flow.
 */
public interface IExiter {
	void exit(Activity activity, SFOnlineExitListener listener);
}
