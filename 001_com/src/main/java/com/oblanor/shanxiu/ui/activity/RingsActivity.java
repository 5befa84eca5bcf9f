/*
 * Shows a paged list of rings fetched through ShanShowAPI and lets the user expand a row, play its
 * ring, share it, assign it to contacts or set it as the phone ringtone. onCreate fills the list
 * from locally stored RingsInfo records and, when App.refreshNetworkType() is non-zero, asks for
 * the first page; onScrollStateChanged asks for the next page once the list rests on its last row.
 * A row tap runs onItemClick, then togglePlayState, then togglePlayback, which stops the current
 * ring, plays a local file or downloads it first. The shared mediaPlayer, playingPosition and
 * downloading fields carry playback state between these calls. setAsRingtone registers a ring file
 * with the media store and the contacts provider.
 */
package com.oblanor.shanxiu.ui.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils.TruncateAt;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.velmetia.event.RingsInfoAddEvent;
import de.greenrobot.event.EventBus;
import com.oblanor.shandou.DateUtils;
import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.R;
import com.oblanor.shanxiu.bean.RingsInfo;
import com.oblanor.shanxiu.database.oodb.reflect.FieldUtils;
import com.oblanor.shanxiu.database.orm.RingsCache;
import com.oblanor.shanxiu.database.orm.RingsContacts;
import com.oblanor.shanxiu.database.orm.TempRingsContacts;
import com.oblanor.shanxiu.http.api.ShanShowAPI;
import com.oblanor.shanxiu.ui.adapter.RingsAdapter;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class RingsActivity extends FragmentActivity implements
		OnCompletionListener, OnErrorListener, OnPreparedListener,
		OnClickListener, OnScrollListener, OnItemClickListener {

	ListView listView;
	LinearLayout contentLayout;
	List<RingsInfo> ringsInfos;
	RingsAdapter ringsAdapter;
	ImageView loadingView;
	/**
	 * Page length: loadPage receives it as the limit for the first request and for each later one.
	 */
	int pageSize = 10;
	boolean endReached = false;
	View footerView;
	ImageView footerLoadingImage;
	/**
	 * Set once a next-page request is sent, so further idle states at the bottom of the list do
	 * not send the same request again.
	 */
	boolean loadingMore = false;
	private Animation loadingAnimation;
	private ImageButton backButton;
	private TextView titleView;
	/**
	 * Index of the last row on screen, kept by onScroll; for example, first row 5 with 4 rows
	 * visible gives 8.
	 */
	private int lastVisibleIndex = 0;
	public MediaPlayer mediaPlayer;
	/**
	 * List position of the ring togglePlayback last started; -1 before any playback. A second tap
	 * on that position stops the ring instead of starting it again.
	 */
	private int playingPosition = -1;
	private Animation discAnimation; // 旋转动画
	private TextView emptyView;
	// 展开
	private ViewGroup expandedGroup;
	/**
	 * These expanded fields keep the views and position of the row onItemClick last toggled, so a
	 * tap on another row can collapse it.
	 */
	private ImageView expandedImageView;
	private TextView expandedTextView;
	private int expandedPosition;

	/**
	 * Both maps are handed to RingsAdapter at construction. togglePlayState and onCompletion look
	 * them up with keys 0 to size-1.
	 */
	HashMap<Integer, ImageView> playImageViews = new HashMap<Integer, ImageView>();
	HashMap<Integer, ImageView> animImageViews = new HashMap<Integer, ImageView>();
	/**
	 * True while a ring asked for playback is downloading; a further toggle in that state drops
	 * the pending playback instead of starting another download.
	 */
	boolean downloading = false;
	RelativeLayout adContainer;

	private TextView moreButton;

	/**
	 * Static, so it outlives the activity instance; onActivityResult forwards results to it only
	 * while it is non-null.
	 */
	public static com.sina.weibo.sdk.a.a.a_2 ssoHandler;

	/**
	 * Registered for connectivity changes in onCreate and unregistered in onDestroy.
	 */
	private RingsNetworkReceiver networkReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/** 隐藏标题 **/
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_rings);
		// Registration lets onEventBackgroundThread receive RingsInfoAddEvent; onDestroy undoes
		// it.
		EventBus.getDefault().register(this);
		ringsInfos = new ArrayList<RingsInfo>();
		// 通过listView展示数据
		listView = (ListView) findViewById(R.id.rings_listView);
		listView.setOnScrollListener(this);
		listView.setOnItemClickListener(this);
		// 标题栏:返回键
		backButton = (ImageButton) findViewById(R.id.rings_back_button);
		// loading：
		loadingView = (ImageView) findViewById(R.id.rings_loading_imageView);
		// The spinner shows until data arrives; it is hidden at once in the offline branch below.
		loadingView.setVisibility(View.VISIBLE);
		loadingAnimation = AnimationUtils.loadAnimation(this,
				R.anim.rotate_linear);
		loadingAnimation.setInterpolator(new LinearInterpolator());
		loadingView.startAnimation(loadingAnimation);
		backButton.setOnClickListener(this);
		// 标题：
		titleView = (TextView) findViewById(R.id.rings_list_title_textView);
		titleView.setText("来电铃声");
		emptyView = (TextView) findViewById(R.id.rings_empty_TextView);
		networkReceiver = new RingsNetworkReceiver(this);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(android.net.ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(networkReceiver, intentFilter);
		// Inflated with no parent; it is added to the list only in the online branch, as the
		// loading row under the last ring.
		footerView = LayoutInflater.from(RingsActivity.this).inflate(
				R.layout.listview_footer, null);
		footerLoadingImage = (ImageView) footerView
				.findViewById(R.id.listview_footer_image);
		// Stored rings replace the empty list when getAll returns non-null, so earlier data shows
		// before the first page arrives. The adapter is built over this same list object.
		List<RingsInfo> allRingsInfos = RingsInfo.getAll();
		if (allRingsInfos != null) {
			ringsInfos = allRingsInfos;
		}
		// Network type 0 takes this branch: the empty view and a toast appear, and no footer or
		// page request is made.
		if (App.refreshNetworkType() == 0) {
			emptyView.setVisibility(View.VISIBLE);
			loadingView.setVisibility(View.GONE);
			Toast.makeText(RingsActivity.this, R.string.network_toast_msg,
					Toast.LENGTH_LONG).show();
		}
		if (App.refreshNetworkType() != 0) {
			listView.addFooterView(footerView);
			// The first page starts at offset 0.
			loadPage(0, pageSize);
		}
		if (ringsAdapter == null) {
			// The activity and the adapter share ringsInfos and both view maps, so flags and views
			// changed here show after notifyDataSetChanged.
			ringsAdapter = new RingsAdapter(RingsActivity.this,
					ringsInfos, playImageViews, animImageViews);
			listView.setAdapter(ringsAdapter);
		} else {
			ringsAdapter.notifyDataSetChanged();
		}
		// 唱片旋转动画
		discAnimation = AnimationUtils.loadAnimation(RingsActivity.this,
				R.anim.rotate_linear);
		discAnimation.setInterpolator(new LinearInterpolator());
		adContainer = (RelativeLayout) findViewById(R.id.rings_adcontainer);
		// 将adView添加到父控件中(注：该父控件不一定为您的根控件，只要该控件能通过addView能添加广告视图即可)
		com.baidu.mobads.b adView = new com.baidu.mobads.b(this);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		adContainer.addView(adView, params);
		adView.setListener(new RingsAdListener(this));
		moreButton = (TextView) findViewById(R.id.rings_more_textView);
		moreButton.setOnClickListener(new RingsMoreClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.baidu.b.f.a(RingsActivity.this);
	}

	/**
	 * Passes offset to the callback as well as to the request. With 20 rings loaded, the next call
	 * is loadPage(20, 10).
	 */
	private void loadPage(int offset, int limit) {
		ShanShowAPI.getDefaultRings(offset, limit, RingsActivity.this,
				new RingsPageCallback(this, offset));
	}

	/**
	 * EventBus delivers to this method on a background thread because of its name. It replaces all
	 * stored RingsInfo records with the event's results and leaves the displayed list alone.
	 */
	public void onEventBackgroundThread(RingsInfoAddEvent event) {
		Log.d("RingsEvent", "onEventBackground收到了消息：");
		RingsInfo.clean();
		for (RingsInfo ringsInfo : event.getResultInfos()) {
			RingsInfo.setRingsInfo(ringsInfo);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		if (networkReceiver != null) {
			unregisterReceiver(networkReceiver);
		}
		// The player is stopped and released only when it reports playing; any exception here is
		// ignored.
		try {
			if (mediaPlayer != null && mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
				mediaPlayer.release();
			}
		} catch (Exception e) {
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		try {
			// The back key stops playback before the default key handling runs.
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				if (mediaPlayer != null && mediaPlayer.isPlaying()) {
					mediaPlayer.stop();
					mediaPlayer.release();
				}
			}
		} catch (Exception e) {
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.baidu.b.f.b(RingsActivity.this);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		lastVisibleIndex = firstVisibleItem + visibleItemCount - 1;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		int itemsLastIndex = ringsAdapter.getCount() - 1; // 数据集最后一项的索引
		// Four conditions must all hold: scrolling has stopped, the last visible position is the
		// last row of the view (view.getCount includes the footer), no end flag is set, and no
		// request is pending. The adapter count becomes the offset of the next page.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
				&& view.getLastVisiblePosition() == (view.getCount() - 1)
				&& endReached == false && loadingMore == false) {
			// 加载更多功能的代码
			loadPage(ringsAdapter.getCount(), pageSize);
			Log.d("RINGS", "bottom----");
			loadingMore = true;
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// The frame animation starts here rather than in onCreate, because a frame animation
		// started before the window is attached may not run; it restarts on every focus change.
		footerLoadingImage.setBackgroundResource(R.anim.footer_loading);
		AnimationDrawable animationDrawable = (AnimationDrawable) footerLoadingImage
				.getBackground();
		animationDrawable.start();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// SSO 授权回调
		if (ssoHandler != null) {
			Log.d("sina", "onActivityResult");
			ssoHandler.a(requestCode, resultCode, data);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The loading footer below the last ring is no ring.
		if (position >= ringsInfos.size())
			return;
		RingsInfo ringsInfo = ringsInfos.get(position);
		File sdFile = App.getRingFile(ringsInfo.getRingName());
		// Goes on when a network is reported or the ring file is already on storage; otherwise
		// only a toast appears.
		if (App.refreshNetworkType() != 0 || sdFile.exists()) {
			ImageView playImageView = (ImageView) view
					.findViewById(R.id.child_playImageView);
			ViewGroup shareBtnViewGroup = (ViewGroup) view
					.findViewById(R.id.child_right_content_layout);
			TextView textView = (TextView) view
					.findViewById(R.id.child_textView);
			TextView shareText = (TextView) view.findViewById(R.id.share_Text);
			// Each action button is tagged with the row position, so onClick can find its
			// RingsInfo.
			shareText.setOnClickListener(this);
			shareText.setTag(position);
			TextView contactBtn = (TextView) view.findViewById(R.id.lxr_Text);
			contactBtn.setTag(position);
			contactBtn.setOnClickListener(this);
			TextView downloadBtn = (TextView) view
					.findViewById(R.id.download_Text);
			downloadBtn.setTag(position);
			downloadBtn.setOnClickListener(this);
			ImageView discImageView = (ImageView) view
					.findViewById(R.id.child_disc_iamgeView);
			// togglePlayState reads the position from the tag of its first argument, so this tag
			// must be set before the call below.
			discImageView.setTag(position);
			ImageView allImageView = (ImageView) view
					.findViewById(R.id.all_imageView);
			togglePlayState(discImageView, allImageView);
			// Collapses the previously expanded row only when it is a different position and its
			// views are still visible, and clears that ring's expand flag.
			if(expandedGroup != null && expandedGroup.getVisibility()==View.VISIBLE 
					&& expandedImageView != null && expandedImageView.getVisibility()==View.VISIBLE && expandedPosition != position)
			{
				expandedImageView.setVisibility(View.GONE);
				expandedGroup.setVisibility(View.GONE);
				expandedTextView.setSingleLine(true);
				expandedTextView.setEllipsize(TruncateAt.END);
				ringsInfos.get(expandedPosition).setExpand(false);
			}
			// The play button's visibility decides the direction: hidden means expand the row and
			// show its full text, shown means collapse it to one ellipsized line.
			if (playImageView.getVisibility() == View.GONE) {
				playImageView.setVisibility(View.VISIBLE);
				shareBtnViewGroup.setVisibility(View.VISIBLE);
				ringsInfos.get(position).setExpand(true);
				textView.setSingleLine(false);
			} else {
				playImageView.setVisibility(View.GONE);
				shareBtnViewGroup.setVisibility(View.GONE);
				textView.setSingleLine(true);
				textView.setEllipsize(TruncateAt.END);
				ringsInfos.get(position).setExpand(false);
			}
			// 记录当前展开的条目
			expandedGroup = shareBtnViewGroup;
			expandedImageView = playImageView;
			expandedPosition = position;
			expandedTextView = textView;
			// Scrolls to the tapped row when it is one of the last two rows, so its expanded part
			// is on screen; with 10 rows, positions 8 and 9 qualify.
			if (position > ringsAdapter.getCount() - 3) {
				listView.setSelection(position);
			}
		} else {
			Toast.makeText(RingsActivity.this, R.string.network_toast_msg, Toast.LENGTH_LONG)
					.show();
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.rings_back_button:
			// Stops playback after finish; the slide transition then replaces the default exit
			// animation.
			this.finish();
			try {
				if (mediaPlayer != null && mediaPlayer.isPlaying()) {
					mediaPlayer.stop();
					mediaPlayer.release();
				}
			} catch (Exception e) {
			}
			overridePendingTransition(R.anim.slide_in_from_left,
					R.anim.slide_out_to_right);
			break;
		case R.id.share_Text:
			// The share dialog gets content, title, link and thumbnail before show, and the
			// thumbnail image is loaded at the same time.
			int sharePosition = (Integer) view.getTag();
			RingsInfo ringsInfo = ringsInfos.get(sharePosition);
			ShareDialogFragment shareFragmentDialog = ShareDialogFragment.newInstance();
			
			shareFragmentDialog.setShareContent(ringsInfo.getShareContent());
			shareFragmentDialog.setShareTitle(ringsInfo.getShareTitle());
			shareFragmentDialog.setShareLink(ringsInfo.getShareLink());
			shareFragmentDialog.setThumbUrl(ringsInfo.getThumbUrl());
			shareFragmentDialog.show(getSupportFragmentManager(), "");
			ImageLoader.getInstance().loadImage(ringsInfo.getThumbUrl(), new ShareThumbLoadingListener(this));
			break;
		case R.id.lxr_Text:
			// Passes the ring name and id to RingsContactActivity.
			int contactPosition = (Integer) view.getTag();
			RingsInfo contactRingsInfo = ringsInfos.get(contactPosition);
			Intent selectContactsIntent = new Intent(RingsActivity.this,
					RingsContactActivity.class);
			selectContactsIntent.putExtra("ringname",
					contactRingsInfo.getRingName());
			selectContactsIntent.putExtra("id", contactRingsInfo.getId());
			startActivity(selectContactsIntent);
			break;
		case R.id.download_Text:
			// A missing file is downloaded first; an existing file is set at once. The set action
			// is reported in both cases.
			int position = (Integer) view.getTag();// downloadBtn.setTag(position);
			RingsInfo info = ringsInfos.get(position);
			File sdFile = App.getRingFile(info.getRingName());
			if (!sdFile.exists()) {
				ShanShowAPI.downloadRing(new RingtoneDownloadCallback(this),
						info.getUrl(), info.getRingName());
			} else {
				setAsRingtone(sdFile);
			}
			ShanShowAPI.reportRings(info.getId(), ShanShowAPI.actionSet, this);
			break;
		default:
			break;
		}
	}

	/**
	 * Gives the ring to each contact name queued in TempRingsContacts and then empties the queue;
	 * exceptions in this part are ignored. After that the ring is set as the device ringtone, with
	 * a separate path for the Meizu brand.
	 */
	public void setAsRingtone(File sdFile) {
		try {
			List<TempRingsContacts> tempContacts = TempRingsContacts
					.getAll();
			Log.d("RINGS", "temppaths:" + tempContacts.size());
			if (tempContacts != null && tempContacts.size() > 0) {
				for (int i = 0; i < tempContacts.size(); i++) {
					Log.d("RINGS",
							"temppaths.get(i).getName():"
									+ tempContacts.get(i).getName());

					updateContactRingtone(
							tempContacts.get(i).getName(),
							sdFile.getAbsolutePath());
				}
				TempRingsContacts.clean();
			}
		} catch (Exception e) {
		}
		// Build.BRAND is compared case-sensitively, so only exactly "Meizu" takes this branch.
		if ("Meizu".equals(Build.BRAND)) {
			setRingtoneForMeizu(sdFile);
		} else {
			// 通知媒体库扫描该文件
			sendBroadcast(new Intent(
					Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
							.parse("file://" + sdFile.getAbsolutePath())));

			Log.d("ringname", "sdfile.getAbsolutePath():"
					+ sdFile.getAbsolutePath());

			Uri uri = MediaStore.Audio.Media
					.getContentUriForPath(sdFile.getAbsolutePath());
			// 避免重复添加
			this.getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?",
					new String[] { sdFile.getAbsolutePath() });
			ContentValues values = new ContentValues();
			values.put(MediaStore.MediaColumns.DATA,
					sdFile.getAbsolutePath());
			values.put(MediaStore.MediaColumns.TITLE, sdFile.getName());
			values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
			values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
			values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
			values.put(MediaStore.Audio.Media.IS_ALARM, false);
			values.put(MediaStore.Audio.Media.IS_MUSIC, false);

			Uri newuri = getContentResolver().insert(uri, values);

			// The Uri returned by the insert becomes the default phone ringtone.
			RingtoneManager.setActualDefaultRingtoneUri(this,
					RingtoneManager.TYPE_RINGTONE, newuri);

			getContentResolver().insert(
					MediaStore.Audio.Media
							.getContentUriForPath(sdFile
									.getAbsolutePath()), values);

			Toast.makeText(RingsActivity.this, "成功设置来电铃声！",
					Toast.LENGTH_SHORT).show();
			// Each successful setting ends by possibly offering sign-in.
			showSignInPrompt();
		}
	}

	/**
	 * Queries contacts whose display name equals the name exactly and updates each match by _ID.
	 * An empty result changes nothing.
	 */
	void updateContactRingtone(String name, String path) {
		Cursor rcursor = this.getContentResolver().query(
				ContactsContract.Contacts.CONTENT_URI,
				new String[] { ContactsContract.Contacts._ID,
						ContactsContract.Contacts.DISPLAY_NAME,
						ContactsContract.Contacts.CUSTOM_RINGTONE },
				ContactsContract.Contacts.DISPLAY_NAME + "=?",
				new String[] { name }, null);

		// 遍历游标，将相应id联系人设置来电铃声
		if (rcursor != null) {
			while (rcursor.moveToNext()) {
				int column = rcursor
						.getColumnIndex(ContactsContract.Contacts._ID);
				String contactID = String.valueOf(rcursor.getInt(column));
				Log.d("RINGS", "contactID:"

						+ contactID
						+ ",displayname:"
						+ rcursor.getString(rcursor
								.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
						+ ",custom_ringtone："
						+ rcursor.getString(rcursor
								.getColumnIndex(ContactsContract.Contacts.CUSTOM_RINGTONE)));
				// 根据id 查找
				Uri uri = Uri.withAppendedPath(
						ContactsContract.Contacts.CONTENT_URI, contactID);
				// 更新到数据库

				ContentValues values = new ContentValues();

				Log.d("RINGS",
						"uri:"
								+ MediaStore.Audio.Media
										.getContentUriForPath(path));
				Uri newuri = Uri.fromFile(new File(path));
				Log.d("RINGS", "uri:" + newuri.toString());
				if ("samsung".equals(Build.BRAND)) {
					values.put(ContactsContract.Contacts.CUSTOM_RINGTONE,
							newuri.toString());
				} else {
					values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, path);
				}
				try {
					int updateResult = this.getContentResolver().update(uri,
							values, null, null);

					Log.d("RINGS", "成功更新电话铃声:" + updateResult);
				} catch (Exception e) {
				}
			}
		}

	}

	/**
	 * Today's date is formatted as yyyy-MM-dd and parsed the same way as the stored sign-in date.
	 * The sign-in fragment shows only when today is after that date and no user is logged in.
	 */
	void showSignInPrompt() {
		Date recordDate = FieldUtils
				.stringToDateTime2(App.getQiandaoDate());
		Date currentDate = FieldUtils
				.stringToDateTime2(new SimpleDateFormat("yyyy-MM-dd")
						.format(new Date()));
		if (DateUtils.isAfter(currentDate, recordDate)
				&& !App.isLoggedIn()) {
			SignInFragment fragment = SignInFragment.newInstance(new SignInCallback(
					RingsActivity.this));
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			if (transaction != null) {
				// The fragment is added without a container view.
				transaction.add(fragment, "");
				transaction.commit();
			}
		}
	}

	/**
	 * The update has no selection, so every row of the contacts Uri gets this path as its custom
	 * ringtone.
	 */
	void setRingtoneForMeizu(File sdFile) {
		ContentValues values = new ContentValues();
		values.put(ContactsContract.Contacts.CUSTOM_RINGTONE,
				sdFile.getAbsolutePath());
		try {
			int updateResult = this.getContentResolver().update(
					ContactsContract.Contacts.CONTENT_URI, values, null, null);
			Log.d("RINGS", "成功更新电话铃声：" + updateResult);
		} catch (Exception e) {
			Toast.makeText(RingsActivity.this, "设置失败！", Toast.LENGTH_SHORT).show();
		}

		Toast.makeText(RingsActivity.this, "成功设置来电铃声！", Toast.LENGTH_SHORT)
				.show();
		showSignInPrompt();
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// Runs when a ring ends: every ring's play and expand flags are cleared, the spinning art
		// of each row in animImageViews stops, and the list redraws.
		for (RingsInfo ringsInfo : ringsInfos) {
			ringsInfo.setPlaying(false);
			ringsInfo.setExpand(false);
		}
		int size = animImageViews.size();
		for (int i = 0; i < size; i++) {
			ImageView allImageView = animImageViews.get(i);
			if (allImageView != null) {
				allImageView.clearAnimation();
			}
		}
		ringsAdapter.notifyDataSetChanged();
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		// prepareAsync in play ends here, so playback starts only once preparation finishes.
		mediaPlayer.start();
	}

	/**
	 * When the same position is playing, this stops and resets the player and returns. Otherwise
	 * it reports an audition, then either drops a pending download or plays the ring. A ring not
	 * yet on storage is downloaded first, and PlayDownloadCallback is given this activity.
	 */
	void togglePlayback(int position, RingsInfo ringsInfo,
			ImageView playImageView, ImageView allImageView) {
		try {
			if (mediaPlayer != null && mediaPlayer.isPlaying()
					&& position == playingPosition) {
				mediaPlayer.stop();
				mediaPlayer.reset();
				ringsInfo.setPlaying(false);
				allImageView.clearAnimation();
				return;
			}
		} catch (Exception e) {
		}

		// Counted for every call that does not stop the current ring, including one that only
		// drops a pending download.
		ShanShowAPI.reportRings(ringsInfo.getId(), ShanShowAPI.actionAudition, this);
		Log.d("RINGS", "统计");
		if (downloading) {
			downloading = false;
			ringsInfo.setPlaying(false);
			allImageView.clearAnimation();
		} else {
			playingPosition = position;
			File sdFile = App.getRingFile(ringsInfo.getRingName());
			
			try {
				// Saves the ring id with its expected file path before the file exists; failures
				// are ignored.
				RingsCache ringsCache = new RingsCache();
				ringsCache.setId(ringsInfo.getId());
				ringsCache.setCachePath(sdFile.getAbsolutePath());
				RingsCache.setRingsCache(ringsCache);
			} catch (Exception e) {
			}
			if (sdFile.exists()) {
				Log.d("RINGS", "播放");
				play(sdFile);
			} else {
				try {
					if (mediaPlayer != null && mediaPlayer.isPlaying()) {
						mediaPlayer.stop();
						mediaPlayer.reset();
					}
				} catch (Exception e) {
				}
				Log.d("RINGS", "下载");
				downloading = true;
				ShanShowAPI.downloadRing(new PlayDownloadCallback(this),
						ringsInfo.getUrl(), ringsInfo.getRingName());
			}
		}

	}

	/**
	 * Plays the ring file; also used once a ring downloaded for playback has arrived.
	 */
	void play(File sdFile) {
		// An existing player is stopped if it plays and reset so setDataSource is legal again. A
		// new one gets its listeners once here.
		if (mediaPlayer != null) {
			if (mediaPlayer.isPlaying())
				mediaPlayer.stop();
			mediaPlayer.reset();
		} else {
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setOnErrorListener(RingsActivity.this);
			mediaPlayer.setOnCompletionListener(RingsActivity.this);
		}
		try {
			// Any exception from setDataSource or prepareAsync is printed, and no playback starts.
			mediaPlayer.setDataSource(sdFile.getAbsolutePath());
			mediaPlayer.setOnErrorListener(RingsActivity.this);
			mediaPlayer.setOnPreparedListener(RingsActivity.this);
			mediaPlayer.prepareAsync();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The ImageView passed first must carry the row position as its tag. Every row is first reset
	 * to the start icon with no animation, and all ring flags are cleared; then the tapped ring is
	 * marked and togglePlayback runs.
	 */
	void togglePlayState(final ImageView playImageView, ImageView allImageView) {
		int position = (Integer) playImageView.getTag();
		RingsInfo ringsInfo = ringsInfos.get(position);
		int size = playImageViews.size();
		Log.d("RINGS", "SIZE:" + size);
		for (int i = 0; i < size; i++) {
			playImageViews.get(i).setImageResource(R.drawable.start_paly);
			animImageViews.get(i).clearAnimation();
		}
		for (RingsInfo info : ringsInfos) {
			info.setPlaying(false);
			info.setExpand(false);
		}
		if (!ringsInfo.isPlaying()) {
			playImageView.setImageResource(R.drawable.stop);

			ringsInfo.setPlaying(true);
			ringsInfo.setExpand(true);
			// The duration is read as a number of seconds: a value of 30 gives a 30000 ms turn,
			// and 0 falls back to 50000 ms.
			if(new Integer(ringsInfo.getDuring()) == 0)
			{
				discAnimation.setDuration(50000);
			}else{
				discAnimation.setDuration(new Long(ringsInfo.getDuring()) * 1000);
			}
			allImageView.startAnimation(discAnimation);
			togglePlayback(position, ringsInfo, playImageView, allImageView);
		} else {
			playImageView.setImageResource(R.drawable.start_paly);

			ringsInfo.setPlaying(false);
			ringsInfo.setExpand(false);
			togglePlayback(position, ringsInfo, playImageView, allImageView);
		}
		ringsAdapter.notifyDataSetChanged();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Replaces the default exit animation with a slide to the right.
		overridePendingTransition(R.anim.slide_in_from_left,
				R.anim.slide_out_to_right);
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		Log.d("MEIDIA", "what:" + what + ",extra:" + extra);
		// Returning false makes MediaPlayer go on to call onCompletion, which resets every row.
		return false;
	}
}
