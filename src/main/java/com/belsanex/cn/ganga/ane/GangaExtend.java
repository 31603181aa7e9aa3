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
 * "extend": extend(key, value), the road of "setData", answered as an "extend" event whose boolean
 * result says whether the channel took the value.
 */
public class GangaExtend implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] object) {
		Log.w(GangaContext.TAG, "GangaExtend calling...");
		try {
			boolean taken = SFOnlineHelper.extend(context.getActivity(), object[0].getAsString(),
					object[1].getAsString());
			GangaEvent.send(context, "extend", "result", taken);
		} catch (IllegalStateException | FRETypeMismatchException | FREInvalidObjectException
				| FREWrongThreadException e) {
			e.printStackTrace();
		}
		return null;
	}

}
