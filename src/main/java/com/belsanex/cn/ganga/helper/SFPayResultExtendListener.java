/*
 * Second pay receiver set through SFOnlineHelper; the tag is success, fail or cancel.
 */
package com.belsanex.cn.ganga.helper;

public interface SFPayResultExtendListener {
	void onPayResponse(String tag, String value);
}
