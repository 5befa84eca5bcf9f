/*
 * Drives RingsActivity under Robolectric against StandInServer, on a Wi-Fi network and with the
 * first ring's local file registered as a 60000 ms clip. Contacts and Media stand in for the
 * phone's providers where a test installs them. open() records every controller so tearDown can
 * destroy it before the server stops. openLoaded() waits for the first page of ten rings and
 * scrolls back to the top, and tapRow() expands a laid-out row. RingsInfo holds the stored copy of
 * the list, and TempRingsContacts holds the contacts picked for a ring until it is set.
 */
package com.oblanor.shanxiu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.oblanor.shanxiu.TestDevice.await;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ListView;
import android.widget.TextView;

import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.R;
import com.oblanor.shanxiu.StandInReads;
import com.oblanor.shanxiu.bean.RingsInfo;
import com.oblanor.shanxiu.database.orm.TempRingsContacts;
import com.oblanor.shanxiu.share.auth.ShareManager;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StandInServer;

/**
 * The rings screen against the stand-in server, opened as ProfileFragment's ring button opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class RingsActivityTest {

	/** The phone's contacts: 张三 (contact 1) with one number; updates of a contact are kept. */
	public static class Contacts extends ContentProvider {
		/**
		 * Maps a contact id, the last segment of the update URI, to the CUSTOM_RINGTONE it was
		 * given. It is static so tests can read it, and setUp clears it.
		 */
		static final Map<String, String> ringtones = new HashMap<String, String>();

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(projection);
			// Paths under /data/phones answer one name and number row. Other queries answer
			// contact 1 only when the first selection argument is 张三. A MatrixCursor row must
			// match the caller's projection width, so these rows assume a two-column and a
			// three-column projection.
			if (uri.getPath().startsWith("/data/phones")) {
				cursor.addRow(new Object[] { "张三", "13800138000" });
			} else if ("张三".equals(args[0])) {
				cursor.addRow(new Object[] { 1, "张三", null });
			}
			return cursor;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			ringtones.put(uri.getLastPathSegment(), values.getAsString(ContactsContract.Contacts.CUSTOM_RINGTONE));
			return 1;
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
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}
	}

	/** The media store: every inserted row is audio. */
	public static class Media extends Contacts {
		@Override
		public Uri insert(Uri uri, ContentValues values) {
			// Every insert answers id 1, so the ringtone URI a test expects is the inserted
			// table's URI with /1 appended.
			return ContentUris.withAppendedId(uri, 1);
		}

		@Override
		public String getType(Uri uri) {
			return "audio/*";
		}
	}

	private final List<ActivityController<RingsActivity>> opened = new ArrayList<ActivityController<RingsActivity>>();
	private Context context;

	@Before
	public void setUp() throws Exception {
		context = RuntimeEnvironment.getApplication();
		StandInServer.start();
		RingsInfo.clean();
		TempRingsContacts.clean();
		Contacts.ringtones.clear();
		// Deleting the ring file makes each test start with the ring not yet downloaded. The media
		// info lets the player prepare that path as a 60000 ms clip, long enough to still be
		// playing when checked.
		File ring = App.getRingFile("静音");
		ring.delete();
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(ring.getAbsolutePath()),
				new ShadowMediaPlayer.MediaInfo(60000, 0));
		setUpWifi();
	}

	/** Robolectric's network has no type name, which App.refreshNetworkType reads. */
	private void setUpWifi() {
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(wifi);
	}

	@After
	public void tearDown() {
		for (ActivityController<RingsActivity> controller : opened) {
			controller.pause().stop().destroy();
		}
		StandInServer.stop();
	}

	/** Opens the screen with the intent that ProfileFragment's ring button starts. */
	private RingsActivity open() {
		Intent intent = new Intent(context, RingsActivity.class);
		assertNotNull(context.getPackageManager().resolveActivity(intent, 0));
		ActivityController<RingsActivity> controller = Robolectric.buildActivity(RingsActivity.class, intent);
		opened.add(controller);
		return controller.setup().get();
	}

	private RingsActivity openLoaded() throws Exception {
		final RingsActivity act = open();
		await(new Callable<Boolean>() {
			public Boolean call() {
				return act.loadingView.getVisibility() == View.GONE;
			}
		});
		// The server's first page holds ten rings.
		assertEquals(10, act.ringsInfos.size());
		// Robolectric's window is not in touch mode, so the list follows its selected footer down;
		// a phone's list stays at its top.
		act.listView.setSelection(0);
		return act;
	}


	/** Taps the row as the user does; answers the row's view. */
	private static View tapRow(RingsActivity act, int position) {
		// Lets the list lay out its rows for 100 ms so getChildAt finds the row view.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		View row = act.listView.getChildAt(position);
		act.listView.performItemClick(row, position, position);
		return row;
	}

	@Test
	public void theScreenOpensWithTheFirstPageOfTheServersRings() throws Exception {
		RingsActivity act = openLoaded();

		assertEquals("来电铃声", ((TextView) act.findViewById(R.id.rings_list_title_textView)).getText().toString());
		assertEquals("静音", act.ringsInfos.get(0).getRingName());
		assertEquals(View.GONE, act.loadingView.getVisibility());
		// Ten rings plus the loading footer.
		assertEquals(11, act.listView.getCount());
		// The loading footer below the rings is no ring.
		act.listView.performItemClick(null, 10, 10);
	}

	@Test
	public void theFooterOnScreenAsksOnceForThePageAfterTheRowsHeldAndAShortPageEndsTheList() throws Exception {
		final RingsActivity act = openLoaded();
		// Puts the footer on screen. The idle that follows lays the list out, so the last visible
		// position is the footer.
		act.listView.setSelection(act.listView.getCount() - 1);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(act.listView.getCount() - 1, act.listView.getLastVisiblePosition());

		// Two idle notifications with the footer showing must still ask for the next page only
		// once.
		act.onScrollStateChanged(act.listView, OnScrollListener.SCROLL_STATE_IDLE);
		act.onScrollStateChanged(act.listView, OnScrollListener.SCROLL_STATE_IDLE);
		await(new Callable<Boolean>() {
			public Boolean call() {
				return act.endReached;
			}
		});
		// Gives any second request time to arrive. The count must still be 12: the ten rows held
		// plus a short page of two, which ends the list and removes its footer.
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(12, act.ringsInfos.size());
		assertEquals("初雪", act.ringsInfos.get(11).getRingName());
		assertEquals(0, act.listView.getFooterViewsCount());
	}

	@Test
	public void offlineTheListComesFromTheCopyStoredOnlineAndOnlineTheFirstPageReplacesIt() throws Exception {
		openLoaded();
		await(new Callable<Boolean>() {
			public Boolean call() {
				// Waits until the first page has been stored in RingsInfo before going offline.
				return RingsInfo.getAll().size() == 10;
			}
		});
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(manager).setActiveNetworkInfo(null);

		RingsActivity act = open();

		// Offline, the screen fills from the stored copy, shows the empty-state text and the
		// network toast.
		assertEquals(10, act.ringsAdapter.getCount());
		assertEquals("静音", act.ringsInfos.get(0).getRingName());
		assertEquals(View.VISIBLE, act.findViewById(R.id.rings_empty_TextView).getVisibility());
		assertEquals(context.getString(R.string.network_toast_msg), ShadowToast.getTextOfLatestToast());

		// online again, the first page replaces the stored rows
		setUpWifi();
		openLoaded();
	}

	@Test
	public void aTappedRingIsDownloadedAndPlaysAndASecondTapStopsIt() throws Exception {
		final RingsActivity act = openLoaded();

		tapRow(act, 0);
		await(new Callable<Boolean>() {
			public Boolean call() {
				return act.mediaPlayer != null && act.mediaPlayer.isPlaying();
			}
		});
		// The first tap downloads the ring's file before playing it.
		assertTrue(App.getRingFile("静音").length() > 0);
		assertTrue(act.ringsInfos.get(0).isPlaying());
		// As on a device, a call the player's state does not allow is an error.
		shadowOf(act.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
		tapRow(act, 0);
		assertFalse(act.mediaPlayer.isPlaying());
		assertFalse(act.ringsInfos.get(0).isPlaying());
		// The stopped ring plays again from its file.
		tapRow(act, 0);
		await(new Callable<Boolean>() {
			public Boolean call() {
				return act.mediaPlayer.isPlaying();
			}
		});
	}

	@Test
	public void setAsRingtoneMakesTheRingTheDefaultRingtoneAndOffersTheDaysSignIn() throws Exception {
		Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
		final RingsActivity act = openLoaded();

		// Tapping expands the row; download_Text sets the ring as the phone's ringtone, which runs
		// in the background.
		tapRow(act, 0).findViewById(R.id.download_Text).performClick();
		await(new Callable<Boolean>() {
			public Boolean call() {
				return Settings.System.getString(context.getContentResolver(), Settings.System.RINGTONE) != null;
			}
		});

		String path = App.getRingFile("静音").getAbsolutePath();
		// The ringtone URI is the media store's audio URI for the file's path with the id 1 that
		// Media.insert answers.
		assertEquals(ContentUris.withAppendedId(MediaStore.Audio.Media.getContentUriForPath(path), 1),
				RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE));
		act.getSupportFragmentManager().executePendingTransactions();
		assertTrue(act.getSupportFragmentManager().findFragmentByTag("") instanceof SignInFragment);
	}

	@Test
	public void contactsPickedForARingGetItWhenItIsSet() throws Exception {
		Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
		Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
		RingsActivity act = openLoaded();
		View row = tapRow(act, 0);

		row.findViewById(R.id.lxr_Text).performClick();
		Intent pick = shadowOf(act).getNextStartedActivity();
		assertEquals("静音", pick.getStringExtra("ringname"));
		RingsContactActivity picker = Robolectric.buildActivity(RingsContactActivity.class, pick).setup().get();
		ListView contacts = (ListView) picker.findViewById(R.id.ring_contacts);
		// Checks the first contact, 张三, as the pick for this ring. OK stores the pick in
		// TempRingsContacts and closes the picker.
		contacts.setItemChecked(0, true);
		picker.findViewById(R.id.ringscontact_ok).performClick();
		assertTrue(picker.isFinishing());

		// Setting the ring gives each picked contact the ring file as CUSTOM_RINGTONE and then
		// empties TempRingsContacts.
		row.findViewById(R.id.download_Text).performClick();
		await(new Callable<Boolean>() {
			public Boolean call() {
				return Contacts.ringtones.containsKey("1");
			}
		});

		assertEquals(App.getRingFile("静音").getAbsolutePath(), Contacts.ringtones.get("1"));
		assertTrue(TempRingsContacts.getAll().isEmpty());
	}

	@Test
	public void withNoAdTheSlotGoesAndMoreOpensTheSoundSettings() {
		RingsActivity act = open();

		assertEquals(View.GONE, act.adContainer.getVisibility());
		act.findViewById(R.id.rings_more_textView).performClick();
		assertEquals(Settings.ACTION_SOUND_SETTINGS, shadowOf(act).getNextStartedActivity().getAction());
	}

	@Test
	public void aRingSharedToQqQzoneWeiboAndWeChatReportsEachChannelAndKeepsTheRewardsForTheLogin() throws Exception {
		final RingsActivity act = openLoaded();
		View row = tapRow(act, 0);
		int[] rows = { R.id.share_to_qq, R.id.share_to_qzone, R.id.share_to_weibo, R.id.share_to_weixin_quan };
		for (int i = 0; i < rows.length; i++) {
			row.findViewById(R.id.share_Text).performClick();
			act.getSupportFragmentManager().executePendingTransactions();
			ShareDialogFragment menu = (ShareDialogFragment) act.getSupportFragmentManager().findFragmentByTag("");
			menu.getDialog().findViewById(rows[i]).performClick();
			act.getSupportFragmentManager().executePendingTransactions();
			StandInReads.weChatAnswers(0);
			StandInReads.shareChannels(i + 1);
		}

		assertEquals(Arrays.asList("qq", "qzone", "sina", "wechat"), StandInReads.shareChannels(4));
		// Weibo asked for a sign-in first and kept its token.
		assertTrue(ShareManager.getInstance(context).a());
		// Without a login, the four shares are counted and their 60 shandou kept for when the user
		// logs in.
		assertEquals(4, App.getNoLoginShareTimes());
		assertEquals(60, App.getNoLoginShareShandou());
	}
}
