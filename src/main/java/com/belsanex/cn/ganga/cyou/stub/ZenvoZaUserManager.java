package com.belsanex.cn.ganga.cyou.stub;

import android.app.Activity;
import android.util.Log;

import com.zenvoza.usdk.api.ZenvoZaSDK;
import com.belsanex.cn.ganga.base.IUserManager;
import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;
import com.belsanex.cn.ganga.helper.SFOnlineUser;

/**
 * Passes login callbacks on to a single static listener that all instances share.
 */
public final class ZenvoZaUserManager
  implements IUserManager, SFOnlineLoginListener
{
  private static SFOnlineLoginListener userListener = null;

  public static SFOnlineLoginListener getUserListener()
  {
    return userListener;
  }

  /**
   * The outcome arrives later through the callback methods below, not from this call.
   */
  public final void login(Activity paramActivity, Object paramObject)
  {
    ZenvoZaSDK.setUserListener(new UserListenerAdapter(this));
    ZenvoZaSDK.login(paramActivity);
  }

  public final void logout(Activity paramActivity, Object paramObject)
  {
    ZenvoZaSDK.logout(paramActivity);
    Log.e("C\u93c8\u590b\u7236\u93b4\ufffd", "ZenvoZaSDK.logout(activity);");
  }

  public final void setUserListener(Activity paramActivity, SFOnlineLoginListener paramSFOnlineLoginListener)
  {
    // Replaces any earlier listener. Passing null makes the callbacks below do nothing.
    userListener = paramSFOnlineLoginListener;
  }

  public final void onLogout(Object paramObject)
  {
    // Events that come in before a listener is set are silently dropped.
    if (userListener != null)
      userListener.onLogout(paramObject);
  }

  public final void onLoginSuccess(SFOnlineUser user, Object paramObject)
  {
    if (userListener != null)
      userListener.onLoginSuccess(user, paramObject);
  }

  public final void onLoginFailed(String errMsg, Object paramObject)
  {
    if (userListener != null)
      userListener.onLoginFailed(errMsg, paramObject);
  }
}
