/*
 * Drives DisplayWindow under Robolectric by sending the phone's call broadcasts, then reads its
 * views, its handler and the statistics StandInServer records. A Contacts provider registered in
 * setUp answers contact lookups, so FRIEND is a contact named 张三 and STRANGER is unknown.
 * phoneState sends one state change and runs the main looper, so the receiver's work is done
 * before any assertion. Records such as groups, marks, albums and festivals are written directly
 * before a call to choose what the window shows.
 */
package com.oblanor.shanxiu.ui.window;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.R;
import com.oblanor.shanxiu.bean.FestivalPushInfo;
import com.oblanor.shanxiu.database.orm.CityWeather;
import com.oblanor.shanxiu.database.orm.MarkGroupNew;
import com.oblanor.shanxiu.database.orm.MarkNumberNew;
import com.oblanor.shanxiu.database.orm.PhoneListInfo;
import com.oblanor.shanxiu.database.orm.Statistics;
import com.oblanor.shanxiu.database.orm.TujiInfo;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StandInServer;

/**
 * The built-in call window as the phone's call broadcasts drive it through CallStateReceiver.
 */
@RunWith(RobolectricTestRunner.class)
public class DisplayWindowTest {

	/**
	 * The one number the Contacts provider names; because it is a contact, its calls never open
	 * the mark prompt.
	 */
	static final String FRIEND = "13800138000";

	static final String STRANGER = "13907551234";

	/** The phone's contacts: FRIEND is 张三. */
	public static class Contacts extends ContentProvider {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// The columns follow whatever projection the caller asks for, but the row holds one
			// value, so a projection of any other size makes MatrixCursor.addRow throw.
			MatrixCursor cursor = new MatrixCursor(projection);
			// Matches on the last path segment: a lookup URI ending in FRIEND gets the row, and
			// any other number gets an empty cursor, meaning no contact.
			if (uri.getLastPathSegment().equals(FRIEND)) {
				cursor.addRow(new Object[] { "张三" });
			}
			return cursor;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		/**
		 * The write operations change nothing, so the contacts are the same in every test.
		 */
		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	Context context;

	@Before
	public void setUp() throws Exception {
		context = RuntimeEnvironment.getApplication();
		// Registers Contacts under the contacts authority, so resolver queries the app makes there
		// reach this class.
		Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
		App.setUseMini(true);
		StandInServer.start();
		Field instance = DisplayWindow.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	@After
	public void tearDown() {
		StandInServer.stop();
	}

	/**
	 * number may be null, as for the idle state; idle() runs the receiver that Robolectric queued
	 * on the paused main looper before this returns.
	 */
	void phoneState(String state, String number) {
		context.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
				.putExtra(TelephonyManager.EXTRA_STATE, state)
				.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
		shadowOf(Looper.getMainLooper()).idle();
	}

	String text(DisplayWindow window, int id) {
		return ((TextView) window.displayView.findViewById(id)).getText().toString();
	}

	@Test
	public void incomingCallShowsNameMarkAreaAndBackground() {
		MarkGroupNew group = new MarkGroupNew();
		group.setId("1");
		group.setName("骚扰电话");
		MarkGroupNew.setMarkGroup(group);
		MarkNumberNew mark = new MarkNumberNew();
		mark.setPhoneNumber(FRIEND);
		mark.setType("1");
		MarkNumberNew.setMarkNumber(mark);

		phoneState(TelephonyManager.EXTRA_STATE_RINGING, FRIEND);

		DisplayWindow window = DisplayWindow.getInstance(context);
		assertTrue(window.isShowing());
		assertNotNull(window.displayView.getParent());
		assertEquals("张三", text(window, R.id.id_name_text));
		// Group 1's four-character name is cut to its first two characters plus "...", after the
		// separator " | ".
		assertEquals(" | 骚扰...", text(window, R.id.id_group_label));
		assertEquals("北京 北京", text(window, R.id.id_title));
		assertNotNull(((ImageView) window.displayView.findViewById(R.id.id_background_image)).getDrawable());
		assertEquals("张三", PhoneListInfo.getMarkGroup(FRIEND).getName());
	}

	@Test
	public void answeringThenHangingUpClosesTheWindow() {
		phoneState(TelephonyManager.EXTRA_STATE_RINGING, FRIEND);
		DisplayWindow window = DisplayWindow.getInstance(context);

		phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, FRIEND);
		assertTrue(window.incomingCall);
		// hangup_action is the app's own broadcast, not a telephony state; it must close the
		// window and leave no message 1 pending on signHandler.
		context.sendBroadcast(new Intent("hangup_action"));
		shadowOf(Looper.getMainLooper()).idle();

		assertFalse(window.isShowing());
		assertFalse(window.signHandler.hasMessages(1));
	}

	@Test
	public void outgoingCallShowsTheWindowWithItsTimer() {
		context.sendBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL)
				.putExtra(Intent.EXTRA_PHONE_NUMBER, STRANGER));
		shadowOf(Looper.getMainLooper()).idle();
		DisplayWindow window = DisplayWindow.getInstance(context);
		assertTrue(window.isShowing());
		assertEquals("广东 深圳", text(window, R.id.id_title));

		// The overlay window counts as on screen, as it is on a device.
		window.displayView.dispatchWindowVisibilityChanged(View.VISIBLE);
		// 65.5 s of looper time reads as 01:05; checking only the prefix 01:0 accepts any count
		// from 01:00 to 01:09.
		shadowOf(Looper.getMainLooper()).idleFor(65500, TimeUnit.MILLISECONDS);
		assertTrue(text(window, R.id.id_call_timer).startsWith("01:0"));
	}

	@Test
	public void theEndOfACallUploadsItsDuration() throws Exception {
		phoneState(TelephonyManager.EXTRA_STATE_RINGING, FRIEND);
		// Backdates the call's start by 120000 ms; the report's dur is that span in minutes,
		// 120000 / 60000 = 2.0.
		App.setIncomeTime(System.currentTimeMillis() - 120000);
		phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);

		List<Map<String, String>> reports = StandInServer.statistics("phonecall/incomingcall/duration");
		// The report may land after the looper idles, so this waits up to 50 rounds of 100 ms, 5 s
		// in all.
		for (int wait = 0; reports.isEmpty() && wait < 50; wait++) {
			Thread.sleep(100);
			reports = StandInServer.statistics("phonecall/incomingcall/duration");
		}
		assertEquals(1, reports.size());
		assertEquals("2.0", reports.get(0).get("dur"));
	}

	/** A call from the number, answered and hung up: whether the mark prompt opened after it. */
	boolean promptAfterAnsweredCall(String number) {
		// pagerView is static, so clearing it first makes a non-null value afterwards mean that
		// this call opened the prompt.
		NumberMarkWindow.pagerView = null;
		phoneState(TelephonyManager.EXTRA_STATE_RINGING, number);
		phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, number);
		phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
		return NumberMarkWindow.pagerView != null;
	}

	@Test
	public void anUnknownCallersAnsweredCallEndOpensTheMarkPromptTwiceAtMostAndAContactsNone() {
		DisplayWindow window = DisplayWindow.getInstance(context);
		for (int call = 1; call <= 3; call++) {
			// True for calls 1 and 2, false for call 3: a third answered call from the same number
			// opens no prompt, and the call window must be closed each time.
			assertEquals("call " + call, call <= 2, promptAfterAnsweredCall(STRANGER));
			assertFalse(window.isShowing());
		}
		assertFalse(promptAfterAnsweredCall(FRIEND));
	}

	@Test
	public void aMarkedNumbersCallEndOpensNoPrompt() {
		MarkNumberNew mark = new MarkNumberNew();
		mark.setPhoneNumber(STRANGER);
		mark.setType("2");
		MarkNumberNew.setMarkNumber(mark);
		assertFalse(promptAfterAnsweredCall(STRANGER));
	}

	@Test
	public void theFirstCallsWeatherVideoIsAsWideAsTheScreen() throws Exception {
		File album = new File(context.getFilesDir(), "weather/");
		new File(album, "qing").mkdirs();
		// An empty file is enough, since the test reads only the video view's visibility and
		// width, not its frames.
		new File(album, "qing/0.mp4").createNewFile();
		TujiInfo rule = new TujiInfo();
		rule.setId("1");
		rule.setName(album.getPath() + "/");
		rule.setRule("weather");
		TujiInfo.setMarkGroup(rule);
		CityWeather weather = new CityWeather();
		weather.setCityId("1");
		weather.setCityName("北京");
		weather.setWeather("晴");
		CityWeather.setMarkGroup(weather);
		App.setRealDate(Statistics.getCurrentDay());

		phoneState(TelephonyManager.EXTRA_STATE_RINGING, FRIEND);
		View video = DisplayWindow.getInstance(context).videoView;
		assertEquals(View.VISIBLE, video.getVisibility());
		// The expected width is the screen's shorter side, so it holds whether the display is
		// portrait or landscape.
		assertEquals(Math.min(App.getDefaultDisplay().getWidth(), App.getDefaultDisplay().getHeight()), video.getLayoutParams().width);
	}

	/** Today's festival, shown once, whose pictures are in the folder (in place of any other). */
	static void festivalToday(File pictures) {
		// Clearing first leaves this as the only festival, so a festival left by an earlier test
		// cannot be chosen instead.
		FestivalPushInfo.clean();
		FestivalPushInfo festival = new FestivalPushInfo();
		festival.setId("1");
		festival.setDate(CallDisplayWindow.today());
		festival.setDisplayTimes(1);
		festival.setUrl(pictures.getPath() + "/");
		FestivalPushInfo.setFestivalPushInfo(festival);
	}

	@Test
	public void aFestivalsThenAnAlbumsEmptyFolderStillShowsTheCall() throws Exception {
		File empty = new File(context.getFilesDir(), "empty/");
		empty.mkdirs();
		festivalToday(empty);
		TujiInfo album = new TujiInfo();
		album.setId("1");
		album.setName(empty.getPath() + "/");
		album.setRule("random");
		TujiInfo.setMarkGroup(album);
		// Call 1 uses the festival, whose single showing is then spent; call 2 falls to the random
		// album. Both folders are empty, and the window must still open each time.
		for (int call = 0; call < 2; call++) {
			phoneState(TelephonyManager.EXTRA_STATE_RINGING, FRIEND);
			assertTrue(DisplayWindow.getInstance(context).isShowing());
			phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
		}
		// The album's call has the default background.
		assertNotNull(((ImageView) DisplayWindow.getInstance(context).displayView.findViewById(R.id.id_background_image)).getDrawable());
	}
}
