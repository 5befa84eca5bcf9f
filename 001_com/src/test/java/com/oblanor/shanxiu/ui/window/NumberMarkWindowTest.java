/*
 * Exercises NumberMarkWindow under Robolectric: its static pagerView gives the root view, whose
 * clicks and text fields drive each choice. The results are read from MarkNumberNew, MarkGroupNew
 * and StandInReads. open builds a PhoneInfo, shows the window directly and turns it to its
 * choices, while the first test reaches the window through the phone-state broadcasts instead.
 * Because the database persists between tests, setUp clears MarkNumberNew and ShowRejectInfo and
 * removes custom groups 7 and 8 before starting the server.
 */
package com.oblanor.shanxiu.ui.window;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.oblanor.shandou.StringValidator;
import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.R;
import com.oblanor.shanxiu.StandInReads;
import com.oblanor.shanxiu.bean.PhoneInfo;
import com.oblanor.shanxiu.database.orm.MarkGroupNew;
import com.oblanor.shanxiu.database.orm.MarkNumberNew;
import com.oblanor.shanxiu.database.orm.ShowRejectInfo;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StandInServer;

/**
 * The mark window that follows an unknown caller's call: its choices, the custom group and the
 * contact insert.
 */
@RunWith(RobolectricTestRunner.class)
public class NumberMarkWindowTest {

	Context context;

	@Before
	public void setUp() throws Exception {
		context = RuntimeEnvironment.getApplication();
		App.setUseMini(true);
		Field instance = DisplayWindow.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		NumberMarkWindow.pagerView = null;
		// The database stays open from test to test.
		MarkNumberNew.clean();
		ShowRejectInfo.clean();
		// Groups 7 and 8 are the custom groups these tests create, 外卖 in one test and two more in
		// the other; deleting them lets each test's first custom group get 7 again.
		MarkGroupNew.deleteMarkGroup("7");
		MarkGroupNew.deleteMarkGroup("8");
		StandInServer.start();
	}

	@After
	public void tearDown() {
		StandInServer.stop();
	}

	/** Opens the window for the number, turns it to its choices and returns its root view. */
	View open(String number) {
		PhoneInfo info = new PhoneInfo();
		info.phoneNumber = number;
		info.attribution = "广东 深圳";
		NumberMarkWindow.show(context, info);
		View root = NumberMarkWindow.pagerView.getRootView();
		root.findViewById(R.id.route_label).performClick();
		idle(1000);
		return root;
	}

	void idle(int millis) {
		shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
	}

	@Test
	public void anUnknownCallersAnsweredCallEndOpensTheMarkWindow() {
		String stranger = DisplayWindowTest.STRANGER;
		for (String state : new String[] { TelephonyManager.EXTRA_STATE_RINGING, TelephonyManager.EXTRA_STATE_OFFHOOK,
				TelephonyManager.EXTRA_STATE_IDLE }) {
			context.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
					.putExtra(TelephonyManager.EXTRA_STATE, state).putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, stranger));
			shadowOf(Looper.getMainLooper()).idle();
		}
		// 600 ms of looper time after the idle state is enough for the window to open.
		idle(600);

		View root = NumberMarkWindow.pagerView.getRootView();
		assertNotNull(root.getParent());
		assertEquals(stranger, ((TextView) root.findViewById(R.id.textview_numbermark_number)).getText().toString());
		assertEquals("广东 深圳", ((TextView) root.findViewById(R.id.textview_numbermark_location)).getText().toString());
	}

	@Test
	public void eachChoiceSavesItsTypeReportsItsLabelAndClosesTheWindow() throws Exception {
		// Choice i saves type i + 1, so view ids and types differ: num3 gives type 1 诈骗, num2
		// gives type 3 快递, and num7, the custom choice, gives type 7.
		int[] options = { R.id.numbermark_num3, R.id.numbermark_num6, R.id.numbermark_num2, R.id.numbermark_num5,
				R.id.numbermark_num4, R.id.numbermark_num1, R.id.numbermark_num7 };
		String[] labels = { "诈骗", "中介", "快递", "推销", "送餐", "骚扰", "外卖" };
		for (int i = 0; i < options.length; i++) {
			String number = "1390000000" + (i + 1);
			View root = open(number);
			root.findViewById(options[i]).performClick();
			// Only the custom choice needs a name: it shows the input row, and saving 外卖 creates
			// group 7.
			if (i == 6) {
				assertEquals(View.VISIBLE, root.findViewById(R.id.numbermark_top).getVisibility());
				((EditText) root.findViewById(R.id.numbermark_input)).setText(labels[i]);
				root.findViewById(R.id.numbermark_save_group).performClick();
			}
			idle(3000);

			String type = String.valueOf(i + 1);
			assertEquals(type, MarkNumberNew.getPhoneExchange(number).getType());
			assertEquals(labels[i], MarkGroupNew.getMarkGroup(type).getName());
			assertEquals(Arrays.asList(labels[i]), StandInReads.marks(number, labels[i], true));
			// A null parent means the window's view is no longer attached, that is, the window has
			// closed.
			assertNull(number, root.getParent());
		}
		assertEquals(6, StandInReads.statistics("hangup/save", 6).size());
	}

	@Test
	public void addContactOpensTheContactInsertAndClosesTheWindow() throws Exception {
		View root = open("13900000009");
		root.findViewById(R.id.add_contact).performClick();

		// getNextStartedActivity gives the intent started from the application context, or null if
		// none was started, which makes the asserts below fail.
		Intent insert = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_INSERT, insert.getAction());
		assertEquals("13900000009", insert.getStringExtra(ContactsContract.Intents.Insert.PHONE));
		assertNull(root.getParent());
		assertEquals(1, StandInReads.statistics("hangup/records", 1).size());
	}

	@Test
	public void aCustomGroupTakesTheNextIdAndNeedsANameOfLettersAndDigits() {
		// Blank text, an inner space and punctuation all fail StringValidator; each time the
		// window must stay open and no mark may be saved.
		for (String name : new String[] { "", "  ", "a b", "外卖!" }) {
			assertFalse(name, StringValidator.isValid(name));
			View root = open("13900000010");
			root.findViewById(R.id.numbermark_num7).performClick();
			((EditText) root.findViewById(R.id.numbermark_input)).setText(name);
			root.findViewById(R.id.numbermark_save_group).performClick();
			idle(1000);
			assertNotNull(name, root.getParent());
			assertNull(MarkNumberNew.getPhoneExchange("13900000010"));
		}
		// Letters, digits and Chinese characters together pass.
		assertTrue(StringValidator.isValid("Club8俱乐部"));
		for (String name : new String[] { "Club8俱乐部", "物业" }) {
			View root = open("13900000010");
			root.findViewById(R.id.numbermark_num7).performClick();
			((EditText) root.findViewById(R.id.numbermark_input)).setText(name);
			root.findViewById(R.id.numbermark_save_group).performClick();
			idle(1000);
		}
		// The two saves take 7 and then 8, and the number's type follows the later one.
		assertEquals("Club8俱乐部", MarkGroupNew.getMarkGroup("7").getName());
		assertEquals("物业", MarkGroupNew.getMarkGroup("8").getName());
		assertEquals("8", MarkNumberNew.getPhoneExchange("13900000010").getType());
	}
}
