/*
 * Sorts each broadcast into one of four paths (dialled, ringing, answered, idle) and keeps the
 * call's progress in two static fields, so the state survives from one broadcast to the next. Each
 * path needs the one before it: an off-hook counts as an answer only after a ring, and idle ends a
 * call only after startCall has recorded one. The static callInfo builds the CallInfo that the
 * windows show, from the contacts, the server's marks and the prefix table.
 */
package com.oblanor.shanxiu.telephony;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;

import com.oblanor.shandou.PhoneNumberFormatter;
import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.database.orm.MarkInfo;
import com.oblanor.shanxiu.database.orm.PhoneListInfo;
import com.oblanor.shanxiu.http.api.ShanShowAPI;
import com.oblanor.shanxiu.service.FlashTorchService;
import com.oblanor.shanxiu.telephony.areacode.AreaCodeManager;
import com.oblanor.shanxiu.ui.window.CallDisplayWindow;
import com.oblanor.shanxiu.ui.window.DisplayWindow;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Follows the phone's calls: shows the call window when a call rings (type 1) or is dialled (type
 * 0), as App's settings choose (the theme's CallDisplayWindow, or DisplayWindow in mini mode),
 * records the call's start and a call-list row, tells the window when an incoming call is
 * answered, and closes it and reports the call's duration when the call ends. The torch flashes
 * (FlashTorchService) from the ring until the call is answered or ends.
 */
public class CallStateReceiver extends BroadcastReceiver {

	/** The type of the call going on (1 incoming, 0 outgoing), or -1. */
	static int callType = -1;

	/**
	 * True from the ring until the answer or the end; an outgoing call never sets it, so its
	 * off-hook sends no answer broadcast.
	 */
	static boolean ringing;

	@Override
	public void onReceive(Context context, Intent intent) {
		// The dial broadcast carries no state extra; its start time is stored before startCall so
		// endCall has one to subtract from.
		if (Intent.ACTION_NEW_OUTGOING_CALL.equals(intent.getAction())) {
			App.setCallTime(System.currentTimeMillis());
			startCall(context, 0, intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER), App.isUseOutTelMonitor());
			return;
		}
		String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
		// The ring time and the torch start whether or not a window is shown.
		if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
			ringing = true;
			App.setIncomeTime(System.currentTimeMillis());
			startCall(context, 1, intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER),
					App.isUseComeTelMonitor());
			FlashTorchService.startTorch(context);
		} else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state) && ringing) {
			ringing = false;
			FlashTorchService.stopTorch(context);
			context.sendBroadcast(new Intent("answer_incoming_call_action"));
		} else if (TelephonyManager.EXTRA_STATE_IDLE.equals(state) && callType != -1) {
			endCall(context);
		}
	}

	private void startCall(Context context, int type, String number, boolean show) {
		// Without a number nothing is recorded and callType keeps its value.
		if (number == null) {
			return;
		}
		// Set before the window shows, so endCall picks the matching start time and report.
		callType = type;
		CallInfo info = callInfo(context, number);
		PhoneListInfo row = new PhoneListInfo();
		// The row holds the normalized number, the contact's name (null when none) and the local
		// time as "yyyy-MM-dd HH:mm:ss"; it is stored even when no window is shown.
		row.setNumber(PhoneNumberFormatter.normalizeNumber(number));
		row.setName(info.name);
		row.setDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		PhoneListInfo.setMarkGroup(row);
		// show is the setting for this direction; mini mode picks DisplayWindow, otherwise the
		// theme window.
		if (show && App.isUseMini()) {
			DisplayWindow.getInstance(context).show(type, info);
		} else if (show) {
			CallDisplayWindow.getInstance(context).showWindow(type, info);
		}
	}

	private void endCall(Context context) {
		FlashTorchService.stopTorch(context);
		if (App.isUseMini()) {
			DisplayWindow.getInstance(context).hideWindow(true);
			// Seconds are cut before the minutes are taken: 95,500 ms gives 95 after the integer
			// division, then 95 / 60.0f = 1.5833334.
			long start = callType == 1 ? App.getIncomeTime() : App.getCallTime();
			// The same unit as CallDisplayWindow reports.
			String duration = String.valueOf((System.currentTimeMillis() - start) / 1000 / 60.0f);
			if (callType == 1) {
				ShanShowAPI.reportIncomingCallDuration(duration);
			} else {
				ShanShowAPI.reportCallDuration(duration);
			}
		} else {
			// It reports the call's duration itself.
			CallDisplayWindow.getInstance(context).closeWindow(true);
		}
		// Reset, so a later idle does not end the call twice and the next off-hook is not taken as
		// an answer.
		callType = -1;
		ringing = false;
	}

	/**
	 * The number with the contact's name, and the area of the number as the server knows it or,
	 * else, as its prefix tells.
	 */
	static CallInfo callInfo(Context context, String number) {
		CallInfo info = new CallInfo();
		info.number = number;
		info.name = contactName(context, number);
		// Both lookups use the normalized number; the server's area wins when the mark has one.
		MarkInfo mark = MarkInfo.getMarkGroup(PhoneNumberFormatter.normalizeNumber(number));
		info.area = mark != null && mark.getArea() != null ? mark.getArea()
				: AreaCodeManager.getInstance().getArea(PhoneNumberFormatter.normalizeNumber(number));
		if (info.area != null) {
			// The city is the text after the last space: "广东 深圳" gives "深圳"; an area without a
			// space is kept whole, since lastIndexOf gives -1 and the substring starts at 0.
			info.city = info.area.substring(info.area.lastIndexOf(' ') + 1);
		}
		return info;
	}

	private static String contactName(Context context, String number) {
		// The number is encoded so that characters such as '+' or '#' stay in one path segment.
		Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
		Cursor cursor = context.getContentResolver().query(uri,
				new String[] { ContactsContract.PhoneLookup.DISPLAY_NAME }, null, null, null);
		// The query can return null, which counts the same as no matching contact.
		if (cursor == null) {
			return null;
		}
		// Only the first match's name is used; the cursor closes in finally even if reading it
		// throws.
		try {
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			cursor.close();
		}
	}
}
