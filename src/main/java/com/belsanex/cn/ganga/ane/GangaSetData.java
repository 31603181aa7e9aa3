/*
 * Passes a key and a JSON value through SFOnlineHelper.setData to the channel's IExtend, which
 * parses the value as role data. The game does not learn whether the value was taken; "extend"
 * reports that.
 */
package com.belsanex.cn.ganga.ane;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.belsanex.cn.ganga.helper.SFOnlineHelper;

/**
 * "setData": setData(key, value), value being the role as JSON with the names setRoleData takes.
 */
public class GangaSetData implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] object) {
		Log.w(GangaContext.TAG, "GangaSetData calling...");
		try {
			// Argument 0 is the key and argument 1 the JSON value.
			SFOnlineHelper.setData(context.getActivity(), object[0].getAsString(), object[1].getAsString());
		} catch (IllegalStateException | FRETypeMismatchException | FREInvalidObjectException
				| FREWrongThreadException e) {
			// A wrong argument type is only logged, and the channel then receives nothing.
			e.printStackTrace();
		}
		return null;
	}

}
