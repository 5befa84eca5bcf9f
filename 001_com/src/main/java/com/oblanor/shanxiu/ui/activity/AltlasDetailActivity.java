/*
 * Shows the detail page of one atlas described by the Intent extras, and runs its preview,
 * purchase, download, apply and share actions. readExtras fills the fields that onCreate then uses
 * for two things: loading a preview image or preparing a SurfaceView for a video preview, and
 * setting up the action button from the atlas's stored state in States. Every click goes through
 * onClick, and the action button runs handleDownloadClick. That method checks storage, network,
 * login and balance, then moves the state between 0, 1, 2 and 3, keeping each ThemeDownloader in
 * DownloadTaskHolder.tasks under the atlas id. Video playback starts only once both onPrepared and
 * onVideoSizeChanged have run, and onPause and onDestroy release the player.
 */
package com.oblanor.shanxiu.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.R;
import com.oblanor.shanxiu.bean.UserAction;
import com.oblanor.shanxiu.share.auth.ShareManager;
import com.oblanor.shanxiu.database.oodb.reflect.FieldUtils;
import com.oblanor.shanxiu.database.orm.AltlasUpdate;
import com.oblanor.shanxiu.database.orm.States;
import com.oblanor.shanxiu.database.orm.TokenInfo;
import com.oblanor.shanxiu.database.orm.TujiInfo;
import com.oblanor.shanxiu.http.api.ShanShowAPI;
import com.oblanor.shanxiu.http.download.DownloadRequest;
import com.oblanor.shanxiu.http.download.ThemeDownloader;
import com.oblanor.shanxiu.ui.adapter.DownloadTaskHolder;
import com.oblanor.shandou.DateUtils;
import com.oblanor.shandou.FileUtils;
import com.oblanor.shandou.ShandouManager;
import com.obnoto.hishow.wxapi.ShandouRewardCallback;
import com.nineoldandroids.animation.ObjectAnimator;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class AltlasDetailActivity extends FragmentActivity implements
		MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener,
		SurfaceHolder.Callback, View.OnClickListener {

	/**
	 * Copy of the stored state for altlasId, set in onCreate. 0 shows the price, 1 a running
	 * download, 2 downloaded and 3 the atlas in use.
	 */
	public int downloadState = 0;

	private int fileSize;
	/**
	 * Price as a string, parsed with new Integer wherever it is compared. "0" or less counts as
	 * free.
	 */
	String price;
	String downloadUrl;

	private int videoWidth;
	private int videoHeight;
	MediaPlayer mediaPlayer;
	private SurfaceView previewSurface;
	private SurfaceHolder surfaceHolder;
	/**
	 * videoSizeKnown and prepared are the two conditions startPlayback waits for. resetPlayback
	 * clears both.
	 */
	private boolean videoSizeKnown = false;
	private boolean prepared = false;

	String altlasId;

	/**
	 * From the "rule" string-array extra. saveTujiInfo uses only its first element.
	 */
	private ArrayList<String> rules;

	String previewUrl;

	private String type;

	private ImageLoader imageLoader = ImageLoader.getInstance();
	DisplayImageOptions imageOptions;

	String title;

	com.tencent.connect.c.a_2 qqShare = null;

	String shareUrl;

	private String updateUrl;

	private boolean isUpdate;

	private AudioManager audioManager;

	private FragmentManager fragmentManager;

	public static com.sina.weibo.sdk.a.a.a_2 weiboSsoHandler;
	com.sina.weibo.sdk.a.a_2 weiboToken;

	private com.sina.weibo.sdk.a.b weiboAuthInfo;
	Button actionButton;

	ProgressBar progressBar;

	private Dialog dialog;
	private ImageButton shareButton;
	private ImageButton backButton;
	private TextView titleView;

	/**
	 * Link appended to share texts. For the "default" atlas, readExtras rewrites its last path
	 * segment.
	 */
	String shareLink;
	ImageView previewImage;

	/**
	 * The view from the last handleDownloadClick call, kept so the confirm dialog's OK button can
	 * repeat that call.
	 */
	private View pendingView;
	/**
	 * Holds only the preview-video download. Atlas downloads use locals and are stored in
	 * DownloadTaskHolder.tasks.
	 */
	ThemeDownloader downloadTask;

	LinearLayout bottomLayout;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_altlas_detail);
		com.baidu.b.f.a(this, "29", "图集预览", 1);
		weiboToken = ShareManager.getInstance(this);
		fragmentManager = getSupportFragmentManager();
		// Built once here and used only when shareContent creates weiboSsoHandler.
		weiboAuthInfo = new com.sina.weibo.sdk.a.b(AltlasDetailActivity.this,
				"YOUR_WEIBO_APP_KEY", "http://redirect.example/weibo",
				"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");

		// The default_altlas drawable shows while loading, for an empty URI and on failure.
		// RGB_565 uses 2 bytes per pixel instead of 4, which halves memory per image.
		imageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_altlas)
				.showImageForEmptyUri(R.drawable.default_altlas)
				.showImageOnFail(R.drawable.default_altlas).cacheInMemory(true).cacheOnDisk(true)
				.displayer(new FadeInBitmapDisplayer(500)).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();

		// Must run before the views are set up, because everything below reads the fields it
		// fills.
		readExtras();
		backButton = (ImageButton) findViewById(R.id.back_button);
		shareButton = (ImageButton) findViewById(R.id.share_button);
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText(title);
		progressBar = (ProgressBar) findViewById(R.id.progress);
		actionButton = (Button) findViewById(R.id.actionButton);
		bottomLayout = (LinearLayout) findViewById(R.id.detail_bottom);
		bottomLayout.setVisibility(View.GONE);

		// When Main.tencent is null, this branch fills the shared field first, so both branches
		// build qqShare from the same Main.tencent and later screens find it set.
		if (Main.tencent != null) {
			qqShare = new com.tencent.connect.c.a_2(
					AltlasDetailActivity.this, Main.tencent.a());// 实例化一个分享对象..
		} else {
			Main.tencent = com.tencent.connect.b.s.a(
					"YOUR_QQ_APP_ID", AltlasDetailActivity.this);
			qqShare = new com.tencent.connect.c.a_2(
					AltlasDetailActivity.this, Main.tencent.a());
		}

		previewImage = (ImageView) findViewById(R.id.videoPreview);

		Log.d("CUI", "TYPE:" + type);
		previewSurface = (SurfaceView) findViewById(R.id.videoSurface);
		// All setup below, including every click listener, depends on the "type" extra. Without it
		// the page shows only the bare layout.
		if (type != null) {

			// The extension test is case-sensitive, so a name ending ".JPG" takes the video
			// branch.
			if (previewUrl.endsWith(".jpg") || previewUrl.endsWith(".png")
					|| previewUrl.endsWith(".bmp")) {
				previewSurface.setVisibility(View.GONE);
			} else {
				previewSurface.setOnClickListener(this);
				audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
				surfaceHolder = previewSurface.getHolder();
				surfaceHolder.addCallback(this);
				surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
				surfaceHolder.setSizeFromLayout();
			}
			if (altlasId.equals("default")) {

				previewSurface.setVisibility(View.GONE);
				ImageViewAware imageAware = new ImageViewAware(previewImage, true);

				imageLoader.displayImage("file://" + previewUrl,
						imageAware, imageOptions);

			} else {
				ImageViewAware imageAware = new ImageViewAware(previewImage, true);
				// Loads shareUrl separately from the displayed preview, handing the result to
				// ShareImageLoadingListener.
				imageLoader.loadImage(shareUrl, imageOptions,
						new ShareImageLoadingListener(this));

				imageLoader.displayImage(previewUrl, imageAware, imageOptions);
			}

			backButton.setOnClickListener(this);
			shareButton.setOnClickListener(this);
			actionButton.setOnClickListener(this);

			downloadState = States.getStateByid(altlasId);
			int isUpdate = AltlasUpdate.getAltlasUpdateByid(altlasId);
			// 0 shows the download background with the price or free label; 1 the cancel label
			// over a visible bar; 2 a full bar with an apply or update label; 3 a full bar with a
			// current or update label. This local int isUpdate from AltlasUpdate, not the boolean
			// extra, picks the update label.
			if (downloadState == 0) {
				actionButton.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.download_download));
				progressBar.setVisibility(View.GONE);

				if (new Integer(price) > 0) {
					actionButton.setText(price + "闪豆");
				} else {
					actionButton.setText("免费");
				}
			} else if (downloadState == 1) {
				actionButton
				.setBackgroundResource(android.R.color.transparent);
				progressBar.setVisibility(View.VISIBLE);
				actionButton.setText("取消");

				// Reattaches to a download started from an earlier page, so the still-running task
				// now reports to this instance's AltlasDownloadListener.
				ThemeDownloader task = DownloadTaskHolder.tasks.get(
						altlasId);
				if (task != null && !task.isFinished()) {
					task.setListener(new AltlasDownloadListener(this));
				}
			} else if (downloadState == 2) {
				actionButton.setVisibility(View.VISIBLE);
				actionButton.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.download_download));
				progressBar.setVisibility(View.VISIBLE);
				progressBar.setProgress(100);
				if (isUpdate == 1) {
					actionButton.setText("更新");
				} else {
					actionButton.setText("应用");
				}
			} else if (downloadState == 3) {
				actionButton.setVisibility(View.VISIBLE);
				actionButton
						.setBackgroundResource(android.R.color.transparent);
				progressBar.setVisibility(View.VISIBLE);
				progressBar.setProgress(100);
				if (isUpdate == 1) {
					actionButton.setText("更新");
				} else {
					actionButton.setText("当前");
				}

				// Sent each time the page opens on the atlas in use.
				this.sendBroadcast(new Intent("com.oblanor.tuijian_use"));

			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// releasePlayer is null-guarded, so running it again after onPause does nothing.
		releasePlayer();
		resetPlayback();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Comes after super.onBackPressed, which finishes the activity, so the slide transition
		// applies to this exit.
		overridePendingTransition(R.anim.slide_left, R.anim.slide_left_exit);
	}

	private void readExtras() {
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		// With no extras, every field stays null. onCreate then skips its whole setup because type
		// is null. When extras exist, "id" must be present, since equals is called on it below.
		if (extras != null) {
			altlasId = extras.getString("id");
			fileSize = extras.getInt("size");
			downloadUrl = extras.getString("downloadurl");
			previewUrl = extras.getString("previewUrl");

			title = extras.getString("title");
			rules = intent.getStringArrayListExtra("rule");

			type = extras.getString("type");
			shareUrl = extras.getString("shareurl");
			updateUrl = extras.getString("updateurl");
			isUpdate = extras.getBoolean("isUpdate");
			shareLink = extras.getString("sharelink");

			Log.d("detail", "sharelink" + shareLink);
			// Keeps everything up to and including the last "/" and appends "default". For example
			// "a/b/XYZ" becomes "a/b/default". A link with no "/" gives lastIndexOf -1,
			// substring(0, 0), and so just "default".
			if (altlasId.equals("default")) {
				if (shareLink == null || shareLink.equals("")) {
					shareLink = "http://203.0.113.10:8188/back_test/atlas/184391DD289FD6515E8A5FA8C96C7623";
				}
				int lastindex = shareLink.lastIndexOf("/");
				shareLink = shareLink.substring(0, lastindex + 1) + "default";
			}

			price = extras.getString("price");

		}

	}

	@Override
	public void onClick(View v) {
		// dialog_ok and dialog_cancle come from the confirm dialog built in showConfirmDialog,
		// which also registers this activity as their listener.
		switch (v.getId()) {
		case R.id.actionButton:
			handleDownloadClick(v, false);
			break;
		case R.id.back_button:
			finish();
			overridePendingTransition(R.anim.slide_left, R.anim.slide_left_exit);
			break;
		case R.id.dialog_ok:
			// Repeats the action click with agreement set, so the state 0 path and startDownload
			// skip the confirm step.
			handleDownloadClick(pendingView, true);

			dialog.dismiss();
			break;
		case R.id.dialog_cancle:
			dialog.dismiss();
			break;
		case R.id.share_button:
			showMenuPopup();
			break;

		default:
			break;
		}
	}

	void saveTujiInfo(String url) {
		// Stores a TujiInfo with id "0" through setMarkGroup. The default atlas gets fixed rule
		// and type values, and any other atlas takes its first rule, if there is one, plus a name
		// derived from the download URL's atlas folder.
		if (altlasId.equals("default")) {
			TujiInfo info = new TujiInfo();
			info.setId("0");
			info.setRule("weatherLocal");
			info.setType("jpg");
			info.setName(App.getAltlasPath("defalutAltlasjoysinfo") + "/");
			TujiInfo.setMarkGroup(info);
		} else {
			TujiInfo info = new TujiInfo();
			info.setId("0");
			if (rules != null && rules.size() > 0)
				info.setRule(rules.get(0));
			info.setName(App.getVendorDir(FileUtils
					.getAltlasFolder(url)));
			TujiInfo.setMarkGroup(info);
		}
	}

	// package access to the private share methods
	static void startShare(AltlasDetailActivity activity, Bundle bundle) {
		activity.startLoad(bundle);
	}

	private void startLoad(final Bundle params) {
		// Runs the share work on a new thread, off the UI thread.
		new Thread(new ShareRunnable(this, this, params)).start();
	}

	static void shareToWeibo(AltlasDetailActivity activity, String text,
			boolean isShareWebpage) {
		activity.shareContent(text, isShareWebpage);
	}

	private void shareContent(String text, boolean isShareWebpage) {
		if (weiboToken.a()) {
			final com.sina.weibo.sdk.d.c statusesApi = new com.sina.weibo.sdk.d.c(
					weiboToken);

			// Both branches post the same text with AltlasWeiboListener and differ only in the
			// image file. These are the same two paths that showFragmentDialog hands to
			// InviteDialog.
			if (altlasId.equals("default")) {

				BitmapFactory.Options options = new BitmapFactory.Options();
				// A sample size of 2 decodes at half width and half height, so a 1000x800 file
				// becomes 500x400 pixels, a quarter of the memory.
				options.inSampleSize = 2;

				Bitmap bmp = BitmapFactory.decodeFile(
						App.getAltlasPath("defalutAltlasjoysinfo") + "/default_tuji_share",
						options);

				String content = "我正在使用“" + title + "”通话图集，每通电话都有惊喜，快来试试吧！" + shareLink;

				statusesApi.a(content, bmp, null, null,
						new AltlasWeiboListener(this));

			} else {

				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inSampleSize = 2;
				Bitmap bmp = BitmapFactory.decodeFile(App.getAppDirectory()
						+ "/altlasShape/shape", options);
				String content = "我正在使用“" + title + "”通话图集，每通电话都有惊喜，快来试试吧！" + shareLink;
				statusesApi.a(content, bmp, null, null,
						new AltlasWeiboListener(this));
			}
		} else {

			// weiboSsoHandler is static and kept so onActivityResult can pass the login result on
			// to it. That result arrives after this method has returned.
			weiboSsoHandler = new com.sina.weibo.sdk.a.a.a_2(AltlasDetailActivity.this,
					weiboAuthInfo);

			weiboSsoHandler.a(new WeiboLoginListener(this));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Null until shareContent has created a handler.
		if (weiboSsoHandler != null) {
			weiboSsoHandler.a(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.baidu.b.f.a(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Dropping the player and its flags here means playback never continues across a pause.
		// Any later start has to come through surfaceCreated again.
		releasePlayer();
		resetPlayback();
		com.baidu.b.f.b(this);

	}

	private void releasePlayer() {
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	private void resetPlayback() {
		videoWidth = 0;
		videoHeight = 0;
		prepared = false;
		videoSizeKnown = false;
	}

	/**
	 * Precondition: mediaPlayer exists and both onPrepared and onVideoSizeChanged have run. The
	 * surface is sized to the video's pixel size before starting.
	 */
	private void startPlayback() {

		surfaceHolder.setFixedSize(videoWidth, videoHeight);
		mediaPlayer.start();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {

		Log.d("CUI", "App.ProcessPersonalInfoPath(previewUrl)).exists():"
				+ App.getPersonalPhotoPath(previewUrl));
		// The preview video is played from the local file at
		// FileUtils.getPersonalPhotoPath(previewUrl). If that file is missing it is downloaded
		// instead of played.
		if (!new File(FileUtils
				.getPersonalPhotoPath(previewUrl)).exists()) {
			downloadPreview();

		} else {

			playVideo();
		}

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}

	@Override
	public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
		Log.d("MyVideoPlayer", "onVideoSizeChanged");
		// A zero size leaves videoSizeKnown false, so this callback cannot start playback and
		// onPrepared alone will not either.
		if (width == 0 || height == 0) {
			return;
		}
		videoSizeKnown = true;
		videoWidth = width;
		videoHeight = height;
		// Whichever of this callback and onPrepared runs last is the one that starts playback.
		if (prepared && videoSizeKnown) {
			startPlayback();
		}
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		prepared = true;
		Log.d("MyVideoPlayer", "onPrepared");
		if (prepared && videoSizeKnown) {
			startPlayback();
		}
	}

	final void playVideo() {

		// Sets up a fresh player for the local preview file and clears the flags first. Each
		// failure in the setup steps is only printed, and the steps after it still run.
		previewSurface.setVisibility(View.VISIBLE);
		resetPlayback();
		mediaPlayer = new MediaPlayer();
		try {
			mediaPlayer.setDataSource(FileUtils
					.getPersonalPhotoPath(previewUrl));
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		mediaPlayer.setDisplay(surfaceHolder);
		try {
			mediaPlayer.prepare();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		mediaPlayer.setOnPreparedListener(this);
		mediaPlayer.setOnVideoSizeChangedListener(this);
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

		mediaPlayer.setOnCompletionListener(new PreviewCompletionListener(this));

		// Queues one message to progressHandler 500 ms from now.
		progressHandler.sendMessageDelayed(progressHandler.obtainMessage(), 500);

	}

	Handler progressHandler = new PreviewProgressHandler(this);

	void downloadPreview() {
		if (!FileUtils.isExternalStorageMounted()) {
			Toast.makeText(this, "Sdcard不存在,请安装sdcard后重试",
					Toast.LENGTH_LONG).show();
			return;
		}

		// Same storage checks as handleDownloadClick. Without storage, or below this amount, no
		// download starts.
		if (FileUtils.getAvailableExternalSize() < 18 + 2) {
			Toast.makeText(this, "Sdcard存储空间不足", Toast.LENGTH_LONG).show();
			return;
		}

		final DownloadRequest request = new DownloadRequest();
		request.setUrl(previewUrl);
		// The URL serves as both source and file name, matching the path key that surfaceCreated
		// checks.
		request.setFileName(previewUrl);
		downloadTask = new ThemeDownloader(this);
		downloadTask.setListener(new PreviewDownloadListener(this));
		downloadTask.start(request);

	}

	void showConfirmDialog() {
		dialog = new Dialog(this,
				R.style.ShanxiuTheme_NoActionBar_FullScreen);
		dialog.setContentView(R.layout.confirm_layout);
		// The content takes four fifths of the screen width, so a 1080 px wide screen gives 864
		// px.
		FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(
				App.getScreenWidth() * 4 / 5,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		dialog.findViewById(R.id.confirm_ll)
				.setLayoutParams(param);
		dialog.findViewById(R.id.dialog_cancle)
				.setOnClickListener(this);
		dialog.findViewById(R.id.dialog_ok)
				.setOnClickListener(this);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	void handleDownloadClick(View clickView, boolean agreementDownLoad) {

		// Saved before any check, so a later dialog OK replays this same view.
		this.pendingView = clickView;
		if (!FileUtils.isExternalStorageMounted()) {
			Toast.makeText(this, "Sdcard不存在,请安装sdcard后重试",
					Toast.LENGTH_LONG).show();
			return;
		}

		if (FileUtils.getAvailableExternalSize() < 18 + 2) {
			Toast.makeText(this, "Sdcard存储空间不足", Toast.LENGTH_LONG).show();
			return;
		}
		if (App.refreshNetworkType() == 0) {

			Toast.makeText(this, "请先连接网络！", Toast.LENGTH_LONG).show();
			return;
		}

		// A missing login stops only paid atlases. Free ones (price 0 or less) go on with an empty
		// uid.
		if ("".equals(TokenInfo.getAll().getUid())
				&& new Integer(price) > 0) {
			startActivity(new Intent(this, LoginActivity.class));
			Toast.makeText(this, "亲您还没有登录呢！", Toast.LENGTH_LONG).show();
			return;
		}

		// When the balance is below the price, a PurchaseFragment is shown and nothing is
		// downloaded or charged.
		if (ShandouManager.getShandouCount() < new Integer(price)) {
			PurchaseFragment purchaseFragment = PurchaseFragment.newInstance();
			FragmentManager fm = this.getSupportFragmentManager();
			FragmentTransaction transaction = fm.beginTransaction();
			if (transaction != null) {

				transaction.add(purchaseFragment, "");
				transaction.commit();
			}

			return;
		}

		ShandouManager
				.downloadAltlas(altlasId, TokenInfo
						.getAll().getUid(),
						AltlasDetailActivity.this);
		// Charged (the server charges an album once): from now on this page takes it as paid for.
		price = "0";

		// Animates the bottom layout's visibility from VISIBLE to GONE over 200 ms.
		if (bottomLayout.getVisibility() == View.VISIBLE) {
			ObjectAnimator animator = ObjectAnimator.ofInt(bottomLayout,
					"visibility", View.VISIBLE, View.GONE);
			animator.setDuration(200);
			animator.start();
		}

		if (!altlasId.equals("default")) {

			// If a downloaded non-default atlas's files are gone from storage, its state is forced
			// back to 0, so the code below treats it as not downloaded. A running download (state
			// 1) has no files yet and keeps its state, so that this click cancels it.
			if (States.getStateByid(altlasId) != 1 && !new File(FileUtils.getAltlasPath(downloadUrl))
					.exists()) {
				States stateInfo = new States();
				stateInfo.setId(altlasId);
				stateInfo.setState(0);
				States.setState(stateInfo);

				SharedPreferences sharedPreferences = getSharedPreferences(
						"data2", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sharedPreferences.edit();
				editor.putString("name", title);
				editor.commit();

			}

		}

		int isUpdate = 0;
		// Any exception here leaves isUpdate at 0, so the state 2 and 3 branches then treat the
		// atlas as having no update.
		try {
			isUpdate = AltlasUpdate.getAltlasUpdateByid(altlasId);

			SharedPreferences sharedPreferences = getSharedPreferences("data2",
					Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putString("name", title);
			editor.commit();
		} catch (Exception e) {
		}

		// Read again after the missing-files check, which may just have reset it to 0.
		int state = States.getStateByid(altlasId);
		if (state == 0) {
			int networkType = App.refreshNetworkType();
			// confirm first unless the user already agreed or the network type is 4
			if (!agreementDownLoad) {
				if (networkType != 4) {
					showConfirmDialog();
					return;
				}
			}
			((Button) clickView)
					.setBackgroundResource(android.R.color.transparent);
			((Button) clickView).setText("取消");
			progressBar.setProgress(0);
			progressBar.setVisibility(View.VISIBLE);
			com.baidu.b.f.a(this, "30", "图集下载", 1);

			// The state is stored as 1 before the download starts. That lets this same button
			// cancel it on the next click, and lets onCreate reattach a listener.
			States stateInfo = new States();
			stateInfo.setId(altlasId);
			stateInfo.setState(1);
			States.setState(stateInfo);

			SharedPreferences sharedPreferences = getSharedPreferences("data2",
					Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putString("name", title);
			editor.commit();

			final DownloadRequest request = new DownloadRequest();

			request.setUrl(downloadUrl);
			request.setFileSize(3764387);
			request.setFileName(downloadUrl);
			final ThemeDownloader downloadTask = new ThemeDownloader(
					AltlasDetailActivity.this);
			downloadTask.setListener(new AltlasDownloadListener(this));
			downloadTask.start(request);

			// Stored under the atlas id so the state 1 branch and a reopened page can find the
			// running task.
			DownloadTaskHolder.tasks
					.put(
							altlasId,
							downloadTask);

		} else if (state == 1) {

			ThemeDownloader downloadTask = DownloadTaskHolder.tasks.get(altlasId);

			// If a task exists but cancel returns false, the state is set to 2 and the button is
			// left as it is. A missing task falls through to a plain reset to state 0.
			if (downloadTask != null && !downloadTask.cancel()) {
				States stateInfo = new States();
				stateInfo.setId(altlasId);
				stateInfo.setState(2);
				States.setState(stateInfo);
				return;
			}

			((Button) clickView).setBackgroundDrawable(getResources()
					.getDrawable(R.drawable.download_download));
			((Button) clickView).setText("下载");
			progressBar.setVisibility(View.GONE);

			States stateInfo = new States();
			stateInfo.setId(altlasId);
			stateInfo.setState(0);
			States.setState(stateInfo);

			progressBar.setProgress(0);

		} else if (state == 2) {
			// Applying without an update: every stored entry at state 3 is demoted to 2 and then
			// this atlas is set to 3. Among the entries getAll returned, only this one is left in
			// use.
			if (isUpdate != 1) {

				for (States stateinfo : States.getAll()) {
					if (stateinfo.getState() == 3) {
						stateinfo.setState(2);
						States.setState(stateinfo);
					}
				}

				States apply = new States();

				apply.setId(altlasId);
				apply.setState(3);
				States.setState(apply);

				actionButton.setVisibility(View.VISIBLE);
				actionButton
						.setBackgroundResource(android.R.color.transparent);
				progressBar.setVisibility(View.VISIBLE);
				progressBar.setProgress(100);
				actionButton.setText("当前");

				// Records this atlas through saveTujiInfo and then shows either the sign-in or the
				// invite dialog.
				saveTujiInfo(downloadUrl);

				showFragmentDialog();

				// 上报后台当前图集
				UserAction action = new UserAction();
				action.setCurrentaltlas(altlasId);
				action.setAltlastat(UserAction.USE);

				ShanShowAPI.reportUserAction(action,
						AltlasDetailActivity.this);

				com.baidu.b.f.a(this, "18", "图集设置", 1);
				com.baidu.b.f.a(this, "32", "eventLabel", 1);
			} else {
				// An atlas that is downloaded but has an update downloads the update instead of
				// being applied.
				startDownload(agreementDownLoad, clickView);
			}

		} else if (state == 3) {

			// In state 3 a click does something only when an update exists. Otherwise it is
			// ignored.
			if (isUpdate == 1) {
				startDownload(agreementDownLoad, clickView);

			}
		}

	}

	/**
	 * Works like the state 0 path of handleDownloadClick, including the confirm step, with three
	 * differences: it fetches updateUrl, reports to AltlasUpdateListener, and names the file after
	 * downloadUrl, the key the missing-files check uses through getAltlasPath.
	 */
	private void startDownload(boolean agreementDownLoad, View clickView) {
		int networkType = App.refreshNetworkType();
		if (!agreementDownLoad) {
			if (networkType != 4) {
				showConfirmDialog();
				return;
			}
		}
		((Button) clickView)
				.setBackgroundResource(android.R.color.transparent);
		((Button) clickView).setText("取消");
		progressBar.setProgress(0);
		progressBar.setVisibility(View.VISIBLE);
		com.baidu.b.f.a(this, "30", "图集下载", 1);

		States stateInfo = new States();
		stateInfo.setId(altlasId);
		stateInfo.setState(1);
		States.setState(stateInfo);

		final DownloadRequest request = new DownloadRequest();
		request.setUrl(updateUrl);
		request.setFileSize(3764387);
		request.setFileName(downloadUrl);
		final ThemeDownloader downloadTask = new ThemeDownloader(
				AltlasDetailActivity.this);
		downloadTask.setListener(new AltlasUpdateListener(this));
		downloadTask.start(request);

		DownloadTaskHolder.tasks.put(
				altlasId, downloadTask);
	}

	final void showFragmentDialog() {

		// Compares the day parsed from App.getFirstDatetime with today's phone date, formatted as
		// yyyy-MM-dd in the default time zone.
		Date serverDate = FieldUtils.stringToDateTime2(App
				.getFirstDatetime());
		String yyyyMMdd = new SimpleDateFormat("yyyy-MM-dd")
				.format(new Date());
		Date phoneDate = FieldUtils.stringToDateTime2(yyyyMMdd);

		// The sign-in dialog appears only when both dates fall on the same day and
		// App.getQiandaoDate is not today's string. Otherwise the invite dialog appears, and only
		// if App.isTjShapeShown is false.
		if (DateUtils.isSameDay(phoneDate, serverDate)
				&& !App.getQiandaoDate().equals(yyyyMMdd)) {

			SignInFragment signDialog = SignInFragment
					.newInstance(new SignInCallback(this));

			FragmentTransaction transaction = fragmentManager.beginTransaction();
			if (transaction != null) {

				transaction.add(signDialog, "");
				transaction.commit();
			}
		} else if (!App.isTjShapeShown()) {

			String imagePath = null;
			if (altlasId.equals("default")) {
				imagePath = App.getAltlasPath("defalutAltlasjoysinfo") + "/default_tuji_share";
			} else {
				imagePath = App.getAppDirectory() + "/altlasShape/shape";
			}

			InviteDialog inviteDialog = InviteDialog.newInstance(
					imagePath,shareLink,title,altlasId);

			inviteDialog.setType(3);

			FragmentTransaction transaction = fragmentManager.beginTransaction();
			if (transaction != null) {

				transaction.add(inviteDialog, "");
				transaction.commit();

			}

		}
	}

	private void showMenuPopup() {

		View menuPopup = getLayoutInflater().inflate(R.layout.share_popup, null);

		Button cancelButton = (Button) menuPopup.findViewById(R.id.share_cancle);
		// The width divides before multiplying: a 1080 px screen gives 1080 / 3 * 2 = 720 px.
		com.oblanor.shanxiu.view.ThemeDialog popup = new com.oblanor.shanxiu.view.ThemeDialog(
				this, App.getScreenWidth() / 3 * 2, FrameLayout.LayoutParams.WRAP_CONTENT, menuPopup,
				R.style.round_dialog);
		popup.show();
		// The cancel listener gets the popup itself, and each of the four share targets gets this
		// activity.
		cancelButton.setOnClickListener(new ShareCancelClickListener(this, popup));

		((RelativeLayout) menuPopup.findViewById(R.id.share_to_qq))
				.setOnClickListener(new QqShareClickListener(this));

		((RelativeLayout) menuPopup.findViewById(R.id.share_to_qzone))
				.setOnClickListener(new QzoneShareClickListener(this));

		((RelativeLayout) menuPopup.findViewById(R.id.share_to_weixin_quan))
				.setOnClickListener(new WeixinShareClickListener(this));

		((RelativeLayout) menuPopup.findViewById(R.id.share_to_weibo))
				.setOnClickListener(new WeiboShareClickListener(this));

	}

	final void reportShare(String id) {

		// With a stored token, the share is reported to the server under its uid with
		// ShandouRewardCallback. Without one, ShandouManager.grantReward is called with 1.
		TokenInfo token = TokenInfo.getMarkGroup("1");
		if (token != null) {
			ShanShowAPI.reportShandouAchieve(token.getUid(),
					"share_app", id, AltlasDetailActivity.this,
					new ShandouRewardCallback(this));
		} else {
			ShandouManager.grantReward(1, AltlasDetailActivity.this);
		}
	}

}
