/*
 * One method per activity lifecycle step. SFOnlineHelper.onCreate calls applicationInit and then
 * onCreate, and the lifecycle handlers forward resume, pause, stop, restart and destroy.
 */
package com.belsanex.cn.ganga.base;

import android.app.Activity;
import android.content.Intent;

/**
 * The game activity's lifecycle, handed on to a channel.
 */
public interface IActivityStub {
	void applicationInit(Activity activity);

	void applicationDestroy(Activity activity);

	void onCreate(Activity activity);

	void onResume(Activity activity);

	void onPause(Activity activity);

	void onStop(Activity activity);

	void onRestart(Activity activity);

	void onDestroy(Activity activity);

	void onNewIntent(Intent intent);

	void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
}
