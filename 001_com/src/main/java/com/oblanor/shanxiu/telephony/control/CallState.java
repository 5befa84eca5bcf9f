/*
 * Wraps the system's TelecomManager and AudioManager from the application context; any
 * SecurityException from the call control is logged and turned into false instead of being thrown.
 */
package com.oblanor.shanxiu.telephony.control;

import android.content.Context;
import android.media.AudioManager;
import android.telecom.TelecomManager;
import android.util.Log;

import com.oblanor.shanxiu.App;

/**
 * Answers and ends calls through the device's call control, and turns the speaker on. Each returns
 * false when the device refuses.
 */
public class CallState {

	public static boolean answerCall() {
		try {
			// True means the request went out, not that the call was answered.
			telecom().acceptRingingCall();
			return true;
		} catch (SecurityException e) {
			Log.d("CallState", "answerCall: " + e.getMessage());
			return false;
		}
	}

	public static boolean endCall() {
		try {
			// Passes on the telecom service's own result.
			return telecom().endCall();
		} catch (SecurityException e) {
			Log.d("CallState", "endCall: " + e.getMessage());
			return false;
		}
	}

	public static void divertToSpeaker() {
		AudioManager audio = (AudioManager) App.getAppContext().getSystemService(Context.AUDIO_SERVICE);
		// The audio mode is set to in-call before the speaker is turned on.
		audio.setMode(AudioManager.MODE_IN_CALL);
		audio.setSpeakerphoneOn(true);
	}

	private static TelecomManager telecom() {
		return (TelecomManager) App.getAppContext().getSystemService(Context.TELECOM_SERVICE);
	}
}
