/*
 * Hands the server's albums to the list page and asks the page to rebuild its rows.
 */
package com.oblanor.shanxiu.ui.activity;

import android.widget.Toast;

import com.oblanor.shanxiu.R;
import com.oblanor.shanxiu.bean.AltlasInfoResult;
import com.oblanor.shanxiu.http.api.ApiCallback;

/**
 * The server's albums for the album list.
 */
class AltlasListCallback implements ApiCallback {

	final AltlasActivity owner;

	AltlasListCallback(AltlasActivity act) {
		owner = act;
	}

	@Override
	public void onSuccess(Object result) {
		// Replaced, not appended to, so each resume's answer does not add duplicates.
		owner.online.clear();
		owner.online.addAll(((AltlasInfoResult) result).getData());
		owner.refresh();
	}

	@Override
	public void onFailure(String message) {
		Toast.makeText(owner, R.string.network_toast_msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onFinish(Object result) {
		// The message is not used; onFinish shows the same toast as a failure.
		onFailure(null);
	}
}
