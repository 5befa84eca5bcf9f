/*
 * Drives the profile screen. It fills a background image and a round avatar from saved files when
 * a phone number is known, or from bundled drawables otherwise, and routes clicks through one
 * onClick switch to the signature editor, other screens, feedback or the avatar flow. Changing the
 * avatar runs createTempImageFiles, then either the gallery screen or the camera under request
 * code 1; a captured file goes to cropImage, and a crop result arriving under request code 6709 or
 * 0 is decoded, shown and uploaded. Without a phone number, avatar and signature taps open
 * PhoneNumberVerification under request code 1000, and server calls go through ShanShowAPI with
 * callback objects that receive this fragment. Two broadcast receivers registered in onCreate are
 * unregistered in onDestroy, and several static fields hold state shared beyond one instance.
 */
package com.oblanor.shanxiu.ui.profile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.InputFilter;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.oblanor.crop.CropRequest;
import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.R;
import com.oblanor.shanxiu.database.orm.TokenInfo;
import com.oblanor.shanxiu.http.api.ShanShowAPI;
import com.oblanor.shanxiu.telephony.security.SecurityApp;
import com.oblanor.shanxiu.ui.activity.AltlasActivity;
import com.oblanor.shanxiu.ui.activity.Main;
import com.oblanor.shanxiu.ui.activity.PhoneNumberVerification;
import com.oblanor.shanxiu.ui.activity.PhotoActivity;
import com.oblanor.shanxiu.ui.activity.RingsActivity;
import com.oblanor.shanxiu.ui.activity.ShowImageActivity;
import com.oblanor.shanxiu.ui.activity.ThemeActivity;
import com.oblanor.shandou.BitmapUtils;
import com.oblanor.shandou.ImageSaver;
import com.umeng.fb.FeedbackAgent;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Both listener roles point back to this instance: onActivityCreated sets it as the click listener
 * of most views and as the listener of the fade and pop animations, and showAvatarDialog does the
 * same for the dialog buttons.
 */
public class ProfileFragment extends Fragment implements OnClickListener, AnimationListener {
	boolean shown = false;
	/**
	 * Timestamped file names set by createTempImageFiles; the two differ only by an underscore
	 * after the prefix, and both are also handed to App.
	 */
	String photoName = "";
	String cropName = "";
	private View backButton;

	ImageView backgroundView;
	ImageView avatarView;
	ImageView blinkView;
	public TextView headerText;
	TextView signatureText;
	View signatureLayout;

	private TextView atlasButton;
	private TextView themeButton;
	private TextView ringsButton;
	private TextView photoButton;
	private TextView cameraButton;

	private View bottomLayout;
	private View actionLayout;
	private Dialog photoChoiceDialog;
	private boolean pending = false;
	/**
	 * Saved image locations from App.getPhotoPath; avatarPath feeds the round avatar and
	 * backgroundPath the full-screen background, each only when its file exists.
	 */
	String avatarPath = App.getPhotoPath("round");
	String backgroundPath = App.getPhotoPath("gaosi");
	String extraPath = App.getPhotoPath("ex");
	/**
	 * Downsampling factor for decodeSampledBitmap, doubled on each retry up to 16; being a field,
	 * a raised value stays in place for later decodes.
	 */
	int sampleSize = 1;
	FragmentManager fragmentManager;
	CropResultReceiver cropReceiver;
	CameraResultReceiver cameraReceiver;
	private Animation fadeIn;
	private Animation fadeOut;
	private Animation shakeAnim;
	private Animation popIn;
	private Animation popOut;
	private int lastClickedId;
	private Dialog permissionDialog;
	/**
	 * Static, so it refers to the button of whichever instance last ran onActivityCreated; the
	 * feedback click checks it for null before changing its background.
	 */
	public static ImageButton feedbackButton;
	/**
	 * Set to 1 by the dialog's gallery button and to 2 by its camera button.
	 */
	public static int  imageSource = 1;
	private EditText signatureEdit;
	public ImageButton editButton;
	public ImageButton confirmButton;
	Activity activity;
	Bitmap thumbBitmap;
	Bitmap avatarBitmap;
	private Animation rotateAnim;
	/**
	 * Set to "mainfragment" by cropImage right after a crop request is started.
	 */
	public static String sourceTag="";

	/**
	 * Needs only the activity, not the view: registers cropReceiver and cameraReceiver on the
	 * activity for two custom actions, and onDestroy unregisters both, so the two methods must
	 * stay paired.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = getActivity();
		cropReceiver = new CropResultReceiver(this);
		App.bindPhoneNumberFromSim();
		IntentFilter cropFilter = new IntentFilter();
		cropFilter.addAction("com.oblanor.crop");
		activity.registerReceiver(cropReceiver, cropFilter);

		cameraReceiver = new CameraResultReceiver(this);
		IntentFilter cameraFilter = new IntentFilter();
		cameraFilter.addAction("com.oblanor.carema");
		activity.registerReceiver(cameraReceiver, cameraFilter);

		Log.d("NETWORK","NetWorkType:"+App.refreshNetworkType());
		// With no stored phone number the device asks the server for one, sending
		// App.getUniqueId() and App.loadOrCreateUniqueId() joined into one string;
		// DeviceRegisterCallback receives the reply.
		if (App.getPhoneNumber().equals("")) {
			ShanShowAPI.accessPhoneNumber("" + App.getUniqueId() + App.loadOrCreateUniqueId(), activity, new DeviceRegisterCallback(this));
		}
	}

	/**
	 * Refreshes account state: binds push when isBaiduBound is true, syncs profile data when a
	 * phone number exists, then binds the account only if there is both a phone number and a
	 * TokenInfo record with a non-empty uid.
	 */
	public void loadUserInfo(){
		if(App.isBaiduBound()){
			ShanShowAPI.bindPushIfNeeded(activity);
		}

		if(!App.getPhoneNumber().equals("")){
			if(!App.getPhoneNumber().equals(""))
				syncUserInfo();
		}
		TokenInfo token=TokenInfo.getAll();
		if(!App.getPhoneNumber().equals("") && token!=null && !token.getUid().equals("")){
			ShanShowAPI.bindAccount(App.getPhoneNumber(),token.getUid(),token.getAccessToken(), new TokenBindCallback(this),activity);
		}
	}
	
	/**
	 * Inflated without a parent, so the layout root's layout_ attributes are not applied;
	 * onActivityCreated then finds every view through getView().
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.profile_fragment, null);
	}

	/**
	 * Each findViewById here needs profile_fragment to contain that id, since the result is used
	 * at once without a null check.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		View view = getView();
		backButton = view.findViewById(R.id.back);
		backButton.setOnClickListener(this);
		fragmentManager = getActivity().getSupportFragmentManager();
		
		backgroundView = (ImageView) view.findViewById(R.id.back_image);
		backgroundView.setOnClickListener(this);
		// The background is made 60 pixels wider and taller than the screen and center-cropped, so
		// its edges reach past the visible area.
		backgroundView.setLayoutParams(new RelativeLayout.LayoutParams(App.getScreenWidth()+60, App.getScreenHeight()+60));
		backgroundView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		ImageView blurImage = (ImageView) view.findViewById(R.id.back_fanshe);	
		// A black layer at alpha 50 of 255, about 20 percent opacity, tints the view behind it.
		blurImage.setImageDrawable(new ColorDrawable(Color.argb(50, 0, 0, 0)));
		// The saved background appears only when a phone number is also stored; otherwise the
		// bundled drawable shows even if a saved file exists. The avatar below follows the same
		// rule.
		if(ImageSaver.isFileExist(backgroundPath) && !App.getPhoneNumber().equals("")){
			backgroundView.setImageBitmap(BitmapFactory.decodeFile(backgroundPath));
		}else{				
			backgroundView.setImageResource(R.drawable.background);
		}
		avatarView = (ImageView) view.findViewById(R.id.avatar_image);		
		// Measures the avatar before layout so its natural height can be read; that value is only
		// logged here.
		measureView(avatarView);
		Log.d("CUI","avat:"+avatarHeight);
		if(ImageSaver.isFileExist(avatarPath) && !App.getPhoneNumber().equals("")){
				avatarView.setImageBitmap(BitmapUtils.toCircleBitmap(BitmapFactory.decodeFile(avatarPath)));
		}else{
			avatarView.setImageBitmap(BitmapUtils.toCircleBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.main_pic)));			
		}
		avatarView.setOnClickListener(this);
		atlasButton = (TextView) view.findViewById(R.id.btn_altas);
		atlasButton.setOnClickListener(this);
		themeButton = (TextView) view.findViewById(R.id.btn_theme);
		themeButton.setOnClickListener(this);
		ringsButton = (TextView) view.findViewById(R.id.btn_rings);
		ringsButton.setOnClickListener(this);
		actionLayout = view.findViewById(R.id.action_layout);
		bottomLayout = view.findViewById(R.id.bottom_layout);
		feedbackButton = (ImageButton) view.findViewById(R.id.imgbtn_feedback);
		feedbackButton.setOnClickListener(this);
		blinkView = (ImageView)view.findViewById(R.id.security_app_install);
		// When isSecurityAppInstalled is true the indicator pulses endlessly: blinkIn fades alpha
		// from 0.1 to 1.0 over one second, its end starts blinkOut, and blinkOut's end restarts
		// blinkIn. Tapping the view opens the app's system settings page; otherwise the view is
		// set to GONE.
		if(isSecurityAppInstalled(getActivity())){
			Animation blinkIn = new AlphaAnimation(0.1f, 1.0f);
			blinkIn.setDuration(1000);
			blinkView.startAnimation(blinkIn);
			Animation blinkOut = new AlphaAnimation(1.0f, 0.1f);
			blinkOut.setDuration(1000);
			blinkIn.setAnimationListener(new AnimationListener() {
				@Override
				public void onAnimationEnd(Animation animation) {
					blinkView.startAnimation(blinkOut);
				}
	
				@Override
				public void onAnimationRepeat(Animation animation) {
					
				}
	
				@Override
				public void onAnimationStart(Animation animation) {
					
				}
				
			});
			blinkOut.setAnimationListener(new AnimationListener() {
	
				@Override
				public void onAnimationEnd(Animation animation) {
					blinkView.startAnimation(blinkIn);
				}
	
				@Override
				public void onAnimationRepeat(Animation animation) {
					
				}
	
				@Override
				public void onAnimationStart(Animation animation) {
					
				}
				
			});
			blinkView.setOnClickListener(new OnClickListener(){
	
				@Override
				public void onClick(View v) {
					openAppSettings();
				}});
		}else{
			blinkView.setVisibility(View.GONE);
		}
		
		photoButton = (TextView) view.findViewById(R.id.btn_photo);
		photoButton.setOnClickListener(this);
		cameraButton = (TextView) view.findViewById(R.id.btn_camera);
		cameraButton.setOnClickListener(this);
		signatureLayout = view.findViewById(R.id.textview_signature);
		signatureLayout.setOnClickListener(this);
		signatureText = (TextView) view.findViewById(R.id.text_signature);
		// Default text color is white at alpha 50; a stored signature other than the placeholder
		// prompt replaces the text and turns it green.
		signatureText.setTextColor(Color.argb(50, 255, 255, 255));
		if(!App.getSignText().equals("点击输入个性签名！")){
			signatureText.setText(App.getSignText());
			signatureText.setTextColor(activity.getResources().getColor(R.color.green));
		}

		signatureEdit = (EditText) view.findViewById(R.id.edit_signature);
		// Caps the signature at 16 characters as typed.
		signatureEdit.setFilters(new InputFilter[] {new InputFilter.LengthFilter(16)});
		confirmButton = (ImageButton) view.findViewById(R.id.btn_confirm);
		confirmButton.setOnClickListener(this);
		
		editButton = (ImageButton) view.findViewById(R.id.imgbtn_edit_signature);
		editButton.setOnClickListener(this);
		
		// First-visit guide: brings the mask and avatar forward, shows the title and description
		// images, hides the signature row and edit button, and disables Main's side menu.
		if(App.isFirstShouye()){
			RelativeLayout firstMask = (RelativeLayout) view.findViewById(R.id.mask_for_first);
			firstMask.bringToFront();
			avatarView.bringToFront();
			ImageView titleMask = (ImageView) view.findViewById(R.id.mask_title1);
			ImageView description = (ImageView) view.findViewById(R.id.mask_text1);
			description.setVisibility(View.VISIBLE);
			titleMask.setVisibility(View.VISIBLE);
			signatureLayout.setVisibility(View.GONE);
			editButton.setVisibility(View.GONE);
			Display display = App.getDefaultDisplay();
			// Sizes come from screen width with integer math: for width 1080, the title is 1080 /
			// 3 * 2 = 720 wide and 720 * 328 / 500 = 472 high, and a topMargin of -236 pulls it up
			// by half its height.
			int maxWidth = display.getWidth();
			RelativeLayout.LayoutParams titleParams= (RelativeLayout.LayoutParams) titleMask.getLayoutParams();
			titleParams.width= maxWidth / 3 * 2;
			titleParams.height=titleParams.width*328/500;
			titleParams.topMargin=-titleParams.height/2;
			titleMask.setLayoutParams(titleParams);
			
			RelativeLayout.LayoutParams descriptionParams =(RelativeLayout.LayoutParams) description.getLayoutParams();
			descriptionParams.width=maxWidth / 3 * 2;
			// Description height uses the title width, which equals its own: 720 * 129 / 362 = 256
			// for that screen.
			descriptionParams.height=titleParams.width*129/362;
			description.setLayoutParams(descriptionParams);
			
			actionLayout.setEnabled(false);
			titleMask.bringToFront();
			description.bringToFront();
			RelativeLayout secondMask = (RelativeLayout) view.findViewById(R.id.mask_title2);										
			secondMask.setVisibility(View.VISIBLE);		
			// These listeners replace the ones set earlier, so during the guide avatar taps go to
			// AvatarGuideClickListener rather than to onClick.
			avatarView.setOnClickListener(new AvatarGuideClickListener(this, secondMask, titleMask, description));
			secondMask.setOnClickListener(new GuideMaskClickListener(this, titleMask, description));
			// The cast requires the hosting activity to be Main; the null check covers a fragment
			// that is not attached.
			Main main = (Main) getActivity();
			if(main!=null)
				main.setMenuEnabled(false);
		}
		headerText=(TextView) view.findViewById(R.id.text_header);
		// fadeIn, fadeOut, popIn and popOut report to onAnimationEnd in this class; shakeAnim gets
		// no listener.
		fadeIn = AnimationUtils.loadAnimation(activity, R.anim.anim_text_in);
		fadeIn.setAnimationListener(this);
		fadeOut = AnimationUtils.loadAnimation(activity, R.anim.anim_text_out);
		fadeOut.setAnimationListener(this);
		shakeAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_shake);
		popIn = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_in);
		popOut = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_out);
		popIn.setAnimationListener(this);
		popOut.setAnimationListener(this);
		
		// Profile data is fetched on each view creation once a phone number exists.
		if(!App.getPhoneNumber().equals(""))
			syncUserInfo();
		if(App.isBaiduBound()){
			ShanShowAPI.bindPushIfNeeded(activity);
		}
	}
	private int avatarHeight;
	/**
	 * UNSPECIFIED specs of size 0 let the view report the size it wants without parent limits; the
	 * measured height lands in avatarHeight.
	 */
	void measureView(ImageView view) { 
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0,  
                View.MeasureSpec.UNSPECIFIED);  
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0,  
                View.MeasureSpec.UNSPECIFIED);  
        view.measure(widthSpec, heightSpec);   
        avatarHeight = view.getMeasuredHeight();  
    }
	
	/**
	 * On each resume it creates Main's shared FeedbackAgent if missing and syncs the default
	 * conversation through FeedbackSyncListener; when the reply flag is set, the feedback button
	 * switches to feedback_have_reply_btn.
	 */
	@Override
	public void onResume() {
		try { 
			getActivity().getAssets().list("images");
		} catch (IOException e) {    
			e.printStackTrace();
		} 
		super.onResume();
		if (Main.feedbackAgent == null) {
			Main.feedbackAgent = new FeedbackAgent(getActivity());
		}
		Main.feedbackAgent.getDefaultConversation().sync(new FeedbackSyncListener(this));
		if(App.isReplyFeedEnabled()){
			feedbackButton.setBackgroundResource(R.drawable.feedback_have_reply_btn);
		}
	}

	/**
	 * Sends the signature to the server; SignatureUpdateCallback receives both this fragment and
	 * the text.
	 */
	void updateSignature(final String text){
		ShanShowAPI.postFigureTweet(App.getPhoneNumber(), text,new SignatureUpdateCallback(this,text) , activity);
	}
	
	
	/**
	 * Prepares rotateAnim with a linear interpolator, giving constant speed, before uploading the
	 * file at path; AvatarUploadCallback receives the fragment and the path.
	 */
	void uploadAvatar(String path){
		rotateAnim= AnimationUtils.loadAnimation(activity, R.anim.anim_rotate);
		rotateAnim.setInterpolator(new LinearInterpolator());	
		ShanShowAPI.uploadFigureImage(App.getPhoneNumber(), new File(path), new AvatarUploadCallback(this,path), activity);	
	}
	
	/**
	 * Shows the saved background and avatar when their files exist, else the bundled drawables;
	 * unlike onActivityCreated it does not check for a phone number.
	 */
	void restoreDefaultImages(){
		if(ImageSaver.isFileExist(backgroundPath)){
			backgroundView.setImageDrawable(new BitmapDrawable(BitmapFactory.decodeFile(backgroundPath)));
		}else{
			backgroundView.setImageResource(R.drawable.background);
		}
		if(ImageSaver.isFileExist(avatarPath)){
			avatarView.setImageBitmap(BitmapUtils.toCircleBitmap(BitmapFactory.decodeFile(avatarPath)));
		}else{
			avatarView.setImageBitmap(BitmapUtils.toCircleBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.main_pic)));
		}	
	}

	/**
	 * Requires TokenInfo.getAll() to return a record, because its uid and access token are read
	 * without a null check; UserInfoCallback receives the result.
	 */
	void syncUserInfo(){
	    TokenInfo token=TokenInfo.getAll();
		ShanShowAPI.getFigure(App.getPhoneNumber(),token.getUid(),token.getAccessToken(),new UserInfoCallback(this));
		
	}
	/**
	 * Removes every whitespace character, not just the ends: "a b\n" becomes "ab", and null gives
	 * an empty string. The pattern is compiled again on each call.
	 */
	public static String trimWhitespace(String text) {
		if(text!=null){
			Pattern p = Pattern.compile("\\s*|\t|\r|\n");
			Matcher m = p.matcher(text);
			return m.replaceAll("");
		}else{
			return "";
		}
	}
	/**
	 * While the signature editor is visible, any click first commits the edit and returns,
	 * whatever view was pressed; the id switch runs only when the editor is hidden.
	 */
	@Override
	public void onClick(final View v) {
		if(signatureEdit.getVisibility()==View.VISIBLE){
			String text = signatureEdit.getText().toString();
	
			// An empty entry restores the gray placeholder prompt; any other entry is shown in
			// green with its whitespace removed.
			if (text!=null&&text.equals("")) {
				signatureText.setText("点击输入个性签名！");
				signatureText.setTextColor(activity.getResources().getColor(R.color.gray));
			}else{
				text = trimWhitespace(text);
				signatureText.setText(text);
				signatureText.setTextColor(activity.getResources().getColor(R.color.green));
			}
			signatureEdit.setVisibility(View.INVISIBLE);
			confirmButton.setVisibility(View.INVISIBLE);
			signatureLayout.setVisibility(View.VISIBLE);
			InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE); 
			imm.hideSoftInputFromWindow(signatureEdit.getWindowToken(), 0);
			// The server is called only when the text differs from App.getSignText(); an empty
			// entry is compared as the empty string, not as the placeholder.
			if(!text.equals(App.getSignText()))
			updateSignature(text);
			return;
		}
		switch (v.getId()) {
		// 头像功能
		case R.id.avatar_image:		
			// Without a phone number the tap opens PhoneNumberVerification under request code 1000
			// instead of the photo dialog; the 1000 case in onActivityResult completes account
			// setup afterwards.
			if (App.getPhoneNumber().equals("")) {
				startActivityForResult(new Intent(activity, PhoneNumberVerification.class), 1000);
				activity.overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
				return;
			}
				showAvatarDialog();
				break;
		case R.id.btn_photo:
			// createTempImageFiles has to succeed first, because it sets the file names and URIs
			// the photo and camera flows use; it fails only when no SD card is mounted.
			if(createTempImageFiles()){
				Intent intent = new Intent(activity, PhotoActivity.class);
				ShowImageActivity.gridTag = ShowImageActivity.AVATAR_GRID_TAG;
				startActivity(intent);
				activity.overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
			}else{
				Toast.makeText(activity, "检测到您的SD卡挂载了",Toast.LENGTH_LONG).show();
			}
			break;
		case R.id.btn_camera:
			if(createTempImageFiles()){
				startCamera(cameraUri);	
			}else{
				Toast.makeText(activity, "检测到您您的SD卡挂载了",Toast.LENGTH_LONG).show();
			 }
			break;
		// Reached only while the editor is hidden, since the check at the top of onClick takes
		// every click while it is visible; this path calls updateSignature without comparing
		// against the stored text.
		case R.id.btn_confirm:
			String text = signatureEdit.getText().toString();

			if (text!=null&&text.equals("")) {
				signatureText.setText("点击输入个性签名！");
				signatureText.setTextColor(activity.getResources().getColor(R.color.gray));
			}else{
				text = trimWhitespace(text);
				signatureText.setText(text);
				signatureText.setTextColor(activity.getResources().getColor(R.color.green));
			}
			signatureEdit.setVisibility(View.INVISIBLE);
			confirmButton.setVisibility(View.INVISIBLE);
			signatureLayout.setVisibility(View.VISIBLE);
			InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE); 
			imm.hideSoftInputFromWindow(signatureEdit.getWindowToken(), 0);			
			updateSignature(text);
			break;
		// Opens the editor: it is prefilled with the current signature and the cursor goes to its
		// end, or it is left empty when the placeholder shows; imgbtn_edit_signature repeats these
		// steps.
		case R.id.textview_signature:
			if (App.getPhoneNumber().equals("")) {
				startActivityForResult(new Intent(activity, PhoneNumberVerification.class), 1000);
				activity.overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
				return;
			}
			confirmButton.setVisibility(View.VISIBLE);
			signatureEdit.setVisibility(View.VISIBLE);
			signatureLayout.setVisibility(View.INVISIBLE);
			( (InputMethodManager) signatureEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
			signatureEdit.setFocusable(true);
			signatureEdit.requestFocus();
			if(signatureText.getText().toString().equals("点击输入个性签名！")){
				signatureEdit.setText("");
			}else{
				signatureEdit.setText(signatureText.getText().toString());
				signatureEdit.setSelection(signatureText.getText().toString().length());
			}
			break;	
		case R.id.btn_altas:
			startActivity(new Intent(activity, AltlasActivity.class));
			activity.overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
			break;
		case R.id.btn_theme:
			startActivity(new Intent(activity, ThemeActivity.class));
			activity.overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
			break;
		case R.id.btn_rings:
			startActivity(new Intent(activity, RingsActivity.class));
			activity.overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
			break;
		case R.id.imgbtn_feedback:
                // With the reply flag set, a new FeedbackAgent replaces Main's shared one and
                // opens the feedback screen, then the flag is cleared and the normal button image
                // restored; otherwise the button toggles Main's menu.
                if (App.isReplyFeedEnabled()) {
                   Main.feedbackAgent= new  FeedbackAgent(getActivity());  	
                   Main.feedbackAgent.startFeedbackActivity();
                   App.setReplyFeedEnabled(false);
                   if(feedbackButton!=null){
                	  feedbackButton.setBackgroundResource(R.drawable.feedback_btn);
                   }
                   activity.overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                } else {
                 	((Main)getActivity()).getMenu().toggle();
                }
			break;	
		case R.id.btn_menu:
			((Main)getActivity()).getMenu().toggle();
			break;
		case R.id.imgbtn_edit_signature:
			if (App.getPhoneNumber().equals("")) {
				startActivityForResult(new Intent(activity, PhoneNumberVerification.class), 1000);
				activity.overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
				return;
			}
			confirmButton.setVisibility(View.VISIBLE);
			signatureEdit.setVisibility(View.VISIBLE);
			signatureLayout.setVisibility(View.INVISIBLE);
			( (InputMethodManager) signatureEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
			signatureEdit.setFocusable(true);
			signatureEdit.requestFocus();
			if(signatureText.getText().toString().equals("点击输入个性签名！")){
				signatureEdit.setText("");
			}else{
				signatureEdit.setText(signatureText.getText().toString());
				signatureEdit.setSelection(signatureText.getText().toString().length());
			}
			break;
		case R.id.permission_button_jump:
			openAppSettings();
			permissionDialog.dismiss();
			break;

		case R.id.permission_button_cancel:
			permissionDialog.dismiss();
			break;		
		// Dialog buttons: btn_cancel opens the gallery picker with imageSource 1 and btn_finished
		// starts the camera with imageSource 2, each after closing the dialog.
		case R.id.btn_cancel:
			photoChoiceDialog.cancel();		
			if(createTempImageFiles()){
				imageSource=1;
				Intent intent = new Intent(activity, PhotoActivity.class);
				ShowImageActivity.gridTag = ShowImageActivity.AVATAR_GRID_TAG;
				startActivity(intent);
				activity.overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
			}else{
				 Toast.makeText(activity, "检测到您的SD卡挂载了",Toast.LENGTH_LONG).show();
			 }
			break;
		case R.id.btn_finished:
			photoChoiceDialog.cancel();
			if(createTempImageFiles()){
				imageSource=2;
				startCamera(cameraUri);
			}else{
				Toast.makeText(activity, "检测到您您的SD卡挂载了",Toast.LENGTH_LONG).show();
			 }
			break;
		}
	}

	/**
	 * After a listened animation ends, hides actionLayout when the last recorded click was the
	 * avatar, or bottomLayout when it was the menu button; any other id changes nothing.
	 */
	@Override
	public void onAnimationEnd(Animation animation) {
		Log.d("CUI","animationEnd");
		if(lastClickedId == R.id.avatar_image){
			actionLayout.setVisibility(View.INVISIBLE);
		}else if(lastClickedId==R.id.btn_menu){
			bottomLayout.setVisibility(View.INVISIBLE);			
		}

	}
	
	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	}
	/**
	 * Unregisters the two receivers added in onCreate; unregistering a receiver that is not
	 * registered throws IllegalArgumentException, so each must be registered exactly once.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		activity.unregisterReceiver(cropReceiver);
		activity.unregisterReceiver(cameraReceiver);
	}
	/**
	 * Path of the image last passed to showAvatarFromPath.
	 */
	private String currentPath;
	/**
	 * 拍照功能
	 */
	private static Uri cameraUri;
	
	/**
	 * Static URIs in the temp folder, rewritten by each createTempImageFiles call; cameraUri is
	 * where the camera writes, and onActivityResult reads it back.
	 */
	private static Uri cropUri;
	/**
	 * Returns false with no side effects when no SD card is mounted. Otherwise it creates the temp
	 * folder, builds both names from a yyyyMMddHHmmss timestamp, sets the two URIs and records the
	 * names and folder in App. Two calls within the same second produce the same names.
	 */
	private Boolean  createTempImageFiles() {
		if(!App.isSdCardMounted()){
			return false;
		}
		String formatDate = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
		photoName="diy_ShingShow"+formatDate+".jpg";
		cropName="diy_ShingShow_"+formatDate+".jpg";
		String tempDir = App.getAppDirectory() + "/temp/";
		new File(tempDir).mkdirs();
		cameraUri= Uri.fromFile(new File(tempDir, photoName));
		cropUri = Uri.fromFile(new File(tempDir, cropName));
		App.setOrigFileName(photoName); 
		App.setCropFileName(cropName); 
		App.setFileSavePath(tempDir); 
		return  true;
	}
	/**
	 * "output" is the value of MediaStore.EXTRA_OUTPUT, so the camera writes the full image to
	 * uri; request code 1 sends the result to the camera case of onActivityResult.
	 */
	private void startCamera(Uri  uri) {
		Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);	
		imageCaptureIntent.putExtra("output", uri);
		startActivityForResult(imageCaptureIntent, 1);
	}

	/**
	 * Dispatches by request code: 6709 and 0 carry a crop result, 1 a finished camera shot, and
	 * 1000 a return from phone verification.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent result) {
		super.onActivityResult(requestCode, resultCode, result);
		switch (requestCode) {
		case 6709:
		case 0:
			// A null Intent is ignored; otherwise the file path of the crop output URI is shown
			// and uploaded.
			if(result!=null){
				Uri resultUri= CropRequest.getOutput(result);
				showAvatarFromPath(resultUri.getPath());
			}
			break;
		case 1:		
			// The result Intent is not read; success is judged by whether the file the camera was
			// told to write exists, and that file then goes to square cropping.
			if (cameraUri != null && new File(cameraUri.getPath()).exists()) {
				cropImage(cameraUri.getPath(), true);
			}
			break;
		// Same steps as loadUserInfo, except that account binding reports to
		// VerificationTokenBindCallback.
		case 1000:	
			if(App.isBaiduBound()){
				ShanShowAPI.bindPushIfNeeded(activity);
			}
			if(!App.getPhoneNumber().equals("")){
			    if(!App.getPhoneNumber().equals(""))
				    syncUserInfo();
			}
			 TokenInfo token=TokenInfo.getAll();
			if(!App.getPhoneNumber().equals("") && token!=null && !token.getUid().equals(""))
				ShanShowAPI.bindAccount(App.getPhoneNumber(),token.getUid(),token.getAccessToken(), new VerificationTokenBindCallback(this),activity);
			break;
		}
	}
	/**
	 * Decodes with inSampleSize and treats a null bitmap, or either side above 2000 pixels, as an
	 * out-of-memory error. The catch doubles sampleSize and decodes again, and at 16 it rethrows.
	 * For a 6000 by 4000 image, factor 1 gives 6000 wide and factor 2 gives 3000 wide, while
	 * factor 4 gives 1500 by 1000, which is returned. Each attempt opens its own stream and closes
	 * it in finally.
	 */
	private Bitmap decodeSampledBitmap(String path) throws IOException {
		InputStream stream = null;
		Bitmap bitmap = null;
		try {		
			stream =  activity.getContentResolver().openInputStream(Uri.fromFile(new File(path)));

			BitmapFactory.Options bmOptions = new BitmapFactory.Options();
			bmOptions.inSampleSize = sampleSize;
			bitmap = BitmapFactory.decodeStream(stream, null, bmOptions);
			// An oversized bitmap is recycled before the retry so its memory is released.
			if (bitmap == null || bitmap.getWidth() > 2000 || bitmap.getHeight() > 2000) {
				if (bitmap != null)
					bitmap.recycle();
				throw new OutOfMemoryError();
			}
		} catch (OutOfMemoryError oom) {
			if (sampleSize == 16)
				throw oom;
			sampleSize *= 2;
			bitmap = decodeSampledBitmap(path);
		}finally{
			
			 if(stream!=null){
				stream.close(); 
			 }	 
		}
		return bitmap;
	}
	/**
	 * Shows the decoded file as the round avatar and the copy at ImageSaver.getCompressedPath as
	 * the background, then uploads the original path; a missing file does nothing. If decoding
	 * throws IOException, avatarBitmap keeps its former value.
	 */
	final void showAvatarFromPath(String path){
		currentPath = path;
		if(new File(currentPath).exists()){
			try {
				avatarBitmap = BitmapUtils.toCircleBitmap(decodeSampledBitmap(currentPath));
			} catch (IOException e) {			
				 e.printStackTrace();
			}
			thumbBitmap = BitmapUtils.decodeBitmapFile(ImageSaver.getCompressedPath(path));
			avatarView.setImageBitmap(avatarBitmap);
			backgroundView.setImageBitmap(thumbBitmap);
			uploadAvatar(path);
		}
	}
	void cropImage(String path, boolean makeSquare) {
		// The crop output goes to a file named "cropped" in the activity's cache folder, and
		// asSquare forces a square crop.
		Uri dstUri =Uri.fromFile(new File(activity.getCacheDir(), "cropped"));
		CropRequest cropping = new CropRequest(Uri.fromFile(new File(path)));
		cropping.output(dstUri).asSquare().start(activity);
        sourceTag="mainfragment";
		return;			
	}
	/**
	 * 点击头像对话框
	 */
	final void showAvatarDialog(){
		// Builds a new dialog on every call at four fifths of the screen width; its two buttons
		// report to onClick, and back or a touch outside closes it.
		photoChoiceDialog = new Dialog(activity,R.style.dialog);
		photoChoiceDialog.setContentView(R.layout.photo_popwindow);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(App.getScreenWidth()*4/5, FrameLayout.LayoutParams.WRAP_CONTENT);
		photoChoiceDialog.findViewById(R.id.llayout_body).setLayoutParams(params);
		photoChoiceDialog.findViewById(R.id.btn_cancel).setOnClickListener(this);
		photoChoiceDialog.findViewById(R.id.btn_finished).setOnClickListener(this);
		photoChoiceDialog.setCancelable(true);
		photoChoiceDialog.setCanceledOnTouchOutside(true);
		photoChoiceDialog.show();
	}
	
	/**
	 * Opens the system page for this app: API 9 and up uses the application-details action with a
	 * package URI, while older releases start the settings app's InstalledAppDetails screen and
	 * pass the package under "pkg" on API 8 or under a longer key below that.
	 */
	public void openAppSettings() { 
		com.baidu.b.f.a(activity,"40","小米手机设置悬浮窗",1);
		String packageName = activity.getApplicationInfo().packageName;
	    Intent intent = new Intent();  
	    final int apiLevel = Build.VERSION.SDK_INT;  
	    if (apiLevel >= 9) {  
	      intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);  
	      intent.setData(Uri.fromParts("package", packageName, null)); 
	    } else {  
	      final String packageExtraKey = (apiLevel == 8 ? "pkg"  
	          : "com.android.settings.ApplicationPkgName");  
	      intent.setAction(Intent.ACTION_VIEW);  
	      intent.setClassName("com.android.settings",  
	          "com.android.settings.InstalledAppDetails");  
	      intent.putExtra(packageExtraKey, packageName);  
	    }  
	    activity.startActivity(intent);  
	  } 
	
	/**
	 * Returns true at once for one manufacturer name, matched case-insensitively, or when any
	 * installed package name equals one of five SecurityApp package names. The package list is
	 * read before the manufacturer check.
	 */
	private boolean isSecurityAppInstalled(Context context){
		List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
		if(Build.MANUFACTURER!= null && Build.MANUFACTURER.toLowerCase().equals("xiaomi")){
			return true;
		}
		for(PackageInfo pi :packages){
	 		 String name = pi.packageName;
	 		 if(name!=null && (name.equals(SecurityApp.baidu.getPackageName())||name.equals(SecurityApp.three.getPackageName())||
		 		name.equals(SecurityApp.lbe.getPackageName())|| name.equals(SecurityApp.liebao.getPackageName())|| name.equals(SecurityApp.tencent.getPackageName()))){
	 			   return true;		    						
	 		} 
	 	 }
		return false;
	}
}
