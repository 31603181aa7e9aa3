package com.belsanex.cn.ganga.base;

import android.app.Activity;

import com.belsanex.cn.ganga.helper.SFOnlinePayResultListener;

/**
 * A channel's pay: unitPrice in fen, for count items.
 */
public interface IPayer {
	void pay(Activity activity, int unitPrice, String itemName, int count, String callBackInfo,
			String callBackUrl, SFOnlinePayResultListener listener);
}
