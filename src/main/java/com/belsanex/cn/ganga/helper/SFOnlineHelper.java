/*
 * Static facade between the AIR handlers and the channel. Five channel objects are created once
 * when the class loads, and each public method forwards to one of them with the activity. pay
 * wraps the game's listener so every result also reaches an optional extend listener held in a
 * static field.
 */
package com.belsanex.cn.ganga.helper;

import android.app.Activity;

import com.belsanex.cn.ganga.base.IActivityStub;
import com.belsanex.cn.ganga.base.IExiter;
import com.belsanex.cn.ganga.base.IExtend;
import com.belsanex.cn.ganga.base.IPayer;
import com.belsanex.cn.ganga.base.IUserManager;
import com.belsanex.cn.ganga.base.IUtils;
import com.belsanex.cn.ganga.cyou.config.ConfigLoader;
import com.belsanex.cn.ganga.cyou.stub.ZenvoZaActivityStub;
import com.belsanex.cn.ganga.cyou.stub.ZenvoZaExiter;
import com.belsanex.cn.ganga.cyou.stub.ZenvoZaExtend;
import com.belsanex.cn.ganga.cyou.stub.ZenvoZaPayer;
import com.belsanex.cn.ganga.cyou.stub.ZenvoZaUserManager;

/**
 * What the game calls, one static method per purpose, handed on to the channel's classes.
 */
public final class SFOnlineHelper {

	/**
	 * Created once when the class is loaded and shared by every call; user manager, exit,
	 * lifecycle, pay and role data each have their own object.
	 */
	private static final IUserManager userManager = new ZenvoZaUserManager();
	private static final IExiter exiter = new ZenvoZaExiter();
	private static final IActivityStub activityStub = new ZenvoZaActivityStub();
	private static final IPayer payer = new ZenvoZaPayer();
	private static final IExtend extend = new ZenvoZaExtend();

	/**
	 * Optional second receiver of every pay result. It is null until setPayResultExtendListener is
	 * called, and each later call replaces it rather than adding to it.
	 */
	private static SFPayResultExtendListener payResultExtendListener;

	private SFOnlineHelper() {
	}

	/** Inits the channel; answers "fail" when the config resource gave no game id. */
	public static void onCreate(Activity activity, SFOnlineInitListener listener) {
		// A null gameId from the config stops init before the activity stub is touched; through
		// GangaInitSDK the game then gets an event with result "fail" and this msg.
		if (ConfigLoader.getInstance().gameId == null) {
			listener.onResponse("fail", "don't find the necessary configuration file");
			return;
		}
		// applicationInit runs before onCreate on every successful init, so a second init runs
		// both again.
		activityStub.applicationInit(activity);
		activityStub.onCreate(activity);
		// "success" is reported as soon as the stub's calls return, not from a channel callback.
		listener.onResponse("success", "init success");
	}

	public static void setLoginListener(Activity activity, SFOnlineLoginListener listener) {
		userManager.setUserListener(activity, listener);
	}

	public static void login(Activity activity) {
		// customParams is always null from here.
		userManager.login(activity, null);
	}

	public static void logout(Activity activity) {
		userManager.logout(activity, null);
	}

	/**
	 * The one pay road: each result goes to the listener and, as tag "success", "fail" or "cancel"
	 * and value, to the listener set with setPayResultExtendListener.
	 */
	public static void pay(Activity activity, int unitPrice, String itemName, int count, String callBackInfo,
			String callBackUrl, final SFOnlinePayResultListener listener) {
		// The wrapper calls the game's listener first and the extend listener second, with the
		// same msg. For example, a cancel from PayListenerAdapter reaches both with "cancel", the
		// extend listener under the tag "cancel".
		payer.pay(activity, unitPrice, itemName, count, callBackInfo, callBackUrl, new SFOnlinePayResultListener() {
			@Override
			public void onSuccess(String msg) {
				listener.onSuccess(msg);
				payResultExtend("success", msg);
			}

			@Override
			public void onFailed(String msg) {
				listener.onFailed(msg);
				payResultExtend("fail", msg);
			}

			@Override
			public void onCancel(String msg) {
				listener.onCancel(msg);
				payResultExtend("cancel", msg);
			}
		});
	}

	public static void setPayResultExtendListener(Activity activity, SFPayResultExtendListener listener) {
		// The activity is not used; the listener stays for all later pays.
		payResultExtendListener = listener;
	}

	private static void payResultExtend(String tag, String value) {
		// With no extend listener set, results go only to the game's listener.
		if (payResultExtendListener != null) {
			payResultExtendListener.onPayResponse(tag, value);
		}
	}

	public static void setRoleData(Activity activity, String roleId, String roleName, String roleLevel,
			String zoneId, String zoneName) {
		extend.setRoleData(activity, roleId, roleName, roleLevel, zoneId, zoneName);
	}

	public static void setData(Activity activity, String key, String value) {
		// The channel's boolean is dropped here; extend below returns it.
		extend.setData(activity, key, value);
	}

	/** @return whether the channel took the value */
	public static boolean extend(Activity activity, String key, String value) {
		// Same channel call as setData; GangaExtend sends this result as an "extend" event.
		return extend.setData(activity, key, value);
	}

	public static void exit(Activity activity, SFOnlineExitListener listener) {
		exiter.exit(activity, listener);
	}

	public static void onStop(Activity activity) {
		activityStub.onStop(activity);
	}

	public static void onDestroy(Activity activity) {
		activityStub.onDestroy(activity);
	}

	public static void onResume(Activity activity) {
		activityStub.onResume(activity);
	}

	public static void onPause(Activity activity) {
		activityStub.onPause(activity);
	}

	public static void onRestart(Activity activity) {
		activityStub.onRestart(activity);
	}

	/** From the meta-data "com.belsanex.music_enable"; true when it is absent. */
	public static boolean isMusicEnabled(Activity activity) {
		// getBoolean with the default true also gives true when the value is not a boolean, or
		// when the meta-data cannot be read and getMetaData returns an empty Bundle.
		return IUtils.getMetaData(activity).getBoolean("com.belsanex.music_enable", true);
	}
}
