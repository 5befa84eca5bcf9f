/*
 * Reuses the QQ bundle and adds the QZone flag, which makes ShareCallback.channel report the share
 * as qzone instead of qq.
 */
package com.oblanor.shanxiu.ui.activity;

import android.os.Bundle;
import android.view.View;

/**
 * Shares the album's page to QZone: as to QQ, with QZone's flag.
 */
class QzoneShareClickListener extends QqShareClickListener {

	QzoneShareClickListener(AltlasDetailActivity act) {
		super(act);
	}

	@Override
	public void onClick(View v) {
		Bundle params = params();
		params.putInt(com.tencent.connect.c.a_2.PARAM_FLAG, com.tencent.connect.c.a_2.FLAG_QZONE);
		AltlasDetailActivity.startShare(owner, params);
	}
}
