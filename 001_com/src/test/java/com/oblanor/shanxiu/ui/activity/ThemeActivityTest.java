/*
 * Exercises ThemeActivity and ThemeDetailActivity under Robolectric against StandInServer: the
 * list, a theme's page, downloading with pause and resume, previews, applying, deleting, sharing
 * and an offline run. Activities come from open, which records each controller for tearDown, and
 * page reaches a theme's page by clicking a row of the three-row list and opening the intent that
 * the click started. Results are checked through ThemeStates codes, by comparing jar bytes under
 * target with the jars the app writes to its files directory, and through ring, which raises an
 * incoming call and reads the screen object the call window built. Asynchronous work is awaited by
 * polling with TestDevice.await.
 */
package com.oblanor.shanxiu.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.oblanor.shanxiu.TestDevice.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.nineoldandroids.animation.ValueAnimator;
import com.oblanor.shandou.ThemeLoader;
import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.R;
import com.oblanor.shanxiu.StandInReads;
import com.oblanor.shanxiu.database.orm.JarPath;
import com.oblanor.shanxiu.database.orm.LocalThemeInfo;
import com.oblanor.shanxiu.database.orm.ThemeStates;
import com.oblanor.shanxiu.share.auth.ShareManager;
import com.oblanor.shanxiu.theme.inter.ShowRL;
import com.oblanor.shanxiu.ui.window.CallDisplayWindow;
import com.oblanor.shanxiu.ui.window.DisplayWindowTest;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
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
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import stubserver.StandInServer;

/**
 * The theme list and a theme's page against the stand-in server, the list opened as
 * ProfileFragment's theme button opens it. Theme states: 0 not downloaded, 1 paused, 2
 * downloaded, 3 in use, 4 downloading.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeActivityTest {

	/**
	 * Every controller built by open, in order; tearDown destroys them all, and a test that
	 * destroys one itself removes it from this list first.
	 */
	private final List<ActivityController<?>> opened = new ArrayList<ActivityController<?>>();
	private Context context;

	@Before
	public void setUp() throws Exception {
		context = RuntimeEnvironment.getApplication();
		StandInServer.start();
		App.setFirstThemeDetail(false);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
		// Sets CallDisplayWindow's static instance field to null through reflection before each
		// test, so ring starts without a window left from an earlier test.
		Field instance = CallDisplayWindow.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		// Clears nineoldandroids' running animations so none carries over between tests.
		ValueAnimator.clearAllAnimations();
	}

	@After
	public void tearDown() {
		for (ActivityController<?> controller : opened) {
			controller.pause().stop().destroy();
		}
		StandInServer.stop();
	}

	private <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
		// Fails the test if no declared activity resolves the intent.
		assertNotNull(context.getPackageManager().resolveActivity(intent, 0));
		ActivityController<T> controller = Robolectric.buildActivity(type, intent);
		opened.add(controller);
		return controller.setup().get();
	}


	private static Callable<Boolean> state(final String id, final int state) {
		return new Callable<Boolean>() {
			public Boolean call() {
				return ThemeStates.getStateByid(id) == state;
			}
		};
	}

	/** The list, once it holds n themes. */
	private ListView list(final int n) throws Exception {
		return list(new Intent(context, ThemeActivity.class), n);
	}

	private ListView list(Intent intent, final int n) throws Exception {
		// Polls until the adapter holds exactly n rows: 3 with the server reachable (the bundled
		// theme plus the server's two), 1 without it.
		final ListView list = (ListView) open(ThemeActivity.class, intent).findViewById(R.id.theme_list);
		await(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter().getCount() == n;
			}
		});
		return list;
	}

	@SuppressWarnings("unchecked")
	private static String row(ListView list, int position, String key) {
		// Each adapter item is a map of string keys to strings, such as "title" and "state".
		return ((Map<String, String>) list.getAdapter().getItem(position)).get(key);
	}

	/** The page that the list's row opens. */
	private ThemeDetailActivity page(int position) throws Exception {
		ListView list = list(3);
		list.performItemClick(null, position, position);
		// The row click starts the page; the started intent is taken from the application's queue
		// and opened.
		return open(ThemeDetailActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	private ThemeDetailActivity downloaded() throws Exception {
		// Row 1 is the free zhuti002, so a single click downloads it with no purchase step.
		ThemeDetailActivity act = page(1);
		act.actionButton.performClick();
		await(state("zhuti002", 2));
		return act;
	}

	/** The preview's call screen: its view of the given id. */
	private static View preview(ThemeDetailActivity act, int id) {
		assertEquals(View.VISIBLE, act.previewContainer.getVisibility());
		// The preview's call screen is the first child of the container; the view is looked up
		// inside it.
		return ((ViewGroup) act.previewContainer.getChildAt(0)).findViewById(id);
	}

	private static byte[] bytes(String path) throws Exception {
		return Files.readAllBytes(new File(path).toPath());
	}

	private byte[] applied() throws Exception {
		// The jar the app applies, kept in its files directory.
		return bytes(context.getFilesDir() + "/zhuti.jar");
	}

	/** An incoming call: the call window's theme screen. */
	private ShowRL ring() throws Exception {
		// Registers the contacts provider from DisplayWindowTest, so the incoming number can be
		// looked up when the broadcast arrives.
		Robolectric.setupContentProvider(DisplayWindowTest.Contacts.class, ContactsContract.AUTHORITY);
		context.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
				.putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
				.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "13800138000"));
		// The broadcast's receivers run on the main looper, so it is idled before the window is
		// checked.
		shadowOf(Looper.getMainLooper()).idle();
		CallDisplayWindow window = CallDisplayWindow.getInstance(context);
		assertTrue(window.isDisplayed());
		// showRL is private, so it is read through reflection.
		Field showRL = CallDisplayWindow.class.getDeclaredField("showRL");
		showRL.setAccessible(true);
		return (ShowRL) showRL.get(window);
	}

	@Test
	public void theProfilesThemeButtonOpensTheListOfTheBundledAndTheServersThemesWhichOpensAThemesPage()
			throws Exception {
		ActivityController<Main> main = Robolectric.buildActivity(Main.class).setup();
		opened.add(main);
		shadowOf(Looper.getMainLooper()).idle();
		main.get().findViewById(R.id.btn_theme).performClick();
		// The list is opened with the intent that the profile's theme button started.
		ListView list = list(shadowOf(main.get()).getNextStartedActivity(), 3);

		// From the app's start the bundled theme is the one in use.
		assertArrayEquals(bytes("target/zhuti/003_zhuti.jar"), applied());
		assertEquals("默认主题", row(list, 0, "title"));
		assertEquals("使用中", row(list, 0, "state"));
		assertEquals("星空", row(list, 1, "title"));
		assertEquals("免费", row(list, 1, "state"));
		assertEquals("20闪豆", row(list, 2, "state"));
		list.performItemClick(null, 2, 2);
		Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(ThemeDetailActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("zhuti002p", page.getStringExtra("id"));
		assertEquals("online", page.getStringExtra("type"));
		// The price extra is a float, compared with no tolerance.
		assertEquals(20f, page.getFloatExtra("price", 0), 0);
		assertEquals(2, page.getStringArrayListExtra("preview").size());
		assertTrue(page.getStringExtra("downloadurl").startsWith(StandInServer.BASE));
	}

	@Test
	public void aThemesPageShowsTheTheme() throws Exception {
		ThemeDetailActivity act = page(1);

		assertEquals("星空", ((TextView) act.findViewById(R.id.themes_detail_title)).getText().toString());
		assertEquals("来电时的一片星空", act.recomReasonView.getText().toString());
		String size = ((TextView) act.findViewById(R.id.theme_detail_size)).getText().toString();
		// The size is the served zip's length in kilobytes, rounded: for instance 51,712 bytes
		// make 50.5 and round to 51kb.
		assertEquals(Math.round(new File("target/served/stubserver/files/themes/zhuti002.zip").length() / 1024f) + "kb", size);
		assertEquals("0人使用", ((TextView) act.findViewById(R.id.theme_detail_users)).getText().toString());
		assertEquals("免费", act.actionButton.getText().toString());
		assertEquals(View.GONE, act.progressBar.getVisibility());
	}

	@Test
	public void aFreeThemeDownloadsWithItsProgressPausesAndResumes() throws Exception {
		ThemeDetailActivity act = page(1);

		act.actionButton.performClick();
		// The first click starts a download (state 4) and the second pauses it (state 1).
		assertEquals(4, ThemeStates.getStateByid("zhuti002"));
		assertEquals("取消", act.actionButton.getText().toString());
		act.actionButton.performClick();
		assertEquals(1, ThemeStates.getStateByid("zhuti002"));
		assertEquals("继续", act.actionButton.getText().toString());
		// After 300 ms and an idle looper the state is still 1, so nothing from the paused
		// download moves it on.
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, ThemeStates.getStateByid("zhuti002"));

		act.actionButton.performClick();
		await(state("zhuti002", 2));
		assertEquals(100, act.progressBar.getProgress());
		assertEquals("应用", act.actionButton.getText().toString());
		// JarPath keeps, by title and download URL, where the jar was unpacked: under
		// App.getThemePath(), next to a "qu" entry.
		String jar = JarPath.getStateByUrl("星空", act.downloadUrl);
		assertEquals(App.getThemePath() + "android/zhuti.jar", jar);
		assertArrayEquals(bytes("target/themes/002_zhuti.jar"), bytes(jar));
		assertTrue(new File(jar.replace("zhuti.jar", "qu")).exists());
		assertEquals("星空", LocalThemeInfo.getPhoneExchange("zhuti002").getTitle());
	}

	@Test
	public void aDownloadedThemePreviewsItsRingingAndItsCallScreenThroughThePlugIn() throws Exception {
		ThemeDetailActivity act = downloaded();

		act.firstImage.performClick();
		// The first preview image shows view 200 and hides 209; the second image shows the
		// reverse.
		assertEquals(View.VISIBLE, preview(act, 200).getVisibility());
		assertEquals(View.GONE, preview(act, 209).getVisibility());
		// The preview copies the theme's jar to preview.jar, leaving the applied zhuti.jar as it
		// was.
		assertArrayEquals(bytes("target/zhuti/002_zhuti.jar"), bytes(context.getFilesDir() + "/preview.jar"));
		// The back key hides the preview without leaving the page.
		act.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(View.GONE, act.previewContainer.getVisibility());

		act.secondImage.performClick();
		assertEquals(View.VISIBLE, preview(act, 209).getVisibility());
		assertEquals(View.GONE, preview(act, 200).getVisibility());
	}

	@Test
	public void anAppliedThemeIsTheNextCallsScreen() throws Exception {
		ThemeDetailActivity act = downloaded();

		act.actionButton.performClick();
		// Applying sets state 3, copies the theme's jar over the applied one and then shows the
		// sign-in prompt.
		assertEquals("当前", act.actionButton.getText().toString());
		assertEquals(3, ThemeStates.getStateByid("zhuti002"));
		assertArrayEquals(bytes("target/zhuti/002_zhuti.jar"), applied());
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(act.getSupportFragmentManager().findFragmentByTag("") instanceof SignInFragment);
		// The call screen's class has a static filePath field, read with a null receiver, pointing
		// into the downloaded theme's resources.
		assertTrue(((String) ring().getClass().getField("filePath").get(null)).endsWith("/theme/android/android_res/"));
	}

	@Test
	public void theBundledThemePreviewsAndApplies() throws Exception {
		// Marks the bundled theme as only downloaded and deletes the applied jar, so its page
		// offers to apply and the test can see whether a preview writes that jar.
		ThemeStates other = new ThemeStates();
		other.setId("defaultTheme");
		other.setState(2);
		ThemeStates.setState(other);
		new File(context.getFilesDir() + "/zhuti.jar").delete();
		ThemeDetailActivity act = page(0);

		assertEquals("应用", act.actionButton.getText().toString());
		act.firstImage.performClick();
		assertEquals(View.VISIBLE, preview(act, 200).getVisibility());
		assertFalse(new File(context.getFilesDir() + "/zhuti.jar").exists());
		// A click on the preview screen itself hides it.
		act.previewContainer.getChildAt(0).performClick();
		assertEquals(View.GONE, act.previewContainer.getVisibility());

		act.actionButton.performClick();
		assertEquals(3, ThemeStates.getStateByid("defaultTheme"));
		assertArrayEquals(bytes("target/zhuti/003_zhuti.jar"), applied());
		// Applied, the bundled theme reads its resources from the assets path.
		assertEquals("/assets/android_res/", ring().getClass().getField("filePath").get(null));
	}

	@Test
	public void aDownloadedThemeIsDeletedFromItsMenu() throws Exception {
		downloaded();
		ThemeDetailActivity act = page(1);
		// Once downloaded, the row opens the page as a local theme.
		assertEquals("local", act.getIntent().getStringExtra("type"));

		act.findViewById(R.id.menu).performClick();
		Dialog menu = ShadowDialog.getLatestDialog();
		menu.findViewById(R.id.theme_detail_delete).performClick();
		assertFalse(menu.isShowing());
		// The choice in the confirmation dialog that follows deletes the theme and closes the
		// page.
		ShadowDialog.getLatestDialog().findViewById(R.id.theme_detail_Delete_No).performClick();

		assertTrue(act.isFinishing());
		assertEquals(0, ThemeStates.getStateByid("zhuti002"));
		assertNull(LocalThemeInfo.getPhoneExchange("zhuti002"));
		// The server's theme is back in the list as free, no longer downloaded.
		ListView list = list(3);
		assertEquals("星空", row(list, 1, "title"));
		assertEquals("免费", row(list, 1, "state"));
	}

	@Test
	public void withNoNetworkTheListHoldsTheBundledThemeAndADownloadFailsBackToItsStart() throws Exception {
		// The page's intent is taken while the server is still running, so the page can be opened
		// again after it stops.
		Intent page = page(1).getIntent();
		StandInServer.stop();

		list(1);
		assertEquals(context.getString(R.string.network_toast_msg), ShadowToast.getTextOfLatestToast());
		ThemeDetailActivity act = open(ThemeDetailActivity.class, page);
		act.actionButton.performClick();
		// The failed download goes back to state 0, with its toast, the free button and the
		// progress bar hidden again.
		await(state("zhuti002", 0));
		assertEquals("下载失败，请检查网络", ShadowToast.getTextOfLatestToast());
		assertEquals("免费", act.actionButton.getText().toString());
		assertEquals(View.GONE, act.progressBar.getVisibility());
	}

	@Test
	public void leavingADownloadPausesItAndOnlyOneThemeIsInUse() throws Exception {
		ThemeDetailActivity act = page(1);
		// This controller is taken out of the list and destroyed here, so tearDown does not
		// destroy it twice.
		ActivityController<?> left = opened.remove(opened.size() - 1);
		act.actionButton.performClick();
		// Destroying the page mid-download pauses it (state 1) and saves the page's progress in
		// ThemeStates.
		left.pause().stop().destroy();
		assertEquals(1, ThemeStates.getStateByid("zhuti002"));
		assertEquals(act.progress, ThemeStates.getProgressByid("zhuti002"));
		Thread.sleep(300);

		act = page(1);
		assertEquals("继续", act.actionButton.getText().toString());
		act.actionButton.performClick();
		await(state("zhuti002", 2));
		// Applying zhuti002 moves the bundled theme from 3 to 2; applying the bundled one swaps
		// them back, so only one theme is ever at 3.
		act.actionButton.performClick();
		assertEquals(3, ThemeStates.getStateByid("zhuti002"));
		assertEquals(2, ThemeStates.getStateByid("defaultTheme"));
		page(0).actionButton.performClick();
		assertEquals(3, ThemeStates.getStateByid("defaultTheme"));
		assertEquals(2, ThemeStates.getStateByid("zhuti002"));
	}

	@Test
	public void aThemeSharedToQqQzoneWeiboAndWeChatReportsEachChannelAndRewardsTheSignedInUser() throws Exception {
		StandInReads.signIn();
		// Clears the stored Weibo token, so sharing to Weibo asks for a sign-in first.
		context.getSharedPreferences("weibo_token", 0).edit().clear().commit();
		ThemeDetailActivity act = page(1);
		int[] rows = { R.id.share_qq, R.id.share_qqzone, R.id.share_sina, R.id.share_wx };
		for (int i = 0; i < rows.length; i++) {
			act.findViewById(R.id.menu).performClick();
			ShadowDialog.getLatestDialog().findViewById(rows[i]).performClick();
			StandInReads.weChatAnswers(0);
			// Called with the number of reported channels expected after each share: 1 after the
			// first, 4 after the last.
			StandInReads.shareChannels(i + 1);
		}

		assertEquals(Arrays.asList("qq", "qzone", "sina", "wechat"), StandInReads.shareChannels(4));
		// Weibo asked for a sign-in first and kept its token.
		assertTrue(ShareManager.getInstance(context).a());
		// Four rewarded shares at 15 each make 60.
		assertEquals(60, StandInReads.shandou(60));
	}

	@Test
	public void aShareCancelledInWeChatRewardsNothing() throws Exception {
		ThemeDetailActivity act = page(1);
		act.findViewById(R.id.menu).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.share_wx).performClick();
		StandInReads.weChatAnswers(-2);

		assertEquals(context.getString(R.string.errcode_cancel), ShadowToast.getTextOfLatestToast());
		// Waits 200 ms so a report or reward, had one been sent, could arrive before the checks.
		Thread.sleep(200);
		assertTrue(StandInReads.shareChannels(0).isEmpty());
		// Neither counter that App keeps for shares made without a login moved.
		assertEquals(0, App.getNoLoginShareTimes());
		assertEquals(0, App.getNoLoginShareShandou());
	}

	@Test
	public void anEmptyThemeFileIsAppliedAsAnEmptyJar() throws Exception {
		File empty = new File(context.getCacheDir(), "zhuti.jar");
		assertTrue(empty.createNewFile());
		// Runs the extraction on a daemon thread joined for at most 20 seconds, so a hang fails
		// the assertion below instead of blocking the run.
		Thread apply = new Thread(() -> ThemeLoader.extractAndLoadTheme(empty.getPath(), context));
		apply.setDaemon(true);
		apply.start();
		apply.join(20000);
		assertFalse(apply.isAlive());
		// An empty source file yields a zero-length applied jar in the files directory.
		assertEquals(0, new File(context.getFilesDir(), "zhuti.jar").length());
	}
}
