package com.quavizo.sdk;

/**
 * The platform server's base URLs per channel, under the "zq.server" setting (this machine by
 * default).
 */
public class ServerAddresses {
    private static final String SERVER = System.getProperty("zq.server", "http://127.0.0.1:8790");

    public static final String[] btGameAddresses = {SERVER + "/btgame"};
    public static final String[] lehihiAddresses = {SERVER + "/lehihi"};
}
