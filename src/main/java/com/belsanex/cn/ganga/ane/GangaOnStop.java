/*
 * Forwards the game's onStop to the channel's activity stub through SFOnlineHelper.onStop with the
 * context's activity; nothing is sent back and the call returns null.
 */
package com.belsanex.cn.ganga.ane;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.belsanex.cn.ganga.helper.SFOnlineHelper;

/**
 * "onStop": hands the game activity's onStop to the channel.
 */
public class GangaOnStop implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] object) {
		Log.w(GangaContext.TAG, "GangaOnStop calling...");
		SFOnlineHelper.onStop(context.getActivity());
		return null;
	}

}
