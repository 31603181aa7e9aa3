package com.belsanex.cn.ganga.ane;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.belsanex.cn.ganga.helper.SFOnlineHelper;
import com.belsanex.cn.ganga.helper.SFOnlinePayResultListener;

/**
 * "pay": pay(unitPrice:int, itemName, count:int, callBackInfo, callBackUrl); the result comes back
 * as a "pay" event, result "success", "fail" or "cancel" with msg.
 */
public class GangaPay implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] object) {
		Log.w(GangaContext.TAG, "GangaPay calling...");
		try {
			SFOnlineHelper.pay(context.getActivity(), object[0].getAsInt(), object[1].getAsString(),
					object[2].getAsInt(), object[3].getAsString(), object[4].getAsString(),
					listener(context, "pay"));
		} catch (IllegalStateException | FRETypeMismatchException | FREInvalidObjectException
				| FREWrongThreadException e) {
			e.printStackTrace();
		}
		return null;
	}

	/** Sends each pay result as an event of the given callbackType. */
	static SFOnlinePayResultListener listener(final FREContext context, final String callbackType) {
		return new SFOnlinePayResultListener() {
			@Override
			public void onSuccess(String msg) {
				GangaEvent.send(context, callbackType, "result", "success", "msg", msg);
			}

			@Override
			public void onFailed(String msg) {
				GangaEvent.send(context, callbackType, "result", "fail", "msg", msg);
			}

			@Override
			public void onCancel(String msg) {
				GangaEvent.send(context, callbackType, "result", "cancel", "msg", msg);
			}
		};
	}

}
