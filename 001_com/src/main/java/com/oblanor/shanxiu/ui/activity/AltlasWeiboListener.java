/*
 * Serves as the Weibo and QQ callbacks at once: either onComplete posts the instance to the page's
 * main thread, where run shows the success toast, reports the channel and rewards the share. The
 * static text and picture build what the page sends with a share.
 */
package com.oblanor.shanxiu.ui.activity;

import android.widget.Toast;

import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.R;
import com.oblanor.shanxiu.http.api.ShanShowAPI;
import com.sina.weibo.sdk.d.RequestListener;
import com.tencent.tauth.IUiListener;

/**
 * An album's share is done (a Weibo status posted, or a QQ or QZone share): it is told, its
 * channel reported (as ShareCallback's) and rewarded as a share (AltlasDetailActivity.reportShare), on the main thread.
 */
class AltlasWeiboListener implements RequestListener, IUiListener, Runnable {

	final AltlasDetailActivity owner;
	final String channel;

	AltlasWeiboListener(AltlasDetailActivity act) {
		// A listener built without a channel reports "sina".
		this(act, "sina");
	}

	AltlasWeiboListener(AltlasDetailActivity act, String channel) {
		owner = act;
		this.channel = channel;
	}

	/** The text that an album's share carries. */
	static String text(AltlasDetailActivity act) {
		// The album's title is quoted inside the text, and the share link comes last.
		return "我正在使用“" + act.title + "”通话图集，每通电话都有惊喜，快来试试吧！" + act.shareLink;
	}

	/** The picture that an album's share carries (as the page's Weibo share reads it). */
	static String picture(AltlasDetailActivity act) {
		// The default album's picture is the asset path the album list also uses; any other album
		// uses one shared file in the app's directory.
		return act.altlasId.equals("default") ? App.getAltlasPath("defalutAltlasjoysinfo") + "/default_tuji_share"
				: App.getAppDirectory() + "/altlasShape/shape";
	}

	@Override
	public void onComplete(String response) {
		// run posts to the main thread, where the toast and the reports are done, whichever thread
		// calls onComplete.
		owner.runOnUiThread(this);
	}

	@Override
	public void onComplete(Object response) {
		owner.runOnUiThread(this);
	}

	@Override
	public void run() {
		// Toast first, then the channel report, then the reward for this album.
		Toast.makeText(owner, R.string.errcode_success, Toast.LENGTH_SHORT).show();
		ShanShowAPI.reportShareType(channel, owner);
		owner.reportShare(owner.altlasId);
	}
}
