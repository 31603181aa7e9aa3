/*
 * Answers the game at once with a boolean saying whether music is on, read from the application's
 * meta-data by SFOnlineHelper.isMusicEnabled, instead of sending an event.
 */
package com.belsanex.cn.ganga.ane;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.belsanex.cn.ganga.helper.SFOnlineHelper;

/**
 * "isMusicEnable": the only handler that answers by its return value, a boolean.
 */
public class GangaMusicEnable implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] object) {
		Log.w(GangaContext.TAG, "GangaMusicEnable calling...");
		try {
			return FREObject.newObject(SFOnlineHelper.isMusicEnabled(context.getActivity()));
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		// Reached only when the boolean could not be wrapped; the game then receives null.
		return null;
	}

}
