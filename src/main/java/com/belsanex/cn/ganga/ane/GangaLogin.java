package com.belsanex.cn.ganga.ane;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.belsanex.cn.ganga.helper.SFOnlineHelper;
import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;
import com.belsanex.cn.ganga.helper.SFOnlineUser;

/**
 * "login": shows the channel's login; the user comes back as a "login" event (result "success" or
 * "fail"), and a later logout as a "logout" event.
 */
public class GangaLogin implements FREFunction {

	@Override
	public FREObject call(final FREContext context, FREObject[] object) {
		Log.w(GangaContext.TAG, "GangaLogin calling...");
		// The listener stays set, so logouts the channel reports later reach this context too.
		SFOnlineHelper.setLoginListener(context.getActivity(), new SFOnlineLoginListener() {
			@Override
			public void onLoginSuccess(SFOnlineUser user, Object customParams) {
				GangaEvent.send(context, "login", "result", "success", "id", user.getId(),
						"channelUserId", user.getChannelUserId(), "userName", user.getUserName(),
						"token", user.getToken());
			}

			@Override
			public void onLoginFailed(String reason, Object customParams) {
				GangaEvent.send(context, "login", "result", "fail", "msg", reason);
			}

			@Override
			public void onLogout(Object customParams) {
				GangaEvent.send(context, "logout", "result", "success");
			}
		});
		SFOnlineHelper.login(context.getActivity());
		return null;
	}

}
