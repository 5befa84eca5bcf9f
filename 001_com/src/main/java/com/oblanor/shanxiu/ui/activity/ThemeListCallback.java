/*
 * Takes the server's theme list for ThemeActivity: on success it replaces owner.online and calls
 * refresh. onFailure and onFinish both show the network toast.
 */
package com.oblanor.shanxiu.ui.activity;

import android.widget.Toast;

import com.oblanor.shanxiu.R;
import com.oblanor.shanxiu.bean.ThemeInfoResult;
import com.oblanor.shanxiu.http.api.ApiCallback;

/**
 * The server's themes for the theme list.
 */
class ThemeListCallback implements ApiCallback {

	final ThemeActivity owner;

	ThemeListCallback(ThemeActivity act) {
		owner = act;
	}

	@Override
	public void onSuccess(Object result) {
		// Clearing first makes a repeated answer replace the list instead of appending duplicates.
		owner.online.clear();
		owner.online.addAll(((ThemeInfoResult) result).getData());
		owner.refresh();
	}

	@Override
	public void onFailure(String message) {
		Toast.makeText(owner, R.string.network_toast_msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onFinish(Object result) {
		onFailure(null);
	}
}
