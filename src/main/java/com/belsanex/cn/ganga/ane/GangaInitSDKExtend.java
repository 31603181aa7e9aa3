/*
 * Runs the same channel init as "initSDK" through GangaInitSDK's listener, but its event has the
 * callbackType "initSDKExtend", so the game can tell which call is being answered.
 */
package com.belsanex.cn.ganga.ane;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.belsanex.cn.ganga.helper.SFOnlineHelper;

/**
 * "initSDKExtend": the same init as "initSDK", answered as an "initSDKExtend" event.
 */
public class GangaInitSDKExtend implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] object) {
		Log.w(GangaContext.TAG, "GangaInitSDKExtend calling...");
		SFOnlineHelper.onCreate(context.getActivity(), GangaInitSDK.listener(context, "initSDKExtend"));
		return null;
	}

}
