/*
 * Starts the SDK exit flow with role and server details taken from the RoleData static fields.
 * ExitListenerAdapter reports the SDK's exit to the caller's listener as onSDKExit(true).
 */
package com.belsanex.cn.ganga.cyou.stub;

import android.app.Activity;

import com.zenvoza.usdk.api.ZenvoZaSDK;
import com.zenvoza.usdk.api.GameInfo;
import com.belsanex.cn.ganga.base.IExiter;
import com.belsanex.cn.ganga.helper.SFOnlineExitListener;

public final class ZenvoZaExiter
  implements IExiter
{
  public final void exit(Activity activity, SFOnlineExitListener listener)
  {
    // These values are read at the moment of exit, so the SDK receives whatever RoleData holds at
    // that time.
    GameInfo gameInfo = new GameInfo();
    gameInfo.setRoleId(RoleData.roleId);
    gameInfo.setRoleName(RoleData.roleName);
    gameInfo.setRoleLevel(RoleData.roleLevel);
    gameInfo.setServerId(RoleData.serverId);
    gameInfo.setServerName(RoleData.serverName);
    ZenvoZaSDK.exit(activity, gameInfo, new ExitListenerAdapter (this, listener));
  }
}
