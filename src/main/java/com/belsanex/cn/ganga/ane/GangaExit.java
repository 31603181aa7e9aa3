package com.belsanex.cn.ganga.ane;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.belsanex.cn.ganga.helper.SFOnlineExitListener;
import com.belsanex.cn.ganga.helper.SFOnlineHelper;

/**
 * "exit": shows the channel's exit; its answer comes back as an "exit" event with a boolean result.
 */
public class GangaExit implements FREFunction {

	@Override
	public FREObject call(final FREContext context, FREObject[] object) {
		Log.w(GangaContext.TAG, "GangaExit calling...");
		SFOnlineHelper.exit(context.getActivity(), new SFOnlineExitListener() {
			@Override
			public void onSDKExit(boolean result) {
				GangaEvent.send(context, "exit", "result", result);
			}
		});
		return null;
	}

}
