/*
 * Broadcast receiver tied to an AltlasActivity; on any broadcast it only logs a network-change
 * message, and only when App reports a SIM inserted.
 */
package com.oblanor.shanxiu.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.oblanor.shanxiu.App;

class NetworkChangeReceiver extends BroadcastReceiver {
	
	final AltlasActivity activity;

	NetworkChangeReceiver(AltlasActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (App.isSimInserted()) {
			Log.d("CUI", "网络状态发生改变");
		}
	}
}
