package com.oblanor.shanxiu.ui.window;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import com.oblanor.shanxiu.database.orm.PersonalInfoNew;

import java.io.File;

/**
 * Gets the caller's figure from PhoneMarkLoader: its greeting (a String[] in obj) goes to the bottom
 * line, and its picture, once saved, becomes the background.
 */
class SuccessHandler extends Handler {

	final DisplayWindow owner;

	SuccessHandler(DisplayWindow owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.obj instanceof String[]) {
			owner.bottomView.setText(((String[]) msg.obj)[0]);
		}
		PersonalInfoNew figure = PersonalInfoNew.getMarkGroup(owner.phoneNumber);
		if (figure != null && new File(figure.getImageName()).exists()) {
			owner.backgroundImage.setImageBitmap(BitmapFactory.decodeFile(figure.getImageName()));
		}
	}
}
