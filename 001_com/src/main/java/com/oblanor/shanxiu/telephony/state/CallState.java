/*
 * Asks the telephony service from the application context; both the ringing and the off-hook state
 * count as in a call.
 */
package com.oblanor.shanxiu.telephony.state;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.oblanor.shanxiu.App;

/**
 * The phone's call state as the telephony service reports it.
 */
public class CallState {

	/** True while a call rings or is going on. */
	public static boolean isInCall() {
		TelephonyManager telephony = (TelephonyManager) App.getAppContext()
				.getSystemService(Context.TELEPHONY_SERVICE);
		return telephony.getCallState() != TelephonyManager.CALL_STATE_IDLE;
	}
}
