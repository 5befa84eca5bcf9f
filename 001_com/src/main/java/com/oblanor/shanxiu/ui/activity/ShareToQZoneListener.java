/*
 * Sends the same parameters as the QQ share, plus the QZone flag, through the same share thread.
 */
package com.oblanor.shanxiu.ui.activity;

import android.os.Bundle;
import android.view.View;

/**
 * Shares the theme's page to QZone: as to QQ, with QZone's flag.
 */
class ShareToQZoneListener extends ShareToQQListener {

	ShareToQZoneListener(ThemeDetailActivity act) {
		super(act);
	}

	@Override
	public void onClick(View v) {
		// params() returns a new bundle, so adding the flag here leaves the plain QQ share
		// unchanged.
		Bundle params = params();
		params.putInt(com.tencent.connect.c.a_2.PARAM_FLAG, com.tencent.connect.c.a_2.FLAG_QZONE);
		owner.startShareThread(params);
	}
}
