/*
 * Forwards each message's text, posted by SmsObserver, to PhoneNumberVerification.handleSms on the
 * Looper of the thread that created the handler.
 */
package com.oblanor.shanxiu.ui.activity;

import android.os.Handler;
import android.os.Message;

class VerificationHandler extends Handler {

    final PhoneNumberVerification owner;

    VerificationHandler(PhoneNumberVerification owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        owner.handleSms((String) msg.obj, owner);
    }
}
