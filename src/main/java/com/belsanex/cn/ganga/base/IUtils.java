package com.belsanex.cn.ganga.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.belsanex.cn.ganga.cyou.config.ConfigLoader;

/**
 * App id and channel id from the config resource; other settings from the application's meta-data.
 */
public final class IUtils {

	private IUtils() {
	}

	public static String getChannelId(Context context) {
		return String.valueOf(ConfigLoader.getInstance().platformType);
	}

	public static String getAppId(Context context) {
		return ConfigLoader.getInstance().gameId;
	}

	/** @return null when the name is absent or its value is not a string */
	public static String getMetaDataString(Context context, String name) {
		return getMetaData(context).getString(name);
	}

	/** @return 0 when the name is absent or its value is not an int */
	public static int getMetaDataInt(Context context, String name) {
		return getMetaData(context).getInt(name);
	}

	/** The application's meta-data, empty when it has none. */
	public static Bundle getMetaData(Context context) {
		try {
			Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
			return metaData != null ? metaData : new Bundle();
		} catch (PackageManager.NameNotFoundException e) {
			return new Bundle();
		}
	}
}
