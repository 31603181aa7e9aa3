package com.belsanex.cn.ganga.cyou.stub;

import android.app.Activity;

import com.zenvoza.usdk.api.PayParams;
import com.zenvoza.usdk.api.ZenvoZaSDK;
import com.belsanex.cn.ganga.base.IPayer;
import com.belsanex.cn.ganga.helper.SFOnlinePayResultListener;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Turns the game's pay into the SDK's: the server pay data carries the amount in yuan and the callback
 * info; the server id is left to the plugin, which takes it from the last role data.
 */
public final class ZenvoZaPayer
  implements IPayer
{
  public final void pay(Activity activity, int unitPrice, String itemName, int count, String callBackInfo, String callBackUrl, SFOnlinePayResultListener listener)
  {
    Map<String, String> data = new HashMap<String, String>();
    data.put("amount", BigDecimal.valueOf((long) unitPrice * count, 2).toPlainString());
    data.put("extendsinfo", callBackInfo);
    PayParams payParams = new PayParams();
    payParams.setServerPayData(new JSONObject(data).toString());
    ZenvoZaSDK.setPayListener(new PayListenerAdapter(listener));
    ZenvoZaSDK.pay(activity, payParams);
  }
}
