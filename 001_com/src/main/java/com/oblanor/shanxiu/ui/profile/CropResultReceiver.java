package com.oblanor.shanxiu.ui.profile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hears the image picked for the avatar (action "com.oblanor.crop", extra "path", sent by
 * ShowImageActivity) and has it cropped square.
 */
class CropResultReceiver extends BroadcastReceiver {

	final ProfileFragment owner;

	CropResultReceiver(ProfileFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		owner.cropImage(intent.getStringExtra("path"), true);
	}
}
