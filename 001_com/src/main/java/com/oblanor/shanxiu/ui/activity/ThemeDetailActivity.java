/*
 * Shows one theme passed in through intent extras and lets the user download, pause, resume,
 * apply, preview, share or delete it. Each theme's download state is stored per theme id in
 * ThemeStates, and its payment state in ThemePrice. onCreate reads the extras, sizes and loads the
 * two previews, checks the stored state against the files on disk and then sets the action
 * button's label. Clicks go through onClick into applyOrPurchase or startDownload, which attach
 * listener objects to a new ThemeDownloader. Full previews come from a jar loaded at runtime into
 * a ShowRL, which is cached in showView.
 */
package com.oblanor.shanxiu.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.b.f;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.oblanor.shandou.DateUtils;
import com.oblanor.shandou.FileUtils;
import com.oblanor.shandou.ImageSaver;
import com.oblanor.shandou.PreviewLoader;
import com.oblanor.shandou.ShandouManager;
import com.obnoto.hishow.wxapi.ShandouRewardCallback;
import com.oblanor.shandou.TextUtil;
import com.oblanor.shandou.ThemeLoader;
import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.R;
import com.oblanor.shanxiu.bean.UserAction;
import com.oblanor.shanxiu.database.oodb.reflect.FieldUtils;
import com.oblanor.shanxiu.database.orm.JarPath;
import com.oblanor.shanxiu.database.orm.LocalThemeInfo;
import com.oblanor.shanxiu.database.orm.ThemePrice;
import com.oblanor.shanxiu.database.orm.ThemeStates;
import com.oblanor.shanxiu.database.orm.TokenInfo;
import com.oblanor.shanxiu.http.api.ShanShowAPI;
import com.oblanor.shanxiu.http.download.DownloadRequest;
import com.oblanor.shanxiu.http.download.ThemeDownloader;
import com.oblanor.shanxiu.share.auth.ShareManager;
import com.oblanor.shanxiu.theme.inter.Info;
import com.oblanor.shanxiu.theme.inter.ShowRL;
import com.oblanor.shanxiu.view.ThemeDialog;
import com.nineoldandroids.animation.ObjectAnimator;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * One onClick handles the view ids from the layout and from both dialogs, because each dialog
 * registers this activity as its listener.
 */
public class ThemeDetailActivity extends FragmentActivity implements
		View.OnClickListener {

	TextView recomReasonView;

	/**
	 * Compared against "local" to choose where the previews come from; it stays empty only when
	 * the intent carries no extras.
	 */
	private String type = "";

	String preview01;

	/**
	 * These maps are static, so entries outlive this activity instance and are shared by all
	 * instances. Of the three, this class writes only downloaders, in the resume branch of
	 * applyOrPurchase.
	 */
	public static HashMap<String, ThemeDownloader> downloaders = new HashMap<String, ThemeDownloader>();
	public static HashMap<String, ProgressBar> progressBars = new HashMap<String, ProgressBar>();
	public static HashMap<String, Button> buttons = new HashMap<String, Button>();

	/**
	 * Serves as both the URL and the key of downloadRequest, and together with title it looks up
	 * the theme's jar path through JarPath.getStateByUrl.
	 */
	String downloadUrl;
	/**
	 * The remote path and saveLocalTheme read indexes 0 and 1 without checks, so the list must
	 * hold at least two entries.
	 */
	private ArrayList<String> previewUrls;
	private int userCount;
	/**
	 * Truncated to int for every comparison and label, so 2.9 shows as "2闪豆" and 0.5 counts as
	 * free.
	 */
	float price;
	String themeId;
	/**
	 * Shown as whole kilobytes: 153600 / 1024 gives "150kb", and 1500 rounds to "1kb".
	 */
	private int themeSize;

	/**
	 * An instance field that starts false, so every new activity instance calls copyAssets once in
	 * onCreate.
	 */
	private boolean assetsCopied;
	private String titleText;
	ImageButton shareButton;
	RelativeLayout firstPreviewLayout;
	RelativeLayout secondPreviewLayout;
	RelativeLayout previewContainer;
	LinearLayout menuLayout;
	ImageView firstImage;
	ImageView secondImage;
	ProgressBar progressBar;
	Button actionButton;
	private ImageButton menuButton;
	String title = "";

	private static final String sdcardPath = Environment
			.getExternalStorageDirectory().getAbsolutePath();

	DisplayImageOptions displayOptions;

	private String thumbUrl;

	private String updateData;

	private TextView titleView;

	ThemeDownloader downloader;

	private String preview02;

	/**
	 * Defaults to empty, and readExtras also turns a null extra into empty, so toHalfWidth never
	 * receives null.
	 */
	private String recomReason="";

	/**
	 * A value of 1 comes from LocalThemeInfo.getIsUpdate. It switches the label to "更新" and makes
	 * applyOrPurchase start a new download. It stays 0 when the lookup throws.
	 */
	int updateFlag;

	/**
	 * Stays null for the default theme, which is never downloaded.
	 */
	private DownloadRequest downloadRequest;

	com.sina.weibo.sdk.a.a_2 weiboToken;

	private FragmentManager fragmentManager;

	private com.sina.weibo.sdk.a.b weiboAuth;

	/**
	 * Read from the "weizhi" extra.
	 */
	private int position;
	com.tencent.connect.c.a_2 tencentShare;
	String shareLink;
	/**
	 * Static, so onActivityResult can pass the login result to the handler that shareTheme
	 * created.
	 */
	public static com.sina.weibo.sdk.a.a.a_2 weiboSsoHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because Android refuses window features once content has
		// been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_theme_detail);

		titleView = (TextView) findViewById(R.id.title);
		// Captured before the title view's text is replaced with "主题详情" below.
		titleText = titleView.getText().toString();
		// copy the default preview image out of the assets
		if (!assetsCopied) {
			copyAssets();
		}

		// Shows the block drawable while loading, for an empty URI and on failure, caches in
		// memory and on disk and fades in over 500 ms. RGB_565 uses 2 bytes per pixel instead of
		// the 4 of ARGB_8888.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.block)
				.showImageForEmptyUri(R.drawable.block)
				.showImageOnFail(R.drawable.block)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.displayer(new FadeInBitmapDisplayer(500)).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();

		// Must run before anything below reads themeId, title, price or the preview fields.
		// themeId is dereferenced without a null check, so the intent must carry an "id" extra.
		readExtras();
		fragmentManager = getSupportFragmentManager();
		// Supplies the token that shareTheme tests before sharing directly.
		weiboToken = ShareManager.getInstance(this);
		// Holds the app key, redirect and permission scopes. Only shareTheme uses it, when it has
		// to start a login.
		weiboAuth = new com.sina.weibo.sdk.a.b(this, "YOUR_WEIBO_APP_KEY",
				"http://weibo.example/callback",
				"email,direct_messages_read,direct_messages_write,"
						+ "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
						+ "follow_app_official_microblog," + "invitation_write");

		// Reuses the static Main.tencent if it is already set, or creates it and stores it there
		// for later screens. Either way tencentShare is built from Main.tencent.a().
		if (Main.tencent != null) {
			tencentShare = new com.tencent.connect.c.a_2(this, Main.tencent
					.a());
		} else {
			Main.tencent = com.tencent.connect.b.s.a("YOUR_QQ_APP_ID",
					this);
			tencentShare = new com.tencent.connect.c.a_2(this, Main.tencent
					.a());
		}

		findViewById(R.id.back).setOnClickListener(this);
		((TextView) findViewById(R.id.title)).setText("主题详情");
		((TextView) findViewById(R.id.theme_detail_size)).setText(""+(Math.round((float)themeSize/1024))+"kb");
		((TextView) findViewById(R.id.theme_detail_users)).setText(""+userCount+"人使用");
		((TextView) findViewById(R.id.themes_detail_title)).setText(title);
		recomReasonView = (TextView) findViewById(R.id.theme_detail_recom);
		recomReasonView.setText(TextUtil.toHalfWidth(recomReason));

		firstImage = (ImageView) findViewById(R.id.theme_detail_preview1);
		secondImage = (ImageView) findViewById(R.id.theme_detail_preview2);
		secondImage.setOnClickListener(this);

		shareButton = (ImageButton) findViewById(R.id.share);
		shareButton.setOnClickListener(new ShareClickListener(this));

		// Each preview is 65% of the screen wide with a height 1.6166667 times that width. On a
		// 1080 px screen that is 702 x 1134, because the cast truncates 1134.9.
		firstParams = new RelativeLayout.LayoutParams((int) (App
				.getScreenWidth()*0.65f), (int) (App
				.getScreenWidth() * 0.65f *1.6166667f));
		firstImage.setLayoutParams(firstParams);
		secondParams = new RelativeLayout.LayoutParams((int) (App
				.getScreenWidth()*0.65f), (int) (App
				.getScreenWidth() * 0.65f *1.6166667f));
		// A fixed 15 px gap between the first and second preview.
		secondParams.leftMargin = 15;
		secondImage.setLayoutParams(secondParams);
		// First visit only: shows the guide mask, arrow, close button and animated hand, and hides
		// the second preview. The first preview gets guide listeners instead of this activity, and
		// those listeners receive the guide views so they can remove them.
		if (App.isFirstThemeDetail()) {
			RelativeLayout guideMask = (RelativeLayout) findViewById(R.id.imagecontainer);
			guideMask.setVisibility(View.VISIBLE);
			guideMask.bringToFront();
			((ScrollView) findViewById(R.id.theme_detail_mark))
					.bringToFront();
			HorizontalScrollView topCenterArrow = (HorizontalScrollView) findViewById(R.id.top_center_arrow);
			topCenterArrow.bringToFront();
			LinearLayout imageTopMask = (LinearLayout) findViewById(R.id.image_top_mask);
			secondImage.setVisibility(View.GONE);
			ImageView closeButton = (ImageView) findViewById(R.id.close);

			// Guide sizes use integer arithmetic. At width 1080 the close button is 270 x 270 and
			// the hand is 720 wide, 720 * 138 / 500 = 198 high, with a 90 px right margin.
			int width = App.getDefaultDisplay().getWidth();
			RelativeLayout.LayoutParams closeParams = (RelativeLayout.LayoutParams) closeButton
					.getLayoutParams();
			closeParams.width = width / 4;
			closeParams.height = width / 4;
			closeButton.setLayoutParams(closeParams);
			closeButton.setVisibility(View.VISIBLE);

			ImageView swipeImage = (ImageView) findViewById(R.id.dynamic_hand);
			RelativeLayout.LayoutParams swipeImageParams = (RelativeLayout.LayoutParams) swipeImage
					.getLayoutParams();
			swipeImageParams.width = width * 2 / 3;
			swipeImageParams.height = width * 2 / 3 * 138 / 500;
			swipeImageParams.rightMargin = width / 12;
			swipeImage.setLayoutParams(swipeImageParams);
			swipeImage.setVisibility(View.VISIBLE);
			swipeImage.bringToFront();

			imageTopMask
					.setOnClickListener(new PreviewOpenListener(
							ThemeDetailActivity.this, swipeImage, closeButton,
							imageTopMask, guideMask));
			firstImage
					.setOnClickListener(new PreviewSwitchListener(
							ThemeDetailActivity.this, swipeImage, closeButton,
							imageTopMask, guideMask, topCenterArrow));
			guideMask.setOnClickListener(new PreviewHideListener(
					ThemeDetailActivity.this, swipeImage, closeButton,
					imageTopMask, guideMask, topCenterArrow));

		} else {
			firstImage.setOnClickListener(this);
		}
		menuButton = (ImageButton) findViewById(R.id.menu);
		menuLayout = (LinearLayout) findViewById(R.id.menu_layout);
		menuLayout.setVisibility(View.GONE);
		menuButton.setOnClickListener(this);
		previewContainer = (RelativeLayout) findViewById(R.id.preview_parent);

		// The true argument tells Universal Image Loader to check the view's real size when it
		// decodes the image.
		ImageViewAware awareForImage01 = new ImageViewAware(firstImage, true);
		ImageViewAware awareForImage02 = new ImageViewAware(secondImage,
				true);
		// Three sources: the built-in theme uses bundled drawables, other local themes use the
		// stored preview01/preview02 URLs, and remote themes use entries 0 and 1 of previewUrls.
		// Only the first image gets a load listener.
		if (type.equals("local")) {
			if (themeId.equals("defaultTheme")) {
				firstImage.setImageResource(R.drawable.defaulttheme_01);
				secondImage.setImageResource(R.drawable.defaulttheme_02);
				try {
					// The saved themeShape/shape file is the image that shareTheme decodes and
					// that showInviteOrSignIn passes to InviteDialog. It is written at quality 80.
					File filePath = new File(App.getAppDirectory()+ "/themeShape/");
					if (!filePath.exists()) {
						filePath.mkdirs();
					}
					ImageSaver.saveBitmap(App.getAppDirectory()
							+ "/themeShape/shape", BitmapFactory
							.decodeResource(getResources(),
									R.drawable.defaulttheme_01), 80);
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else {
				imageLoader.displayImage(preview01,
						awareForImage01, displayOptions, new LocalLoadListener(
								this));
				imageLoader.displayImage(preview02, awareForImage02,
						displayOptions);
			}
		} else {
			imageLoader.displayImage(
					previewUrls.get(0), awareForImage01, displayOptions,
					new RemoteLoadListener(this));
			imageLoader.displayImage(
					previewUrls.get(1), awareForImage02, displayOptions);
		}

		progressBar = (ProgressBar) findViewById(R.id.theme_detail_progressbar);
		actionButton = (Button) findViewById(R.id.theme_detail_download);
		actionButton.setOnClickListener(this);

		// The default theme gets no request, so any download started for it is passed null.
		if (!themeId.equals("defaultTheme")) {
			downloadRequest = new DownloadRequest();
			downloadRequest.setUrl(downloadUrl);
			downloadRequest.setKey(downloadUrl);
		}

		// Stays empty for the default theme, so the check below runs only for downloaded themes.
		// For those, if JarPath names a file that no longer exists, the stored state goes back to
		// 0 and the button will offer a new download.
		String rootPath = "";

		if (themeId.equals("defaultTheme")) {
			ThemeStates step = new ThemeStates();
			step.setState(2);
		} else {
			rootPath = (JarPath.getStateByUrl(title, downloadUrl));
		}
		if (rootPath != null && !("").equals(rootPath)) {
			if (!fileExists(rootPath)) {
				ThemeStates theme = new ThemeStates();
				theme.setId(themeId);
				if (themeId.equals("defaultTheme")) {
					theme.setState(2);
					ThemeLoader.extractAndLoadTheme("default", this);
				} else {
					theme.setState(0);
				}
				theme.setState(0);
				ThemeStates.setState(theme);

			}
		}
		// 0: not downloaded, 1: paused, 2: downloaded, 3: in use, 4: downloading
		state = ThemeStates.getStateByid(themeId);
		// Picks the button's look and text from the stored state. States 0, 1 and 2 ignore
		// App.isJianrong, while state 3 depends on it.
		if (state == 0) {
			actionButton.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.input_attention_01));
			progressBar.setVisibility(View.GONE);
			actionButton.setText("应用");
			// Replaces "应用" straight away: 5.0 gives "5闪豆", and any price under 1 gives "免费".
			if ((int)price>0) {
				actionButton.setText(""+(int)price+"闪豆");
			}else{
				actionButton.setText("免费");
			}
		} else if (state == 1) {
			actionButton.setBackgroundResource(android.R.color.transparent);
			progressBar.setVisibility(View.VISIBLE);
			progressBar.setProgress(ThemeStates.getProgressByid(themeId));
			actionButton.setText("继续");
		} else if (state == 2) {
			actionButton.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.input_attention_01));
			progressBar.setVisibility(View.GONE);
			if(updateFlag==1){
				actionButton.setText("更新");
			}else{
				actionButton.setText("应用");
			}
			// Only downloaded local themes, other than the built-in one, show the share button.
			if (("local").equals(type) && !themeId.equals("defaultTheme")) {
				shareButton.setVisibility(View.VISIBLE);
			}
		} else if (state == 3) {
			// When App.isJianrong() is true, the current theme is labelled like a downloaded one,
			// so tapping it goes through showConfirmDialog. Otherwise the bar shows full and the
			// label reads "当前".
			if(App.isJianrong()){
				actionButton.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.input_attention_01));
				progressBar.setVisibility(View.GONE);
				if(updateFlag==1){
					actionButton.setText("更新");
				}else{
					actionButton.setText("应用");
				}
			}else{
				actionButton.setVisibility(View.VISIBLE);
				actionButton.setBackgroundResource(android.R.color.transparent);
				progressBar.setVisibility(View.VISIBLE);
				progressBar.setProgress(100);
				if(updateFlag==1){
					actionButton.setText("更新");
				}else{
					actionButton.setText("当前");
					// Records the current theme's title under "name" in the "data" preferences,
					// which applyOrPurchase also writes. commit is synchronous.
					SharedPreferences settings = getSharedPreferences("data", MODE_PRIVATE);
					SharedPreferences.Editor editor = settings.edit();
					editor.putString("name", title);
					editor.commit();
				}
			}
		}
		// A priced theme that is still unpaid (ThemePrice state 0) always shows its price,
		// whatever its download state. If the lookup throws, the earlier label stays.
		try {
			if (ThemePrice.getStateByid(themeId)==0 && (int) price > 0) {
				actionButton.setText(""+(int)price+"闪豆");
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Appends the current millisecond time to make a unique string. "img?t=" becomes "img?t="
	 * followed by the digits, and a null URL yields the digits alone.
	 */
	final String appendTimestamp(String url) {
		if (url == null)
			return String.valueOf(System.currentTimeMillis());
		return url + System.currentTimeMillis();
	}

	/**
	 * Copies every extra into fields, then loads the update flag. If there are no extras, all
	 * fields keep their defaults.
	 */
	private void readExtras() {
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		if (extras != null) {
			position = extras.getInt("weizhi");
			title = extras.getString("title");
			themeId = extras.getString("id");
			themeSize = extras.getInt("size");
			downloadUrl = extras.getString("downloadurl");
			thumbUrl = extras.getString("thumburl");
			
			recomReason = extras.getString("recomReason");
			if(recomReason==null){
				recomReason = "";
			}
			price = extras.getFloat("price");
			previewUrls = intent.getStringArrayListExtra("preview");
			type = extras.getString("type");
			preview01 = extras.getString("preview01");
			preview02 = extras.getString("preview02");
			userCount = extras.getInt("users");
			updateData = extras.getString("updateData");
			shareLink = extras.getString("sharelink");
			// For the built-in theme, the last path segment of the share link is replaced, so
			// "a/b/42" becomes "a/b/defaultTheme". A link with no slash becomes just
			// "defaultTheme". shareLink must not be null here.
			if(themeId.equals("defaultTheme")){
				int splitIndex = shareLink.lastIndexOf("/");
				shareLink = shareLink.substring(0, splitIndex+1)+"defaultTheme";
			}
		}
		
		// Any exception, for example when the theme has no local record, leaves updateFlag at 0.
		try{
			updateFlag = LocalThemeInfo.getPhoneExchange(themeId).getIsUpdate();
		}catch (Exception e) {
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK: {
			if (previewContainer.getVisibility() == View.VISIBLE) {
				previewContainer.setVisibility(View.GONE);
				secondImage.setClickable(true);
				firstImage.setClickable(true);
				return true;
			}
		}
		default:
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * Stored as the paused progress when a download is stopped in onStop or applyOrPurchase.
	 */
	int progress = 0;
	private ImageLoader imageLoader = ImageLoader.getInstance();

	int flag = 0;

	@Override
	protected void onStop() {
		super.onStop();
		if (ThemeStates.getStateByid(themeId) == 4) {
			ThemeStates stepState = new ThemeStates();
			stepState.setProgress(progress);
			stepState.setId(themeId);
			stepState.setState(1);
			ThemeStates.setState(stepState);
			if (downloader != null) {
				downloader.pause();
			}
		}
	}

	/**
	 * Does nothing unless the menu is visible. Otherwise it animates the visibility property from
	 * VISIBLE (0) to GONE (8) over 200 ms through setVisibility.
	 */
	final void hideMenu() {
		if (menuLayout.getVisibility() == View.VISIBLE) {
			ObjectAnimator animator = ObjectAnimator.ofInt(menuLayout,
					"visibility", View.VISIBLE, View.GONE);
			animator.setDuration(200);
			animator.start();
		}
	}

	/**
	 * Both are assigned in onCreate from the screen width.
	 */
	RelativeLayout.LayoutParams firstParams = null;
	RelativeLayout.LayoutParams secondParams = null;

	/**
	 * For a downloaded or current theme (2 or 3), builds the mode-1 full preview and places it in
	 * the overlay. Any other state starts a download tagged 1. Removing child 0 first keeps only
	 * one preview in the container.
	 */
	final void showFirstPreview() {
		int state = ThemeStates.getStateByid(themeId);
		f.a(this, "28", "图集预览", 1);
		hideMenu();
		previewContainer.setVisibility(View.VISIBLE);
		if (previewContainer.getChildCount() > 0) {
			previewContainer.removeViewAt(0);
		}
		if ((state == 2) || (state == 3)) {

			// The built-in theme uses the fixed root "default" instead of a jar path.
			String rootPath = themeId.equals("defaultTheme") ? "default"
					: JarPath.getStateByUrl(title, downloadUrl);
			// Stays unclickable until Back in onKeyDown closes the overlay.
			firstImage.setClickable(false);
			try {
				firstPreviewLayout = createPreview(1, rootPath);
				previewContainer.addView(firstPreviewLayout);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		} else {
			startDownload(1);
		}
	}

	@Override
	public void onClick(View view) {
		ThemeStates.getStateByid(themeId);
		switch (view.getId()) {
		case R.id.theme_detail_download: {
			// The storage checks come before anything else, so a missing card or fewer than 20
			// free units (as FileUtils reports them) changes nothing. When App.isJianrong() is
			// set, the user confirms first.
			if (!FileUtils.isExternalStorageMounted()) {
				Toast.makeText(ThemeDetailActivity.this, "Sdcard不存在,请安装sdcard后重试", Toast.LENGTH_LONG).show();
				return;
			}
			// sdcard空闲空间不足时不能下载
			if (FileUtils.getAvailableExternalSize() < 20) {
				Toast.makeText(ThemeDetailActivity.this, "Sdcard存储空间不足", Toast.LENGTH_LONG).show();
				return;
			}
			hideMenu();
			if (App.isJianrong()) {
				showConfirmDialog();
			} else {
				applyOrPurchase();
			}
			break;
		}
		// This button only closes the dialog. The theme_detail_Delete_No button is the one that
		// deletes.
		case R.id.theme_detail_Delete_Ok: {
			deleteDialog.dismiss();
			break;
		}
		case R.id.theme_detail_confirm_cancel: {
			confirmDialog.cancel();
			break;
		}
		// Clears the jianrong flag so later taps skip this dialog, then continues as a direct tap
		// would.
		case R.id.theme_detail_confirm_ensure: {
			confirmDialog.cancel();
			App.setJianrong(false);
			applyOrPurchase();
			break;
		}
		case R.id.theme_detail_Delete_No: {

			// Removes the stored state and local record, then closes with the slide-out animation.
			// Failures are ignored, and the dialog is dismissed either way.
			try {
				ThemeStates.deleteState(themeId);
				LocalThemeInfo.deletePhoneExchange(themeId);
				finish();
				overridePendingTransition(R.anim.no_anim,R.anim.out_to_right);
			} catch (Exception e) {
			}
			deleteDialog.dismiss();
			break;
		}

		case R.id.theme_detail_preview1: {
			showFirstPreview();
			break;
		}

		// Works like showFirstPreview, but builds mode 0 and tags the download 2.
		case R.id.theme_detail_preview2: {
			hideMenu();
			previewContainer.setVisibility(View.VISIBLE);
			f.a(this, "28", "图集预览", 1);
			if (previewContainer.getChildCount() > 0) {
				previewContainer.removeViewAt(0);
			}

			int state = ThemeStates.getStateByid(themeId);
			if ((state == 2) || (state == 3)) {
				String rootPath = themeId.equals("defaultTheme") ? "default"
						: JarPath.getStateByUrl(title, downloadUrl);
				secondImage.setClickable(false);
				try {
					secondPreviewLayout = createPreview(0, rootPath);
					previewContainer.addView(secondPreviewLayout);
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				} catch (InstantiationException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			} else {
				startDownload(2);
			}
			break;
		}
		case R.id.back: {
			finish();
			overridePendingTransition(R.anim.no_anim,R.anim.out_to_right);
			break;
		}
		case R.id.menu: {
			showShareMenu();
			break;
		}
		default: {
			break;
		}

		}
	}

	/**
	 * Set once in onCreate from ThemeStates. Other methods read a fresh value into local variables
	 * that hide this field.
	 */
	public int state = 0;
	Dialog deleteDialog;
	Dialog confirmDialog;

	/**
	 * The dialog is 4/5 of the screen wide (864 px on 1080), and both of its buttons are handled
	 * in onClick.
	 */
	final void showDeleteDialog() {
		deleteDialog = new Dialog(this, R.style.shanDouDialog_2);
		deleteDialog.setContentView(R.layout.theme_detail_dialog_3);

		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				4 * App.getScreenWidth() / 5,
				FrameLayout.LayoutParams.WRAP_CONTENT);

		deleteDialog.findViewById(R.id.confirm_dialog_content).setLayoutParams(params);
		deleteDialog.findViewById(R.id.theme_detail_Delete_Ok)
				.setOnClickListener(this);
		deleteDialog.findViewById(R.id.theme_detail_Delete_No)
				.setOnClickListener(this);
		deleteDialog.setCancelable(true);
		deleteDialog.setCanceledOnTouchOutside(true);
		deleteDialog.show();
	}

	/**
	 * Saves the intent's values as a LocalThemeInfo so the theme can later open as a local one. It
	 * needs at least two preview URLs.
	 */
	final void saveLocalTheme() {
		LocalThemeInfo local = new LocalThemeInfo();
		local.setId(themeId);
		local.setDownloadUrl(downloadUrl);
		local.setSize(themeSize);
		local.setTitle(title);
		local.setPrice(price);
		local.setThumbUrl(thumbUrl);
		local.setPreviewUrl(previewUrls);
		local.setPreview01(previewUrls.get(0));
		local.setPreview02(previewUrls.get(1));
		local.setPreviewImgUrls(previewUrls);
		local.setUpdateData(updateData);
		local.setUsers(userCount);
		local.setRecomReason(recomReason);
		local.setShareLink(shareLink);
		LocalThemeInfo.setLocalThemeInfo(local);

		f.a(this, "27", "主题下载", 1);

	}

	/**
	 * Runs the same storage checks, then returns silently unless the theme is in state 0, so
	 * tapping a preview never starts a second download. The state is set to 4 before start so that
	 * onStop can see it.
	 */
	void startDownload(int tag) {
		if (!FileUtils.isExternalStorageMounted()) {
			Toast.makeText(ThemeDetailActivity.this, "Sdcard不存在,请安装sdcard后重试", Toast.LENGTH_LONG)
					.show();
			return;
		}

		// sdcard空闲空间不足时不能下载
		if (FileUtils.getAvailableExternalSize() < 20) {
			Toast.makeText(ThemeDetailActivity.this, "Sdcard存储空间不足", Toast.LENGTH_LONG).show();
			return;
		}

		hideMenu();

		if (!(ThemeStates.getStateByid(themeId) == 0)) {
			return;
		}
		Toast.makeText(ThemeDetailActivity.this, "正在为您下载", Toast.LENGTH_LONG).show();
		ThemeStates theme = new ThemeStates();
		theme.setId(themeId);
		theme.setState(4);
		ThemeStates.setState(theme);
		downloader = new ThemeDownloader(this);
		// The tag tells the listener which preview asked for the download: 1 for the first, 2 for
		// the second.
		downloader.setListener(new DownloadListener(this, tag));
		if (downloader != null) {
			downloader.start(downloadRequest);
		}
	}

	/**
	 * The built-in theme is extracted from "default", and other themes from their jar path.
	 * Because rootPath stays empty for the default theme, the second call is skipped and
	 * extraction happens once.
	 */
	void extractTheme() {
		String rootPath = "";
		if (themeId.equals("defaultTheme")) {
			ThemeLoader.extractAndLoadTheme("default", this);
		} else {
			rootPath = JarPath.getStateByUrl(title,downloadUrl);
		}
		if (rootPath != null && !("").equals(rootPath)) {
			ThemeLoader.extractAndLoadTheme(rootPath, this);
		}
	}

	/**
	 * The plugin view is loaded only when showView is null, so PreviewLoader extracts the jar only
	 * for the first preview of an activity instance and later previews reuse it. Orientation 0 or
	 * 1 sets the matching mode, and any other value keeps the previous mode.
	 */
	RelativeLayout createPreview(int orientation, String rootPath)
			throws ClassNotFoundException, IllegalAccessException,
			InstantiationException {
		if (showView == null) {
			PreviewLoader.extractAndLoadPreview(rootPath, this);
			showView = loadShowRL();
		}
		showView.setOnTriggerListener(new PreviewTriggerListener(this));
		Log.d("fdafswait", "0000sssss==s");

		Info info = new Info();
		Log.d("ThemePreview", rootPath.replace("zhuti.jar", "qu"));
		// The built-in theme uses the tu.jpg that copyAssets wrote. Other themes swap "zhuti.jar"
		// for "qu" in the jar path, so ".../t/zhuti.jar" becomes ".../t/qu".
		if (themeId.equals("defaultTheme")) {
			info.setFilePath(new StringBuffer().append(App.getThemePath()).append("tu.jpg").toString());
		} else {
			info.setFilePath(rootPath.replace("zhuti.jar", "qu"));
		}

		if (orientation == 0) {
			showView.setMode(0);
		} else if (orientation == 1) {
			showView.setMode(1);
		}
		// Filled with fixed sample caller data for the preview to display.
		info.setImage(true);
		info.setName("Demo");
		info.setArea("北京");
		info.setNumber("13900000000");
		info.setImage(true);
		// 通过ShowRL获取图集预览效果的视图
		RelativeLayout view = showView.show(this, info);
		// Brought to the front after show so the overlay draws above the guide and detail views.
		previewContainer.bringToFront();
		view.setOnClickListener(new PreviewClickListener(this));
		return view;
	}

	ShowRL showView = null;

	/**
	 * Loads preview.jar from the app's files directory with a DexClassLoader. That loader writes
	 * its optimised output to the same directory and delegates to this app's loader. It then
	 * creates com.inter.zhuti.ShowHm with its no-argument constructor. A missing class or
	 * constructor failure surfaces as the declared exceptions, and a wrong type surfaces as a
	 * ClassCastException.
	 */
	@SuppressLint("NewApi")
	ShowRL loadShowRL() throws ClassNotFoundException, IllegalAccessException,
			InstantiationException {

		String path = App.getAppContext().getFilesDir()
				+ "/preview" + ".jar";
		File jarFile = new File(path);
		DexClassLoader classLoader = new DexClassLoader(jarFile.getAbsolutePath(),
				getFilesDir().toString(), null, getClassLoader());
		Class<?> clazz = classLoader.loadClass("com.inter.zhuti.ShowHm");
		return (ShowRL) clazz.newInstance();
	}

	boolean fileExists(String path) {
		return new File(path).exists();
	}

	/**
	 * The parameters are not read, and the message uses the field this.title and shareLink. If
	 * weiboToken.a() is true, it shares immediately. Otherwise it starts a login whose result
	 * comes back through onActivityResult.
	 */
	void shareTheme(String title,
			String shareImage, boolean shareViaApi) {
		if (weiboToken.a()) {
			com.sina.weibo.sdk.d.c sinaWeiboShare = new com.sina.weibo.sdk.d.c(weiboToken);
			// All three branches send the same text and image and differ only in the callback: one
			// for the built-in theme, one for other local themes and one for remote themes.
			if (type.equals("local")) {
				if (themeId.equals("defaultTheme")) {
					// inSampleSize 2 halves each dimension, so a 702 x 1134 image decodes at 351 x
					// 567, a quarter of the pixels.
					BitmapFactory.Options op = new BitmapFactory.Options();
					op.inSampleSize = 2;
					Bitmap bitmap = BitmapFactory.decodeFile(App.getAppDirectory() + "/themeShape/shape",op);
					sinaWeiboShare
							.a(
									"我正在使用“" + this.title
											+ "”主题，通话更"
											+ "加个性了"
											+ "，你也来试试吧！"+shareLink, bitmap, null, null,
									new ShareCallback(this));
				}else{
					BitmapFactory.Options op = new BitmapFactory.Options();
					op.inSampleSize = 2;
					Bitmap bitmap = BitmapFactory.decodeFile(App.getAppDirectory() + "/themeShape/shape",op);
					sinaWeiboShare
							.a(
									"我正在使用“" + this.title
											+ "”主题，通话更"
											+ "加个性了"
											+ "，你也来试试吧！"+shareLink, bitmap, null, null,
									new ShareCallbackLocal(this));
				}
			}else{
				BitmapFactory.Options op = new BitmapFactory.Options();
				op.inSampleSize = 2;
				Bitmap bitmap = BitmapFactory.decodeFile(App.getAppDirectory() + "/themeShape/shape",op);
				sinaWeiboShare
						.a(
								"我正在使用“" + this.title
										+ "”主题，通话更"
										+ "加个性了"
										+ "，你也来试试吧！"+shareLink, bitmap, null, null,
								new ShareCallbackRemote(this));
			}
			return;
		} else {
			weiboSsoHandler = new com.sina.weibo.sdk.a.a.a_2(this,
					weiboAuth);
			weiboSsoHandler.a(new WeiboAuthListener(this));
			return;
		}
	}
	
	/**
	 * Runs ShareRunnable on a new plain thread, so the share work stays off the UI thread.
	 */
	void startShareThread(Bundle bundle) {
        
        new Thread(new ShareRunnable(this, this, bundle)).start();
        
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards the result only after shareTheme has created the login handler.
		if (weiboSsoHandler != null) {
			Log.d("sina", "onActivityResult");
			weiboSsoHandler.a(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume and onPause make matching calls into com.baidu.b.f with this activity.
		com.baidu.b.f.a(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.baidu.b.f.b(this);
	}
	
	/**
	 * Built like the delete dialog, 4/5 of the screen wide. Cancel and confirm are handled in
	 * onClick.
	 */
	private void showConfirmDialog() {
		confirmDialog = new Dialog(this, R.style.shanDouDialog_2);
		confirmDialog.setContentView(R.layout.dialog_confirm);
		confirmDialog.findViewById(R.id.confirm_dialog_content)
				.setLayoutParams(
						new FrameLayout.LayoutParams(
								4 * App.getScreenWidth() / 5,
								FrameLayout.LayoutParams.WRAP_CONTENT));
		confirmDialog.findViewById(R.id.theme_detail_confirm_cancel)
				.setOnClickListener(this);
		confirmDialog.findViewById(R.id.theme_detail_confirm_ensure)
				.setOnClickListener(this);
		confirmDialog.setCancelable(true);
		confirmDialog.setCanceledOnTouchOutside(true);
		confirmDialog.show();
	}

	/**
	 * The state is read once at the start, before any charge. A priced theme first needs a login.
	 * An unpaid theme then needs enough balance, or the purchase fragment opens and nothing else
	 * happens. For example, price 3.0 with balance 2 shows the fragment, while balance 5 charges
	 * the user and marks the theme paid. Finally the stored state picks an action: 0 or an update
	 * downloads, 4 pauses, 1 resumes, and 2 or 3 makes the theme current.
	 */
	void applyOrPurchase() {
		int state = ThemeStates.getStateByid(themeId);
		
		if (("").equals( TokenInfo.getAll().getUid()) && price>0) {
			startActivity(new Intent(ThemeDetailActivity.this, LoginActivity.class));
			// A duration of 1 is Toast.LENGTH_LONG.
			Toast.makeText(ThemeDetailActivity.this, "亲您还没有登录呢！", 1).show();
			return;
		}
		if (ThemePrice.getStateByid(themeId)==0) {
			if (ShandouManager.getShandouCount()<(int)price) {
				PurchaseFragment pf = PurchaseFragment.newInstance();
				FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
				if(ft !=null){
					ft.add(pf, "");ft.commit();
				}
				return;
			}
			ShandouManager.downloadTheme(themeId, TokenInfo.getAll().getUid(), this);
			ThemePrice theme = new ThemePrice();
			theme.setId(themeId);
			theme.setState(1);
			// Marks the theme paid locally right after calling downloadTheme, so the next tap does
			// not charge again.
			ThemePrice.setState(theme);
		}
		// A flagged update downloads again even when the theme is already stored.
		// ResumeDownloadListener receives the state from before this call.
		if (state == 0 || updateFlag==1) {
			actionButton.setBackgroundResource(android.R.color.transparent);
			actionButton.setText("取消");
			progressBar.setVisibility(View.VISIBLE);
			ThemeStates theme = new ThemeStates();
			theme.setId(themeId);
			theme.setState(4);
			ThemeStates.setState(theme);
			downloader = new ThemeDownloader(this);
			downloader.setListener(new ResumeDownloadListener(this, state));

			if (downloader != null) {
				downloader.start(downloadRequest);
			}
		} else if (state == 4) {
			// Keeps the last progress so a resume and onCreate can restore the bar.
			ThemeStates stepState = new ThemeStates();
			stepState.setProgress(progress);
			stepState.setId(themeId);
			stepState.setState(1);
			ThemeStates.setState(stepState);
			actionButton.setBackgroundResource(android.R.color.transparent);
			actionButton.setText("继续");
			progressBar.setVisibility(View.VISIBLE);
			if (downloader != null) {
				downloader.pause();
			}

		} else if (state == 1) {
			ThemeStates step = new ThemeStates();
			step.setId(themeId);
			step.setState(4);
			ThemeStates.setState(step);
			actionButton.setBackgroundResource(android.R.color.transparent);
			actionButton.setText("取消");
			progressBar.setVisibility(View.VISIBLE);
			downloader = new ThemeDownloader(this);
			downloader.setListener(new CancelDownloadListener(this));
			if (downloader != null) {
				downloader.start(downloadRequest);
			}
			// Registers the resumed downloader in the static map under the theme id.
			downloaders.put(themeId, downloader);
			
		} else if (state == 2 || state == 3) {
			// only one theme can be the current one
			for (ThemeStates themeState : ThemeStates.getAll()) {
				if(themeState.getState() ==3){
					themeState.setState(2);
					ThemeStates.setState(themeState);
				}
			}
			ThemeStates theme = new ThemeStates();
			theme.setId(themeId);
			theme.setState(3);
			ThemeStates.setState(theme);
			actionButton.setVisibility(View.VISIBLE);
			actionButton.setBackgroundResource(android.R.color.transparent);
			progressBar.setVisibility(View.VISIBLE);
			progressBar.setProgress(100);
			actionButton.setText("当前");
			SharedPreferences settings = getSharedPreferences("data", MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("name", title);
			editor.commit();
			
			
			// Shows the prompt first, then extracts and loads the theme, hides sharing and reports
			// the USE action to the server.
			showInviteOrSignIn();
			extractTheme();
			shareButton.setVisibility(View.GONE);
			
			UserAction action = new UserAction();
			action.setCurrenttheme(themeId);
			action.setThemestat(UserAction.USE);
			ShanShowAPI.reportUserAction(action, this);
			
			f.a(this, "19", "主题设置", 1);
			f.a(this, "31", "eventLabel", 1);
		}
	}

	/**
	 * Formats today as yyyy-MM-dd and parses it back to compare with the first-run date. On that
	 * same day, the sign-in fragment shows unless App.isPointShape() is set. On any other day, the
	 * invite dialog (type 2) shows unless App.isZtShapeShown() is set. Both are added without a
	 * container view.
	 */
	final void showInviteOrSignIn() {
		Date firstDate = FieldUtils.stringToDateTime2(App
				.getFirstDatetime());
		
		if (DateUtils.isSameDay(FieldUtils.stringToDateTime2(new SimpleDateFormat(
				"yyyy-MM-dd").format(new Date())),
				firstDate) && !App.isPointShape()) {
			SignInFragment signInFragment = SignInFragment
					.newInstance(new SignInCallback(this));
			FragmentTransaction ft = fragmentManager.beginTransaction();
			if(ft!=null){
				ft.add(signInFragment, "");ft.commit();
			}
		} else {
			if (!App.isZtShapeShown()) {
				InviteDialog fragment = InviteDialog.newInstance(App.getAppDirectory()+ "/themeShape/shape", shareLink,title,themeId);
				fragment.setType(2);
				FragmentTransaction ft = fragmentManager.beginTransaction();
				if(ft!=null){
					ft.add(fragment, "");ft.commit();
				}
			} else {
				return;
			}
		}
	}

	/**
	 * The menu dialog is 2/3 of the screen wide, with integer division first: 1080 gives 720 and
	 * 1000 gives 666. Each share row gets its own listener.
	 */
	void showShareMenu() {
		View menuView = getLayoutInflater().inflate(R.layout.share_menu, null);
		Button menuDismissButton = (Button) menuView
				.findViewById(R.id.btnCancel);
		ThemeDialog themeDialog = new ThemeDialog(
				ThemeDetailActivity.this,
				App.getScreenWidth() / 3 * 2,
				FrameLayout.LayoutParams.WRAP_CONTENT, menuView,
				R.style.Dialog);
		themeDialog.show();

		menuDismissButton
				.setOnClickListener(new MenuDismissListener(
						ThemeDetailActivity.this, themeDialog));
		RelativeLayout qqZoneLayout = (RelativeLayout) menuView
				.findViewById(R.id.share_qqzone);
		qqZoneLayout.setOnClickListener(new ShareToQZoneListener(
						ThemeDetailActivity.this));
		RelativeLayout sinaLayout = (RelativeLayout) menuView
				.findViewById(R.id.share_sina);
		sinaLayout.setOnClickListener(new ShareToWeiboListener(
				ThemeDetailActivity.this));
		RelativeLayout wxLayout = (RelativeLayout) menuView
				.findViewById(R.id.share_wx);
		wxLayout.setOnClickListener(new ShareToWeixinListener(
				ThemeDetailActivity.this));
		RelativeLayout qqLayout = (RelativeLayout) menuView
				.findViewById(R.id.share_qq);
		qqLayout.setOnClickListener(new ShareToQQListener(
				ThemeDetailActivity.this));
		// Delete appears only for a downloaded local theme that is not the built-in one and not
		// the current one, because state 3 fails the == 2 test.
		if (("local").equals(type) && !themeId.equals("defaultTheme")
				&& ThemeStates.getStateByid(themeId) == 2) {
			View deleteRow = menuView.findViewById(R.id.theme_detail_delete);
			deleteRow.setVisibility(View.VISIBLE);
			deleteRow.setOnClickListener(new DeleteThemeListener(this, themeDialog));
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.no_anim,R.anim.out_to_right);
	}

	/**
	 * With a stored token for group "1", reports the share_app achievement for this id to the
	 * server. Without one, calls ShandouManager.grantReward(1, this) instead.
	 */
	final void shareViaApi(String id) {
		TokenInfo token= TokenInfo.getMarkGroup("1");
		if(token!=null){
			ShanShowAPI.reportShandouAchieve(token.getUid(),"share_app",id,this,new ShandouRewardCallback(this));
		}else{
			ShandouManager.grantReward(1,this);	
		}
	}

	/**
	 * Sets the flag first, so even a failed copy is not retried in this instance. An IOException
	 * from listing the assets ends the method early. tu.jpg is copied into the theme path only if
	 * it is missing, and the theme directory must already exist or the FileNotFoundException is
	 * logged.
	 */
	void copyAssets() {
		assetsCopied = true;
		String filePath = App.getThemePath();
		File themeDir = new File(filePath);
		AssetManager assetManager = getResources().getAssets();
		try {
			assetManager.list("");
		} catch (IOException e) {
			return;
		}
		try {
			File image = new File(themeDir, "tu.jpg");
			if (!image.exists()) {
				InputStream is = getAssets().open("tu.jpg");
				OutputStream out = new FileOutputStream(image);
				byte[] buf = new byte[1024];
				int len;
				// Copies 1 KB at a time until read returns -1 at end of stream.
				while ((len = is.read(buf)) > 0) {
					out.write(buf, 0, len);
				}
				is.close();
				out.close();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
