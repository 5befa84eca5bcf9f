/*
 * Handles the upgrade check's JSON answer for Main. When data.version is newer than the running
 * version name, it stores data.url and starts UpgradeService. onFailure and onFinish do nothing,
 * so a failed check passes silently.
 */
package com.oblanor.shanxiu.ui.activity;

import android.content.Intent;

import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.http.api.ApiCallback;
import com.oblanor.shanxiu.service.UpgradeService;

import org.json.JSONObject;

/**
 * The server's latest version: when it is newer than this one, its URL is kept and UpgradeService
 * downloads it.
 */
class UpgradeCheckCallback implements ApiCallback {

	final Main owner;

	UpgradeCheckCallback(Main owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(Object result) {
		// optJSONObject gives null when "data" is missing or isn't an object, and then no upgrade
		// starts.
		JSONObject data = ((JSONObject) result).optJSONObject("data");
		if (data != null && App.isVersionNewer(App.getVersionName(), data.optString("version", null))) {
			// The service intent carries no extras, so the URL reaches it only through what is
			// stored in App.
			App.setLatestSoftwareUrl(data.optString("url"));
			owner.startService(new Intent(owner, UpgradeService.class));
		}
	}

	@Override
	public void onFailure(String message) {
	}

	@Override
	public void onFinish(Object result) {
	}
}
