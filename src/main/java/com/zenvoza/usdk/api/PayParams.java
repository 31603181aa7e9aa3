package com.zenvoza.usdk.api;

/**
 * An order handed to the plugin: the server pay data is a JSON string the plugin reads.
 */
public class PayParams {
    private String serverPayData;

    public String getServerPayData() {
        return serverPayData;
    }

    public void setServerPayData(String serverPayData) {
        this.serverPayData = serverPayData;
    }
}
