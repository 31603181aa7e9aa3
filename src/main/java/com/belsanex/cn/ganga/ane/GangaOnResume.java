/*
 * Forwards the game's onResume to the channel's activity stub through SFOnlineHelper.onResume with
 * the context's activity; nothing is sent back and the call returns null.
 */
package com.belsanex.cn.ganga.ane;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.belsanex.cn.ganga.helper.SFOnlineHelper;

/**
 * "onResume": hands the game activity's onResume to the channel.
 */
public class GangaOnResume implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] object) {
		Log.w(GangaContext.TAG, "GangaOnResume calling...");
		SFOnlineHelper.onResume(context.getActivity());
		return null;
	}

}
