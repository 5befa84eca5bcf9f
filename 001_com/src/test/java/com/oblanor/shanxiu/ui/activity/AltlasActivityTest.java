/*
 * Drives the album list (AltlasActivity) and an album's page (AltlasDetailActivity) under
 * Robolectric against StandInServer, with mounted storage and a Wi-Fi network. Every activity is
 * opened through open(), which records its controller so tearDown can destroy it before the server
 * stops. The helpers build on each other: list() opens the list and waits for its four rows,
 * page(n) clicks row n and opens the intent that click started, and downloaded() carries album1 to
 * state 2. Tests read album state through States and the applied album through TujiInfo. ring()
 * shows which picture an incoming call actually uses.
 */
package com.oblanor.shanxiu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.oblanor.shanxiu.TestDevice.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.oblanor.shandou.FileUtils;
import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.R;
import com.oblanor.shanxiu.StandInReads;
import com.oblanor.shanxiu.database.orm.States;
import com.oblanor.shanxiu.database.orm.TujiInfo;
import com.oblanor.shanxiu.share.auth.ShareManager;
import com.oblanor.shanxiu.ui.window.DisplayWindow;
import com.oblanor.shanxiu.ui.window.DisplayWindowTest;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import stubserver.StandInServer;

/**
 * The album list and an album's page against the stand-in server, the list opened as
 * ProfileFragment's album button opens it. Album states: 0 not downloaded, 1 downloading, 2
 * downloaded, 3 in use.
 */
@RunWith(RobolectricTestRunner.class)
public class AltlasActivityTest {

	/**
	 * Every controller opened in a test, so tearDown can pause, stop and destroy each one in
	 * opening order.
	 */
	private final List<ActivityController<?>> opened = new ArrayList<ActivityController<?>>();
	private Context context;

	@Before
	public void setUp() throws Exception {
		context = RuntimeEnvironment.getApplication();
		StandInServer.start();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Gives the external storage directory 100000 total, free and available blocks, so StatFs
		// reads of it find a registered path.
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
		// Every test starts on Wi-Fi; onAMobileNetworkTheDownloadAsksFirst switches to mobile
		// before it opens a page.
		network(ConnectivityManager.TYPE_WIFI);
	}

	@After
	public void tearDown() {
		for (ActivityController<?> controller : opened) {
			controller.pause().stop().destroy();
		}
		StandInServer.stop();
	}

	private void network(int type) {
		// Builds a connected NetworkInfo of the given type and makes it the connectivity manager's
		// active network, which the activities read.
		NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
				NetworkInfo.State.CONNECTED);
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
	}

	private <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
		// Fails the test if the intent no longer resolves to a declared activity, rather than
		// building an activity the app could not start.
		assertNotNull(context.getPackageManager().resolveActivity(intent, 0));
		ActivityController<T> controller = Robolectric.buildActivity(type, intent);
		opened.add(controller);
		// setup() runs create, start and resume, so the returned activity is already showing its
		// views.
		return controller.setup().get();
	}


	private static Callable<Boolean> state(final String id, final int state) {
		return new Callable<Boolean>() {
			public Boolean call() {
				// A poll condition for await that compares the stored state with the expected one;
				// for example, state("album1", 2) holds once album1 is downloaded.
				return States.getStateByid(id) == state;
			}
		};
	}

	private ListView list(Intent intent) throws Exception {
		final ListView list = (ListView) open(AltlasActivity.class, intent).findViewById(R.id.altlas_list);
		await(new Callable<Boolean>() {
			public Boolean call() {
				// Four rows are the default album at row 0 plus the server's three albums. The
				// adapter fills asynchronously, so the list is only usable once the count is
				// reached.
				return list.getAdapter().getCount() == 4;
			}
		});
		return list;
	}

	@SuppressWarnings("unchecked")
	private static String row(ListView list, int position, String key) {
		// Each adapter item is a string map; the tests read its "title" and "state" keys.
		return ((Map<String, String>) list.getAdapter().getItem(position)).get(key);
	}

	/** The page that the list's row opens (0 the default album, 1 album1, 2 album2, 3 album3). */
	private AltlasDetailActivity page(int position) throws Exception {
		ListView list = list(new Intent(context, AltlasActivity.class));
		list.performItemClick(null, position, position);
		// The click only records the started intent on the application's shadow. Opening it
		// through open() also ensures tearDown destroys the page.
		return open(AltlasDetailActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	private AltlasDetailActivity downloaded() throws Exception {
		// Row 1 is album1, which is free, so a single click starts the download with no dialog or
		// login.
		AltlasDetailActivity act = page(1);
		act.actionButton.performClick();
		await(state("album1", 2));
		return act;
	}

	private static String label(AltlasDetailActivity act) {
		return act.actionButton.getText().toString();
	}

	/** An incoming call in the built-in window: the path of its background picture. */
	private String ring() throws Exception {
		App.setUseMini(true);
		// Clears DisplayWindow's static instance by reflection. The call then builds its window
		// from the album applied in this test, not from a window left over from an earlier test.
		Field instance = DisplayWindow.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		// The call window looks up the caller in contacts, so a provider must answer under the
		// contacts authority.
		Robolectric.setupContentProvider(DisplayWindowTest.Contacts.class, ContactsContract.AUTHORITY);
		context.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
				.putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
				.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "13800138000"));
		// The broadcast is delivered on the main looper; idling runs the receiver and builds the
		// window before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		Field view = DisplayWindow.class.getDeclaredField("displayView");
		view.setAccessible(true);
		ImageView background = ((View) view.get(DisplayWindow.getInstance(context))).findViewById(R.id.id_background_image);
		// getCreatedFromPath answers the file the bitmap was decoded from. It is null when the
		// picture came from no file, which is why theDefaultAlbumApplies wraps the result in
		// String.valueOf.
		return shadowOf(((BitmapDrawable) background.getDrawable()).getBitmap()).getCreatedFromPath();
	}

	@Test
	public void theProfilesAlbumButtonOpensTheListOfTheDefaultAndTheServersAlbumsWhichOpensAnAlbumsPage()
			throws Exception {
		ActivityController<Main> main = Robolectric.buildActivity(Main.class).setup();
		opened.add(main);
		// Lets Main finish its posted work so the album button exists before it is clicked.
		shadowOf(Looper.getMainLooper()).idle();
		main.get().findViewById(R.id.btn_altas).performClick();
		ListView list = list(shadowOf(main.get()).getNextStartedActivity());

		// Row 0 is the built-in default album, already downloaded. Rows 1 to 3 come from the
		// server with their price labels.
		assertEquals("默认图集", row(list, 0, "title"));
		assertEquals("已下载", row(list, 0, "state"));
		assertEquals("纯色", row(list, 1, "title"));
		assertEquals("免费", row(list, 1, "state"));
		assertEquals("30闪豆", row(list, 2, "state"));
		assertEquals("流光", row(list, 3, "title"));
		list.performItemClick(null, 2, 2);
		Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(AltlasDetailActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("album2", page.getStringExtra("id"));
		assertEquals("30", page.getStringExtra("price"));
		assertEquals("jpg", page.getStringExtra("type"));
		assertEquals(Arrays.asList("random"), page.getStringArrayListExtra("rule"));
		// The expected size is the byte length of the stub server's album1.zip, read from a path
		// relative to the module directory.
		assertEquals(new File("../stubs/src/main/resources/stubserver/files/albums/album1.zip").length(),
				page.getIntExtra("size", 0));
		assertTrue(page.getStringExtra("downloadurl").startsWith(StandInServer.BASE));
	}

	@Test
	public void anImageAlbumsPagePreviewsItsPicture() throws Exception {
		final AltlasDetailActivity act = page(1);

		assertEquals("纯色", ((TextView) act.findViewById(R.id.title)).getText().toString());
		assertEquals(View.GONE, act.findViewById(R.id.videoSurface).getVisibility());
		assertEquals("免费", label(act));
		assertEquals(View.GONE, act.progressBar.getVisibility());
		// Waits until the preview holds a decoded bitmap that is no longer the default_altlas
		// placeholder.
		await(new Callable<Boolean>() {
			public Boolean call() {
				return act.previewImage.getDrawable() instanceof BitmapDrawable
						&& shadowOf(act.previewImage.getDrawable()).getCreatedFromResId() != R.drawable.default_altlas;
			}
		});
		// A png preview is a picture too.
		Intent png = new Intent(act.getIntent()).putExtra("previewUrl", act.getIntent().getStringExtra("previewUrl").replace(".jpg", ".png"));
		assertEquals(View.GONE, open(AltlasDetailActivity.class, png).findViewById(R.id.videoSurface).getVisibility());
	}

	@Test
	public void aVideoAlbumsPageFetchesAndPlaysItsPreview() throws Exception {
		final AltlasDetailActivity act = page(3);
		// The local path where the page keeps the fetched video preview. Registering it with
		// ShadowMediaPlayer as a 1000 ms clip lets the player prepare that file.
		String kept = FileUtils.getPersonalPhotoPath(act.previewUrl);
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(kept), new ShadowMediaPlayer.MediaInfo(1000, 0));
		assertNotEquals(View.GONE, act.findViewById(R.id.videoSurface).getVisibility());

		View surface = act.findViewById(R.id.videoSurface);
		SurfaceHolder holder = shadowOf((android.view.SurfaceView) surface).getFakeSurfaceHolder();
		// Robolectric never creates a surface, so each registered callback is told the surface
		// exists. That is what sets the page fetching and playing its preview.
		for (SurfaceHolder.Callback callback : shadowOf((android.view.SurfaceView) surface).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(holder);
		}
		await(new Callable<Boolean>() {
			public Boolean call() {
				return act.mediaPlayer != null;
			}
		});
		assertTrue(new File(kept).exists());
		// Fires the player's prepared listener by hand, as a real player would after preparing.
		shadowOf(act.mediaPlayer).invokePreparedListener();
		act.onVideoSizeChanged(act.mediaPlayer, 16, 9);
		assertTrue(act.mediaPlayer.isPlaying());
		// The clip lasts 1000 ms. The preview picture is hidden 600 ms in and shows again 1200 ms
		// in, past the clip's end.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		assertEquals(View.GONE, act.previewImage.getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		assertEquals(View.VISIBLE, act.previewImage.getVisibility());
	}

	@Test
	public void aFreeAlbumDownloadsAndItsDownloadCancels() throws Exception {
		AltlasDetailActivity act = page(1);

		// The first click starts the download (state 1, label "取消"); the second click cancels it
		// back to state 0 with the label "下载".
		act.actionButton.performClick();
		assertEquals(1, States.getStateByid("album1"));
		assertEquals("取消", label(act));
		act.actionButton.performClick();
		assertEquals(0, States.getStateByid("album1"));
		assertEquals("下载", label(act));
		// Gives the cancelled download thread time to post anything it still had pending. The
		// state must stay 0 and no album directory may be left behind.
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, States.getStateByid("album1"));
		assertFalse(new File(FileUtils.getAltlasPath(act.downloadUrl)).exists());

		act.actionButton.performClick();
		await(state("album1", 2));
		assertEquals("应用", label(act));
		assertEquals(100, act.progressBar.getProgress());
		// A finished download is unpacked under the album path into examplevendor, which holds two
		// entries.
		assertEquals(2, new File(FileUtils.getAltlasPath(act.downloadUrl), "examplevendor").list().length);
	}

	@Test
	public void anAppliedAlbumIsTheNextCallsBackground() throws Exception {
		AltlasDetailActivity act = downloaded();

		// Applying a downloaded album sets it in use (state 3, label "当前"). It writes a single
		// TujiInfo row with id "0", the album's rule and its examplevendor directory as the name.
		act.actionButton.performClick();
		assertEquals("当前", label(act));
		assertEquals(3, States.getStateByid("album1"));
		TujiInfo applied = TujiInfo.getAll().get(0);
		assertEquals("0", applied.getId());
		assertEquals("random", applied.getRule());
		assertEquals(App.getAltlasPath("album1") + "/examplevendor/", applied.getName());
		// The incoming call's background must be one of the applied album's pictures.
		assertTrue(ring().startsWith(applied.getName()));
		// A freshly opened page reads the stored state, so it still shows the album in use.
		assertEquals("当前", label(page(1)));
	}

	@Test
	public void theDefaultAlbumApplies() throws Exception {
		// Applies album1 first. Applying the default album afterwards must return album1 to state
		// 2, so only one album is ever in use.
		downloaded().actionButton.performClick();
		AltlasDetailActivity act = page(0);

		assertEquals("应用", label(act));
		act.actionButton.performClick();
		assertEquals("当前", label(act));
		assertEquals(3, States.getStateByid("default"));
		assertEquals(2, States.getStateByid("album1"));
		TujiInfo applied = TujiInfo.getAll().get(0);
		assertEquals("weatherLocal", applied.getRule());
		assertEquals(App.getAltlasPath("defalutAltlasjoysinfo") + "/", applied.getName());
		// ring() may answer null here, and String.valueOf turns that into "null" rather than
		// throwing.
		assertFalse(String.valueOf(ring()).startsWith(App.getAltlasPath("album1")));
	}

	@Test
	public void onAMobileNetworkTheDownloadAsksFirst() throws Exception {
		// On a mobile network the first click only shows a confirmation dialog and leaves the
		// state at 0. Cancel closes it; OK starts the download.
		network(ConnectivityManager.TYPE_MOBILE);
		AltlasDetailActivity act = page(1);

		act.actionButton.performClick();
		Dialog ask = ShadowDialog.getLatestDialog();
		assertTrue(ask.isShowing());
		assertEquals(0, States.getStateByid("album1"));
		ask.findViewById(R.id.dialog_cancle).performClick();
		assertFalse(ask.isShowing());
		assertEquals(0, States.getStateByid("album1"));

		act.actionButton.performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
		assertEquals(1, States.getStateByid("album1"));
		assertEquals("取消", label(act));
		await(state("album1", 2));
	}

	@Test
	public void aFailedDownloadIsNotDownloadedAgain() throws Exception {
		AltlasDetailActivity act = page(1);
		// With the server stopped the download fails. State returns to 0, a toast asks the user to
		// check the network, and the button shows the price again.
		StandInServer.stop();

		act.actionButton.performClick();
		await(state("album1", 0));
		assertEquals("下载失败，请检查网络", ShadowToast.getTextOfLatestToast());
		assertEquals("免费", label(act));
		assertEquals(View.GONE, act.progressBar.getVisibility());
	}

	@Test
	public void anAlbumWhoseFilesAreGoneDownloadsAgain() throws Exception {
		// Marks album1 as downloaded (state 2) with no files on disk. The page offers "应用", but
		// the click must download again and write no TujiInfo row.
		States gone = new States();
		gone.setId("album1");
		gone.setState(2);
		States.setState(gone);
		AltlasDetailActivity act = page(1);
		assertEquals("应用", label(act));

		act.actionButton.performClick();
		assertEquals(1, States.getStateByid("album1"));
		assertEquals("取消", label(act));
		assertTrue(TujiInfo.getAll() == null || TujiInfo.getAll().isEmpty());
		await(state("album1", 2));
	}

	@Test
	public void aPaidAlbumAsksForALoginFirst() throws Exception {
		// Row 2 is the paid album. Without a login, the click opens LoginActivity and leaves the
		// album's state at 0.
		AltlasDetailActivity act = page(2);
		assertEquals("30闪豆", label(act));

		act.actionButton.performClick();
		assertEquals(LoginActivity.class.getName(),
				shadowOf(act).getNextStartedActivity().getComponent().getClassName());
		assertEquals(0, States.getStateByid("album2"));
	}

	@Test
	public void anAlbumSharedToQqQzoneWeiboAndWeChatReportsEachChannelAndRewardsTheSignedInUser() throws Exception {
		StandInReads.signIn();
		// Clearing the stored Weibo token makes the Weibo share ask for a sign-in.
		context.getSharedPreferences("weibo_token", 0).edit().clear().commit();
		AltlasDetailActivity act = page(1);
		int[] rows = { R.id.share_to_qq, R.id.share_to_qzone, R.id.share_to_weibo, R.id.share_to_weixin_quan };
		for (int i = 0; i < rows.length; i++) {
			act.findViewById(R.id.share_button).performClick();
			ShadowDialog.getLatestDialog().findViewById(rows[i]).performClick();
			StandInReads.weChatAnswers(0);
			StandInReads.shareChannels(i + 1);
		}

		assertEquals(Arrays.asList("qq", "qzone", "sina", "wechat"), StandInReads.shareChannels(4));
		assertTrue(ShareManager.getInstance(context).a());
		assertEquals(60, StandInReads.shandou(60));
	}
}
