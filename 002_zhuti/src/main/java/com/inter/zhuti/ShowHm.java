/*
 * Builds a full-screen call screen as one view tree and passes the user's taps to the listener
 * from getmListener. show assembles a background (a decoded image, or a looping video on a
 * surface), a top info area, a bottom button bar, a GlowPadView and a hidden quick-reply list. It
 * then stacks the controls on a transparent layer, and for video that stacking waits for the
 * player. setMode must run before show, because mode decides which controls and chronometer state
 * appear. While ringing, a Timer posts to handler each second so glowPadView.ping2 repeats, and
 * answer, reject, hide and keypad actions cancel it.
 */
package com.inter.zhuti;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.oblanor.shanxiu.theme.inter.Info;
import com.oblanor.shanxiu.theme.inter.ShowRL;
import com.oblanor.shanxiu.ui.window.DisplayView;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

import net.ixraren.ui.GlowPadBackport.GlowPadView;
import net.ixraren.ui.GlowPadBackport.GlowPadView.OnTriggerListener;

/**
 * 来电页面样式：图片或视频背景，配合云波效果的接听控件
 */
public class ShowHm extends ShowRL implements OnPreparedListener, SurfaceHolder.Callback {
    /**
     * Last folder of filePath, which joins the external storage root, the theme folder and this
     * name and ends in a slash, so names such as "tm" or "mianti" are appended directly.
     */
    private static final String fileRes = "android_res";
    // 主题资源目录
    public static final String filePath = Environment.getExternalStorageDirectory().toString()
                                    + File.separator + "/Shiningshow/theme/android/"
                                    + fileRes + "/";
    private static final int BUFFER_SIZE = 65536;
    /**
     * Largest width or height in pixels that loadInSampleSize accepts; a bigger decoded bitmap is
     * thrown away and decoded again at double the sample size.
     */
    private static final int MAX_TEXTURE_SIZE = 2000;
    public static final String ACTION_SMS_SENT = "com.SMS_SENT_ACTION";

    private static String key = "android";
    /**
     * Static and assigned only in iniArea, so OpenSpeaker needs an earlier iniArea call;
     * CloseSpeaker checks for null instead.
     */
    private static AudioManager audioManager = null;    // 用于免提切换和通话音量
    /**
     * A new player is created on each surfaceCreated; surfaceDestroyed releases it and sets this
     * back to null.
     */
    private MediaPlayer mMediaPlayer;   // 视频播放
    private SurfaceHolder mSurfaceHolder;
    private MySurfaceView mSurfaceView; // 视频显示用的Surface视图
    private StateListDrawable smsIvbg =null;
    
    private RelativeLayout.LayoutParams baseLp;
    private RelativeLayout.LayoutParams baseLpWrap;
    private LinearLayout buttonBar;     // 底部免提、挂断、键盘按钮条
    private TextView greetingTv;        // 天气
    /**
     * Read during show, and again in doPre and onPrepared, which for a video background run after
     * show has returned.
     */
    private int mode;                   // 显示模式：0 为通话中，1 为来电响铃
    private GlowPadView glowPadView;    // 云波效果的接听控件
    /**
     * timer and waveTask are always replaced as a pair; a cancelled Timer cannot schedule again,
     * so each restart builds a new Timer and a new task.
     */
    private Timer timer;                // 定时触发云波效果
    private TimerTask waveTask;         // 定时任务，发送消息触发云波效果
    private Context context;
    private Chronometer chronometer;    // 通话计时器
    private int width;  // 屏幕宽度
    /**
     * Starts as the display height from show; each hang-up tap overwrites it with buttonBar's
     * measured height, which is the slide-out distance.
     */
    private int height; // 挂断时按钮条的偏移距离
    private ImageView imageView;    // 全屏背景图片
    private LinearLayout bottomll;  // 底部线性布局
    private Info info;  // 来电信息
    private DisplayView fullRl; // 最外层布局
    private RelativeLayout topRl, smsRl, tranRl; // 顶部信息区，短信列表，承载所有控件的透明层
    
    /**
     * Created with the looper of the thread that builds this object. The timer threads post
     * through it so that glowPadView.ping2 runs on that thread. Messages only start after show has
     * assigned glowPadView.
     */
    private Handler handler = new Handler() {
    	// 在主线程中更新云波效果
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each message from a timer task stands for one ripple step; its contents are ignored.
            glowPadView.ping2();
        }
    };
    
    // 短信列表的点击事件
    OnClickListener quickReplyListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// Shared by the title row and rows 1001 to 1004 of the quick-reply list. The call is
			// hung up first, so a null number or the name check below only skips the reply, never
			// the hang-up.
			if (getmListener() != null) {
				getmListener().doHandup();  // 挂断
				// A null name passes; the reply is skipped only when the name equals the literal
				// checked here.
				if (info.getName()==null||!info.getName().equals("Shine")) {
					String recipient = info.getNumber();    // 收信人号码
					if(recipient!=null){
						// The ids come from iniSms: 1000 is the title row and 1001 to 1003 the
						// preset rows, each mapped one step up (title sends sendsms1, row 1001
						// sends sendsms2); row 1004 falls to the else branch.
						int id = v.getId();
						if(id==1001){
							getmListener().sendsms2();
						}else if(id==1002){
							getmListener().sendsms3();
						}else if(id==1003){
							getmListener().sendsms4();
						}else if(id==1000){
							getmListener().sendsms1();
						}else{
							  // Row 1004 opens the system message composer addressed to the caller
							  // with an empty body; FLAG_ACTIVITY_NEW_TASK lets startActivity work
							  // from a Context that is not an Activity.
							  Intent intent = new Intent();
							  intent.setAction(Intent.ACTION_SENDTO);
							  intent.setData(Uri.parse("smsto:" + recipient));
							  intent.putExtra("sms_body", "");
							  intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							  // 打开系统短信编辑界面
							  context.startActivity(intent);
								
						}
					}
				}
			}
		}
    };
    
    /** 
     * 播放来电信息中的视频，播放结束后循环播放
     * */
    private void playVideo(String fileName) {
        // The video source is info.getFilePath(). If preparing fails, the exception is printed
        // and doPre adds the controls, since onPrepared will not come.
        mMediaPlayer = new MediaPlayer();
        String uriPath=info.getFilePath();
        Uri uri = Uri.parse(uriPath);
        // The holder was set up in show, and this method runs from surfaceCreated, so the surface
        // exists when the player is bound to it.
        mMediaPlayer.setDisplay(mSurfaceHolder);
        try {
            mMediaPlayer.setDataSource(context, uri);
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			Log.d("zou", "prepareprepareprepare");
            // prepare blocks the calling thread until the source is ready or one of the exceptions
            // below is thrown.
            mMediaPlayer.prepare();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            doPre();
        } catch (SecurityException e) {
            e.printStackTrace();
            doPre();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            doPre();
        } catch (IOException e) {
            e.printStackTrace();
            doPre();
        }
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // Starting again from the completion callback makes the video loop until the player is
        // released in surfaceDestroyed.
        mMediaPlayer.setOnCompletionListener(new OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.start();
            }
        });
    }

    /**
     * Returns fullRl, whose children are the background (imageView, plus mSurfaceView for video)
     * and tranRl on top; tranRl stays empty until doPre or onPrepared fills it.
     */
    public RelativeLayout show(Context context, Info info) {		/* 进入来电页面 */  // 分为图片和视频两种背景
        this.info = info;
        WindowManager window = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Every size computed later scales with width: the logo, the close button and the bar
        // buttons.
        width = window.getDefaultDisplay().getWidth();
        height = window.getDefaultDisplay().getHeight();
        baseLpWrap = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        baseLp = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        this.context = context;
        tranRl =new RelativeLayout(context);
        RelativeLayout.LayoutParams tranLp=new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        tranRl.setLayoutParams(tranLp);
        tranRl.setBackgroundColor(Color.TRANSPARENT);
        fullRl = new DisplayView(context);
        fullRl.removeAllViews();
        topRl = new RelativeLayout(context);
        bottomll = new LinearLayout(context);
        // Id 100 is the anchor iniSms uses to place the quick-reply list directly above this
        // bottom column.
        bottomll.setId(100);

        if (info.isImage()) {	// 图片背景
            imageView = new ImageView(context);
            imageView.setId(80992203);
            imageView.setScaleType(ScaleType.CENTER_CROP);
            try {
                // A missing file makes loadInSampleSize return null and the view stays empty; the
                // IOException can come only from closing the stream and is just printed.
                imageView.setImageBitmap(loadInSampleSize(info.getFilePath()));
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            RelativeLayout.LayoutParams imageViewLp = new LayoutParams(
                    LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
            imageView.setLayoutParams(imageViewLp);
        } else {    // 视频背景
            // The video branch still builds an ImageView, with no picture, so imageView is never
            // null; it is hidden once added.
            imageView = new ImageView(context);
            imageView.setId(80992203);
            imageView.setScaleType(ScaleType.CENTER_CROP);
            RelativeLayout.LayoutParams imageViewLp = new LayoutParams(
                    LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
            imageView.setLayoutParams(imageViewLp);
            mSurfaceView = new MySurfaceView(context);
            mSurfaceView.setId(80992205);
            // MySurfaceView receives the fixed values 960 and 720 through its setters, not the
            // measured screen size.
            mSurfaceView.setvHeight(960);
            mSurfaceView.setvWidth(720);
        }
        RelativeLayout.LayoutParams fullLp = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        fullRl.setLayoutParams(fullLp);
        Bitmap topBg = null;
        try {
            // topBg stays null when the file is missing or the load throws, and the BitmapDrawable
            // is built from it anyway.
            topBg = this.loadInSampleSize(filePath + "tm");
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        Drawable topBgDr = new BitmapDrawable(topBg);
        RelativeLayout.LayoutParams topLp = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        
        // 顶部信息区
        topLp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        topRl.setGravity(Gravity.CENTER_HORIZONTAL);
        // Only the left edge gets padding, 10 dp converted to pixels.
        topRl.setPadding(DimensioningUtil.dip2px(context, 10), 0, 0, 0);

        topRl.setBackgroundDrawable(topBgDr);
        topRl.setLayoutParams(topLp);
        // logo 和关闭按钮放在同一行
        RelativeLayout logoRl = new RelativeLayout(context);
        RelativeLayout.LayoutParams logoRlLayoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        logoRl.setLayoutParams(logoRlLayoutParams);
        logoRl.setId(6969);
        ImageView logoIv = new ImageView(context);

        ImageView closeIv = new ImageView(context);
        // Hides the screen through the listener and stops the ripple timer; with no listener the
        // tap does nothing.
        closeIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getmListener() != null) {
                    getmListener().hide();
                    if (timer != null && waveTask != null) {
                        timer.cancel();
                        waveTask.cancel();
                    }
                }
            }
        });
        try {
            Bitmap logoBitmap = loadInSampleSize(filePath + "long_logo");
            logoIv.setImageBitmap(logoBitmap);
            Bitmap closeBitmap = loadInSampleSize(filePath + "close_jr");
            closeIv.setImageBitmap(closeBitmap);
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        // The logo is a third of the width at a 6:1 ratio and the close button a square twelfth of
        // the width; with width 720 that gives 240 x 40 and 60 x 60 pixels.
        RelativeLayout.LayoutParams logoIvLayoutParams = new RelativeLayout.LayoutParams(width / 3,
                width / 3 / 6);
        logoIvLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        logoIv.setLayoutParams(logoIvLayoutParams);
        RelativeLayout.LayoutParams closeIvLayoutParams = new RelativeLayout.LayoutParams(width / 12,
                width / 12);
        closeIvLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        closeIv.setLayoutParams(closeIvLayoutParams);
        logoRl.addView(logoIv);
        logoRl.addView(closeIv);
        topRl.addView(logoRl);

        greetingTv = new TextView(context);
        greetingTv.setId(80992204);
        greetingTv.setGravity(Gravity.CENTER_HORIZONTAL);
        greetingTv.setTextColor(Color.WHITE);
        greetingTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        greetingTv.setText(info.getWeatherState());
        
        // 天气为空时隐藏
        if(info.getWeatherState()==null||info.getWeatherState().length()==0){
        	// GONE rather than INVISIBLE, so an empty weather line takes no space in the top area.
        	greetingTv.setVisibility(View.GONE);
        }
        
        
        topRl.addView(greetingTv);

        RelativeLayout.LayoutParams bottomLp = new LayoutParams(LayoutParams.FILL_PARENT,
                LayoutParams.WRAP_CONTENT);
        // The bottom column is pinned to the parent's bottom edge and holds only buttonBar, which
        // is added after iniArea.
        bottomLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomll.setLayoutParams(bottomLp);
        bottomll.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        bottomll.setOrientation(LinearLayout.VERTICAL);

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated without a parent; only the GlowPadView found inside is kept, and it is added to
        // tranRl later.
        View v = layoutInflater.inflate(R.layout.moyin_glow_pad_view, null);
        glowPadView = (GlowPadView) v.findViewById(R.id.glow_pad_view);
        Log.d("glow_pad_view",R.id.glow_pad_view+"");
        Log.d("android_zhuti",R.layout.moyin_glow_pad_view+"");
        glowPadView.setId(200);

        RelativeLayout.LayoutParams glowPadLp = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        glowPadLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        glowPadView.setLayoutParams(glowPadLp);
        // Target 0 answers, target 2 rejects, and any other target index toggles between the pad
        // and the quick-reply list.
        glowPadView.setOnTriggerListener(new GlowPadView.OnTriggerListener() {
            public void onTrigger(View v, int target) {
                switch (target) {
                    case 0:	// 接听
                        // Answering hides the pad and restarts the chronometer from zero: stop,
                        // reset the text, set the base to now, then start, so it reads 00:00
                        // before its first tick.
                        glowPadView.setVisibility(View.GONE);
                        chronometer.setVisibility(View.VISIBLE);
                        chronometer.stop();
                        chronometer.setText("00:00");
                        chronometer.setVisibility(View.VISIBLE);
                        chronometer.setBase(SystemClock.elapsedRealtime());
                        chronometer.start();
                        if (getmListener() != null) {
                            getmListener().doAnswer();
                            if (timer != null && waveTask != null) {
                                timer.cancel();
                                waveTask.cancel();
                            }
                        }
                        // Animates buttonBar's translationY from one bar height to 0 in 100 ms; in
                        // ringing mode iniArea had pushed it 1000 px down, so it first jumps to
                        // its own height and then slides up.
                        ObjectAnimator oa = ObjectAnimator.ofFloat(buttonBar,
                                "translationY", buttonBar.getHeight(), 0);
                        oa.setDuration(100);
                        oa.start();
                        break;
                    case 2: // 拒接
                        if (getmListener() != null) {
                            getmListener().doHandup();
                            if (timer != null && waveTask != null) {
                                timer.cancel();
                                waveTask.cancel();
                            }
                        }
                        break;
                    default:
                    	// 切换短信列表的显示
						if(smsRl.getVisibility()==View.GONE){
		                    smsRl.setVisibility(View.VISIBLE);
		                    glowPadView.setVisibility(View.GONE);
		            	}else{
		                    glowPadView.setVisibility(View.VISIBLE);
		                    smsRl.setVisibility(View.GONE);
		            	}
                        break;
                }
            }

            public void onReleased(View v, int handle) {

                // Releasing the handle restarts the ripple: any running timer is cancelled, then a
                // new daemon Timer posts one message at once and one each second after that.
                if (timer != null && waveTask != null) {
                    timer.cancel();
                    waveTask.cancel();
                }
                waveTask = new TimerTask() {
                    public void run() {
                        Message msg = new Message();
                        handler.sendMessage(msg);
                    }
                };
                timer = new Timer(true);
                timer.schedule(waveTask, 0, 1000);
            }

            public void onGrabbedStateChange(View v, int handle) {

            }

            public void onGrabbed(View v, int target) {
                // There is no null check here, so a timer must already exist from doPre,
                // onPrepared or an earlier release.
                timer.cancel();
                waveTask.cancel();
            }

            public void onFinishFinalAnimation() {

            }
        });

        // Mode 0 is an ongoing call, so the pad stays hidden; any other value shows it.
        if (mode == 0) {
            glowPadView.setVisibility(View.GONE);

        } else {
            glowPadView.setVisibility(View.VISIBLE);
        }
        // iniArea must run after glowPadView and greetingTv exist. It calls glowPadView.ping2 in
        // ringing mode and replaces greetingTv's layout params. It also places the chronometer
        // below greetingTv's id.
        try {
            iniArea();  // 加载信息区和底部按钮
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        iniSms();   // 加载快捷回复短信
        // buttonBar is only created inside iniArea, so it can be added to bottomll only after that
        // call.
        bottomll.addView(buttonBar);
        // With an image background the controls are added at once. With a video background they
        // are added in onPrepared, so they appear once the video is ready, or at once when it
        // cannot be played.
        if (info.isImage()) {
            doPre();
            // The image is added after doPre has filled tranRl, but tranRl itself is added to
            // fullRl last, so the controls still draw above the picture.
            fullRl.addView(imageView);

        } else {
            fullRl.addView(imageView);
            // Hidden so only the video surface shows behind the controls.
            imageView.setVisibility(View.GONE);
            fullRl.addView(mSurfaceView);
            mSurfaceHolder = mSurfaceView
                    .getHolder();
            // surfaceCreated and surfaceDestroyed then start and release a player for every
            // surface this holder gets.
            mSurfaceHolder.addCallback(this);
            mSurfaceHolder
                    .setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            mSurfaceHolder.setSizeFromLayout();

        }
        // tranRl is the last child, so it draws above both background views.
        fullRl.addView(tranRl);
        return fullRl;
    }

    /** 
     * 设置显示模式
     * */ 
    public void setMode(int mode) {
        // Must be called before show; 1 gives the ringing layout (pad, ripple, bar pushed out of
        // view), 0 the ongoing-call layout (chronometer running, bar visible).
        this.mode = mode;
    }

    /** 
     * 加载顶部的名称、地区、号码、计时器，以及底部的免提、挂断、键盘三个按钮
     * */
    private void iniArea() throws IOException {
        // A second logo row like the one built in show is created and added to topRl, with the
        // same id 6969 that the name row's BELOW rule points at.
        RelativeLayout logoRl = new RelativeLayout(context);
        RelativeLayout.LayoutParams logoRlLayoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        logoRl.setLayoutParams(logoRlLayoutParams);
        logoRl.setId(6969);
        ImageView logoIv = new ImageView(context);
        ImageView closeIv = new ImageView(context);
        closeIv.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (getmListener() != null) {
                    getmListener().hide();
                    if (timer != null && waveTask != null) {
                        timer.cancel();
                        waveTask.cancel();
                    }
                }
            }
        });
        // Loads here are not caught, so an IOException leaves iniArea; show catches it, and every
        // step after the failing load, buttonBar creation included, is skipped.
        Bitmap logoBitmap = this.loadInSampleSize(filePath + "long_logo");
        logoIv.setImageBitmap(logoBitmap);
        Bitmap closeBitmap = this.loadInSampleSize(filePath + "close_jr");
        closeIv.setImageBitmap(closeBitmap);
        RelativeLayout.LayoutParams logoIvLayoutParams = new RelativeLayout.LayoutParams(width / 3,
                width / 3 / 6);
        logoIvLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        logoIv.setLayoutParams(logoIvLayoutParams);
        RelativeLayout.LayoutParams closeIvLayoutParams = new RelativeLayout.LayoutParams(width / 12,
                width / 12);
        closeIvLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        closeIv.setLayoutParams(closeIvLayoutParams);
        logoRl.addView(logoIv);
        logoRl.addView(closeIv);

        topRl.addView(logoRl);

        TextView nameTv = new TextView(context);
        nameTv.setId(201);
        // Falls back to a fixed placeholder name when the caller's name is null or empty.
        if (info.getName() != null && info.getName().length() > 0)
            nameTv.setText(info.getName());
        else
            nameTv.setText("新闪秀");
        nameTv.setTextColor(Color.WHITE);
        nameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
        RelativeLayout.LayoutParams nameTvLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        nameTv.setLayoutParams(nameTvLp);
        

        RelativeLayout nameRl = new RelativeLayout(context);
        nameRl.setId(98222);

        RelativeLayout.LayoutParams nameRlLayoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        nameRlLayoutParams.addRule(RelativeLayout.BELOW, logoRl.getId());
        nameRlLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        // A mark from the network replaces the name text; a local mark is shown to the right of
        // the name after a " | " separator, in the same size and color.
        if (info.getMarkName() != null
                && info.getMarkName().length() > 0) { // 设置了备注，显示备注
            TextView markTextView = new TextView(context);
            if (info.isNetMark()) {
                nameTv.setText(info.getMarkName());
            } else {
                LayoutParams markLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                markLayoutParams.addRule(RelativeLayout.RIGHT_OF, nameTv.getId());
                markTextView.setText(" | " + info.getMarkName());
                markTextView.setTextColor(Color.WHITE);
                markTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
                nameRl.addView(markTextView, markLayoutParams);
            }
        }
        // Runs after the mark handling, so with isNameArea the plain name wins even over a network
        // mark.
        if (info.isNameArea()) {
            nameTv.setText(info.getName());
        }

        {   // 地区、号码和计时器
            // The top column is chained by ids: logo row 6969, then name row 98222, then this area
            // and number row 887, then the weather text, then the chronometer.
            RelativeLayout.LayoutParams numberareaLp = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            numberareaLp.addRule(RelativeLayout.BELOW, nameRl.getId());
            numberareaLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            RelativeLayout areanumberRl = new RelativeLayout(context);
            areanumberRl.setId(887);
            areanumberRl.setLayoutParams(numberareaLp);
            
            RelativeLayout.LayoutParams greetingTvLayoutParams =new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            greetingTvLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            greetingTvLayoutParams.addRule(RelativeLayout.BELOW,areanumberRl.getId());
            greetingTv.setLayoutParams(greetingTvLayoutParams);

            chronometer = new Chronometer(context);
            chronometer.setId(209);
            chronometer.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            chronometer.setTextColor(Color.WHITE);
            // Ongoing call: counting starts at once from 00:00. Ringing: the chronometer stays
            // hidden until answered, and one ripple is shown now.
            if (mode == 0) {
                chronometer.setVisibility(View.VISIBLE);
                chronometer.stop();
                chronometer.setText("00:00");
                chronometer.setVisibility(View.VISIBLE);
                chronometer.setBase(SystemClock.elapsedRealtime());
                chronometer.start();
            } else {
                chronometer.setVisibility(View.GONE);
                glowPadView.ping2();
            }
            RelativeLayout.LayoutParams chronometerLp = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            
            chronometerLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            chronometerLp.addRule(RelativeLayout.BELOW, greetingTv.getId());
            chronometer.setLayoutParams(chronometerLp);

            TextView areaTv = new TextView(context);
            areaTv.setId(202);
            areaTv.setTextColor(Color.WHITE);
            // An empty area falls back to a fixed city name, while an empty number leaves numberTv
            // blank.
            if (info.getArea() != null && info.getArea().length() > 0)
                areaTv.setText(info.getArea());
            else
                areaTv.setText("北京市");
            areaTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);

            RelativeLayout.LayoutParams numberTvLp = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            numberTvLp.addRule(RelativeLayout.RIGHT_OF, areaTv.getId());
            // 20 raw pixels, not dp, between the area and the number.
            numberTvLp.leftMargin = 20;
            TextView numberTv = new TextView(context);
            numberTv.setTextColor(Color.WHITE);
            if (info.getNumber() != null && info.getNumber().length() > 0)
                numberTv.setText(info.getNumber());
            numberTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            numberTv.setLayoutParams(numberTvLp);
    
            areanumberRl.addView(areaTv);
            areanumberRl.addView(numberTv);
            topRl.addView(areanumberRl);
            topRl.addView(chronometer);
		}
        // RelativeLayout resolves BELOW and RIGHT_OF by id, so adding nameRl last changes only its
        // drawing order, not its place.
        nameRl.addView(nameTv, nameTvLp);
        topRl.addView(nameRl, nameRlLayoutParams);
        

        buttonBar = new LinearLayout(context);

        buttonBar.setOrientation(LinearLayout.HORIZONTAL);
        // 16 dp in pixels; it is the left margin of the second and third buttons and part of the
        // width budget for buttonSide.
        int padding = DimensioningUtil.dip2px(context, 16);

        Bitmap handsFreeBg = this.loadInSampleSize(filePath + "mianti");
        Drawable handsFreeBgDr = new BitmapDrawable(handsFreeBg);
        Bitmap handsFreeBgPress = this.loadInSampleSize(filePath + "mianti_select");
        Drawable handsFreeBgPressDr = new BitmapDrawable(handsFreeBgPress);
        StateListDrawable handsFreeDra = new StateListDrawable();
        // The pressed state is listed first because a StateListDrawable picks the first state set
        // that matches; with the enabled-only set first the pressed image would never show.
        handsFreeDra.addState(new int[]{
                android.R.attr.state_pressed, android.R.attr.state_enabled}, handsFreeBgPressDr);
        handsFreeDra.addState(new int[]{android.R.attr.state_enabled}, handsFreeBgDr);
        final ImageButton handsFreeButton = new ImageButton(context);
        handsFreeButton.setBackgroundDrawable(handsFreeDra);
        // With width 720 and padding 32 px (16 dp at density 2): (720 - 128) / 6 = 98 after
        // integer division.
        int buttonSide = (width - (padding * 4)) / 6;
        LinearLayout.LayoutParams handsFreeButtonParams = new LinearLayout.LayoutParams(
                buttonSide, buttonSide);

        handsFreeButton.setLayoutParams(handsFreeButtonParams);

        Bitmap handUpBg = this.loadInSampleSize(filePath + "end");
        Drawable handUpBgDr = new BitmapDrawable(handUpBg);
        Bitmap handUpBgPress = this.loadInSampleSize(filePath + "end_select");
        Drawable handUpBgPressDr = new BitmapDrawable(handUpBgPress);
        StateListDrawable handUpDra = new StateListDrawable();
        handUpDra.addState(new int[]{
                android.R.attr.state_pressed, android.R.attr.state_enabled}, handUpBgPressDr);
        handUpDra.addState(new int[]{android.R.attr.state_enabled}, handUpBgDr);
        ImageButton handUpButton = new ImageButton(context);
        handUpButton.setBackgroundDrawable(handUpDra);
        // The hang-up button is four side units wide and keeps a 283:61 aspect ratio. With
        // buttonSide 98 that gives 392 x 392*61/283 = 84. The multiplication runs before the
        // division so the integer result is not truncated to 0. The row totals 98 + 32 + 392 + 32
        // + 98 = 652 px.
        LinearLayout.LayoutParams handupLayoutParams = new LinearLayout.LayoutParams(
                buttonSide * 4, buttonSide * 4 * 61 / 283);
        handupLayoutParams.leftMargin = padding;
        handUpButton.setLayoutParams(handupLayoutParams);

        Bitmap keyboardBg = this.loadInSampleSize(filePath + "keyboard");
        Drawable keyboardBgDr = new BitmapDrawable(keyboardBg);
        Bitmap keyboardBgPress = this.loadInSampleSize(filePath + "keyboard_select");
        Drawable keyboardBgPressDr = new BitmapDrawable(keyboardBgPress);
        StateListDrawable keyboardDra = new StateListDrawable();
        keyboardDra.addState(new int[]{
                android.R.attr.state_pressed, android.R.attr.state_enabled}, keyboardBgPressDr);
        keyboardDra.addState(new int[]{android.R.attr.state_enabled}, keyboardBgDr);
        ImageButton keyboardButton = new ImageButton(context);
        keyboardButton.setBackgroundDrawable(keyboardDra);
        LinearLayout.LayoutParams keyboardButtonParams = new LinearLayout.LayoutParams(
                buttonSide, buttonSide);
        keyboardButtonParams.leftMargin = padding;
        keyboardButton.setLayoutParams(keyboardButtonParams);
        
        buttonBar.setWeightSum(5.0f);
        buttonBar.addView(handsFreeButton);
        buttonBar.addView(handUpButton);
        buttonBar.addView(keyboardButton);
        // Fills the static field that OpenSpeaker and CloseSpeaker use.
        audioManager = (AudioManager) context
                .getSystemService(Context.AUDIO_SERVICE);

        handsFreeButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // Both images are decoded again on every tap.
                    Bitmap handsFreeButtonBg = loadInSampleSize(filePath
                            + "mianti");
                    Drawable handsFreeButtonBgDr = new BitmapDrawable(handsFreeButtonBg);
                    Bitmap handsFreeButtonPressBg = loadInSampleSize(filePath
                            + "mianti_select");
                    Drawable handsFreeButtonBgPressDrawable = new BitmapDrawable(handsFreeButtonPressBg);

                    // speakerOnBg swaps the two images, so the "selected" image stays visible while
                    // the speaker is on. speakerOffBg restores the normal pairing.
                    StateListDrawable speakerOnBg = new StateListDrawable();
                    speakerOnBg.addState(new int[]{
                            android.R.attr.state_pressed, android.R.attr.state_enabled}, handsFreeButtonBgDr);
                    speakerOnBg.addState(new int[]{android.R.attr.state_enabled}, handsFreeButtonBgPressDrawable);
                    StateListDrawable speakerOffBg = new StateListDrawable();
                    speakerOffBg.addState(new int[]{
                            android.R.attr.state_pressed, android.R.attr.state_enabled}, handsFreeButtonBgPressDrawable);
                    speakerOffBg.addState(new int[]{android.R.attr.state_enabled}, handsFreeButtonBgDr);

                    // 切换免提并更新按钮背景
                    if (!audioManager.isSpeakerphoneOn()) {
                        OpenSpeaker(context);
                        handsFreeButton.setBackgroundDrawable(speakerOnBg);
                    } else {
                        handsFreeButton.setBackgroundDrawable(speakerOffBg);
                        CloseSpeaker(context);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        });

        handUpButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (getmListener() != null) {
                    // The bar's measured height is the slide distance, so it ends just below its
                    // own place; the hang-up reaches the listener only in onAnimationEnd.
                    height = buttonBar.getHeight();
                    ObjectAnimator oa = ObjectAnimator.ofFloat(buttonBar,
                            "translationY", 0, height);
                    oa.start();
                    oa.addListener(new Animator.AnimatorListener() {
                        public void onAnimationStart(Animator animation) {

                        }

                        public void onAnimationRepeat(Animator animation) {

                        }

                        public void onAnimationEnd(Animator animation) {
                            getmListener().doHandup();
                            if (timer != null && waveTask != null) {
                                timer.cancel();
                                waveTask.cancel();
                            }

                        }

                        public void onAnimationCancel(Animator animation) {

                        }
                    });

                }

            }
        });
        keyboardButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the keypad also stops the ripple timer.
                if (getmListener() != null) {
                    getmListener().doKeyboard();
                    if (timer != null && waveTask != null) {
                        timer.cancel();
                        waveTask.cancel();
                    }
                }

            }
        });
        LinearLayout.LayoutParams buttonLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        buttonBar.setLayoutParams(buttonLp);
        buttonBar.setGravity(Gravity.CENTER);
        // Black bar with 6 dp above and below the buttons.
        buttonBar.setBackgroundColor(Color.BLACK);
        buttonBar.setPadding(0, DimensioningUtil.dip2px(context, 6), 0,
                DimensioningUtil.dip2px(context, 6));
        // Ringing mode starts the bar 1000 px below its place, out of view; the answer branch of
        // onTrigger animates it back.
        if (mode == 1) {
            ViewHelper.setTranslationY(buttonBar, 1000f);
        }
    }

    /**
     * Turns the speaker on and sets the voice-call stream to its maximum; flag 0 asks for no
     * volume UI. audioManager must already be set by iniArea.
     */
    public static void OpenSpeaker(Context context) {
        audioManager.setSpeakerphoneOn(true);
        audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, audioManager
                .getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), 0);
    }

    /**
     * Acts only when the speaker is on. It also sets the call volume to its maximum, and any
     * exception is printed and dropped.
     */
    public static void CloseSpeaker(Context context) {
        try {
            if (audioManager != null) {
                if (audioManager.isSpeakerphoneOn()) {
                    audioManager.setSpeakerphoneOn(false);
                    audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, audioManager
                            .getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), 0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 短信列表项的背景
    private StateListDrawable getItemDrawable() {
        
        // Both stops of each gradient share one color, so each is a flat fill; the pressed fill is
        // the more opaque of the two blacks.
        GradientDrawable item_selected_bg = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0xe3000000, 0xe3000000});
        GradientDrawable item_unselected_bg =new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0xcc000000, 0xcc000000});
        // A new drawable is built per call, so each row tracks its own pressed state.
        StateListDrawable itemBg = new StateListDrawable();
        itemBg.addState(new int[]{
                android.R.attr.state_pressed, android.R.attr.state_enabled}, item_selected_bg);
        itemBg.addState(new int[]{android.R.attr.state_enabled}, item_unselected_bg);
        return itemBg;
    }
    
    /** 加载快捷回复短信列表，默认隐藏 */
    private void iniSms() {
        // Rows are stacked with BELOW rules on their ids, 1 px apart, and the whole list is
        // anchored above bottomll through its id 100.
        smsRl = new RelativeLayout(context);
        LayoutParams smsLp = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        smsLp.addRule(RelativeLayout.ABOVE, bottomll.getId());  // 位于 bottomll 的上方
        smsRl.setLayoutParams(smsLp);

        TextView smsTitleTv = new TextView(context);

        smsTitleTv.setText("我现在不方便接听，稍后与您联系！");
        smsTitleTv.setTextColor(Color.WHITE);

        TextView smsTv1 = new TextView(context);
        smsTv1.setText("开车中，不方便接听，稍后与您联系！");
        smsTv1.setTextColor(Color.WHITE);

        TextView smsTv2 = new TextView(context);
        smsTv2.setText("会议中，稍后联系！");
        smsTv2.setTextColor(Color.WHITE);

        TextView smsTv3 = new TextView(context);
        smsTv3.setText("上课呢，下课回电话！");
        smsTv3.setTextColor(Color.WHITE);

        TextView smsTv4 = new TextView(context);
        smsTv4.setText("自定义消息...");
        smsTv4.setTextColor(Color.WHITE);

        TextView smsTv5 = new TextView(context);
        smsTv5.setText("取消");
        smsTv5.setTextColor(Color.WHITE);
        
        RelativeLayout smsTitleRl = new RelativeLayout(context);
        // Ids 1000 to 1004 are the ones quickReplyListener branches on; the cancel row gets no id.
        smsTitleRl.setId(1000);
        // baseLp is the shared field from show: full width and wrapped height.
        smsTitleRl.setLayoutParams(baseLp);
        // 15 raw pixels on each side, not dp.
        smsTitleRl.setPadding(15, 15, 15, 15);
        smsTitleRl.setBackgroundDrawable(getItemDrawable());
        smsTitleRl.addView(smsTitleTv);

        LayoutParams smsItemLp1 = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        smsItemLp1.addRule(RelativeLayout.BELOW, smsTitleRl.getId());
        smsItemLp1.topMargin = 1;
        RelativeLayout sms1 = new RelativeLayout(context);
        sms1.setId(1001);
        sms1.setLayoutParams(smsItemLp1);
        sms1.setPadding(15, 15, 15, 15);
        sms1.setBackgroundDrawable(getItemDrawable());
        sms1.addView(smsTv1);

        LayoutParams smsItemLp2 = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        smsItemLp2.addRule(RelativeLayout.BELOW, sms1.getId());
        smsItemLp2.topMargin = 1;
        RelativeLayout sms2 = new RelativeLayout(context);
        sms2.setId(1002);

        sms2.setLayoutParams(smsItemLp2);
        sms2.setPadding(15, 15, 15, 15);
        sms2.setBackgroundDrawable(getItemDrawable());
        sms2.addView(smsTv2);


        LayoutParams smsItemLp3 = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        smsItemLp3.addRule(RelativeLayout.BELOW, sms2.getId());
        smsItemLp3.topMargin = 1;
        RelativeLayout sms3 = new RelativeLayout(context);
        sms3.setId(1003);
        sms3.setLayoutParams(smsItemLp3);
        sms3.setPadding(15, 15, 15, 15);
        sms3.setBackgroundDrawable(getItemDrawable());
        sms3.addView(smsTv3);

        LayoutParams smsItemLp4 = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        smsItemLp4.addRule(RelativeLayout.BELOW, sms3.getId());
        smsItemLp4.topMargin = 1;
        RelativeLayout sms4 = new RelativeLayout(context);
        sms4.setId(1004);
        sms4.setLayoutParams(smsItemLp4);
        sms4.setPadding(15, 15, 15, 15);
        sms4.setBackgroundDrawable(getItemDrawable());
        sms4.addView(smsTv4);

        LayoutParams smsItemLp5 = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        smsItemLp5.addRule(RelativeLayout.BELOW, sms4.getId());
        smsItemLp5.topMargin = 1;
        RelativeLayout sms5 = new RelativeLayout(context);
        sms5.setLayoutParams(smsItemLp5);
        sms5.setPadding(15, 15, 15, 15);
        sms5.setBackgroundDrawable(getItemDrawable());
        sms5.addView(smsTv5);
        // Cancel returns to the pad without hanging up; reset(true) is called on the pad before it
        // is shown again.
        sms5.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
                glowPadView.reset(true);
                smsRl.setVisibility(View.GONE);
                glowPadView.setVisibility(View.VISIBLE);
			}
		});
        smsTitleRl.setOnClickListener(quickReplyListener);
        sms1.setOnClickListener(quickReplyListener);
        sms2.setOnClickListener(quickReplyListener);
        sms3.setOnClickListener(quickReplyListener);
        sms4.setOnClickListener(quickReplyListener);

        smsRl.addView(smsTitleRl);
        smsRl.addView(sms1);
        smsRl.addView(sms2);
        smsRl.addView(sms3);
        smsRl.addView(sms4);
        smsRl.addView(sms5);
        // Stays hidden until the pad's non-answer, non-reject target toggles it.
        smsRl.setVisibility(View.GONE);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Each new surface builds a new MediaPlayer through playVideo, which plays the source from
        // info.
        playVideo("qing.mp4");

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Releasing here pairs with surfaceCreated, so no player is left bound to a destroyed
        // surface.
        releaseMediaPlayer();
    }

    /**
     * For a video background this does the work that doPre does for an image: start playback,
     * start the ripple timer while ringing, then add the controls, unless an earlier surface's
     * player added them. The add order puts the SMS list on top.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        // Playback starts before the controls are added.
        startVideoPlayback();
        if (mode == 1) {
            if (timer != null && waveTask != null) {
                timer.cancel();
                waveTask.cancel();
            }
            waveTask = new TimerTask() {
                public void run() {
                    Message msg = new Message();
                    handler.sendMessage(msg);
                }
            };
            timer = new Timer(true);
            timer.schedule(waveTask, 0, 1000);
        }

        // A parent on topRl means an earlier call already stacked the controls; adding them again
        // would throw, because a view can have only one parent.
        if (topRl.getParent() != null) return;
        tranRl.addView(topRl);
        tranRl.addView(bottomll);
        tranRl.addView(glowPadView);
        tranRl.addView(smsRl);
    }
    
    /**
     * Adds topRl, bottomll, glowPadView and smsRl to the transparent layer in that order, so later
     * views draw above earlier ones. A video that cannot be played runs it on each new surface; the
     * views are added once.
     */
    private void doPre(){
        // In ringing mode the ripple timer is restarted, replacing any that is already running.
        if (mode == 1) {
            if (timer != null && waveTask != null) {
                timer.cancel();
                waveTask.cancel();
            }
            waveTask = new TimerTask() {
                public void run() {
                    Message msg = new Message();
                    handler.sendMessage(msg);
                }
            };
            timer = new Timer(true);
            timer.schedule(waveTask, 0, 1000);
        }

        if (topRl.getParent() != null) return;
        tranRl.addView(topRl);
        tranRl.addView(bottomll);
        tranRl.addView(glowPadView);
        tranRl.addView(smsRl);
    }

    private void releaseMediaPlayer() {
        // The null check lets a second call pass without touching a released player.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    private void startVideoPlayback() {
        // Needs a prepared player; it is called only from onPrepared.
        mMediaPlayer.start();
    }

    /**
     * Shared by every load on this object and never reset, so once raised it also applies to all
     * later images.
     */
    int sampleSize = 1; // default Bitmap Decoder sample size

    // 尺寸过大时加倍采样率重新解码；文件缺失或无法解码时返回 null
    private Bitmap loadInSampleSize(String path) throws IOException {
        InputStream is = null;
        try {
            // A null or empty path reads the bundled default image from the class path instead of
            // the theme folder.
            if (path != null && !"".equals(path)) {
                is = context.getContentResolver().openInputStream(
                        Uri.fromFile(new File(path)));
            } else {
            	is=this.getClass().getResourceAsStream("/assets/default_image.jpg");
            }
            BitmapFactory.Options o = new BitmapFactory.Options();
            // A sample size of n shrinks each side by n, so 2 halves both width and height.
            o.inSampleSize = sampleSize;
            Bitmap bitmap = BitmapFactory.decodeStream(is, null, o);
            // A side over 2000 px counts as a failed decode. The bitmap is recycled and the catch
            // below retries at a coarser sampling. For example, a 4000x3000 image fails at sample
            // size 1, then decodes at 2 as 2000x1500, which passes because the limit is strictly
            // greater than 2000. A file that is no image decodes to null, which is returned.
            if (bitmap != null && (bitmap.getWidth() > MAX_TEXTURE_SIZE
                    || bitmap.getHeight() > MAX_TEXTURE_SIZE))
            {
                bitmap.recycle();
                throw new OutOfMemoryError();
            }
            return bitmap;
        } catch (FileNotFoundException e) {
            // A theme image missing from the theme directory leaves its view without a picture.
            return null;
        } catch (OutOfMemoryError oom) {
            // Attempts run at 1, 2, 4, then 8; a failure at 8 rethrows the error to the caller.
            // The doubled value stays in sampleSize afterwards.
            if (sampleSize >= 5) {
                throw oom;
            }
            sampleSize *= 2;
            // The retry opens its own stream; this attempt's stream is closed by its finally only
            // after the retry returns.
            return loadInSampleSize(path);

        } finally {
            if (is != null) {
                // Closing is the only source of this method's IOException.
                is.close();
            }
        }
    }

}
