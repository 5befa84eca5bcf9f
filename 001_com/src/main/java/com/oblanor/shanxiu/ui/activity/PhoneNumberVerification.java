/*
 * Verifies a mobile number by an SMS code. A click checks the number, records the time, locks the
 * input, asks the server to send a code and starts a 60-second countdown. An observer on the SMS
 * provider, registered for the screen's life, reports new messages through the handler. handleSms
 * sends the first run of digits with the stored number. onDestroy unregisters the observer and
 * stops the timer.
 */
package com.oblanor.shanxiu.ui.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.oblanor.shandou.PhoneNumberFormatter;
import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.R;
import com.oblanor.shanxiu.http.api.ShanShowAPI;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Binds this phone's number: the server sends a code by SMS to the number entered, the code is
 * read from the SMS inbox as it arrives and sent back to verify the number. When no code has
 * verified it within a minute, the screen offers to try again.
 */
public class PhoneNumberVerification extends Activity implements View.OnClickListener {

	/** The number being verified. */
	static String phoneNumber = "";
	/** The SMS columns that SmsObserver reads; index 2 is the body. */
	static final String[] SMS_PROJECTION = { "address", "date", "body", "type" };
	/** Tells the rest of the app of a verified number; runs once per screen. */
	static AsyncTask<Integer, Void, Void> notifyTask;
	static View failureView;

	/** The date of the last SMS taken; older ones are not read. */
	long lastSmsDate;
	final Handler handler = new VerificationHandler(this);
	Button submitButton;
	TextView statusText;
	View progressView;
	int failCount;
	private EditText numberEdit;
	private SmsObserver smsObserver;
	private VerificationCountDownTimer timer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_phone_number_verification);
		numberEdit = (EditText) findViewById(R.id.verify_number);
		submitButton = (Button) findViewById(R.id.verify_submit);
		submitButton.setOnClickListener(this);
		statusText = (TextView) findViewById(R.id.verify_status);
		progressView = findViewById(R.id.verify_progress);
		failureView = findViewById(R.id.verify_failure);
		notifyTask = new VerificationNotifyTask(getApplicationContext());
		smsObserver = new SmsObserver(this, handler);
		getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true, smsObserver);
	}

	@Override
	public void onClick(View v) {
		String number = PhoneNumberFormatter.normalizeNumber(numberEdit.getText().toString());
		// The number is normalized before the check, so formatting in the input does not fail it.
		// An invalid number changes nothing on screen except the toast.
		if (!PhoneNumberFormatter.isValidMobile(number)) {
			Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
			return;
		}
		phoneNumber = number;
		// The time is recorded before the request, so a code SMS arriving afterwards is newer and
		// passes isOldSms.
		lastSmsDate = System.currentTimeMillis();
		numberEdit.setEnabled(false);
		submitButton.setEnabled(false);
		statusText.setText("正在等待验证短信…");
		progressView.setVisibility(View.VISIBLE);
		failureView.setVisibility(View.GONE);
		ShanShowAPI.requestVerifyCode(number, this, null);
		// The timer runs 60000 ms in 1000 ms ticks, which is sixty one-second ticks, and it is
		// given the submit button.
		timer = new VerificationCountDownTimer(this, 60000, 1000, submitButton);
		timer.start();
	}

	boolean isOldSms(long date) {
		// The comparison is inclusive, so a message dated exactly at the request time counts as
		// old.
		return date <= lastSmsDate;
	}

	/** Sends the code that the SMS carries (its first run of digits) to be verified. */
	static void handleSms(String body, PhoneNumberVerification owner) {
		// Only the first run of digits is taken. In a body such as "code 4821, valid for 5
		// minutes" the code is 4821. A body without digits sends nothing.
		Matcher code = Pattern.compile("\\d+").matcher(body);
		if (code.find()) {
			owner.statusText.setText("正在验证…");
			// The static phoneNumber is used here, which is the one stored by the last valid
			// click.
			ShanShowAPI.verifyMobile(code.group(), phoneNumber, owner, new VerificationCallback(owner));
		}
	}

	/** Tells the server this device's number, so that it is bound again after a reinstall. */
	void savePhoneNumber(String number) {
		ShanShowAPI.uploadDeviceSim("" + App.getUniqueId() + App.loadOrCreateUniqueId(), number, this, null);
	}

	/** The number can be corrected before the next try. */
	void onVerifyFailed() {
		numberEdit.setEnabled(true);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		getContentResolver().unregisterContentObserver(smsObserver);
		if (timer != null) {
			timer.cancel();
		}
	}
}
