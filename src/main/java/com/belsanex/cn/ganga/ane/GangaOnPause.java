/*
 * Forwards the game's onPause to the channel's activity stub through SFOnlineHelper.onPause with
 * the context's activity; nothing is sent back and the call returns null.
 */
package com.belsanex.cn.ganga.ane;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.belsanex.cn.ganga.helper.SFOnlineHelper;

/**
 * "onPause": hands the game activity's onPause to the channel.
 */
public class GangaOnPause implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] object) {
		Log.w(GangaContext.TAG, "GangaOnPause calling...");
		SFOnlineHelper.onPause(context.getActivity());
		return null;
	}

}
