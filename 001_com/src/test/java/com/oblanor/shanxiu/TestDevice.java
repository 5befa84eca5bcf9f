/*
 * Helpers for the tests' simulated phone. await polls a condition while moving the main looper's
 * clock forward, so background work and delayed posts get to finish. ring clears the DisplayWindow
 * singleton and broadcasts an incoming call, and bottomText reads the text of the newest window
 * added to the window manager, which is the call window that ring's broadcast puts up. get fetches
 * JSON from StandInServer, and Rows is a content provider whose rows the test writes itself.
 */
package com.oblanor.shanxiu;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.oblanor.shanxiu.ui.window.DisplayWindow;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import stubserver.StandInServer;

/**
 * What the tests' phone has beside the app: content providers whose rows a test writes, and the
 * wait for the stand-in server's answers.
 */
public final class TestDevice {

	private TestDevice() {
	}

	/** Runs the main looper, 10 ms of its clock at a time, until the condition holds (at most 1500 turns). */
	public static void await(Callable<Boolean> done) throws Exception {
		// The real sleep gives other threads time to run, while idleFor moves the paused looper
		// clock 10 ms so that delayed posts come due; 1500 turns cap the wait at about 15 s of
		// each.
		for (int i = 0; i < 1500 && !done.call(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		}
		// The condition is checked once more after the loop, so one that turns true on the last
		// turn still passes; otherwise the test fails with "timed out".
		assertTrue("timed out", done.call());
	}

	/** A call from the number rings: a new built-in call window (mini mode) shows it. */
	public static void ring(String number) throws Exception {
		App.setUseMini(true);
		// The private static field is cleared by reflection so the call gets a new window instead
		// of one left by an earlier call; renaming the field makes this throw
		// NoSuchFieldException.
		Field instance = DisplayWindow.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		// Imitates the system's phone-state broadcast for an incoming call, which carries the
		// ringing state and the caller's number.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
				.putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
				.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
		// Both the broadcast delivery and the window setup run on the main looper, so it is
		// drained before returning.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The text at the bottom of the window last put over the screen (the call window). */
	public static String bottomText() {
		// Robolectric's window manager shadow keeps the added views in order, so the last entry is
		// the newest window; with no window added, views.get throws.
		List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(
				RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE))).getViews();
		// Throws NullPointerException if that window has no view with id_bottom_text.
		return ((TextView) views.get(views.size() - 1).findViewById(R.id.id_bottom_text)).getText().toString();
	}

	/** The stand-in server's JSON answer to a GET of the path. */
	public static JSONObject get(String path) throws Exception {
		// The whole body is read as UTF-8 and must be a JSON object, otherwise JSONObject throws;
		// try-with-resources closes the stream either way.
		try (InputStream in = new URL(StandInServer.BASE + path).openStream()) {
			return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
	}

	/**
	 * A provider of rows the test writes, newest first; an insert adds a row and notifies the
	 * provider's observers.
	 */
	public static class Rows extends ContentProvider {

		/**
		 * Public so a test can seed or inspect rows directly; index 0 always holds the newest row.
		 */
		public final List<ContentValues> rows = new ArrayList<ContentValues>();

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// Only the caller's projection becomes columns, and a column missing from a row reads
			// as null. Selection, arguments and order are ignored, so every query returns all
			// rows, newest first.
			MatrixCursor cursor = new MatrixCursor(projection);
			for (ContentValues row : rows) {
				Object[] values = new Object[projection.length];
				for (int i = 0; i < projection.length; i++) {
					values[i] = row.get(projection[i]);
				}
				cursor.addRow(values);
			}
			return cursor;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			// Inserting at index 0 keeps the newest-first order; the given uri itself is returned,
			// not a per-row URI.
			rows.add(0, values);
			// Observers registered on the uri are told of the change, as they would be for a real
			// insert.
			getContext().getContentResolver().notifyChange(uri, null);
			return uri;
		}

		/** As the media provider's scan of a file: answers the file's own URI. */
		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			Bundle out = new Bundle();
			// method and extras are ignored; arg is taken as a file path and answered as a file:
			// URI under EXTRA_STREAM.
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
			return out;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(Uri uri) {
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
}
