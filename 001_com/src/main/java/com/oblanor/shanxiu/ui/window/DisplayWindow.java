/*
 * Shows a full-width overlay during a call that holds the caller's area, number, name or mark
 * label, and a background image or looping video. Only one instance exists at a time, obtained
 * through getInstance. show fills the views for any call type, but adds the view to the
 * WindowManager only for types 0 and 1. hideWindow removes it, stops the chronometer, releases the
 * MediaPlayer and may schedule a mark prompt. The package-visible onAnswered, onHangup,
 * onCallEnded, onOutgoingAnswered and onWaitingCall restart the timer or hide the window. Video
 * plays only after updateCallerView has set videoUri and made this object the TextureView's
 * listener, so playback waits for the surface callback.
 */
package com.oblanor.shanxiu.ui.window;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblanor.shandou.PhoneMarkLoader;
import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.R;
import com.oblanor.shanxiu.bean.FestivalPushInfo;
import com.oblanor.shanxiu.database.orm.CityWeather;
import com.oblanor.shanxiu.database.orm.CityWeatherYuBao;
import com.oblanor.shanxiu.database.orm.MarkGroupNew;
import com.oblanor.shanxiu.database.orm.MarkInfo;
import com.oblanor.shanxiu.database.orm.MarkNumberNew;
import com.oblanor.shanxiu.database.orm.PersonalInfoNew;
import com.oblanor.shanxiu.database.orm.ShowRejectInfo;
import com.oblanor.shanxiu.database.orm.Statistics;
import com.oblanor.shanxiu.database.orm.TujiInfo;
import com.oblanor.shanxiu.telephony.CallInfo;
import com.oblanor.shanxiu.telephony.weather.WeatherCodeMapper;
import com.oblanor.shanxiu.telephony.state.CallState;
import com.oblanor.shandou.PhoneNumberFormatter;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

@SuppressLint("NewApi")
public class DisplayWindow implements TextureView.SurfaceTextureListener {
    TextView bottomView;

	LinearLayout numberFrame;
    TextureView videoView;
    RelativeLayout showieContainer;
    ImageView backgroundImage;
    
    
    /**
     * Reset to false by every show and set true by onAnswered; hideWindow offers the mark prompt
     * only while it is true.
     */
    public boolean incomingCall;
    /**
     * Set true by hideWindow; show does not reset it.
     */
    boolean hidden = false;
    /**
     * Copied from callInfo.area in show and read by the "area" rule in updateCallerView to pick a
     * subfolder.
     */
    String callerArea;
    /**
     * Built by the weather rule as the chosen folder plus "/0.mp4" or "/1.mp4"; playVideo parses
     * this field rather than its videoSource parameter.
     */
    private String videoUri;
    private MediaPlayer mediaPlayer;
    private String videoSource;
    DisplayView displayView;
    LayoutInflater inflater;
    /**
     * Receives message 1, 500 ms after hideWindow decides to prompt for a mark.
     */
    Handler signHandler = new SignHandler(this);
    Handler mainHandler = new MainHandler(this);
    CallInfo callInfo;
    /**
     * Set true just before addView and false after a successful removeView; exposed through
     * isShowing.
     */
    public boolean showing = false;
    
    private static DisplayWindow instance;
    Context appContext;
    /**
     * The type last passed to show; hideWindow prompts only when it was 1.
     */
    private int callType;
    String phoneNumber;
    /**
     * Set to callInfo.name only when show adds the window; a non-empty value means the caller has
     * a name, and no prompt is scheduled.
     */
    private String groupName;
    /**
     * A non-null value means the number already carries mark data, so hideWindow schedules no
     * prompt.
     */
    MarkInfo markInfo;
    TextView groupLabel;
    TextView nameText;
    private TextView titleText;
    private TextView numberText;
    private ImageView closeButton;

    /**
     * Installed on displayView in inflateView, so the back key reaches hide2.
     */
    KeyEventListener keyListener = new BackKeyListener(this);
    
    
    private MarkNumberNew markNumber;
    private Chronometer callTimer;
    
    LinearLayout infoContainer;
    
    private WindowManager windowManager = null;
    /**
     * Built fresh by show on each add, then reused by updateLayout.
     */
    WindowManager.LayoutParams layoutParams = null;
    private Handler successHandler = new SuccessHandler(this);
    private Handler failureHandler = new FailureHandler(this);
    private BroadcastReceiver actionReceiver = new ActionReceiver(this);
    boolean touchEnabled = true;
    View.OnClickListener clickListener = new ViewClickListener(this);
    Handler updateHandler = new UpdateHandler(this);
    Handler refreshHandler = new RefreshHandler(this);
    public View.OnTouchListener touchListener = new TouchListener(this);
    PowerManager powerManager;
    KeyguardManager keyguardManager;
    KeyguardManager.KeyguardLock keyguardLock;
    int touchOffset;
    /**
     * Holds the shorter display side after the swap in show, so the window is always the portrait
     * width.
     */
    int screenWidth;
    private int screenHeight;
    /**
     * Theme read when this instance was built; getInstance compares it to decide whether to
     * rebuild.
     */
    private int themeType;
    
    /**
     * Private, so instances come only from getInstance.
     */
    private DisplayWindow(Context context)
    {
    	init(context);
    	
    }	
    
    public boolean isShowing(){
		return showing;
    	
    }
    /**
     * Rebuilds the singleton whenever App.getThemeType() differs from the cached value, so a theme
     * change inflates a new view. Each new instance registers its own receiver in init; an old one
     * keeps its registration until finalize runs.
     */
    public static synchronized DisplayWindow getInstance(final Context context) {
    	if ((instance == null) || (instance.themeType != App.getThemeType())) {
    		instance = new DisplayWindow(context);
    		instance.themeType = App.getThemeType();
    	}
		return instance;
    }
    
    /**
     * Uses the application context so the receiver, the window service and the later removeView
     * all go through one long-lived context.
     */
    private void init(Context context) {
    	appContext = context.getApplicationContext();
    	inflater = LayoutInflater.from(context);

    	Log.d("jia","init");
    	displayView = inflateView(inflater, context);

	    powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		// The keyguard lock is created only below HONEYCOMB_MR2; hideWindow tests the same version
		// before calling reenableKeyguard, so that call never meets an unset lock.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {
			keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
			keyguardLock = keyguardManager.newKeyguardLock("DisplayWindow");
			
		}
		registerReceiver();
    }


    /**
     * Inflates layout_main without a parent, since the view is later attached directly through
     * WindowManager. It also assigns displayView itself and caches each child view that show and
     * updateCallerView write into.
     */
    private DisplayView inflateView(LayoutInflater inflater, Context context) {
    	displayView = (DisplayView) inflater.inflate(R.layout.layout_main, null);
    	displayView.setOnKeyEventListener(keyListener);

    	Log.d("jia","getDisplayView");
    	  
		nameText = (TextView) displayView.findViewById(R.id.id_name_text);
        groupLabel = (TextView) displayView.findViewById(R.id.id_group_label);
        
        titleText = (TextView) displayView.findViewById(R.id.id_title);
        numberText = (TextView) displayView.findViewById(R.id.id_number_text);
        
        backgroundImage = (ImageView) displayView.findViewById(R.id.id_background_image);
        
     	showieContainer = (RelativeLayout) displayView.findViewById(R.id.showie);
     	numberFrame = (LinearLayout) displayView.findViewById(R.id.number_frame);
     	
     	 
        // Center crop fills the frame without distortion, whatever size the chosen background
        // image has.
        backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP); 
        videoView = (TextureView) displayView.findViewById(R.id.id_video_view);
        bottomView = (TextView) displayView.findViewById(R.id.id_bottom_text);
        callTimer = (Chronometer) displayView.findViewById(R.id.id_call_timer);

        closeButton = (ImageView) displayView.findViewById(R.id.id_close_button);
        closeButton.setOnClickListener(new CloseClickListener(this));

        numberFrame.setOnTouchListener(touchListener);
    	return displayView;
    }

    
    /**
     * Hides without allowing the mark prompt; the back key and all call-end paths use it.
     */
    public void hide2() {
    	hideWindow(false);
    }
    

    public void hideWindow(boolean allowMarkPrompt) {
        this.hidden = true;
        this.callTimer.stop();
        // The player is released before the view is removed, so playback stops even when removal
        // fails or the view is already detached.
        releaseMedia();
        try {
            // removeView runs only while the view has a parent, that is while it is attached; an
            // exception here is logged, and showing then stays true.
            if (this.displayView != null && this.displayView.getParent() != null) {
                this.windowManager.removeView(this.displayView);
                this.showing = false;
                this.displayView.getParent();
            }
        } catch (Exception e) {
            Log.d("yun", "hide()");
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {
            this.keyguardLock.reenableKeyguard();
        }
        // For an unknown incoming number, schedule the mark prompt; each number is prompted at most twice
        if (!(!App.isUseSign() || !allowMarkPrompt || !this.incomingCall || this.groupName != null && !this.groupName.equals("") || this.callType != 1 || this.phoneNumber == null || this.phoneNumber.length() <= 6 || MarkNumberNew.getPhoneExchange(this.phoneNumber) != null || this.markInfo != null)) {
            try {
                // This point is reached only if sign use is on, the prompt is allowed, and
                // onAnswered marked the call as incoming. The caller name must also be null or
                // empty, callType must be 1, and the number must be longer than 6 characters with
                // no MarkNumberNew or MarkInfo record.
                ShowRejectInfo rejectInfo = ShowRejectInfo.getPhoneExchange(this.phoneNumber);
                // Count trace: with no record, one is saved with count 1 and a prompt follows.
                // With count 1, it is saved as 2 and a prompt follows. With count 2, nothing
                // happens. Any other count is rewritten to 2 and prompts.
                if (rejectInfo == null || rejectInfo.getCount() != 2) {
                    if (rejectInfo == null) {
                        rejectInfo = new ShowRejectInfo();
                        rejectInfo.setPhoneNumber(this.phoneNumber);
                        rejectInfo.setCount(1);
                        ShowRejectInfo.setMarkNumber(rejectInfo);
                    } else {
                    	rejectInfo.setCount(2);
                    	ShowRejectInfo.setMarkNumber(rejectInfo);
                    }
                    // SignHandler handles message 1; any exception from the lookup or save above
                    // skips scheduling silently.
                    this.signHandler.sendEmptyMessageDelayed(1, 500);
                    Log.d("LAN", "signHandler");
                }
            } catch (Exception e) {
            }
        }
    }
    
    /**
     * type is the call type: only 0 and 1 add the window (0 starts the timer, 1 calls onIdle); other
     * values refresh the view contents and return before any window is added. callInfo must not be
     * null, because its number is read below.
     */
    public void show(int type, CallInfo callInfo) {
        if (callInfo != null) {
            this.callerArea = callInfo.area;
        }


        // Cleared first so a previous call's group label does not remain when this number has no
        // group.
        this.groupLabel.setText("");
        this.callType = type;
        // Reset for every call; only onAnswered sets it back to true.
        this.incomingCall = false;

        com.baidu.b.f.a(this.appContext, "21", "来去电页面展示次数", 1);
        // The normalized number is used for every lookup below and, when isNameArea is set, as the
        // title text.
        String number = PhoneNumberFormatter.normalizeNumber(callInfo.number);
        this.phoneNumber = number;
        PersonalInfoNew figure = PersonalInfoNew.getMarkGroup(number);
      
        this.markNumber = MarkNumberNew.getPhoneExchange(number);
        
        // A marked number with a known group shows " | " and the first two characters of the group
        // name, plus "..." if it is longer; "ABCD" gives " | AB...". Without a group, the MarkInfo
        // name and type are used instead.
        if (this.markNumber != null) {
        	MarkGroupNew markGroup = MarkGroupNew.getMarkGroup(this.markNumber.getType());
            if (markGroup != null) {
                if (markGroup.getName().length() > 2) {
                    this.groupLabel.setText(" | " + markGroup.getName().substring(0, 2) + "...");
                } else {
                	this.groupLabel.setText(" | " + markGroup.getName());
                }
            } else {
                this.markInfo = MarkInfo.getMarkGroup(number);
                if (this.markInfo != null) {
                    if (this.markInfo.getName() == null) {
                    	this.markInfo.setName("");
                    }
                    if (this.markInfo.getType() == null) {
                    	this.markInfo.setType("");
                    }
                    this.nameText.setText(this.markInfo.getName() + "  " + this.markInfo.getType());
                }
            }
        } else {
            this.markInfo = MarkInfo.getMarkGroup(number);
            if (this.markInfo != null) {
                if (this.markInfo.getName() == null) {
                	this.markInfo.setName("");
                }
                if (this.markInfo.getType() == null) {
                	this.markInfo.setType("");
                }
                // With no MarkInfo name, the contact name is shown with the type truncated the
                // same way; type "Courier" gives "<name> | Co...".
                if (this.markInfo.getName() == null || this.markInfo.getName().length() < 1) {
                    if (this.markInfo.getType().length() > 2) {
                        this.nameText.setText(callInfo.name + " | " + this.markInfo.getType().substring(0, 2) + "...");
                    } else {
                        this.nameText.setText(callInfo.name + " | " + this.markInfo.getType());
                    }
                } else {
                    this.nameText.setText(this.markInfo.getName() + "  " + this.markInfo.getType());
                }
            }
        }
        // Only the first festival entry for today's date counts, and only while its shown count is
        // below getDisplayTimes. Each use adds one and saves it, so with 3 display times it
        // appears on the first three calls.
        List festivals = FestivalPushInfo.getAllByTypeDate(getToday());
        FestivalPushInfo festivalPushInfo;
        if (festivals.size() > 0 && (festivalPushInfo = (FestivalPushInfo) festivals.get(0)) != null && festivalPushInfo.getCountD() < festivalPushInfo.getDisplayTimes()) {
            if (App.isSimInserted()) {
                // Here recognition is called with null as the second argument, whereas the
                // non-festival path below passes the success and failure handlers.
                PhoneMarkLoader.fetchPhoneRecognition(number, null);
            }
            festivalPushInfo.setCountD(festivalPushInfo.getCountD() + 1);
            File file = new File(festivalPushInfo.getUrl());
            // getUrl is used as a folder path ending in a separator, since the file name is
            // appended directly. The index (int)(length * Math.random()) lies in 0..length-1, so 4
            // files give 0 to 3.
            if (!(file == null || file.list() == null || !file.exists() || file.list().length == 0)) {
                int length = file.list().length;
                this.backgroundImage.setImageBitmap(BitmapFactory.decodeFile(festivalPushInfo.getUrl() + file.list()[(int) (length * Math.random())]));
            }

            this.bottomView.setText(festivalPushInfo.getGreeting());
            FestivalPushInfo.setFestivalPushInfo(festivalPushInfo);

        } else {
            festivalPushInfo = null;
        }
        // The video is hidden and its listener detached on every show; only the weather rule in
        // updateCallerView turns video back on.
        this.videoView.setVisibility(View.GONE);
        this.backgroundImage.setVisibility(View.VISIBLE);
        this.videoView.setSurfaceTextureListener(null);

        if (festivalPushInfo == null) {
            if (App.isSimInserted()) {
                PhoneMarkLoader.fetchPhoneRecognition(number, this.successHandler, this.failureHandler);
            }
            // A personal figure is used only if its image file exists; otherwise the rule-based
            // background is chosen.
            if (figure != null) {
                if (new File(figure.getImageName()).exists()) {
                    this.bottomView.setText(figure.getGreeting());
                    backgroundImage.setImageBitmap(BitmapFactory.decodeFile(figure.getImageName()));
                    if ("private_figure".equals(figure.getFigureType())) {
                        com.baidu.b.f.a(this.appContext, "38", "专属形象展示", 1);
                    } else {
                        com.baidu.b.f.a(this.appContext, "39", "个人形象展示", 1);
                    }
                } else {
                	updateCallerView(callInfo);
                }
            } else {
            	updateCallerView(callInfo);
            }
        }
        this.callerArea = callInfo.area;
        // The width and height are swapped when the display is landscape, so a 1920x1080 reading
        // becomes width 1080 and height 1920.
        this.screenWidth = App.getDefaultDisplay().getWidth();
        this.screenHeight = App.getDefaultDisplay().getHeight();

        if (this.screenWidth > this.screenHeight) {
            this.screenWidth = App.getDefaultDisplay().getHeight();
            this.screenHeight = App.getDefaultDisplay().getWidth();
        }
        // The timer reads 00:00 for every type, including those that return next without adding
        // the window.
        this.callTimer.stop();
        this.callTimer.setText("00:00");
        
        
        // Other types keep the refreshed view contents but never attach the window.
        if (type != 0 && type != 1) {
            return;
        }
        
        this.windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
		layoutParams = new WindowManager.LayoutParams();
		
		
		layoutParams.format = PixelFormat.RGBA_8888;
		// The overlay type and these flags let the window appear over the lock screen and dismiss
		// the keyguard. They also turn the screen on and keep it on, and keep the window from
		// taking input focus.
		layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
		
		layoutParams.flags = 0;
		layoutParams.flags |= WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED;
		layoutParams.flags |= WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON;
		layoutParams.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
		layoutParams.flags |= WindowManager.LayoutParams.FLAG_TOUCHABLE_WHEN_WAKING;
		layoutParams.flags |= WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD;
		layoutParams.flags |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
		layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		layoutParams.flags |= WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;
		
        this.screenWidth = App.getDefaultDisplay().getWidth();
        this.screenHeight = App.getDefaultDisplay().getHeight();
        if (this.screenWidth > this.screenHeight) {
            this.screenWidth = App.getDefaultDisplay().getHeight();
            this.screenHeight = App.getDefaultDisplay().getWidth();
        }
        
        // The window is pinned to the top-left corner at the full portrait width; its height comes
        // from App.getJianrongHeight.
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP ;                 
        layoutParams.x = 0;
        layoutParams.y = 0;
        layoutParams.width = screenWidth;
        layoutParams.height = App.getJianrongHeight();
            
		// Both flags are set before addView runs.
		this.showing = true;
		App.setShown(true);
		this.windowManager.addView(displayView, layoutParams);
		 
        // callInfo and groupName are stored only on this path, so hideWindow sees the last call
        // that actually attached the window.
        this.callInfo = callInfo;
        this.groupName = callInfo.name;
        this.titleText.setText(this.callInfo.area);
        
        this.numberText.setText(this.callInfo.number);

        // Without a contact name, the number is shown. When isNameArea is set, nameArea (if
        // present) replaces the name, the number row is cleared and the title shows the normalized
        // number instead of the area.
        if (this.callInfo.name == null || this.callInfo.name.length() < 1) {
            this.nameText.setText(this.callInfo.number);
        } else {
            this.nameText.setText(this.callInfo.name);
        }
        if (callInfo.nameArea != null && this.callInfo.isNameArea) {
            this.nameText.setText(callInfo.nameArea);

        }
        if (this.callInfo.isNameArea) {
            this.numberText.setText("");
            this.titleText.setText(number);
        }
        // Type 0 starts the chronometer from zero; type 1 calls onIdle, whose body is empty.
        if (type == 0) {
            startTimer();
        } else if (type == 1) {
            onIdle();
        }

    }

    private void onIdle() {
    }

    /**
     * Reapplies the stored layoutParams to the view and requests focus. Any exception is
     * swallowed, such as the one updateViewLayout throws for a view that is not attached.
     */
    final void updateLayout() {
        if (this.windowManager != null && this.layoutParams != null && this.displayView != null) {
            try {
                this.windowManager.updateViewLayout(this.displayView, this.layoutParams);
                this.displayView.requestFocus();
            } catch (Exception e) {
            }
        }
    }


    /**
     * Setting the base to elapsedRealtime makes the chronometer count up from 00:00 at this
     * moment.
     */
    private void startTimer() {
        this.callTimer.stop();
        this.callTimer.setText("00:00");
        this.callTimer.setBase(SystemClock.elapsedRealtime());
        this.callTimer.start();
    }

    /**
     * Used by onAnswered and onHangup; both end up restarting the chronometer from 00:00.
     */
    private void restartTimer(boolean reset) {
        resetTimer(reset);
    }

    /**
     * Marks the call as an answered incoming one, which hideWindow requires before it prompts for
     * a mark.
     */
    final void onAnswered() {
        this.incomingCall = true;
        restartTimer(false);
    }

    final void onHangup() {
        restartTimer(true);
    }

    /**
     * The finally block calls hide2 in every case, including when the in-call check throws.
     */
    final void onCallEnded() {
        try {
            if (!CallState.isInCall()) {
                hide2();
            }
        } catch (Exception e) {
        } finally {
            hide2();
        }
    }

    final void onOutgoingAnswered() {
        hide2();
    }

    final void onWaitingCall() {
        hide2();
    }


    private void resetTimer(boolean reset) {
        this.callTimer.stop();
        this.callTimer.setText("00:00");
        this.callTimer.setBase(SystemClock.elapsedRealtime());
        this.callTimer.start();
    }


    /**
     * Called once per instance from init; finalize makes the matching unregisterReceiver call on
     * the same application context.
     */
    private void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("answer_incoming_call_action");
        intentFilter.addAction("answered_outing_call_action");
        intentFilter.addAction("hangup_action");
        intentFilter.addAction("hide_action");
        intentFilter.addAction("waiting_call_action");
        this.appContext.registerReceiver(actionReceiver, intentFilter);
    }

    private void unregisterReceiver() {
        this.appContext.unregisterReceiver(actionReceiver);
    }

    /**
     * Runs when a replaced instance, for example one dropped by getInstance after a theme change,
     * is garbage collected.
     */
    @Override
    protected void finalize() throws Throwable {
        unregisterReceiver();
        releaseMedia();
        super.finalize();
    }

    /**
     * Wraps the texture in a Surface and prepares asynchronously with looping on, so the clip
     * repeats. Setup errors are only logged, and a player already created stays in the field for
     * releaseMedia.
     */
    private void playVideo(String videoSource, SurfaceTexture texture) {
        Surface surface = new Surface(texture);
        try {
            Uri uri = Uri.parse(this.videoUri);
            this.mediaPlayer = new MediaPlayer();
            this.mediaPlayer.setDataSource(this.appContext, uri);
            this.mediaPlayer.setSurface(surface);
            this.mediaPlayer.setLooping(true);
            this.mediaPlayer.prepareAsync();
            this.mediaPlayer.setOnPreparedListener(new PreparedListener(this));
        } catch (IllegalArgumentException e) {
            Log.d(DisplayWindow.class.getSimpleName(), e.getMessage());
        } catch (SecurityException e) {
            Log.d(DisplayWindow.class.getSimpleName(), e.getMessage());
        } catch (IllegalStateException e) {
            Log.d(DisplayWindow.class.getSimpleName(), e.getMessage());
        } catch (IOException e) {
            Log.d(DisplayWindow.class.getSimpleName(), e.getMessage());
        }
    }

    /**
     * Nulls the field after release, so a second call does nothing.
     */
    final void releaseMedia() {
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
    }

    /**
     * Formats the current date as yyyy-MM-dd, the key used to look up today's festival entries.
     */
    public String getToday() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

	@Override
	public void onSurfaceTextureAvailable(SurfaceTexture surface, int width,
			int height) {
		playVideo(videoSource, videoView.getSurfaceTexture());
	}

	/**
	 * Returning true lets the TextureView release the SurfaceTexture itself.
	 */
	@Override
	public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
    	return true;
	}

	@Override
	public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width,
			int height) {
	}

	@Override
	public void onSurfaceTextureUpdated(SurfaceTexture surface) {
		
	}
	
    // Scales the 720x960 video around the centre of a view of size width x height
    private void scaleVideo(int width, int height) {
        float scaleX = 1.0f;
        float videoHeight = Float.parseFloat("960");
        float videoWidth = Float.parseFloat("720");
        float scaleY;
        // Trace for a view of 1080x1920: both sides exceed the video, so scaleY = 1080/720 = 1.5
        // and scaleX = 1920/960 = 2.0. For 1080x900, only the width is larger, so scaleY =
        // (1080/720)/(900/960) = 1.6 and scaleX stays 1.
        if (videoWidth > width && videoHeight > height) {
            scaleX = videoWidth / width;
            scaleY = videoHeight / height;
        } else if (videoWidth < width && videoHeight < height) {
            scaleY = width / videoWidth;
            scaleX = height / videoHeight;
        } else if (width > videoWidth) {
            scaleY = width / videoWidth / (height / videoHeight);
        } else if (height > videoHeight) {
            scaleX = height / videoHeight / (width / videoWidth);
            scaleY = 1.0f;
        } else {
            scaleY = 1.0f;
        }
        // Integer halves; a 1080x1920 view pivots at (540, 960).
        int pivotX = width / 2;
        int pivotY = height / 2;
        Matrix matrix = new Matrix();
        matrix.setScale(scaleX, scaleY, pivotX, pivotY);
        videoView.setTransform(matrix);
        // The view is resized to width x height as well, so the pivot matches its centre.
        videoView.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
    }
    
    
	/**
	 * Chooses the background, and for weather rules the bottom text, from the first TujiInfo rule;
	 * every missing file or record falls back to the asset default_image.jpg.
	 */
	void updateCallerView(CallInfo callInfo) {
		// The forecast list and match are shared by the two weather branches.
		List<CityWeatherYuBao> forecasts;
		List<CityWeather> weathers;
		CityWeather todayWeather = null;
		CityWeatherYuBao forecast = null;
		// Only the first TujiInfo rule is ever consulted.
		if (TujiInfo.getAll() != null && TujiInfo.getAll().size() > 0) {
			TujiInfo info = TujiInfo.getAll().get(0);
			if (info != null) {
				String rule = info.getRule();
				// "weatherLocal" is matched case-sensitively, while the other rule names are
				// compared after toLowerCase.
				if ("weatherLocal".equals(rule)) {
					weathers = CityWeather.findCityWeather(callInfo.city);
					if (weathers != null) {
						for (Iterator<CityWeather> itx = weathers.iterator(); itx.hasNext(); ) {
							CityWeather cityWeather = itx.next();
							// The test does not read cityWeather, so the first record is taken
							// when App.getRealDate() equals Statistics.getCurrentDay(), and none
							// otherwise.
							if (App.getRealDate().equals(Statistics.getCurrentDay())) {
								todayWeather = cityWeather;
								break;
							}
						}
					}
					// With current weather the text is "weather  temp℃". Otherwise today's
					// forecast gives "weather  low℃~high℃", and a stub CityWeather carries its
					// weather so the image lookup below works for both.
					if (todayWeather != null) {
						this.bottomView.setText(new StringBuilder(String.valueOf(todayWeather.getWeather()))
								.append("  ")
								.append(todayWeather.getTemp())
								.append("\u2103").toString());
					} else {
						forecasts = CityWeatherYuBao.findCityWeather(callInfo.city);
						if (forecasts != null) {
							for (Iterator<CityWeatherYuBao> itx = forecasts.iterator(); itx.hasNext(); ) {
								CityWeatherYuBao cityWeatherYuBao = itx.next();
								if (Statistics.getCurrentDay().equals(cityWeatherYuBao.getDate())) {
									forecast = cityWeatherYuBao;
									break;
								}
							}
						}
						if (forecast != null) {
							bottomView.setText(new StringBuilder(String.valueOf(forecast.getWeather()))
							.append("  ")
							.append(forecast.getTempL())
							.append("\u2103~")
							.append(forecast.getTempH())
							.append("\u2103").toString()); 
							todayWeather = new CityWeather();
							todayWeather.setWeather(forecast.getWeather());
						}
					}
					// "shibai" is the name used when no weather is known or the mapping throws.
					// Paths are built as info.getName() plus a name, so getName must end with a
					// separator.
					String skyName = "shibai";
					if (todayWeather != null) {
						try {
							skyName = WeatherCodeMapper.fromWeather(todayWeather.getWeather()).getImageFolder();
						} catch (Exception e) {
						}
					}
					// This rule always shows a still image from the mapper's image folder; the
					// "weather" rule below uses the video folder instead.
					if (new File(info.getName() + skyName).exists()) {
						backgroundImage.setImageBitmap(BitmapFactory.decodeFile(info.getName() + skyName));
					} else {
						backgroundImage.setImageBitmap(loadAssetBitmap("default_image.jpg"));
					}
				}else if ("area".equals(rule.toLowerCase())) {
					if (callerArea != null) {
						// The first two space-separated parts of the caller area select nested
						// subdirectories, e.g. "A B" gives name + "A/B/", and a single part gives
						// name + "A/".
						String[] areas = callerArea.split(" ");
						if (areas != null) {
							bottomView.setText("");
							if (areas.length > 1) {
								// A missing or empty two-level folder falls back to the asset
								// image.
								File file = new File(info.getName() + areas[0] + "/" + areas[1] + "/");
								if (file != null && file.list() != null && file.list().length > 0) {
									int length = file.list().length;
									backgroundImage.setImageBitmap(BitmapFactory.decodeFile(info.getName() + areas[0] + "/" + areas[1] + "/" + file.list()[(int) (length * Math.random())]));
								} else {
									backgroundImage.setImageBitmap(loadAssetBitmap("default_image.jpg"));
								}
							} else {
								File file = new File(info.getName() + areas[0] + "/");
								if (file != null && file.list() != null) {
									if (file.exists() && file.list().length > 0) {
										int length = file.list().length;
										backgroundImage.setImageBitmap(BitmapFactory.decodeFile(info.getName() + areas[0] + "/" + file.list()[(int) (length * Math.random())]));
									} else {
										// A single-level folder that exists but is empty falls
										// back to the shibai file under the rule folder, not to
										// the asset.
										backgroundImage.setImageBitmap(BitmapFactory.decodeFile(info.getName() + "/shibai"));
									}
								} else {
									backgroundImage.setImageBitmap(loadAssetBitmap("default_image.jpg"));
								}
							}
						}
					}
				} else if ("weather".equals(rule.toLowerCase())) {
					weathers = CityWeather.findCityWeather(callInfo.city);
					if (weathers != null) {
						for (Iterator<CityWeather> itx = weathers.iterator(); itx.hasNext(); ) {
							CityWeather cityWeather = itx.next();
							  
							// Same selection as the weatherLocal branch: the first record is taken
							// only when the two dates match.
							if (App.getRealDate().equals(Statistics.getCurrentDay())) {
								todayWeather = cityWeather;
								break;
							}
						}
					}
					if (todayWeather != null) {
						this.bottomView.setText(new StringBuilder(String.valueOf(todayWeather.getWeather()))
							.append("  ")
							.append(todayWeather.getTemp())
							.append("\u2103").toString());
					} else {
						forecasts = CityWeatherYuBao.findCityWeather(callInfo.city);
						if (forecasts != null) {
							for (Iterator<CityWeatherYuBao> itx = forecasts.iterator(); itx.hasNext(); ) {
								CityWeatherYuBao cityWeatherYuBao = itx.next();
								if (Statistics.getCurrentDay().equals(cityWeatherYuBao.getDate())) {
									forecast = cityWeatherYuBao;
									break;			
								}
							}
						}
						if (forecast != null) {
							bottomView.setText(new StringBuilder(String.valueOf(forecast.getWeather()))
							.append("  ")
							.append(forecast.getTempL())
							.append("\u2103~")
							.append(forecast.getTempH())
							.append("\u2103").toString());
							todayWeather = new CityWeather();
							todayWeather.setWeather(forecast.getWeather());
						}
					}
					String skyName = "shibai";
					if (todayWeather != null) {
						try {
							skyName = WeatherCodeMapper.fromWeather(todayWeather.getWeather()).getVideoFolder();
						} catch (Exception e) {
						}
					}
					// With no mapped folder, a still shibai image is shown when that file exists,
					// and the asset otherwise.
					if (skyName.equals("shibai")) {
						Bitmap bitmap = BitmapFactory.decodeFile(info.getName() + skyName);
						if (new File(info.getName() + skyName).exists()) {
							backgroundImage.setImageBitmap(bitmap);
						} else {
							backgroundImage.setImageBitmap(loadAssetBitmap("default_image.jpg"));
						}
					} else {
						// A non-null list means the folder exists. More than one file at night
						// selects 1.mp4, every other case 0.mp4; two files by day or one file at
						// night both give 0.mp4.
						File file = new File(info.getName() + skyName);
						if (file != null && file.list() != null) {
							int fileCount = file.list().length;
							if ((fileCount > 1) && !App.isDaytime()) {
								videoUri = info.getName() + skyName + "/1.mp4";
							} else {
								videoUri = info.getName() + skyName + "/0.mp4";
							}
							// The image is swapped for the video view, and this object is
							// registered so onSurfaceTextureAvailable starts playback. The view is
							// sized to the shorter display side by getJianrongHeight.
							videoView.setVisibility(View.VISIBLE);
							backgroundImage.setVisibility(View.GONE);
							videoView.setSurfaceTextureListener(this);
							scaleVideo(Math.min(App.getDefaultDisplay().getWidth(), App.getDefaultDisplay().getHeight()), App.getJianrongHeight());
						} else {
							backgroundImage.setImageBitmap(loadAssetBitmap("default_image.jpg"));
						}
					}
				} else {
					// Any other rule clears the bottom text and picks a random file straight from
					// the rule folder.
					bottomView.setText("");
					File file = new File(info.getName());
					if (file != null && file.list() != null && file.list().length > 0) {
						int length = file.list().length;
						backgroundImage.setImageBitmap(BitmapFactory.decodeFile(info.getName() + file.list()[(int) (length * Math.random())]));
					} else {
						backgroundImage.setImageBitmap(loadAssetBitmap("default_image.jpg"));
					}
				}
			} else {
				backgroundImage.setImageBitmap(loadAssetBitmap("default_image.jpg"));
			}
		} else {
			backgroundImage.setImageBitmap(loadAssetBitmap("default_image.jpg"));
		}
	}

    
    
	/**
	 * Returns null when the asset cannot be opened or read; the IOException is only printed.
	 */
	private Bitmap loadAssetBitmap(String fileName) {
		AssetManager assets = appContext.getResources().getAssets();
		Bitmap bitmap = null;
		InputStream is;
		try {
			is = assets.open(fileName);
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}
}
