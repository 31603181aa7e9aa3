package com.belsanex.cn.ganga.cyou.stub;

import android.app.Activity;

import com.zenvoza.usdk.api.ZenvoZaSDK;
import com.zenvoza.usdk.api.GameInfo;
import com.belsanex.cn.ganga.base.IExiter;
import com.belsanex.cn.ganga.helper.SFOnlineExitListener;

public final class ZenvoZaExiter
  implements IExiter
{
  public final void exit(Activity paramActivity, SFOnlineExitListener paramSFOnlineExitListener)
  {
    // Sends the role data currently stored in the static RoleData fields, so that data must be set
    // before exit is called.
    GameInfo localGameInfo = new GameInfo();
    localGameInfo.setRoleId(RoleData.roleId);
    localGameInfo.setRoldName(RoleData.roleName);
    localGameInfo.setRoleLevel(RoleData.roleLevel);
    localGameInfo.setServerId(RoleData.serverId);
    localGameInfo.setServerName(RoleData.serverName);
    // The adapter reports to the given listener once the SDK exit finishes.
    ZenvoZaSDK.exit(paramActivity, localGameInfo, new ExitListenerAdapter (this, paramSFOnlineExitListener));
  }
}
