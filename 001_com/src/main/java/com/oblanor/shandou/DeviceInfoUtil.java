/*
 * Wraps the telephony system service to read the device id, the subscriber id and the SIM state;
 * each call looks the service up again through the given context.
 */
package com.oblanor.shandou;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Reads the device's and the SIM card's identity from the telephony service.
 */
public class DeviceInfoUtil {

	public static String getDeviceId(Context context) {
		return telephony(context).getDeviceId();
	}

	public static String getImsi(Context context) {
		return telephony(context).getSubscriberId();
	}

	/**
	 * The SIM state of TelephonyManager, with 0 when no SIM card is in.
	 */
	public static int getSimState(Context context) {
		int state = telephony(context).getSimState();
		// Only the absent state becomes 0; every other state constant passes through unchanged.
		return state == TelephonyManager.SIM_STATE_ABSENT ? 0 : state;
	}

	private static TelephonyManager telephony(Context context) {
		return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}
}
