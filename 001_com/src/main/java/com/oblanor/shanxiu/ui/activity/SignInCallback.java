/*
 * Reports the sign-in action for the stored user's uid through ShanShowAPI.reportShandouAchieve,
 * with this object as the callback. On success it stores today's date and the server's total
 * shandou count and shows the server's message. onFailure and onFinish each show their own short
 * toast.
 */
package com.oblanor.shanxiu.ui.activity;

import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.oblanor.shandou.ShandouManager;
import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.R;
import com.oblanor.shanxiu.bean.ShandouUserActionInfoResult;
import com.oblanor.shanxiu.database.orm.TokenInfo;
import com.oblanor.shanxiu.http.api.ApiCallback;
import com.oblanor.shanxiu.http.api.ShanShowAPI;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The day's sign-in asked for in SignInFragment: reported to the server for the signed-in user's
 * shandou; once it is taken, today is recorded as the last sign-in day and the server's message
 * shown.
 */
class SignInCallback implements SignInListener, ApiCallback {

	final FragmentActivity owner;

	SignInCallback(FragmentActivity act) {
		owner = act;
	}

	@Override
	public void onSignIn() {
		// The extra argument is an empty string, and the owner activity goes along as the
		// request's context.
		ShanShowAPI.reportShandouAchieve(TokenInfo.getAll().getUid(), ShanShowAPI.actionSignIn, "",
				owner, this);
	}

	@Override
	public void onSuccess(Object result) {
		// The date is kept as a year-month-day string, so every sign-in on the same calendar day
		// stores the same value.
		App.setQiandaoDate(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
		// The server's total replaces the local count rather than adding to it. parseInt needs a
		// plain decimal string here.
		ShandouManager.setShandouCount(Integer.parseInt(((ShandouUserActionInfoResult) result).getData()
				.getTotalshandouNumber()));
		Toast.makeText(owner, ((ShandouUserActionInfoResult) result).getData().getToastMessage(),
				Toast.LENGTH_LONG).show();
	}

	@Override
	public void onFailure(String message) {
		Toast.makeText(owner, R.string.network_toast_msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * onFinish shows the sign-in-failed text, which is different from onFailure's network text.
	 */
	@Override
	public void onFinish(Object result) {
		Toast.makeText(owner, R.string.sign_in_failed, Toast.LENGTH_SHORT).show();
	}
}
