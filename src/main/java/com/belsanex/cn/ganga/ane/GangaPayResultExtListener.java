/*
 * Registers, through SFOnlineHelper, a listener that turns each extended pay result (a tag and
 * value pair) into a payResultExtResponse status event on the context captured at registration.
 * call itself returns null immediately.
 */
package com.belsanex.cn.ganga.ane;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.belsanex.cn.ganga.helper.SFOnlineHelper;
import com.belsanex.cn.ganga.helper.SFPayResultExtendListener;

import org.json.JSONException;
import org.json.JSONObject;

public class GangaPayResultExtListener implements FREFunction {

	/* (non-Javadoc)
	 * @see com.adobe.fre.FREFunction#call(com.adobe.fre.FREContext, com.adobe.fre.FREObject[])
	 * 
	 * "payResultExtResponse",
	 * 
	 */
	@Override
	public FREObject call(final FREContext context, FREObject[] object) {
		
		Log.w(GangaContext.TAG, "GangaPayResultExtListener calling...");
		
		SFOnlineHelper.setPayResultExtendListener(context.getActivity(), new SFPayResultExtendListener(){

			@Override
			public void onPayResponse(String tag, String value) {
				Log.w(GangaContext.TAG, " pay result ext  response tag = "+tag+" value = "+value);
				// The data field is a nested JSON object, not a string, for example
				// {"callbackType":"payResultExtResponse","data":{"tag":"t","value":"v"}}.
				JSONObject json = new JSONObject();
				try {
					json.put("callbackType", "payResultExtResponse");
					JSONObject data = new JSONObject();
					data.put("tag", tag);
					data.put("value", value);
					json.put("data", data);
					Log.w(GangaContext.TAG, "dispatchStatusEventAsync payResultExtResponse");
					context.dispatchStatusEventAsync(json.toString(), "");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
			}
			
		});
		
		return null;
	}

}
