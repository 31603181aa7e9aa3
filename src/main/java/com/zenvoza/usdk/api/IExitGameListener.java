package com.zenvoza.usdk.api;

/**
 * Told when the player confirmed leaving the game, just before the process ends.
 */
public interface IExitGameListener {
    void onSdkExit();
}
