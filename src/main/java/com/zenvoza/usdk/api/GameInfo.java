/*
 * Mutable holder for the role and server that the game reports. Every field stays null until its
 * setter runs, and the server id is the only value that can be read back.
 */
package com.zenvoza.usdk.api;

/**
 * The game's current role, as submitted to the plugin.
 */
public class GameInfo {
    private String roleId;
    private String roleName;
    private String roleLevel;
    private String serverId;
    private String serverName;

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getServerId() {
        return serverId;
    }
}
