/*
 * Receives the channel exit's boolean answer; GangaExit sends it as an "exit" event.
 */
package com.belsanex.cn.ganga.helper;

public interface SFOnlineExitListener {
	void onSDKExit(boolean result);
}
