/*
 * Passes the activity's lifecycle events through to the matching static methods on ZenvoZaSDK, one
 * call per event with the same activity. Hooks with no SDK counterpart are left as no-ops.
 */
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
  private String logTag = "C\u93c8\u590b\u7236\u93b4\ufffd";

  public final void applicationDestroy(Activity activity)
  {
  }

  public final void applicationInit(Activity activity)
  {
  }

  /**
   * Activity results are not forwarded, so the SDK receives none through this stub.
   */
  public final void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data)
  {
  }

  public final void onCreate(Activity activity)
  {
    // Only onCreate is logged, and it is logged at error level.
    Log.e(this.logTag, "onCreate");
    ZenvoZaSDK.onCreate(activity);
  }

  public final void onDestroy(Activity activity)
  {
    ZenvoZaSDK.onDestroy(activity);
  }

  public final void onNewIntent(Intent intent)
  {
  }

  public final void onPause(Activity activity)
  {
    ZenvoZaSDK.onPause(activity);
  }

  public final void onRestart(Activity activity)
  {
    ZenvoZaSDK.onRestart(activity);
  }

  public final void onResume(Activity activity)
  {
    ZenvoZaSDK.onResume(activity);
  }

  public final void onStop(Activity activity)
  {
    ZenvoZaSDK.onStop(activity);
  }
}
