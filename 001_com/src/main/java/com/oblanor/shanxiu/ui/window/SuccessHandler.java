package com.oblanor.shanxiu.ui.window;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import com.oblanor.shanxiu.database.orm.MarkInfo;
import com.oblanor.shanxiu.database.orm.PersonalInfoNew;

import java.io.File;

/**
 * Gets the caller's figure from PhoneMarkLoader: its greeting (a String[] in obj) goes to the bottom
 * line, and its picture, once saved, becomes the background. A message with no obj says that the
 * server's name and mark for the number are saved: the name line shows them, unless the user's own
 * mark already stands beside it (the group label).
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
		} else {
			MarkInfo mark = owner.markInfo = MarkInfo.getMarkGroup(owner.phoneNumber);
			String type = mark == null || mark.getType() == null ? "" : mark.getType();
			if (mark != null && owner.groupLabel.length() == 0) {
				owner.nameText.setText(mark.getName() == null ? owner.nameText.getText() + " | " + type : mark.getName() + "  " + type);
			}
		}
		PersonalInfoNew figure = PersonalInfoNew.getMarkGroup(owner.phoneNumber);
		if (figure != null && new File(figure.getImageName()).exists()) {
			owner.backgroundImage.setImageBitmap(BitmapFactory.decodeFile(figure.getImageName()));
		}
	}
}
