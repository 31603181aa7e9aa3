package com.belsanex.cn.ganga.base;

import android.app.Activity;

/**
 * A channel's role data: set directly, or as a key and a JSON value with the same five names.
 */
public interface IExtend {
	void setRoleData(Activity activity, String roleId, String roleName, String roleLevel,
			String zoneId, String zoneName);

	/** @return whether the channel took the value */
	boolean setData(Activity activity, String key, String value);
}
