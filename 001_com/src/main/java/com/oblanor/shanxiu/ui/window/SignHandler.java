package com.oblanor.shanxiu.ui.window;

import android.os.Handler;
import android.os.Message;

import com.oblanor.shanxiu.bean.PhoneInfo;

/**
 * Gets message 1 when an unknown caller's call has ended and the mark prompt is due: opens the
 * mark window for the call's number.
 */
class SignHandler extends Handler {

	final DisplayWindow owner;

	SignHandler(DisplayWindow owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			PhoneInfo info = new PhoneInfo();
			info.phoneNumber = owner.phoneNumber;
			info.attribution = owner.callerArea;
			NumberMarkWindow.show(owner.appContext, info);
		}
	}
}
