/*
 * Forwards the game's onRestart to the channel's activity stub through SFOnlineHelper.onRestart
 * with the context's activity; nothing is sent back and the call returns null.
 */
package com.belsanex.cn.ganga.ane;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.belsanex.cn.ganga.helper.SFOnlineHelper;

/**
 * "onRestart": hands the game activity's onRestart to the channel.
 */
public class GangaOnRestart implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] object) {
		Log.w(GangaContext.TAG, "GangaOnRestart calling...");
		SFOnlineHelper.onRestart(context.getActivity());
		return null;
	}

}
