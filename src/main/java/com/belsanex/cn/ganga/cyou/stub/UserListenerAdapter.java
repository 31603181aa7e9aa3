/*
 * Turns the SDK's login callbacks into ZenvoZaUserManager calls, building an SFOnlineUser from the
 * SDK's UserInfo on success.
 */
package com.belsanex.cn.ganga.cyou.stub;

import com.zenvoza.usdk.api.IUserListener;
import com.zenvoza.usdk.api.UserInfo;
import com.belsanex.cn.ganga.helper.SFOnlineUser;

/**
 * Bridges the SDK login results to ZenvoZaUserManager; the user's id is the USDK uid.
 */
final class UserListenerAdapter
  implements IUserListener
{
  private final ZenvoZaUserManager userManager;

  UserListenerAdapter(ZenvoZaUserManager userManager)
  {
    this.userManager = userManager;
  }

  public final void onLoginSuccess(UserInfo user)
  {
    // The uid fills the id, followed by the channel user id, user name and token, in
    // SFOnlineUser's constructor order; customParams is null for every SDK result.
    this.userManager.onLoginSuccess(new SFOnlineUser(user.getUid(), user.getChannelUserId(), user.getUserName(), user.getToken()), null);
  }

  public final void onLoginFailed(String msg)
  {
    this.userManager.onLoginFailed(msg, null);
  }

  public final void onLogout()
  {
    this.userManager.onLogout(null);
  }
}
