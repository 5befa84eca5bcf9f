package com.oblanor.shanxiu.ui.profile;

import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.http.api.ApiCallback;

import org.json.JSONObject;

/**
 * The number that the server keeps for this device (saved when the number was verified): it is
 * bound again and the profile is synced. A device the server does not know is left unbound.
 */
class DeviceRegisterCallback implements ApiCallback {

	final ProfileFragment owner;

	DeviceRegisterCallback(ProfileFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(Object result) {
		String msisdn = ((JSONObject) result).optJSONObject("data").optString("msisdn");
		if (msisdn.length() > 0) {
			App.setPhoneNumber(msisdn);
			owner.loadUserInfo();
		}
	}

	@Override
	public void onFailure(String message) {
	}

	@Override
	public void onFinish(Object result) {
	}
}
