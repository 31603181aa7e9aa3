package com.belsanex.cn.ganga.ane;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.belsanex.cn.ganga.helper.SFOnlineHelper;
import com.belsanex.cn.ganga.helper.SFOnlineInitListener;

/**
 * "initSDK": inits the channel; the result comes back as an "initSDK" event, result "success" or
 * "fail" with msg.
 */
public class GangaInitSDK implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] object) {
		Log.w(GangaContext.TAG, "GangaInitSDK calling...");
		SFOnlineHelper.onCreate(context.getActivity(), listener(context, "initSDK"));
		return null;
	}

	/** Sends the init result as an event of the given callbackType. */
	static SFOnlineInitListener listener(final FREContext context, final String callbackType) {
		return new SFOnlineInitListener() {
			@Override
			public void onResponse(String tag, String value) {
				GangaEvent.send(context, callbackType, "result", tag, "msg", value);
			}
		};
	}

}
