package com.belsanex.cn.ganga.cyou.stub;

import com.zenvoza.usdk.api.IExitGameListener;
import com.belsanex.cn.ganga.helper.SFOnlineExitListener;

/**
 * Bridges the SDK exit callback to SFOnlineExitListener. The ZenvoZaExiter argument is not kept.
 */
final class ExitListenerAdapter
  implements IExitGameListener
{
  private final SFOnlineExitListener listener;
  
  ExitListenerAdapter(ZenvoZaExiter exiter, SFOnlineExitListener listener)
  {
    this.listener = listener;
  }

  public final void onSdkExit()
  {
    // Always reports true, meaning the SDK handled the exit.
    this.listener.onSDKExit(true);
  }
}
