/*
 * Maps the theme screen's trigger tags onto the demo in ToolDetailActivity. "ANSWER" stops the
 * ringing and the torch and plays the voice. A tag starting with "HANGUP", or equal to "HIDE", is
 * replayed as a Back key press. ToolSensorListener also calls this with "ANSWER".
 */
package com.oblanor.shanxiu.ui.activity;

import android.content.Context;
import android.view.KeyEvent;

import com.oblanor.shanxiu.theme.inter.ShowRL;

/**
 * The demo call's theme screen. Answering stops the ring and the flash and plays the caller's
 * voice (on the speaker for mianti, the hands-free call that it switches); hanging up, with or
 * without a reply, or hiding ends the demo as Back does.
 */
class ThemeTriggerListener implements ShowRL.OnTriggerListener {

	final ToolDetailActivity activity;

	ThemeTriggerListener(ToolDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onTrigger(Context context, Object v, String tag, boolean indeed) {
		// Tags other than these are ignored.
		if ("ANSWER".equals(tag)) {
			activity.stopAll();
			activity.turnTorchOff();
			// The speakerphone is turned on before playSound, so the voice starts on the speaker;
			// ToolSensorListener turns it off when the phone comes close.
			if ("mianti".equals(activity.type)) {
				activity.audioManager.setSpeakerphoneOn(true);
			}
			activity.playSound(true);
		} else if (tag.startsWith("HANGUP") || "HIDE".equals(tag)) {
			// Going through onKeyDown makes hanging up end the demo the same way the Back key
			// does.
			activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		}
	}
}
