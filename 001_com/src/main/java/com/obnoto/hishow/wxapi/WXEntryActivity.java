/*
 * Takes WeChat's reply to a share in a short-lived activity. onCreate registers with the WeChat
 * API and passes it the launching intent, which leads to onResp. onResp shows the outcome as a
 * toast and finishes. On success it reports the share type to the server. From the second success
 * on, it also reports a reward or an invite through shareAfterLogin.
 */
package com.obnoto.hishow.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.oblanor.shandou.ShandouManager;
import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.R;
import com.oblanor.shanxiu.database.orm.TokenInfo;
import com.oblanor.shanxiu.http.api.ShanShowAPI;
import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity
  implements IWXAPIEventHandler
{
  private IWXAPI wxApi;

  @Override
  public void onReq(BaseReq request)
  {
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.wxApi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID", false);
    this.wxApi.registerApp("WECHAT_APP_ID");
    // handleIntent reads the intent and calls onReq or onResp on this activity.
    this.wxApi.handleIntent(getIntent(), this);
  }

  @Override
  public void onResp(BaseResp response)
  {
    int messageId;
    // -4, -2 and 0 are the SDK's auth-denied, user-cancel and OK codes; any other code gets the
    // unknown message.
    switch (response.errCode)
    {
    case -4:
      messageId = R.string.errcode_deny;
      break;
    case -2:
      messageId = R.string.errcode_cancel;
      break;
    case 0:
      messageId = R.string.errcode_success;
      // The first success only sets the flag. Later successes run shareAfterLogin before the
      // share-type report.
      if (App.isShapeShandou())
        shareAfterLogin();
      else
        App.setShapeShandou(true);
      // The report type is "fc" when WeChat is bound and "wechat" otherwise.
      if (App.isWxBound())
      {
        ShanShowAPI.reportShareType("fc", this);
        break;
      }
      ShanShowAPI.reportShareType("wechat", this);
      break;
    default:
      messageId = R.string.errcode_unknown;
      break;
    }
    Toast.makeText(this, messageId, Toast.LENGTH_LONG).show();
    // finish follows the toast: the activity sets no layout and exists only to take the reply.
    finish();
  }

  private void shareAfterLogin()
  {
    // Without a stored TokenInfo for key "1" there is no uid to report, so the reward is granted
    // through ShandouManager instead.
    TokenInfo tokenInfo = TokenInfo.getMarkGroup("1");
    if (tokenInfo != null)
    {
      // A non-empty share number is reported once as an invite and then cleared, so the next
      // success reports share_app.
      if ((App.getShareNumber() != null) && (App.getShareNumber().length() > 0))
      {
        com.baidu.b.f.a(this, "65", "pass", 1);
        ShanShowAPI.reportShandouInvite(tokenInfo.getUid(), App.getShareNumber(), this, new ShareFlowCallback(this));
        App.setShareNumber("");
      }
      else
      {
        ShanShowAPI.reportShandouAchieve(tokenInfo.getUid(), "share_app", "", this, new ShandouRewardCallback(this));
        App.setShareId("");
      }
    }
    else
    {
      ShandouManager.grantReward(1, this);
    }
  }
}
