/*
 * Wraps an SFOnlinePayResultListener as the SDK's IPayListener; ZenvoZaPayer sets a new one before
 * each pay.
 */
package com.belsanex.cn.ganga.cyou.stub;

import com.zenvoza.usdk.api.IPayListener;
import com.belsanex.cn.ganga.helper.SFOnlinePayResultListener;

/**
 * Bridges the SDK pay result to SFOnlinePayResultListener.
 */
final class PayListenerAdapter
  implements IPayListener
{
  private final SFOnlinePayResultListener listener;

  PayListenerAdapter(SFOnlinePayResultListener listener)
  {
    this.listener = listener;
  }

  public final void onPaySuccess()
  {
    // The SDK gives no message on success, so the fixed text "success" is passed.
    this.listener.onSuccess("success");
  }

  public final void onPayFailed(String msg)
  {
    this.listener.onFailed(msg);
  }

  public final void onPayCancel()
  {
    // Cancel likewise carries the fixed text "cancel".
    this.listener.onCancel("cancel");
  }
}
