/*
 * Callback for the invite report in WXEntryActivity.shareAfterLogin. Every method is empty, so the
 * server's answer changes nothing locally.
 */
package com.obnoto.hishow.wxapi;

import com.oblanor.shanxiu.http.api.ApiCallback;

class ShareFlowCallback
  implements ApiCallback
{
  final WXEntryActivity activity;

  ShareFlowCallback(WXEntryActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onFinish(Object result)
  {
  }

  @Override
  public void onFailure(String message)
  {
  }

  @Override
  public void onSuccess(Object result)
  {
  }
}
