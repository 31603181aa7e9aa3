package com.belsanex.cn.ganga.ane;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.belsanex.cn.ganga.helper.SFOnlineHelper;

/**
 * "logout": logs out of the channel; the "logout" event comes through the listener "login" set.
 */
public class GangaLogout implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] object) {
		Log.w(GangaContext.TAG, "GangaLogout calling...");
		SFOnlineHelper.logout(context.getActivity());
		return null;
	}

}
