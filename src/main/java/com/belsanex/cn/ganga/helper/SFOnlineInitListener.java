package com.belsanex.cn.ganga.helper;

public interface SFOnlineInitListener {
	/** tag is "success" or "fail"; value says why. */
	void onResponse(String tag, String value);
}
