package com.quavizo.sdk.net.api;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.quavizo.sdk.callback.DataCallBack;
import com.quavizo.sdk.model.PayParams;
import com.quavizo.sdk.model.SdkManager;
import com.quavizo.sdk.platform.ZqSDKApi;
import com.quavizo.sdk.utils.EncryptUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The platform server's requests. Each posts pf, data (the JSON DES-encrypted with the active
 * API's key) and sign (MD5 of data and the sign key) to the base URL that answered init.
 */
public class HttpManager {
    private static volatile HttpManager instance;

    private String baseUrl;

    private HttpManager() {
    }

    public static HttpManager getInstance() {
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    instance = new HttpManager();
                }
            }
        }
        return instance;
    }

    /**
     * Asks the server at this base URL about the game in SdkManager; later requests go there too.
     */
    public void init(String base, StringCallback callback) {
        baseUrl = base;
        post("init", callback, null, "appkey", SdkManager.getInstance().getGameInfo().getAppKey());
    }

    public void login(String account, String password, StringCallback callback) {
        post("login", callback, null, "account", account, "password", password);
    }

    public void order(PayParams params, StringCallback callback) {
        post("order", callback, null, "token", params.token, "username", params.username,
                "amount", params.amount, "serverid", params.serverid, "extendsinfo", params.extendsinfo);
    }

    public void getBuoyInfo(String appId, String uid, String token, StringCallback callback, DataCallBack dataCallBack) {
        post("buoy", callback, dataCallBack, "appid", appId, "uid", uid, "token", token);
    }

    /**
     * The server's answer {"state":1|0,"msg":...,"data":{...}}; an unreadable one counts as state 0.
     */
    public static JSONObject answer(String body) {
        try {
            return new JSONObject(body);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /**
     * The data holds the game's app id and the given keys and values.
     */
    private void post(String endpoint, StringCallback callback, DataCallBack dataCallBack, Object... keysAndValues) {
        ZqSDKApi api = SdkManager.getInstance().getApi();
        JSONObject data = new JSONObject();
        try {
            data.put("appid", SdkManager.getInstance().getGameInfo().getAppId());
            for (int i = 0; i < keysAndValues.length; i += 2) {
                data.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        String encrypted = EncryptUtils.desEncrypt(data.toString(), api.getDesKey());
        if (dataCallBack != null) {
            dataCallBack.onData(encrypted);
        }
        OkHttpUtils.post(baseUrl + "/" + endpoint)
                .params("pf", api.getPf(SdkManager.getInstance().getContext()))
                .params("data", encrypted)
                .params("sign", EncryptUtils.md5(encrypted + api.getSignKey()))
                .execute(callback);
    }
}
