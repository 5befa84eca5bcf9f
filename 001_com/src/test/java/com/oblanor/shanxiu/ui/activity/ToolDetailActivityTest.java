/*
 * Drives ToolDetailActivity through the same path a user takes: open() builds Main, clicks the
 * side-menu entry tagged with the tool type, and builds the tool from the intent Main started.
 * setUp loads the bundled "default" theme, gives every media source a one-minute length and
 * registers proximity and accelerometer sensors, which sense() later feeds readings to. Tests that
 * check ringing first switch the tool on and press "try it", which shows the theme's ringing
 * screen. Settings outlive each activity instance, so tests check what is kept by opening a new
 * instance and reading it back.
 */
package com.oblanor.shanxiu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.oblanor.shandou.ThemeLoader;
import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.R;
import com.oblanor.shanxiu.database.orm.JianruoSet;
import com.oblanor.shanxiu.database.orm.TujiInfo;
import com.oblanor.shanxiu.service.FlashTorchService;
import com.nineoldandroids.animation.ValueAnimator;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

/** The small call tools, opened from the side menu, with the bundled theme applied. */
@RunWith(RobolectricTestRunner.class)
public class ToolDetailActivityTest {

	/**
	 * Tags of the side-menu entries; open() finds each entry by its tag, and the entry's intent
	 * chooses which tool the activity shows.
	 */
	static final String[] TYPES = { "mianti", "shanguang", "zhineng", "fanzhuan", "jianruo" };

	Context context;

	SensorManager sensors;

	AudioManager audio;

	@Before
	public void setUp() {
		context = RuntimeEnvironment.getApplication();
		// Loaded before any activity is built, because "try it" shows the theme's ringing screen
		// and the tests look up its views by the ids the theme gives them, such as 200.
		ThemeLoader.extractAndLoadTheme("default", context);
		// The assets and the ringtone play as media of a minute.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		// Robolectric's SensorManager starts with no sensors, so without these getDefaultSensor in
		// sense() would return null.
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY));
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
	}

	@After
	public void tearDown() {
		// The switches' fades, whose frames go with this test's looper.
		ValueAnimator.clearAllAnimations();
	}

	void idle() {
		// Runs every task queued on the paused main looper; clicks and broadcasts post work that
		// has not run until this is called.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Opens the tool as its entry in the side menu does. */
	ToolDetailActivity open(String type) {
		// setup() runs create, start and resume so the side menu is inflated; each call builds a
		// new Main, so nothing is carried over in memory between instances.
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		main.findViewById(R.id.main_menu).findViewWithTag(type).performClick();
		// The click only records the intent in the shadow; building the tool from that intent
		// gives it the same extras the menu entry sets.
		Intent intent = shadowOf(main).getNextStartedActivity();
		return Robolectric.buildActivity(ToolDetailActivity.class, intent).setup().get();
	}

	/** The tool's title, which is its "try it". */
	TextView title(ToolDetailActivity tool) {
		return (TextView) tool.findViewById(R.id.title);
	}

	/**
	 * The click toggles rather than sets, so this relies on each test starting with the tool
	 * switched off.
	 */
	ToolDetailActivity switchedOn(String type) {
		ToolDetailActivity tool = open(type);
		tool.findViewById(R.id.ball_background).performClick();
		return tool;
	}

	/** "Try it": the theme's ringing screen. */
	View tryIt(ToolDetailActivity tool) {
		title(tool).performClick();
		idle();
		// The ringing screen's container; tests read its visibility and search it for the theme's
		// views.
		return tool.findViewById(R.id.zhuti_layout);
	}

	/**
	 * Delivers one reading to every listener of that sensor; proximity takes one value, where 0 is
	 * near and 5 is far, and the accelerometer takes x, y, z in m/s², with z about 9.8 when the
	 * phone lies face up.
	 */
	void sense(int type, float... values) {
		Sensor sensor = sensors.getDefaultSensor(type);
		shadowOf(sensors).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).build(), sensor);
	}

	void phoneState(String state) {
		// Sent as the telephony system would send it, and followed by idle() so the registered
		// receivers run before the caller asserts.
		context.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
				.putExtra(TelephonyManager.EXTRA_STATE, state)
				.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "13912345678"));
		idle();
	}

	@Test
	public void eachToolsSwitchTurnsOnAndOffAndIsKept() {
		// For each tool, a new instance's title must be enabled after the switch goes on and
		// disabled after it goes off, which shows both that the switch is kept and that the title
		// follows it.
		for (String type : TYPES) {
			ToolDetailActivity tool = switchedOn(type);
			ImageView toggle = (ImageView) tool.findViewById(R.id.ball_background);
			// getCreatedFromResId names the resource the drawable came from, so this checks for
			// the on image without comparing bitmaps.
			assertEquals(type, R.drawable.toggle_on, shadowOf(toggle.getDrawable()).getCreatedFromResId());
			assertTrue(type, title(open(type)).isEnabled());
			// Turns the kept switch back off through yet another instance before that state is
			// checked.
			open(type).findViewById(R.id.ball_background).performClick();
			assertFalse(type, title(open(type)).isEnabled());
		}
	}

	@Test
	public void tryItRingsWithTheThemesRingingScreenUntilBack() {
		// Every tool type must show the same theme screen, with the ringtone playing, once it is
		// switched on.
		for (String type : TYPES) {
			ToolDetailActivity tool = switchedOn(type);
			View screen = tryIt(tool);
			assertEquals(type, View.VISIBLE, screen.getVisibility());
			// The theme's glow pad, to answer the call.
			assertEquals(type, View.VISIBLE, screen.findViewById(200).getVisibility());
			assertTrue(type, tool.ringtonePlayer.isPlaying());
			// Back goes straight to onKeyDown; the test then expects the screen hidden and the
			// ringtone stopped rather than the activity closed.
			tool.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			assertEquals(type, View.GONE, screen.getVisibility());
			assertFalse(type, tool.ringtonePlayer.isPlaying());
			// Closing the tool releases its player.
			MediaPlayer player = tool.ringtonePlayer;
			tool.onDestroy();
			// END is the state a MediaPlayer reaches once it has been released.
			assertEquals(type, ShadowMediaPlayer.State.END, shadowOf(player).getState());
		}
		// service(true) takes the earliest started-service intent not yet read; among all the
		// switches turned on in the loop, shanguang is expected to have started FlashTorchService.
		assertEquals(FlashTorchService.class.getName(), service(true));
	}

	@Test
	public void zhinengAnswersWhenThePhoneComesToTheEar() {
		ToolDetailActivity tool = switchedOn("zhineng");
		View screen = tryIt(tool);
		// A far reading must leave the ring going; only the near reading that follows counts as
		// the phone at the ear.
		sense(Sensor.TYPE_PROXIMITY, 5f);
		assertTrue(tool.ringtonePlayer.isPlaying());
		sense(Sensor.TYPE_PROXIMITY, 0f);
		assertFalse(tool.ringtonePlayer.isPlaying());
		// The theme's answered screen: its call timer instead of the glow pad.
		assertEquals(View.VISIBLE, screen.findViewById(209).getVisibility());
		assertEquals(View.GONE, screen.findViewById(200).getVisibility());
	}

	@Test
	public void miantiMovesTheAnsweredCallToTheEarpieceAtTheEar() {
		ToolDetailActivity tool = switchedOn("mianti");
		View pad = tryIt(tool).findViewById(200);
		// Drags the glow pad's handle onto its answer target, right of it.
		float x = pad.getWidth() / 2f, y = pad.getHeight() / 2f;
		float tx = x + Math.min(x, y) - 30 * context.getResources().getDisplayMetrics().density;
		// DOWN, MOVE and UP at time 0 form one whole drag; idle() then lets the pad's answer take
		// effect.
		pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, tx, y, 0));
		pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, tx, y, 0));
		idle();
		assertFalse(tool.ringtonePlayer.isPlaying());
		// Answering with mianti on is expected to turn the speakerphone on, and a near reading to
		// move the call back to the earpiece.
		assertTrue(audio.isSpeakerphoneOn());
		sense(Sensor.TYPE_PROXIMITY, 0f);
		assertFalse(audio.isSpeakerphoneOn());
	}

	@Test
	public void fanzhuanSilencesTheRingWhenThePhoneIsTurnedOver() {
		ToolDetailActivity tool = switchedOn("fanzhuan");
		tryIt(tool);
		// Face up at rest and then a tilt to 0, 3, 9 are both still face up, so the ring must go
		// on; only z at -9.8, face down, silences it.
		sense(Sensor.TYPE_ACCELEROMETER, 0f, 0f, 9.8f);
		sense(Sensor.TYPE_ACCELEROMETER, 0f, 3f, 9f);
		assertTrue(tool.ringtonePlayer.isPlaying());
		sense(Sensor.TYPE_ACCELEROMETER, 0f, 0f, -9.8f);
		assertFalse(tool.ringtonePlayer.isPlaying());
	}

	@Test
	public void jianruoTurnsTheRingDownWhenThePhoneIsPickedUp() {
		// Stored through setLocalThemeInfo before the tool opens; its volume of 1 is the level the
		// test expects the ring to drop to.
		JianruoSet chosen = new JianruoSet();
		chosen.setId("1");
		chosen.setSetVolume(1);
		JianruoSet.setLocalThemeInfo(chosen);
		// The ring starts at 6, the level the test expects to be restored when back is pressed.
		audio.setStreamVolume(AudioManager.STREAM_RING, 6, 0);
		ToolDetailActivity tool = switchedOn("jianruo");
		tryIt(tool);
		// Lying flat and a small wobble to 0.5, 0.5, 9.6 count as still, so the volume stays at 6;
		// 0, 7, 6 tips the phone well up and counts as picked up, so it drops to 1.
		sense(Sensor.TYPE_ACCELEROMETER, 0f, 0f, 9.8f);
		sense(Sensor.TYPE_ACCELEROMETER, 0.5f, 0.5f, 9.6f);
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_RING));
		sense(Sensor.TYPE_ACCELEROMETER, 0f, 7f, 6f);
		assertEquals(1, audio.getStreamVolume(AudioManager.STREAM_RING));
		// Back puts the ring's volume back.
		tool.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_RING));
	}

	/** Opens the dialog behind a row of the tool's page and picks one of its rows. */
	void choose(ToolDetailActivity tool, int row, int option) {
		tool.findViewById(row).performClick();
		idle();
		// getLatestDialog is the dialog the row's click just showed; the second idle lets the
		// chosen option apply.
		ShadowDialog.getLatestDialog().findViewById(option).performClick();
		idle();
	}

	String text(ToolDetailActivity tool, int id) {
		return ((TextView) tool.findViewById(id)).getText().toString();
	}

	@Test
	public void theFlashIntervalAndCountAreChosenAndKept() {
		// Opened but not switched on: the settings can be chosen while the tool is off.
		ToolDetailActivity tool = open("shanguang");
		choose(tool, R.id.frequence_text, R.id.ll_phone_fx_four);
		choose(tool, R.id.switch_text, R.id.ll_phone_fx_eight);
		// The chosen options are expected to read 500ms and 20次, both on this page and on a newly
		// opened instance.
		assertEquals("500ms", text(tool, R.id.jiange_text));
		ToolDetailActivity again = open("shanguang");
		assertEquals("500ms", text(again, R.id.jiange_text));
		assertEquals("20次", text(again, R.id.freqence_count_text));
	}

	@Test
	public void theJianruoVolumeIsChosenAndKept() {
		ToolDetailActivity tool = open("jianruo");
		tool.findViewById(R.id.jianruo_text).performClick();
		idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((SeekBar) dialog.findViewById(R.id.seek_volume)).setProgress(5);
		dialog.findViewById(R.id.ll_volume_confirm).performClick();
		open("jianruo").findViewById(R.id.jianruo_text).performClick();
		idle();
		assertEquals(5, ((SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.seek_volume)).getProgress());
	}

	/** The service that was asked to start (or stop) next. */
	String service(boolean started) {
		ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
		Intent intent = started ? application.getNextStartedService() : application.getNextStoppedService();
		// Null when no intent of that kind is queued; each call takes the intent out of the queue.
		return intent == null ? null : intent.getComponent().getClassName();
	}

	@Test
	public void anIncomingCallFlashesTheTorchUntilItIsAnsweredOrEnds() {
		App.setUseComeTelMonitor(false);
		switchedOn("shanguang");
		phoneState(TelephonyManager.EXTRA_STATE_RINGING);
		assertEquals(FlashTorchService.class.getName(), service(true));
		// Robolectric only records startService, so the service is built and started by hand, with
		// flags 0 and start id 1.
		ServiceController<FlashTorchService> torch = Robolectric.buildService(FlashTorchService.class)
				.create().startCommand(0, 1);
		idle();
		Camera camera = App.openCamera();
		// On and off while it rings.
		Set<String> modes = new HashSet<>();
		// Twenty samples 50 ms apart span one second of looper time; seeing both torch and off
		// means the flash switches at least once in that second.
		for (int step = 0; step < 20; step++) {
			modes.add(camera.getParameters().getFlashMode());
			shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
		}
		assertEquals(new HashSet<>(Arrays.asList(Camera.Parameters.FLASH_MODE_TORCH, Camera.Parameters.FLASH_MODE_OFF)), modes);
		// Off-hook means answered, and the service is expected to be asked to stop; destroying it
		// must turn the flash off and release the camera.
		phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK);
		assertEquals(FlashTorchService.class.getName(), service(false));
		torch.destroy();
		assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());
		assertTrue(shadowOf(camera).isReleased());
		// A call that rings and ends unanswered.
		phoneState(TelephonyManager.EXTRA_STATE_IDLE);
		phoneState(TelephonyManager.EXTRA_STATE_RINGING);
		assertEquals(FlashTorchService.class.getName(), service(true));
		phoneState(TelephonyManager.EXTRA_STATE_IDLE);
		assertEquals(FlashTorchService.class.getName(), service(false));
	}

	@Test
	public void tryItRingsWithAnAlbumOfEmptyFolders() {
		// The area folder holds only an empty subfolder and the other folder holds nothing, so
		// both albums, with rule "area" and with an empty rule, offer no picture.
		File area = new File(context.getFilesDir(), "area/");
		new File(area, "北京").mkdirs();
		File empty = new File(context.getFilesDir(), "empty/");
		empty.mkdirs();
		for (File folder : new File[] { area, empty }) {
			TujiInfo album = new TujiInfo();
			album.setId("1");
			album.setName(folder.getPath() + "/");
			album.setRule(folder == area ? "area" : "");
			TujiInfo.setMarkGroup(album);
			// Whichever album is marked, "try it" must still show the ringing screen.
			assertEquals(album.getRule(), View.VISIBLE, tryIt(switchedOn("mianti")).getVisibility());
		}
	}
}
