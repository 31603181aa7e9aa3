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
 * "payExtend": payExtend(unitPrice:int, itemName, itemCode, remain, count:int, callBackInfo,
 * callBackUrl), the same pay answered as a "payExtend" event. The channel's pay takes no item code
 * or remain, so those two are not read.
 */
public class GangaPayExtend implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] object) {
		Log.w(GangaContext.TAG, "GangaPayExtend calling...");
		try {
			SFOnlineHelper.pay(context.getActivity(), object[0].getAsInt(), object[1].getAsString(),
					object[4].getAsInt(), object[5].getAsString(), object[6].getAsString(),
					GangaPay.listener(context, "payExtend"));
		} catch (IllegalStateException | FRETypeMismatchException | FREInvalidObjectException
				| FREWrongThreadException e) {
			e.printStackTrace();
		}
		return null;
	}

}
