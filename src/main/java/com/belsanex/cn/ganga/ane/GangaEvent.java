package com.belsanex.cn.ganga.ane;

import android.util.Log;

import com.adobe.fre.FREContext;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a result to the game as the status event {"callbackType": ..., "data": {...}}.
 */
final class GangaEvent {

	private GangaEvent() {
	}

	/** The data object is made of the given names and values, in pairs. */
	static void send(FREContext context, String callbackType, Object... namesAndValues) {
		JSONObject json = new JSONObject();
		JSONObject data = new JSONObject();
		try {
			for (int i = 0; i < namesAndValues.length; i += 2) {
				data.put((String) namesAndValues[i], namesAndValues[i + 1]);
			}
			json.put("callbackType", callbackType);
			json.put("data", data);
			Log.w(GangaContext.TAG, "dispatchStatusEventAsync " + json);
			context.dispatchStatusEventAsync(json.toString(), "");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
