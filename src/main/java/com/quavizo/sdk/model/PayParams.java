package com.quavizo.sdk.model;

/**
 * An order as the game asks for it.
 */
public class PayParams {
    public String extendsinfo;
    public String username;
    public String token;
    public String serverid;
    public float amount;
}
