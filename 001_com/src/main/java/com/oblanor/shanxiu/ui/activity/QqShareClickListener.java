/*
 * Builds the QQ share bundle from the album page's title, share text, link and image URL, and
 * hands it to AltlasDetailActivity.startShare. params() is separate so the QZone listener can
 * reuse it and add its flag.
 */
package com.oblanor.shanxiu.ui.activity;

import android.os.Bundle;
import android.view.View;

/**
 * Shares the album's page to QQ (off the main thread, ShareRunnable).
 */
class QqShareClickListener implements View.OnClickListener {

	final AltlasDetailActivity owner;

	QqShareClickListener(AltlasDetailActivity act) {
		owner = act;
	}

	@Override
	public void onClick(View v) {
		AltlasDetailActivity.startShare(owner, params());
	}

	Bundle params() {
		Bundle params = new Bundle();
		params.putString(com.tencent.connect.c.a_2.PARAM_TITLE, owner.title);
		params.putString(com.tencent.connect.c.a_2.PARAM_SUMMARY, AltlasWeiboListener.text(owner));
		params.putString(com.tencent.connect.c.a_2.PARAM_TARGET_URL, owner.shareLink);
		params.putString(com.tencent.connect.c.a_2.PARAM_IMAGE_URL, owner.shareUrl);
		return params;
	}
}
