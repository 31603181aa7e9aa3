/*
 * Wires login and logout to ZenvoZaSDK and relays login results to one listener shared by all
 * instances. login registers a new UserListenerAdapter built from this object before starting the
 * SDK login. The SFOnlineLoginListener methods here forward to the stored listener and drop the
 * call when none is set.
 */
package com.belsanex.cn.ganga.cyou.stub;

import android.app.Activity;
import android.util.Log;

import com.zenvoza.usdk.api.ZenvoZaSDK;
import com.belsanex.cn.ganga.base.IUserManager;
import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;
import com.belsanex.cn.ganga.helper.SFOnlineUser;

public final class ZenvoZaUserManager
  implements IUserManager, SFOnlineLoginListener
{
  /**
   * This field is static, so setUserListener on any instance replaces the listener for every
   * instance and for getUserListener.
   */
  private static SFOnlineLoginListener userListener = null;

  public static SFOnlineLoginListener getUserListener()
  {
    return userListener;
  }

  public final void login(Activity activity, Object customParams)
  {
    // The adapter is registered before login starts, so the SDK has a listener for a result that
    // arrives during login.
    ZenvoZaSDK.setUserListener(new UserListenerAdapter(this));
    ZenvoZaSDK.login(activity);
  }

  public final void logout(Activity activity, Object customParams)
  {
    ZenvoZaSDK.logout(activity);
    Log.e("C\u93c8\u590b\u7236\u93b4\ufffd", "ZenvoZaSDK.logout(activity);");
  }

  public final void setUserListener(Activity activity, SFOnlineLoginListener listener)
  {
    userListener = listener;
  }

  public final void onLogout(Object customParams)
  {
    if (userListener != null)
      userListener.onLogout(customParams);
  }

  public final void onLoginSuccess(SFOnlineUser user, Object customParams)
  {
    if (userListener != null)
      userListener.onLoginSuccess(user, customParams);
  }

  public final void onLoginFailed(String errMsg, Object customParams)
  {
    if (userListener != null)
      userListener.onLoginFailed(errMsg, customParams);
  }
}
