/*
 * On every broadcast it receives, refreshes App's network type. Only when the refreshed value is 0
 * does it show the network toast on the rings screen; any other value stays silent.
 */
package com.oblanor.shanxiu.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.R;

/**
 * Connectivity changes while the rings screen is open: App's network type is brought up to date,
 * and a lost network is told.
 */
class RingsNetworkReceiver extends BroadcastReceiver {

	final RingsActivity owner;

	RingsNetworkReceiver(RingsActivity act) {
		owner = act;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (App.refreshNetworkType() == 0) {
			Toast.makeText(owner, R.string.network_toast_msg, Toast.LENGTH_SHORT).show();
		}
	}
}
