package com.belsanex.cn.ganga.cyou.stub;

/**
 * The last role data the game set, read again when the game exits.
 */
public final class RoleData
{
  public static String roleId;
  public static String roleName;
  public static String roleLevel;
  public static String serverId;
  public static String serverName;
}
