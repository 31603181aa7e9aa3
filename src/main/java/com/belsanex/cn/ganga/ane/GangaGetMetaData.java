/*
 * Looks up a metadata value named by script and returns it in a getMetaData status event rather
 * than as the return value. Two fixed names are answered by dedicated IUtils helpers. Any other
 * name is tried first as a string, then as an int. If the name argument cannot be read, no event
 * is sent.
 */
package com.belsanex.cn.ganga.ane;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.belsanex.cn.ganga.base.IUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class GangaGetMetaData implements FREFunction {

	/* (non-Javadoc)
	 * @see com.adobe.fre.FREFunction#call(com.adobe.fre.FREContext, com.adobe.fre.FREObject[])
	 * 
	 * "getMetaData",
	 * 
	 */
	@Override
	public FREObject call(FREContext context, FREObject[] object) {
		Log.w(GangaContext.TAG, "GangaGetMetaData calling...");
		String metaName = null;
		
		try {
			// When reading fails, metaName stays null, the lookup is skipped and script gets no
			// reply.
			metaName = object[0].getAsString();
		} catch (IllegalStateException e1) {
			e1.printStackTrace();
		} catch (FRETypeMismatchException e1) {
			e1.printStackTrace();
		} catch (FREInvalidObjectException e1) {
			e1.printStackTrace();
		} catch (FREWrongThreadException e1) {
			e1.printStackTrace();
		}
		
		if(metaName!=null){
			String metaValue = null;
			if(metaName.equals("com.belsanex.channelid")){
				metaValue = IUtils.getChannelId(context.getActivity());
			}else if(metaName.equals("com.belsanex.appid")){
				metaValue = IUtils.getAppId(context.getActivity());
			}else{
				metaValue = IUtils.getMetaDataString(context.getActivity(), metaName);
				if(metaValue==null) 
					metaValue = String.valueOf(IUtils.getMetaDataInt(context.getActivity(), metaName));
			}
			
			// Only the two fixed-name helpers can leave this null, which suppresses the event.
			if(metaValue!=null){
				JSONObject json = new JSONObject();
				try {
					Log.w(GangaContext.TAG, "dispatchStatusEventAsync metaValue = "+metaValue);
					json.put("callbackType", "getMetaData");
					json.put("data", metaValue);
					if (context != null) {
						
						context.dispatchStatusEventAsync(json.toString(), "");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		

		return null;
	}

}
