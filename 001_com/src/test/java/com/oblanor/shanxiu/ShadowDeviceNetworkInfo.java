package com.oblanor.shanxiu;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Stand-in for the device's network info (robolectric.properties registers it for every run):
 * the network's type name is given, as a device gives it ("WIFI" or "MOBILE"), where Robolectric's
 * networks have none.
 */
@Implements(NetworkInfo.class)
public class ShadowDeviceNetworkInfo extends ShadowNetworkInfo {

	@Implementation
	protected String getTypeName() {
		return getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE";
	}
}
