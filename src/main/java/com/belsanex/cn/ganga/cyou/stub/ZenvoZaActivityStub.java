package com.belsanex.cn.ganga.cyou.stub;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.zenvoza.usdk.api.ZenvoZaSDK;
import com.belsanex.cn.ganga.base.IActivityStub;

/**
 * Forwards activity lifecycle events to ZenvoZaSDK. The methods left empty deliberately do nothing
 * for this platform.
 */
public final class ZenvoZaActivityStub
  implements IActivityStub
{
  /**
   * This log tag string is used as it stands.
   */
  private String logTag = "C\u93c8\u590b\u7236\u93b4\ufffd";

  public final void applicationDestroy(Activity paramActivity)
  {
  }

  public final void applicationInit(Activity paramActivity)
  {
  }

  public final void onActivityResult(Activity paramActivity, int paramInt1, int paramInt2, Intent paramIntent)
  {
  }

  public final void onCreate(Activity paramActivity)
  {
    Log.e(this.logTag, "onCreate");
    ZenvoZaSDK.onCreate(paramActivity);
  }

  public final void onDestroy(Activity paramActivity)
  {
    ZenvoZaSDK.onDestroy(paramActivity);
  }

  public final void onNewIntent(Intent paramIntent)
  {
  }

  public final void onPause(Activity paramActivity)
  {
    ZenvoZaSDK.onPause(paramActivity);
  }

  public final void onRestart(Activity paramActivity)
  {
    ZenvoZaSDK.onRestart(paramActivity);
  }

  public final void onResume(Activity paramActivity)
  {
    ZenvoZaSDK.onResume(paramActivity);
  }

  public final void onStop(Activity paramActivity)
  {
    ZenvoZaSDK.onStop(paramActivity);
  }
}
