/*
 * Unpacks a ShandouUserActionInfoResult in a fixed order. It first shows the toast text if there
 * is any. Then it calls f.a with "64" when the action earned shandou. Last, it stores the total
 * count through ShandouManager. Failure and finish do nothing.
 */
package com.obnoto.hishow.wxapi;

import android.content.Context;
import android.widget.Toast;

import com.baidu.b.f;
import com.oblanor.shandou.ShandouManager;
import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.bean.ShandouUserActionInfo;
import com.oblanor.shanxiu.bean.ShandouUserActionInfoResult;
import com.oblanor.shanxiu.http.api.ApiCallback;

/**
 * The server's answer to a reported share (WeChat's, a theme's or an album's): the new balance is
 * kept and the reward told.
 */
public class ShandouRewardCallback
  implements ApiCallback
{
  /**
   * The Context passed to f.a.
   */
  final Context activity;

  public ShandouRewardCallback(Context activity)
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
    // A null result or null data does nothing. A result of another type throws ClassCastException.
    ShandouUserActionInfoResult actionResult = (ShandouUserActionInfoResult)result;
    if ((actionResult != null) && (actionResult.getData() != null))
    {
      ShandouUserActionInfo actionInfo = actionResult.getData();
      if ((actionInfo.getToastMessage() != null) && (actionInfo.getToastMessage().length() > 0))
        Toast.makeText(App.getAppContext(), actionInfo.getToastMessage(), Toast.LENGTH_SHORT).show();
      if (actionInfo != null)
      {
        // Only a positive getShandouNumber leads to the f.a call; zero skips it.
        if (actionInfo.getShandouNumber() > 0)
          f.a(activity, "64", "pass", 1);
        // parseInt throws NumberFormatException for a null or non-integer total such as "12.0".
        // Nothing here catches it, so the stored count then stays as it was, after the toast has
        // already shown.
        ShandouManager.setShandouCount(Integer.parseInt(actionInfo.getTotalshandouNumber()));
      }
    }
  }
}
