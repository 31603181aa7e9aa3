/*
 * Builds the table the native-extension runtime uses to route calls from script, by name, to
 * FREFunction handlers. Each handler is a new instance made on every call. Results reach script
 * mostly through status events that the handlers dispatch on this context. The context itself
 * holds no state.
 */
package com.belsanex.cn.ganga.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

public class GangaContext extends FREContext {
	public static final String TAG = "sfwarning";
	
	@Override
	public void dispose() {	
	}

	@Override
	public Map<String, FREFunction> getFunctions() {
        // The keys are the names script passes when it calls, so renaming a key breaks the script
        // side even though the Java still compiles.
        Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
        functionMap.put("initSDK", new GangaInitSDK());
        functionMap.put("login", new GangaLogin());
        functionMap.put("executeHttpGet", new GangaExecuteHttpGet());
        functionMap.put("logout", new GangaLogout());
        functionMap.put("charge", new GangaCharge());
        functionMap.put("pay", new GangaPay());	        	
        functionMap.put("payExtend", new GangaPayExtend());
        functionMap.put("setRoleData", new GangaSetRoleData());
        functionMap.put("exit", new GangaExit());
        functionMap.put("onStop", new GangaOnStop());
        functionMap.put("onDestroy", new GangaOnDestroy());
        functionMap.put("onResume", new GangaOnResume());
        functionMap.put("onPause", new GangaOnPause());
        functionMap.put("onRestart", new GangaOnRestart());
        functionMap.put("setData", new GangaSetData());
        functionMap.put("isMusicEnable", new GangaMusicEnable());
        functionMap.put("getMetaData", new GangaGetMetaData());
        functionMap.put("initSDKExtend", new GangaInitSDKExtend());
        functionMap.put("extend", new GangaExtend());
        // This key differs from the callbackType its handler later dispatches
        // (payResultExtResponse), so script calls one name and listens for another.
        functionMap.put("setPayResultExtListener", new GangaPayResultExtListener());
        
        return functionMap;
	}

}
