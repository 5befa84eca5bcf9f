/*
 * Drives the app's activities under Robolectric against StandInServer and checks shandou twice:
 * the local count from ShandouManager and the server's ledger read through TestDevice. Each test
 * opens activities through open, which records every controller so tearDown can destroy them
 * before the server stops. Coins move in fixed steps: a sign-in adds 15 and a rewarded share adds
 * 15, so both make 30; the paid theme at 20 leaves 10 and the album at 30 leaves 0. The helpers
 * poll with TestDevice.await because logins, rewards and downloads finish asynchronously.
 */
package com.oblanor.shanxiu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.ViewGroup;
import android.widget.ListView;

import com.oblanor.shandou.ShandouManager;
import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.R;
import com.oblanor.shanxiu.TestDevice;
import com.oblanor.shanxiu.database.orm.States;
import com.oblanor.shanxiu.database.orm.ThemePrice;
import com.oblanor.shanxiu.database.orm.ThemeStates;
import com.oblanor.shanxiu.database.orm.TokenInfo;
import com.obnoto.hishow.wxapi.WXEntryActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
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
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import stubserver.StandInServer;

/**
 * Shandou coins against the stand-in server's ledger: the login that paid content asks for, the
 * price gates of a paid theme (zhuti002p, 20 shandou) and a paid album (album2, 30), the coins
 * that signing in and sharing earn, and the prompts after a theme is applied.
 */
@RunWith(RobolectricTestRunner.class)
public class ShandouTest {

	/**
	 * Every controller built by open, in order, so that tearDown can take each one through pause,
	 * stop and destroy.
	 */
	private final List<ActivityController<?>> opened = new ArrayList<ActivityController<?>>();
	private Context context;

	@Before
	public void setUp() throws Exception {
		context = RuntimeEnvironment.getApplication();
		StandInServer.start();
		App.setFirstThemeDetail(false);
		// Reports external storage as mounted and registers block counts for its directory, so
		// code that checks the storage state or its free space before a download sees storage
		// present.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
	}

	@After
	public void tearDown() {
		for (ActivityController<?> controller : opened) {
			// Activities are destroyed before the server stops, so none keeps running against a
			// stopped server.
			controller.pause().stop().destroy();
		}
		StandInServer.stop();
	}

	private <T extends Activity> T open(Class<T> type, Intent intent) {
		// Fails the test if no declared activity resolves the intent, so an intent the app could
		// not really start is caught here rather than opened anyway.
		assertNotNull(context.getPackageManager().resolveActivity(intent, 0));
		ActivityController<T> controller = Robolectric.buildActivity(type, intent);
		opened.add(controller);
		// setup() takes the activity through create, start, postCreate and resume and makes it
		// visible.
		return controller.setup().get();
	}

	private Intent started() {
		// Takes the next intent from the application's queue of started activities; each call
		// consumes one, so callers read it right after the click that started it.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** The page of the list's theme at the position: 0 the bundled one, 2 the paid zhuti002p. */
	private ThemeDetailActivity page(int position) throws Exception {
		final ListView list = (ListView) open(ThemeActivity.class, new Intent(context, ThemeActivity.class))
				.findViewById(R.id.theme_list);
		TestDevice.await(new Callable<Boolean>() {
			public Boolean call() {
				// Three rows are the bundled theme plus the server's two, so the click waits until
				// the server's list has arrived.
				return list.getAdapter().getCount() == 3;
			}
		});
		// No row view is passed; the position doubles as the row id.
		list.performItemClick(null, position, position);
		return open(ThemeDetailActivity.class, started());
	}

	/** The album list, once the server's albums are in it (row 2 the paid album2). */
	private ListView albums() throws Exception {
		final ListView list = (ListView) open(AltlasActivity.class, new Intent(context, AltlasActivity.class))
				.findViewById(R.id.altlas_list);
		TestDevice.await(new Callable<Boolean>() {
			public Boolean call() {
				// Four rows mean the server's albums are loaded, so row 2 exists before a test
				// clicks it.
				return list.getAdapter().getCount() == 4;
			}
		});
		return list;
	}

	/** The login screen's Weibo button, pressed: the server's user is kept. */
	private void login(Intent intent) throws Exception {
		LoginActivity login = open(LoginActivity.class, intent);
		((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0).performClick();
		// The wait ends once TokenInfo holds a non-empty uid, and the finishing login screen shows
		// the flow ran to its end.
		TestDevice.await(new Callable<Boolean>() {
			public Boolean call() {
				return TokenInfo.getAll().getUid().length() > 0;
			}
		});
		assertTrue(login.isFinishing());
	}

	/** The user's balance in the server's ledger. */
	private static int ledger() throws Exception {
		TokenInfo token = TokenInfo.getAll();
		// Asks the server's profile endpoint with the stored uid and token, so the balance does
		// not depend on the local count that awaitCoins polls; tests check both.
		return TestDevice.get("/v1/users/profile?uid=" + token.getUid() + "&token=" + token.getAccessToken())
				.getJSONObject("data").getInt("shandou");
	}

	private static void awaitCoins(final int count) throws Exception {
		TestDevice.await(new Callable<Boolean>() {
			public Boolean call() {
				return ShandouManager.getShandouCount() == count;
			}
		});
	}

	private static Callable<Boolean> state(final String id, final int state) {
		return new Callable<Boolean>() {
			public Boolean call() {
				return ThemeStates.getStateByid(id) == state;
			}
		};
	}

	private static DialogFragment prompt(ThemeDetailActivity act) {
		// Runs posted main-looper work first, so a dialog fragment shown by the click is committed
		// before the lookup.
		shadowOf(Looper.getMainLooper()).idle();
		return (DialogFragment) act.getSupportFragmentManager().findFragmentByTag("");
	}

	/** The bundled theme applied again: the prompt that follows it. */
	private DialogFragment applyBundled() throws Exception {
		ThemeDetailActivity act = page(0);
		// The bundled theme is in use from the start, so this click applies it again; in these
		// tests the first prompt is a SignInFragment and, once that is closed, an InviteDialog.
		act.actionButton.performClick();
		return prompt(act);
	}

	/** WeChat's answer to a share, as its stand-in starts WXEntryActivity with it. */
	private void weChatAnswers() {
		Intent answer = started();
		assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
		// The entry activity must finish by itself and toast the success string.
		assertTrue(open(WXEntryActivity.class, answer).isFinishing());
		assertTrue(ShadowToast.showedToast(context.getString(R.string.errcode_success)));
	}

	@Test
	public void aPaidThemeAsksForLoginWhenNobodyIsLoggedIn() throws Exception {
		ThemeDetailActivity act = page(2);
		// With no login, the click starts the login screen and the theme stays neither downloaded
		// (state 0) nor paid (price state 0).
		act.actionButton.performClick();

		assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
		assertEquals("亲您还没有登录呢！", ShadowToast.getTextOfLatestToast());
		assertEquals(0, ThemeStates.getStateByid("zhuti002p"));
		assertEquals(0, ThemePrice.getStateByid("zhuti002p"));
	}

	@Test
	public void theLoginStoresTheServersTokenAndTakesTheSharesRewardedBeforeIt() throws Exception {
		ThemeDetailActivity act = page(1);
		act.showShareMenu();
		ShadowDialog.getLatestDialog().findViewById(R.id.share_wx).performClick();
		weChatAnswers();
		// The share made before any login is counted in App; after the login the ledger reaches 15
		// and the counter returns to 0, so that share is credited once.
		assertEquals(1, App.getNoLoginShareTimes());

		login(new Intent(context, LoginActivity.class));
		TestDevice.await(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return ledger() == 15;
			}
		});
		assertEquals(0, App.getNoLoginShareTimes());
	}

	@Test
	public void aShareThatWeChatReportsRewardsTheLoggedInUser() throws Exception {
		login(new Intent(context, LoginActivity.class));
		ThemeDetailActivity act = page(1);
		act.showShareMenu();
		ShadowDialog.getLatestDialog().findViewById(R.id.share_wx).performClick();
		weChatAnswers();

		// One share makes 15, seen both locally and in the ledger.
		awaitCoins(15);
		assertEquals(15, ledger());
	}

	@Test
	public void withTooFewCoinsThePurchaseDialogShowsAndNothingIsChargedAfterAPreviewToo() throws Exception {
		login(new Intent(context, LoginActivity.class));
		ThemeDetailActivity act = page(2);
		// A preview fetches the theme, which is still for sale.
		act.firstImage.performClick();
		// The preview alone brings the download state to 2, while the price state stays 0.
		TestDevice.await(state("zhuti002p", 2));
		assertEquals("20闪豆", act.actionButton.getText().toString());
		act.actionButton.performClick();

		assertTrue(prompt(act) instanceof PurchaseFragment);
		assertEquals(2, ThemeStates.getStateByid("zhuti002p"));
		assertEquals(0, ThemePrice.getStateByid("zhuti002p"));
		// The new user has 0 coins against a price of 20, so the purchase dialog shows and the
		// ledger stays 0.
		assertEquals(0, ledger());
	}

	@Test
	public void coinsEarnedBySigningInAndSharingPayForAPaidThemeOnceAndItDownloads() throws Exception {
		login(new Intent(context, LoginActivity.class));
		// The sign-in gives 15 and the share below another 15, 30 in all.
		applyBundled().getDialog().findViewById(R.id.qiandaobutton).performClick();
		awaitCoins(15);
		ThemeDetailActivity act = page(1);
		act.showShareMenu();
		ShadowDialog.getLatestDialog().findViewById(R.id.share_wx).performClick();
		weChatAnswers();
		awaitCoins(30);

		act = page(2);
		act.actionButton.performClick();
		TestDevice.await(state("zhuti002p", 2));
		// The purchase takes 20 of the 30 and leaves 10, and price state 1 marks the theme as
		// paid.
		awaitCoins(10);
		assertEquals(10, ledger());
		assertEquals(1, ThemePrice.getStateByid("zhuti002p"));
		// This second click applies the theme (state 3) and charges nothing more: the ledger is
		// still 10.
		act.actionButton.performClick();
		assertEquals(3, ThemeStates.getStateByid("zhuti002p"));
		assertEquals(10, ledger());
	}

	@Test
	public void aPaidAlbumShowsThePurchaseDialogUntilEarnedCoinsPayForItOnceAndItDownloads() throws Exception {
		// Reports a connected Wi-Fi network, so any connectivity check on the album page sees one.
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
				ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
						true, NetworkInfo.State.CONNECTED));
		login(new Intent(context, LoginActivity.class));
		albums().performItemClick(null, 2, 2);
		AltlasDetailActivity album = open(AltlasDetailActivity.class, started());
		// With 0 coins against 30, this click shows PurchaseFragment and album2 stays at state 0.
		album.actionButton.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(album.getSupportFragmentManager().findFragmentByTag("") instanceof PurchaseFragment);
		assertEquals(0, States.getStateByid("album2"));

		applyBundled().getDialog().findViewById(R.id.qiandaobutton).performClick();
		awaitCoins(15);
		ThemeDetailActivity act = page(1);
		act.showShareMenu();
		ShadowDialog.getLatestDialog().findViewById(R.id.share_wx).performClick();
		weChatAnswers();
		awaitCoins(30);
		// The 30 earned coins pay the 30 exactly, leaving 0 both locally and in the ledger, and
		// album2 reaches state 2.
		album.actionButton.performClick();
		TestDevice.await(new Callable<Boolean>() {
			public Boolean call() {
				return States.getStateByid("album2") == 2 && ShandouManager.getShandouCount() == 0;
			}
		});
		assertEquals(0, ledger());

		// Bought, it applies on its page, and the list opens it again as paid for.
		album.actionButton.performClick();
		assertEquals(3, States.getStateByid("album2"));
		assertEquals(0, ledger());
		albums().performItemClick(null, 2, 2);
		assertEquals("0", started().getStringExtra("price"));
	}

	@Test
	public void anAlreadyPaidThemeDownloadsWithoutAChargeOrThePurchaseDialog() throws Exception {
		login(new Intent(context, LoginActivity.class));
		// Marks the theme as paid only in the local ThemePrice table; the ledger staying at 0
		// shows that no charge was made.
		ThemePrice paid = new ThemePrice();
		paid.setId("zhuti002p");
		paid.setState(1);
		ThemePrice.setState(paid);
		ThemeDetailActivity act = page(2);
		act.actionButton.performClick();

		TestDevice.await(state("zhuti002p", 2));
		assertFalse(prompt(act) instanceof PurchaseFragment);
		assertEquals(0, ledger());
	}

	@Test
	public void theSignInPromptAfterApplyingSignsInForTheDay() throws Exception {
		login(new Intent(context, LoginActivity.class));
		DialogFragment signIn = applyBundled();
		assertTrue(signIn instanceof SignInFragment);

		signIn.getDialog().findViewById(R.id.qiandaobutton).performClick();
		awaitCoins(15);
		assertEquals(15, ledger());
		// The sign-in date kept in App is today's date as yyyy-MM-dd, and the dialog has been
		// removed.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), App.getQiandaoDate());
		assertFalse(signIn.isAdded());
	}

	@Test
	public void theInvitePromptThatFollowsOffersTheThemesShareWhichWeChatRewards() throws Exception {
		login(new Intent(context, LoginActivity.class));
		// Closing the sign-in prompt without signing in makes the next apply show the invite
		// prompt.
		applyBundled().getDialog().findViewById(R.id.sign_in_close).performClick();
		DialogFragment invite = applyBundled();
		assertTrue(invite instanceof InviteDialog);

		invite.getDialog().findViewById(R.id.tv_dialog_invite_content).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(invite.isAdded());
		// The first "prompt" statistics request the server recorded carries "yes" in its body.
		assertTrue(StandInServer.statistics("prompt").get(0).get("body").contains("yes"));
		ShadowDialog.getLatestDialog().findViewById(R.id.share_to_weixin_quan).performClick();
		weChatAnswers();
		// The share to WeChat moments earns the usual 15.
		awaitCoins(15);
	}
}
