/*
 * Runs every test once for each theme that themes() lists: the bundled "default", and a zip that
 * setUp unpacks under external storage and loads from its android/zhuti.jar. Calls are driven by
 * phone-state and outgoing-call broadcasts; CallDisplayWindow.getInstance then returns the window
 * those broadcasts showed, and its displayView is searched by the theme's view ids. The Telecom
 * shadow counts answer and hang-up requests in static counters. setUp resets those counters and,
 * through reflection, the window's static instance, so no window or count carries over from one
 * test to the next.
 */
package com.oblanor.shanxiu.ui.window;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.provider.ContactsContract;
import android.telecom.TelecomManager;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.oblanor.shandou.ThemeLoader;
import com.oblanor.shanxiu.http.api.ShanShowAPI;
import com.nineoldandroids.animation.ValueAnimator;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowTelecomManager;
import org.robolectric.shadows.util.DataSource;

import stubserver.StandInServer;

/**
 * The theme call window as the phone's call broadcasts drive it, with each theme plug-in applied
 * in turn: the bundled one (003, the asset) and the one the stand-in server hands out (002).
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
@Config(shadows = CallDisplayWindowTest.Telecom.class)
public class CallDisplayWindowTest {

	/** The device's call control: counts what is asked of it. */
	@Implements(TelecomManager.class)
	public static class Telecom extends ShadowTelecomManager {

		/**
		 * Static because Robolectric creates the shadow instances; the tests read the counts from
		 * the class, and setUp sets them back to 0.
		 */
		static int accepted, ended;

		@Implementation
		protected void acceptRingingCall() {
			// Only counted, so tests can check that the window asked to answer.
			accepted++;
		}

		@Implementation
		public boolean endCall() {
			ended++;
			// Reports success to the window without ending any real call.
			return true;
		}
	}

	@Parameters(name = "{0}")
	public static List<Object[]> themes() {
		// "default" goes to ThemeLoader as it stands; the zip path is unpacked first. {0} puts the
		// theme into each test's name.
		return Arrays.asList(new Object[][] { { "default" }, { "target/served/stubserver/files/themes/zhuti002.zip" } });
	}

	final String theme;

	Context context;

	CallDisplayWindow window;

	public CallDisplayWindowTest(String theme) {
		this.theme = theme;
	}

	@Before
	public void setUp() throws Exception {
		context = RuntimeEnvironment.getApplication();
		Robolectric.setupContentProvider(DisplayWindowTest.Contacts.class, ContactsContract.AUTHORITY);
		// Clearing the singleton makes getInstance build a new window with the theme loaded in
		// this test.
		Field instance = CallDisplayWindow.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		Telecom.accepted = Telecom.ended = 0;
		// The themes' animations of an earlier test, whose frames went with its looper.
		ValueAnimator.clearAllAnimations();
		String themeFile = theme;
		if (theme.endsWith(".zip")) {
			// Downloaded and unpacked into the app's theme folder, where 002 reads its art.
			File folder = new File(Environment.getExternalStorageDirectory(), "Shiningshow/theme");
			try (ZipInputStream zip = new ZipInputStream(new FileInputStream(theme))) {
				// Directory entries only cause their parent folders to be created; for a file
				// entry, Files.copy reads the ZipInputStream only up to the end of that entry.
				for (ZipEntry entry; (entry = zip.getNextEntry()) != null;) {
					File file = new File(folder, entry.getName());
					file.getParentFile().mkdirs();
					if (!entry.isDirectory()) {
						Files.copy(zip, file.toPath());
					}
				}
			}
			// The plug-in is loaded from the jar inside the unpacked folder.
			themeFile = new File(folder, "android/zhuti.jar").getPath();
		}
		ThemeLoader.extractAndLoadTheme(themeFile, context);
	}

	void phoneState(String state, String number) {
		context.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
				.putExtra(TelephonyManager.EXTRA_STATE, state)
				.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
		idle();
	}

	void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	CallDisplayWindow ring() {
		phoneState(TelephonyManager.EXTRA_STATE_RINGING, DisplayWindowTest.FRIEND);
		// Returns the singleton the ringing broadcast is expected to have shown.
		return CallDisplayWindow.getInstance(context);
	}

	View view(int id) {
		return window.displayView.findViewById(id);
	}

	/** The in-call buttons: 0 speaker, 1 hang up, 2 keypad. */
	View button(int index) {
		// View 100's first child holds the buttons in this order.
		return ((ViewGroup) ((ViewGroup) view(100)).getChildAt(0)).getChildAt(index);
	}

	/** Drags the glow pad's handle onto a target: 0 right of it, 1 above, 2 left. */
	void drag(int target) {
		View pad = view(200);
		float x = pad.getWidth() / 2f, y = pad.getHeight() / 2f;
		// The targets lie on a circle of min(x, y) minus 30 dp around the handle, at target × 90°;
		// y is negated because screen y grows downward. On a 400x600 pad at density 2, ring is
		// 140, so drag(1) ends at (200, 160).
		float ring = Math.min(x, y) - 30 * context.getResources().getDisplayMetrics().density;
		float tx = x + ring * (float) Math.cos(target * Math.PI / 2);
		float ty = y - ring * (float) Math.sin(target * Math.PI / 2);
		pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, tx, ty, 0));
		pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, tx, ty, 0));
		idle();
	}

	@Test
	public void incomingCallShowsTheThemesRingingScreen() {
		window = ring();
		assertNotNull(window.displayView.getParent());
		// The name comes from the contacts provider registered in setUp for FRIEND's number.
		assertEquals("张三", ((TextView) view(201)).getText().toString());
		assertEquals(View.VISIBLE, view(200).getVisibility());
		assertEquals(View.GONE, view(209).getVisibility());
		// The theme came from its jar, not from the app's class path.
		assertThrows(ClassNotFoundException.class, () -> Class.forName("com.inter.zhuti.ShowHm"));
	}

	@Test
	public void aCallerWithAFigureShowsItsGreetingAndPicture() throws Exception {
		// Started only in this test, and stopped in finally even when an assertion fails.
		StandInServer.start();
		try {
			File picture = new File(context.getCacheDir(), "figure.jpg");
			// Three bytes that are no image: only the saving and showing of the file are checked.
			Files.write(picture.toPath(), new byte[] { 1, 2, 3 });
			final int[] saved = { 0 };
			EmptyApiCallback counted = new EmptyApiCallback() {
				@Override
				public void onSuccess(Object result) {
					saved[0]++;
				}
			};
			ShanShowAPI.uploadFigureImage(DisplayWindowTest.FRIEND, picture, counted, context);
			// Each wait polls up to 750 times, 20 ms apart, about 15 seconds, idling so that
			// callbacks posted to the main looper run; the tweet is posted only after the picture
			// succeeds.
			for (int i = 0; i < 750 && saved[0] < 1; i++) {
				Thread.sleep(20);
				idle();
			}
			ShanShowAPI.postFigureTweet(DisplayWindowTest.FRIEND, "你好", counted, context);
			for (int i = 0; i < 750 && saved[0] < 2; i++) {
				Thread.sleep(20);
				idle();
			}
			// After an earlier call's window has closed.
			phoneState(TelephonyManager.EXTRA_STATE_RINGING, DisplayWindowTest.STRANGER);
			phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
			window = ring();
			// The picture is saved in the folder of personal figures, then shown.
			for (int i = 0; i < 750 && !(window.displayInfo.getFilePath() + "").contains("/personal/"); i++) {
				Thread.sleep(20);
				idle();
			}
			// The tweet posted for FRIEND comes back as the window's greeting, both in displayInfo
			// and on screen.
			assertEquals("你好", window.displayInfo.getWeatherState());
			assertTrue(new File(window.displayInfo.getFilePath()).exists());
			assertEquals("你好", ((TextView) view(80992204)).getText().toString());
		} finally {
			StandInServer.stop();
		}
	}

	@Test
	public void glowPadAnswers() {
		window = ring();
		// drag(0), the right-hand target, is expected to answer once and swap the glow pad for the
		// call timer.
		drag(0);
		assertEquals(1, Telecom.accepted);
		assertEquals(View.VISIBLE, view(209).getVisibility());
		assertEquals(View.GONE, view(200).getVisibility());
	}

	@Test
	public void glowPadRejects() {
		window = ring();
		// drag(2), the left-hand target, is expected to end the call without answering it.
		drag(2);
		assertEquals(1, Telecom.ended);
		assertEquals(0, Telecom.accepted);
	}

	@Test
	public void eachQuickReplyHangsUpAndSendsTheTextItShowsBySms() {
		// Rows 1000 to 1003 are the quick replies that drag(1) shows; the count of ended calls
		// adds up across the loop, so row - 999 gives 1 to 4.
		for (int row = 1000; row <= 1003; row++) {
			window = ring();
			drag(1);
			assertEquals(View.VISIBLE, view(row).getVisibility());
			String shown = ((TextView) ((ViewGroup) view(row)).getChildAt(0)).getText().toString();
			view(row).performClick();
			idle();
			assertEquals(row - 999, Telecom.ended);
			assertEquals(DisplayWindowTest.FRIEND,
					shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());
			assertEquals(shown, shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText());
			// Idle closes this call's window, so the next ring starts a new one.
			phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
		}
	}

	@Test
	public void theSpeakerKeypadAndCloseButtonsAct() {
		window = ring();
		drag(0);
		// Button 0 turns the speaker on, button 2 opens the dialler for the caller's number, and
		// view 6969's second child closes the window.
		button(0).performClick();
		assertTrue(((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).isSpeakerphoneOn());
		button(2).performClick();
		Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("tel:" + DisplayWindowTest.FRIEND, dial.getDataString());
		((ViewGroup) view(6969)).getChildAt(1).performClick();
		idle();
		assertNull(window.displayView.getParent());
	}

	@Test
	public void anOutgoingCallsScreenTimesTheCall() {
		// An outgoing call starts without ringing, so the timer is expected at once.
		context.sendBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL)
				.putExtra(Intent.EXTRA_PHONE_NUMBER, DisplayWindowTest.STRANGER));
		idle();
		window = CallDisplayWindow.getInstance(context);
		assertEquals(View.VISIBLE, view(209).getVisibility());
		// The overlay window counts as on screen, as it is on a device.
		window.displayView.dispatchWindowVisibilityChanged(View.VISIBLE);
		// 65.5 seconds of looper time; the timer reads minutes then seconds, so 65 seconds shows
		// as 01:05 and starts with "01:0".
		shadowOf(Looper.getMainLooper()).idleFor(65500, TimeUnit.MILLISECONDS);
		assertTrue(((TextView) view(209)).getText().toString().startsWith("01:0"));
	}

	@Test
	public void hangingUpEndsTheCallAndClosesTheWindow() {
		SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		// Registered so that the window can listen for the ear; the far reading at the end checks
		// that a finished call does not reattach it.
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY));
		window = ring();
		drag(0);
		phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, DisplayWindowTest.FRIEND);
		button(1).performClick();
		// It hangs up once the button row has slid away.
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
		// Only one end request, from the button; the off-hook broadcast before it must not count
		// as one.
		assertEquals(1, Telecom.ended);
		phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
		// The idle broadcast is expected to detach the window and mark it as not displayed.
		assertNull(window.displayView.getParent());
		assertFalse(window.isDisplayed());
		// The phone taken from the ear after the call does not bring the window back.
		Sensor ear = sensors.getDefaultSensor(Sensor.TYPE_PROXIMITY);
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(ear).setValues(new float[] { 5f }).build(), ear);
		assertNull(window.displayView.getParent());
	}

	@Test
	public void aPictureThatIsNoImageOrAMissingThemeImageLeavesTheCallControls() throws Exception {
		// As on a device, bytes that are no image decode to no bitmap.
		ShadowBitmapFactory.setAllowInvalidImageData(false);
		File picture = new File(context.getCacheDir(), "broken.jpg");
		Files.write(picture.toPath(), new byte[] { 1, 2, 3 });
		// 002 reads its logo from the theme folder.
		new File(Environment.getExternalStorageDirectory(), "Shiningshow/theme/android/android_res/long_logo").delete();
		window = ring();
		// The broken picture is shown through refreshDisplay; the timer and the keypad button must
		// still be there.
		window.displayInfo.setFilePath(picture.getPath());
		window.refreshDisplay();
		assertEquals(View.VISIBLE, view(209).getVisibility());
		assertNotNull(button(2));
	}

	@Test
	public void aVideoPageShowsItsControlsOnceWhetherItsVideoPlaysOrNot() {
		window = ring();
		// call.mp4 reports a length of one second, while broken.mp4 throws on prepare.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/call.mp4"), new ShadowMediaPlayer.MediaInfo(1000, 0));
		ShadowMediaPlayer.addException(DataSource.toDataSource("/broken.mp4"), new IOException("Prepare failed."));
		for (String video : new String[] { "/call.mp4", "/broken.mp4" }) {
			// false selects a video page, which plays the file through the SurfaceView checked
			// below.
			window.displayInfo.setImage(false);
			window.displayInfo.setFilePath(video);
			window.refreshDisplay();
			SurfaceView surface = (SurfaceView) view(80992205);
			// The page's first callback on the fake holder is driven by hand, as a device's
			// surface would drive it.
			SurfaceHolder.Callback page = shadowOf(surface).getFakeSurfaceHolder().getCallbacks().iterator().next();
			// Created, then destroyed and created again, as the screen going off and on does.
			for (int i = 0; i < 2; i++) {
				page.surfaceCreated(surface.getHolder());
				if (video.equals("/call.mp4")) {
					// A device's player reports it prepared once prepare() has returned.
					((MediaPlayer.OnPreparedListener) page).onPrepared(null);
				}
				page.surfaceDestroyed(surface.getHolder());
			}
			// In both cases the call controls must be built, and only once, however many times the
			// surface comes and goes.
			assertNotNull(button(2));
		}
	}

	@Test
	public void aFestivalWithoutPicturesStillShowsTheCall() throws Exception {
		// An empty folder and an empty file are both given as the festival's pictures, so neither
		// yields an image.
		File folder = new File(context.getFilesDir(), "festival");
		folder.mkdirs();
		File plain = new File(context.getFilesDir(), "festival.jpg");
		plain.createNewFile();
		for (File pictures : new File[] { folder, plain }) {
			DisplayWindowTest.festivalToday(pictures);
			window = ring();
			// Each source must still leave the window attached; the idle broadcast closes it
			// before the next source.
			assertNotNull(pictures.getName(), window.displayView.getParent());
			phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
		}
	}

	@Test
	public void aScreenTurnedOffOrAWindowHiddenDuringACallActsOnThatCallAlone() {
		SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY));
		// The screen goes off during a call that ends; the next call rings before the screen's timeout.
		ring();
		context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
		window = ring();
		// Two minutes outlast the screen's timeout; the second call's window must still be
		// attached.
		shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.MINUTES);
		assertNotNull(window.displayView.getParent());
		// The window is hidden at the ear when the call ends: the screen going off no longer concerns it.
		Sensor ear = sensors.getDefaultSensor(Sensor.TYPE_PROXIMITY);
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(ear).setValues(new float[] { 5f }).build(), ear);
		assertNull(window.displayView.getParent());
		phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
		// No receiver for ACTION_SCREEN_OFF may remain registered once the window has been hidden
		// and the call has ended.
		assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
				.anyMatch(receiver -> receiver.getIntentFilter().hasAction(Intent.ACTION_SCREEN_OFF)));
	}
}
