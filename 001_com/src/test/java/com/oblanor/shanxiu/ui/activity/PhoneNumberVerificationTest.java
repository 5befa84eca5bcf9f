/*
 * Tests PhoneNumberVerification end to end. setUp starts StandInServer, installs a TestDevice.Rows
 * provider as the "sms" inbox, opens the screen and types NUMBER. requestCode clicks submit and
 * polls the server for the code it issued; receiveSms inserts that code as an inbox message for
 * the screen to read. A correct code binds the number in App and finishes the screen. A wrong code
 * leaves it unbound, and after 60 seconds the screen offers to verify again.
 */
package com.oblanor.shanxiu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.R;
import com.oblanor.shanxiu.TestDevice;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StandInServer;

/**
 * Number verification: the stand-in server makes the code, the test delivers it as the SMS that
 * arrives in the phone's inbox.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneNumberVerificationTest {

	static final String NUMBER = "13800000002";

	private TestDevice.Rows inbox;
	private PhoneNumberVerification screen;

	@Before
	public void setUp() throws Exception {
		StandInServer.start();
		inbox = Robolectric.setupContentProvider(TestDevice.Rows.class, "sms");
		screen = Robolectric.buildActivity(PhoneNumberVerification.class).setup().get();
		((EditText) screen.findViewById(R.id.verify_number)).setText(NUMBER);
	}

	@After
	public void tearDown() {
		StandInServer.stop();
	}

	/** Asks for a code and waits until the server has sent it. */
	private String requestCode() throws Exception {
		screen.submitButton.performClick();
		// The request is sent in the background, so this polls until the server has made a code
		// for NUMBER.
		TestDevice.await(() -> StandInServer.lastCode(NUMBER) != null);
		return StandInServer.lastCode(NUMBER);
	}

	private void receiveSms(String body) {
		ContentValues sms = new ContentValues();
		sms.put("address", "+86" + NUMBER);
		// Dated one millisecond past now, so the message is later than the code request. Type 1 is
		// the inbox type in Android's SMS provider.
		sms.put("date", System.currentTimeMillis() + 1);
		sms.put("body", body);
		sms.put("type", 1);
		screen.getContentResolver().insert(Uri.parse("content://sms/inbox"), sms);
		// Idling delivers the insert to the screen so it can read the new message.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void theCodeFromTheSmsBindsTheNumber() throws Exception {
		String code = requestCode();
		receiveSms("您的验证码是" + code + "，请勿告诉他人");
		TestDevice.await(() -> screen.isFinishing());

		assertEquals(NUMBER, App.getPhoneNumber());
		assertEquals("验证成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aWrongCodeFailsAndTheScreenOffersToTryAgain() throws Exception {
		String code = requestCode();
		// Picks a code that is sure to differ from the one the server made.
		receiveSms("您的验证码是" + (code.equals("123456") ? "654321" : "123456"));
		TestDevice.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(screen.isFinishing());
		assertEquals("", App.getPhoneNumber());

		// Advances the main looper's clock 60 seconds, running out the screen's wait, after which
		// it shows the failure and re-enables the button.
		shadowOf(Looper.getMainLooper()).idleFor(60, TimeUnit.SECONDS);
		assertEquals("验证失败", screen.statusText.getText().toString());
		assertEquals(View.VISIBLE, PhoneNumberVerification.failureView.getVisibility());
		assertTrue(screen.submitButton.isEnabled());
		assertEquals("重新验证", screen.submitButton.getText().toString());

		// A retry makes the server send a new code and disables the button again while the request
		// is pending.
		assertNotEquals(null, requestCode());
		assertFalse(screen.submitButton.isEnabled());
	}
}
