/*
 * Presents a ring's share menu and drives each channel: WeChat moments through shareToWeixin, QQ
 * and QZone through the lazily created Main.tencent, and Weibo either directly or after sign-in.
 * The setters must be called before a button is pressed, because onClick reads the fields as they
 * stand, and the thumbnail may still be null at that point. Each click records the channel and
 * context, starts the share, then dismisses the menu. The completion callbacks, not the click,
 * handle the toast, report and reward.
 */
package com.oblanor.shanxiu.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.oblanor.shandou.ShandouManager;
import com.oblanor.shanxiu.R;
import com.oblanor.shanxiu.database.orm.TokenInfo;
import com.oblanor.shanxiu.http.api.ShanShowAPI;
import com.oblanor.shanxiu.share.auth.ShareManager;
import com.obnoto.hishow.wxapi.ShandouRewardCallback;
import com.sina.weibo.sdk.a.AuthListener;
import com.sina.weibo.sdk.d.RequestListener;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.tencent.tauth.IUiListener;

/**
 * The share menu of a ring: WeChat moments, QQ, QZone or Weibo, each through its SDK, with the
 * ring's title, text, link and thumbnail (the thumbnail's bitmap arrives through
 * ShareThumbLoadingListener once it is loaded). A done share is told with errcode_success, its
 * channel reported and rewarded as a theme's is (WeChat's answer does this in WXEntryActivity).
 */
public class ShareDialogFragment extends DialogFragment implements View.OnClickListener,
		AuthListener, RequestListener, IUiListener {

	private String shareContent;
	private String shareTitle;
	private String shareLink;
	private String thumbUrl;
	/**
	 * Null until ShareThumbLoadingListener sets it. A WeChat share started before then goes
	 * without a picture, and Weibo is passed null.
	 */
	private Bitmap thumb;
	/**
	 * Application context taken at click time. The completion callbacks use it because they run
	 * after dismiss() has detached the fragment.
	 */
	private Context context;
	/** The channel of the share under way (ShanShowAPI.reportShareType). */
	private String channel;

	public static ShareDialogFragment newInstance() {
		return new ShareDialogFragment();
	}

	public void setShareContent(String shareContent) {
		this.shareContent = shareContent;
	}

	public void setShareTitle(String shareTitle) {
		this.shareTitle = shareTitle;
	}

	public void setShareLink(String shareLink) {
		this.shareLink = shareLink;
	}

	public void setThumbUrl(String thumbUrl) {
		this.thumbUrl = thumbUrl;
	}

	void setThumb(Bitmap thumb) {
		this.thumb = thumb;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = new Dialog(getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_rings_share, null);
		view.findViewById(R.id.share_to_weixin_quan).setOnClickListener(this);
		view.findViewById(R.id.share_to_qq).setOnClickListener(this);
		view.findViewById(R.id.share_to_qzone).setOnClickListener(this);
		view.findViewById(R.id.share_to_weibo).setOnClickListener(this);
		view.findViewById(R.id.share_cancle).setOnClickListener(this);
		dialog.setContentView(view);
		return dialog;
	}

	@Override
	public void onClick(View v) {
		context = getActivity().getApplicationContext();
		int id = v.getId();
		if (id == R.id.share_to_weixin_quan) {
			shareToWeixin(getActivity(), shareLink, shareTitle, shareContent, thumb);
		} else if (id == R.id.share_to_qq || id == R.id.share_to_qzone) {
			// Main.tencent is created once and shared, so later shares reuse it.
			if (Main.tencent == null) {
				Main.tencent = com.tencent.connect.b.s.a("YOUR_QQ_APP_ID", context);
			}
			Bundle params = new Bundle();
			params.putString(com.tencent.connect.c.a_2.PARAM_TITLE, shareTitle);
			params.putString(com.tencent.connect.c.a_2.PARAM_SUMMARY, shareContent);
			params.putString(com.tencent.connect.c.a_2.PARAM_TARGET_URL, shareLink);
			params.putString(com.tencent.connect.c.a_2.PARAM_IMAGE_URL, thumbUrl);
			if (id == R.id.share_to_qzone) {
				params.putInt(com.tencent.connect.c.a_2.PARAM_FLAG, com.tencent.connect.c.a_2.FLAG_QZONE);
			}
			// Recorded before the share starts so that onComplete reports the right channel. A
			// WeChat share leaves it unchanged, since WeChat's answer goes to WXEntryActivity.
			channel = ShareCallback.channel(params);
			new com.tencent.connect.c.a_2(context, Main.tencent.a()).a(getActivity(), params, this);
		} else if (id == R.id.share_to_weibo && ShareManager.getInstance(context).a()) {
			post();
		} else if (id == R.id.share_to_weibo) {
			// Without a stored token Weibo asks for a sign-in first; RingsActivity hands the
			// sign-in screen's result on.
			RingsActivity.ssoHandler = new com.sina.weibo.sdk.a.a.a_2(getActivity(),
					new com.sina.weibo.sdk.a.b(context, "YOUR_WEIBO_APP_KEY",
							"http://weibo.example/callback", "all"));
			RingsActivity.ssoHandler.a(this);
		}
		// Every button, cancel included, closes the menu after its share has been started.
		dismiss();
	}

	/** Shares a link to the WeChat moments; WeChat's answer reaches WXEntryActivity. */
	static void shareToWeixin(Context context, String link, String title, String text, Bitmap thumb) {
		// Works with any context and needs no fragment state. A null thumb sends the page without
		// a picture.
		IWXAPI api = WXAPIFactory.createWXAPI(context, "WECHAT_APP_ID", false);
		api.registerApp("WECHAT_APP_ID");
		WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(link));
		message.title = title;
		message.description = text;
		if (thumb != null) {
			message.setThumbImage(thumb);
		}
		SendMessageToWX.Req request = new SendMessageToWX.Req();
		request.message = message;
		request.scene = SendMessageToWX.Req.WXSceneTimeline;
		api.sendReq(request);
	}

	/** Weibo's sign-in: its token is stored and the status posted with it. */
	@Override
	public void onComplete(Bundle values) {
		// The sign-in values are stored through ShareManager.keep before post() calls
		// ShareManager.getInstance(context).
		ShareManager.keep(context, values);
		post();
	}

	/** Posts the ring's status to Weibo with the stored token. */
	private void post() {
		// Weibo's channel is set here because both the direct path and the sign-in path post
		// through this method.
		channel = "sina";
		// The status text is the title, content and link joined by single spaces.
		new com.sina.weibo.sdk.d.c(ShareManager.getInstance(context)).a(
				shareTitle + " " + shareContent + " " + shareLink, thumb, null, null, this);
	}

	/** Weibo's status is posted. */
	@Override
	public void onComplete(String response) {
		onComplete((Object) response);
	}

	/** The share is done: told, its channel reported and rewarded. */
	@Override
	public void onComplete(Object response) {
		Toast.makeText(context, R.string.errcode_success, Toast.LENGTH_SHORT).show();
		ShanShowAPI.reportShareType(channel, context);
		// When TokenInfo.getMarkGroup("1") finds a token, the reward is reported to the server
		// under its uid; without one, ShandouManager grants it locally.
		TokenInfo token = TokenInfo.getMarkGroup("1");
		if (token != null) {
			ShanShowAPI.reportShandouAchieve(token.getUid(), "share_app", "", context, new ShandouRewardCallback(context));
		} else {
			ShandouManager.grantReward(1, context);
		}
	}
}
