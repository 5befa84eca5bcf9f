/*
 * Runs ShanShowAPI.bindPushIfNeeded on AsyncTask's background thread, which keeps that call off
 * the main thread.
 */
package com.oblanor.shanxiu.ui.activity;

import android.content.Context;
import android.os.AsyncTask;

import com.oblanor.shanxiu.http.api.ShanShowAPI;

/**
 * After a number is verified: binds the push channel to it, which waits for a number.
 */
class VerificationNotifyTask extends AsyncTask<Integer, Void, Void> {

	private final Context context;

	VerificationNotifyTask(Context context) {
		this.context = context;
	}

	@Override
	protected Void doInBackground(Integer... params) {
		// The Integer arguments passed to execute are never read.
		ShanShowAPI.bindPushIfNeeded(context);
		return null;
	}
}
