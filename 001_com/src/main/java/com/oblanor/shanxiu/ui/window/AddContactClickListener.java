/*
 * Opens the system insert-contact screen with the caller's number filled in, then takes the
 * overlay window down. After starting the activity it removes the overlay only if it is still
 * attached, and then calls reportHangupRecords, so a second tap or an earlier dismissal skips
 * both.
 */
package com.oblanor.shanxiu.ui.window;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;

import com.oblanor.shanxiu.bean.PhoneInfo;
import com.oblanor.shanxiu.http.api.ShanShowAPI;

/**
 * 添加号码进通讯录的Listener
 *
 */
class AddContactClickListener implements View.OnClickListener {

	private final PhoneInfo info;
	private final Context context;
	private final View view;
	private final WindowManager windowManager;

	AddContactClickListener(PhoneInfo info, Context context, View view, WindowManager windowManager) {
		this.info = info;
		this.context = context;
		this.view = view;
		this.windowManager = windowManager;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_INSERT, Uri.withAppendedPath(Uri.parse("content://com.android.contacts"), "contacts"));
		intent.setType("vnd.android.cursor.dir/person");
		// FLAG_ACTIVITY_NEW_TASK is needed because context may not be an Activity, and starting an
		// activity from a non-Activity context without it throws.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra(android.provider.ContactsContract.Intents.Insert.PHONE, info.phoneNumber);
		context.startActivity(intent);
		if (view != null && view.getParent() != null) {
			windowManager.removeView(view);
			ShanShowAPI.reportHangupRecords();
		}
	}

}
