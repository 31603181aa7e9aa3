package com.belsanex.cn.ganga.cyou.stub;

import android.app.Activity;

import com.zenvoza.usdk.api.GameInfo;
import com.zenvoza.usdk.api.ZenvoZaSDK;
import com.belsanex.cn.ganga.base.IExtend;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the game's role data in RoleData and submits it to ZenvoZaSDK as game info.
 */
public final class ZenvoZaExtend
  implements IExtend
{
  public final void setRoleData(Activity activity, String roleId, String roleName, String roleLevel, String zoneId, String zoneName)
  {
    RoleData.roleId = roleId;
    RoleData.roleName = roleName;
    RoleData.roleLevel = roleLevel;
    RoleData.serverId = zoneId;
    RoleData.serverName = zoneName;
    GameInfo gameInfo = new GameInfo();
    gameInfo.setRoleId(roleId);
    gameInfo.setRoleName(roleName);
    gameInfo.setRoleLevel(roleLevel);
    gameInfo.setServerId(zoneId);
    gameInfo.setServerName(zoneName);
    ZenvoZaSDK.submitGameInfo(activity, gameInfo);
  }

  /**
   * Any key: the value is a JSON object with roleId, roleName, roleLevel, zoneId and zoneName.
   * A value that is not JSON is refused.
   */
  public final boolean setData(Activity activity, String key, String value)
  {
    JSONObject data;
    try
    {
      data = new JSONObject(value);
    }
    catch (JSONException e)
    {
      return false;
    }
    setRoleData(activity, data.optString("roleId"), data.optString("roleName"), data.optString("roleLevel"),
        data.optString("zoneId"), data.optString("zoneName"));
    return true;
  }
}
