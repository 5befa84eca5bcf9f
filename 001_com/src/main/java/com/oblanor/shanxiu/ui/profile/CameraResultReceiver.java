package com.oblanor.shanxiu.ui.profile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.oblanor.shanxiu.App;

import java.io.File;

/**
 * Hears that the camera has taken the avatar photo (action "com.oblanor.carema") and has the
 * photo, saved under App's file save path and original file name, cropped square.
 */
class CameraResultReceiver extends BroadcastReceiver {

	final ProfileFragment owner;

	CameraResultReceiver(ProfileFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String path = App.getFileSavePath() + App.getOrigFileName();
		if (new File(path).exists()) {
			owner.cropImage(path, true);
		}
	}
}
