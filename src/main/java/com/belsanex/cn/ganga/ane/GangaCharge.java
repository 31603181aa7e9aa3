/*
 * Starts a pay with the item name first and the unit price second. The arguments are reordered
 * into SFOnlineHelper.pay's order, and the result comes back through GangaPay's listener under the
 * callbackType "charge".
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
 * "charge": charge(itemName, unitPrice:int, count:int, callBackInfo, callBackUrl), the same pay
 * answered as a "charge" event.
 */
public class GangaCharge implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] object) {
		Log.w(GangaContext.TAG, "GangaCharge calling...");
		try {
			// object[1] is the unit price and object[0] the item name, the reverse of "pay";
			// count, callBackInfo and callBackUrl keep their places.
			SFOnlineHelper.pay(context.getActivity(), object[1].getAsInt(), object[0].getAsString(),
					object[2].getAsInt(), object[3].getAsString(), object[4].getAsString(),
					GangaPay.listener(context, "charge"));
		} catch (IllegalStateException | FRETypeMismatchException | FREInvalidObjectException
				| FREWrongThreadException e) {
			// A wrong argument type is only logged, so that call sends no "charge" event.
			e.printStackTrace();
		}
		// The answer comes only as the later event, never as a return value.
		return null;
	}

}
