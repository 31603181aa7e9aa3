/*
 * Hands the five role fields straight to SFOnlineHelper.setRoleData, which stores them in RoleData
 * and submits them to the SDK as game info. The game gets no event back.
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
 * "setRoleData": setRoleData(roleId, roleName, roleLevel, zoneId, zoneName) to the channel.
 */
public class GangaSetRoleData implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] object) {
		Log.w(GangaContext.TAG, "GangaSetRoleData calling...");
		try {
			// zoneId and zoneName become the server id and server name on the channel's side.
			SFOnlineHelper.setRoleData(context.getActivity(), object[0].getAsString(),
					object[1].getAsString(), object[2].getAsString(), object[3].getAsString(),
					object[4].getAsString());
		} catch (IllegalStateException | FRETypeMismatchException | FREInvalidObjectException
				| FREWrongThreadException e) {
			// A wrong argument type is thrown while reading the arguments, before the channel is
			// called, so no role data changes.
			e.printStackTrace();
		}
		return null;
	}

}
