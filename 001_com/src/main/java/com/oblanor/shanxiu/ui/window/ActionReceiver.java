package com.oblanor.shanxiu.ui.window;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hands the call broadcasts that DisplayWindow registers for to the window.
 */
class ActionReceiver extends BroadcastReceiver {

	final DisplayWindow owner;

	ActionReceiver(DisplayWindow owner) {
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if ("answer_incoming_call_action".equals(action)) {
			owner.onAnswered();
		} else if ("answered_outing_call_action".equals(action)) {
			owner.onOutgoingAnswered();
		} else if ("hangup_action".equals(action)) {
			owner.onHangup();
			owner.onCallEnded();
		} else if ("hide_action".equals(action)) {
			owner.hide2();
		} else if ("waiting_call_action".equals(action)) {
			owner.onWaitingCall();
		}
	}
}
