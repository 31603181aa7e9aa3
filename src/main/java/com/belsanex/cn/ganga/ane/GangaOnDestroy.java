/*
 * Forwards the game's onDestroy to the channel's activity stub through SFOnlineHelper.onDestroy
 * with the context's activity; nothing is sent back and the call returns null.
 */
package com.belsanex.cn.ganga.ane;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.belsanex.cn.ganga.helper.SFOnlineHelper;

/**
 * "onDestroy": hands the game activity's onDestroy to the channel.
 */
public class GangaOnDestroy implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] object) {
		Log.w(GangaContext.TAG, "GangaOnDestroy calling...");
		SFOnlineHelper.onDestroy(context.getActivity());
		return null;
	}

}
