/*
 * Builds a full-screen incoming-call overlay and returns its root from show. The backdrop is
 * either a decoded image or a looping video. show and iniArea assemble a header (close button,
 * name, area and number, greeting, call timer), a bottom button row, a GlowPadView for answer,
 * hang-up and reply, and a hidden quick-reply list, and they forward every user action to the
 * listener from getmListener. For video, the SurfaceHolder callbacks create and release the
 * MediaPlayer, and the controls join the transparent overlay only when onPrepared or doPre runs,
 * with topRl's parent acting as the attached-once marker. In mode 1 a one-second Timer posts
 * through handler so glowPadView.ping2 repeats until a grab or an action cancels it. setMode has
 * to be called before show.
 */
package com.inter.zhuti;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

import net.ixraren.ui.GlowPadBackport.GlowPadView;

/**
 * Callers get the view from show(). The two interfaces let the same object receive the surface
 * lifecycle and the player's prepared event, which together start video playback.
 */
public class ShowHm extends ShowRL implements MediaPlayer.OnPreparedListener,
        SurfaceHolder.Callback {

    public final static String ACTION_SMS_SENT = "com.SMS_SENT_ACTION";

    private LinearLayout buttonBar;
    private RelativeLayout tranRl;
    private Info info;

    /**
     * Static, so one AudioManager is shared by every instance and by the static speaker methods.
     * It stays null until iniArea has run, and OpenSpeaker needs it set.
     */
    private static AudioManager audioManager = null;
    /**
     * Root returned by show. The backdrop views are added first and tranRl last, so the controls
     * draw over the image or video.
     */
    private DisplayView fullRl;
    private Context context;

    private TextView greetingTv;
    public final static String filePath = "/assets/android_res/";
    private AssetManager am;
    private static final int BUFFER_SIZE = 65536;
    private static final int MAX_TEXTURE_SIZE = 2000;
    /**
     * Current decode divisor for loadInSampleSize. Because it is a field, a value doubled for one
     * large image is where the next decode starts.
     */
    int sampleSize = 1;
    private static String key = "android";
    /**
     * Created anew on each surfaceCreated, then released and set to null on surfaceDestroyed.
     */
    private MediaPlayer mMediaPlayer;
    private SurfaceHolder mSurfaceHolder; // SurfaceHolder是SurfaceView的控制接口
    private static final String fileRes = "android_res";
    private ImageView imageView;
    private RelativeLayout.LayoutParams baseLpWrap;
    private RelativeLayout.LayoutParams baseLp;
    /**
     * Pixels from the default display. width sizes the header and the buttons, and the hang-up
     * click later stores the button bar's height in height.
     */
    private int width, height;// 屏幕宽高
    private GlowPadView glowPadView;
    /**
     * timer and waveTask are replaced together. A cancelled Timer cannot be scheduled again, so
     * each restart builds a new pair, and every cancel site checks both for null first.
     */
    private Timer timer;
    private TimerTask waveTask;
    /**
     * 0 shows the call as already running (chronometer on, GlowPad hidden). 1 shows the GlowPad,
     * parks the button bar below view and starts the ping timer. Any other value shows the GlowPad
     * without the timer or the parked bar.
     */
    private int mode;
    private Chronometer chronometer;
    private StateListDrawable smsIvbg = null;
    private RelativeLayout smsRl;
    private RelativeLayout topRl;
    private MySurfaceView mSurfaceView;
    /**
     * Bottom container with id 100, which smsRl's ABOVE rule points at. It holds buttonBar.
     */
    private LinearLayout bottomll;

    /**
     * Plays the path taken from info on the current surface. The path is parsed as a Uri and
     * prepared synchronously on the calling thread.
     */
    private void playVideo(String fileName) {
        mMediaPlayer = new MediaPlayer(); // 创建MediaPlayer

        String uriPath = info.getFilePath();

        Uri uri = Uri.parse(uriPath); // 使用Uri载入视频文件

        // setDisplay comes before prepare so decoded frames go to the SurfaceView. show sets
        // mSurfaceHolder before it registers the callback that leads here.
        mMediaPlayer.setDisplay(mSurfaceHolder);
        try {
            mMediaPlayer.setDataSource(context, uri);// 设置播放器的数据源
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            /*
             * 如果流媒体的标准比较低 可以采用异步播放的方式 这个时候 需要注册一个监听器 监听是否缓冲完毕
             * 完毕可以播放
             */
            Log.d("zou", "prepareprepareprepare");
            // Synchronous prepare. Any failure above is logged and leaves the player unprepared,
            // so onPrepared will not come and doPre attaches the controls instead.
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
        // Listeners are attached after prepare() returns. onPrepared is what starts playback and
        // attaches the controls.
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.start(); // 循环播放
            }
        });
    }

    /**
     * Builds the whole view tree and returns its root. setMode must be called first, because both
     * this method and iniArea branch on mode. glowPadView and greetingTv are created before iniArea
     * because iniArea reads them. iniArea must run before bottomll.addView, because it creates
     * buttonBar.
     */
    public RelativeLayout show(Context context, Info info) {
        am = context.getResources().getAssets();
        this.info = info;
        WindowManager window = ((WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE));
        width = window.getDefaultDisplay().getWidth();
        height = window.getDefaultDisplay().getHeight();
        // baseLp (fill width, wrap height) becomes the layout of the first quick-reply row in
        // iniSms.
        baseLpWrap = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        baseLp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        this.context = context;
        // Transparent full-screen layer that receives topRl, bottomll, the GlowPad and the reply
        // list in doPre or onPrepared.
        tranRl = new RelativeLayout(context);
        android.widget.RelativeLayout.LayoutParams tranLp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT,
                RelativeLayout.LayoutParams.FILL_PARENT);
        tranRl.setLayoutParams(tranLp);
        tranRl.setBackgroundColor(Color.TRANSPARENT);
        fullRl = new DisplayView(context);
        fullRl.removeAllViews();
        topRl = new RelativeLayout(context);
        bottomll = new LinearLayout(context);
        // The id must exist before iniSms runs, because its ABOVE rule reads bottomll.getId().
        bottomll.setId(100);

        // Image mode decodes at once. An IOException from the decode leaves the ImageView empty,
        // and the rest of the screen is still built.
        if (info.isImage()) {
            imageView = new ImageView(context);
            imageView.setId(80992203);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            try {
                // A file that is not an image yields null and clears the ImageView. An
                // OutOfMemoryError left over after the last sample size is not caught here.
                imageView.setImageBitmap(loadInSampleSize(info.getFilePath()));
            } catch (IOException e) {
                e.printStackTrace();
            }
            android.widget.RelativeLayout.LayoutParams imageViewLp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.FILL_PARENT,
                    RelativeLayout.LayoutParams.FILL_PARENT);
            imageView.setLayoutParams(imageViewLp);
        } else {
            imageView = new ImageView(context);
            imageView.setId(80992203);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            android.widget.RelativeLayout.LayoutParams imageViewLp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.FILL_PARENT,
                    RelativeLayout.LayoutParams.FILL_PARENT);
            imageView.setLayoutParams(imageViewLp);
            mSurfaceView = new MySurfaceView(context);
            mSurfaceView.setId(80992205);
            mSurfaceView.setvHeight(960);
            mSurfaceView.setvWidth(720);

        }

        android.widget.RelativeLayout.LayoutParams fullLp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT,
                RelativeLayout.LayoutParams.FILL_PARENT);
        fullRl.setLayoutParams(fullLp);
        LayoutParams topLp = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
                LayoutParams.WRAP_CONTENT);
        topLp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        topRl.setGravity(Gravity.CENTER_HORIZONTAL);
        topRl.setPadding(DimensioningUtil.dip2px(context, 10), 0, 0, 0);
        topRl.setBackgroundResource(R.drawable.dialpad_item_top);
        topRl.setLayoutParams(topLp);

        RelativeLayout logoRl = new RelativeLayout(context);
        RelativeLayout.LayoutParams logoRlLayoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        logoRl.setLayoutParams(logoRlLayoutParams);
        logoRl.setId(6969);
        ImageView logoIv = new ImageView(context);
        ImageView closeIv = new ImageView(context);
        // The close icon asks the listener to hide the overlay and stops the ping. Without a
        // listener, a tap does nothing.
        closeIv.setOnClickListener(new View.OnClickListener() {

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
        logoIv.setImageResource(R.drawable.ic_launcher_phone);
        closeIv.setImageResource(R.drawable.ic_launch_close);
        // Integer division: at width 720 the logo is 240 x 40 px and the close icon is 720 / 12 =
        // 60 px square.
        RelativeLayout.LayoutParams logoIvLayoutParams = new RelativeLayout.LayoutParams(
                (width / 3), (width / 3 / 6));
        logoIvLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        logoIv.setLayoutParams(logoIvLayoutParams);
        RelativeLayout.LayoutParams closeIvLayoutParams = new RelativeLayout.LayoutParams(
                (width / 12), (width / 12));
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
        // Shown only when the weather text is non-empty. Its BELOW rule is set later in iniArea,
        // once areanumberRl exists.
        greetingTv.setText(info.getWeatherState());
        if (info.getWeatherState() == null
                || info.getWeatherState().length() == 0) {
            greetingTv.setVisibility(View.GONE);
        }
        topRl.addView(greetingTv);

        // 底部
        LayoutParams bottomLp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        bottomLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomll.setLayoutParams(bottomLp);
        bottomll.setGravity(Gravity.CENTER);
        bottomll.setOrientation(LinearLayout.VERTICAL);
        // glowPadView
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Only the GlowPad from the inflated layout is used. It gets a new id and fresh layout
        // params here.
        View v = layoutInflater.inflate(R.layout.glow, null);
        glowPadView = (GlowPadView) v.findViewById(R.id.incomingCallWidget);
        glowPadView.setId(200);
        RelativeLayout.LayoutParams glowPadLp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        glowPadLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        glowPadView.setLayoutParams(glowPadLp);
        // Targets: 0 answers, 2 hangs up, and any other index toggles between the GlowPad and the
        // quick-reply list.
        glowPadView.setOnTriggerListener(new GlowPadView.OnTriggerListener() {

            @Override
            public void onTrigger(View v, int target) {
                switch (target) {
                case 0:// 接听
                    // On answer the GlowPad goes away and the chronometer restarts from the
                    // current elapsedRealtime, so it counts from the moment of answering.
                    glowPadView.setVisibility(View.GONE);
                    chronometer.setVisibility(View.VISIBLE);
                    chronometer.stop();
                    chronometer.setText("00:00");
                    chronometer.setVisibility(View.VISIBLE);
                    chronometer.setBase(SystemClock.elapsedRealtime());
                    chronometer.start();
                    // Pinging stops only when a listener exists. Without one, the timer keeps
                    // running.
                    if (getmListener() != null) {
                        getmListener().doAnswer();
                        if (timer != null && waveTask != null) {
                            timer.cancel();
                            waveTask.cancel();
                        }
                    }
                    // Slides buttonBar from its own height to 0 in 100 ms. In mode 1 it sat at
                    // translationY 1000, so it first jumps to its height and then rises.
                    ObjectAnimator oa = ObjectAnimator.ofFloat(buttonBar,
                            "translationY", buttonBar.getHeight(), 0.0f);
                    oa.setDuration(100);
                    oa.start();
                    break;
                case 2:// handup
                    if (getmListener() != null) {
                        getmListener().doHandup();
                        if (timer != null && waveTask != null) {
                            timer.cancel();
                            waveTask.cancel();
                        }
                    }
                    break;
                default:// sms

                    // Otherwise the list is hidden and the GlowPad shown again. The cancel row in
                    // iniSms does the same after resetting the GlowPad.
                    if (smsRl.getVisibility() == View.GONE) {
                        smsRl.setVisibility(View.VISIBLE);
                        glowPadView.setVisibility(View.GONE);
                    } else {
                        glowPadView.setVisibility(View.VISIBLE);
                        smsRl.setVisibility(View.GONE);
                    }
                    break;
                }
            }

            // Releasing the handle restarts the ping: the old pair is cancelled, a new daemon
            // Timer is made, and the first ping fires at once because the delay is 0.
            @Override
            public void onReleased(View v, int handle) {
                if (timer != null && waveTask != null) {
                    timer.cancel();
                    waveTask.cancel();
                }
                waveTask = new TimerTask() {

                    @Override
                    public void run() {
                        // The task runs on the timer thread, so it only posts an empty message.
                        // The view work happens in handler.
                        Message msg = new Message();
                        handler.sendMessage(msg);
                    }
                };
                timer = new Timer(true);
                timer.schedule(waveTask, 0, 1000);
            }

            @Override
            public void onGrabbedStateChange(View v, int handle) {

            }

            // Grabbing stops the ping, and onReleased starts it again.
            @Override
            public void onGrabbed(View v, int target) {
                if (timer != null && waveTask != null) {
                    timer.cancel();
                    waveTask.cancel();
                }
            }

            @Override
            public void onFinishFinalAnimation() {

            }
        });

        // In mode 0 the GlowPad stays hidden, and iniArea starts the chronometer for that mode
        // instead.
        if (mode == 0) {
            glowPadView.setVisibility(View.GONE);
        } else {
            glowPadView.setVisibility(View.VISIBLE);
        }

        try {
            // iniArea declares IOException. One is only logged, and construction goes on.
            iniArea();// 基本信息
        } catch (IOException e) {
            e.printStackTrace();
        }
        // iniSms runs after show has set bottomll's id and glowPadView, because its rules and its
        // cancel listener use both.
        iniSms();
        bottomll.addView(buttonBar);
        // For an image the controls are attached at once through doPre. For video they are
        // attached in onPrepared, so they stay hidden until the player is ready, or through doPre
        // when the video cannot be played. In video mode imageView is still added, but hidden.
        if (info.isImage()) {
            // doPre fills tranRl before imageView is added. In either branch tranRl is added to
            // fullRl last, so it draws on top.
            doPre();
            fullRl.addView(imageView);
        } else {
            fullRl.addView(imageView);
            imageView.setVisibility(View.GONE);
            fullRl.addView(mSurfaceView);
            // A SurfaceView's surface is created only once the view is attached and shown, so
            // playVideo runs later from surfaceCreated, not here.
            mSurfaceHolder = mSurfaceView.getHolder();
            mSurfaceHolder.addCallback(this);
            // Older Android versions need SURFACE_TYPE_PUSH_BUFFERS for MediaPlayer output, and
            // newer ones ignore the call.
            mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            mSurfaceHolder.setSizeFromLayout();
        }
        fullRl.addView(tranRl);

        return fullRl;
    }

    /**
     * Must come before show. The value is read during construction and again by the timer start in
     * doPre and onPrepared.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Builds the header (logo, name, area and number, greeting, chronometer) into topRl, and the
     * three-button row into buttonBar. Depends on width, mode, glowPadView and greetingTv already
     * set by show().
     */
    private void iniArea() throws IOException {
        RelativeLayout logoRl = new RelativeLayout(context);
        RelativeLayout.LayoutParams logoRlLayoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        logoRl.setLayoutParams(logoRlLayoutParams);
        logoRl.setId(6969);
        ImageView logoIv = new ImageView(context);
        ImageView closeIv = new ImageView(context);
        closeIv.setOnClickListener(new View.OnClickListener() {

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
        RelativeLayout.LayoutParams logoIvLayoutParams = new RelativeLayout.LayoutParams(
                (width / 3), (width / 3 / 6));
        logoIvLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        logoIv.setLayoutParams(logoIvLayoutParams);
        RelativeLayout.LayoutParams closeIvLayoutParams = new RelativeLayout.LayoutParams(
                (width / 12), (width / 12));
        closeIvLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        closeIv.setLayoutParams(closeIvLayoutParams);
        logoRl.addView(logoIv);
        logoRl.addView(closeIv);
        topRl.addView(logoRl);

        // The name shows info.getName(), or the fallback text when that is null or empty. Later
        // steps may replace it.
        TextView nameTv = new TextView(context);
        nameTv.setId(201);
        if (info.getName() != null && info.getName().length() > 0) {
            nameTv.setText(info.getName());
        } else {
            nameTv.setText("新闪秀");
        }
        nameTv.setTextColor(Color.WHITE);
        nameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
        LayoutParams nameTvLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);

        nameTv.setLayoutParams(nameTvLp);
        RelativeLayout nameRl = new RelativeLayout(context);
        nameRl.setId(98222);
        LayoutParams nameRlLayoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        // Header chain: logoRl, nameRl, areanumberRl, greetingTv, chronometer, each BELOW the
        // previous id. Each id must be set before its getId() is used in a rule.
        nameRlLayoutParams.addRule(RelativeLayout.BELOW, logoRl.getId());
        nameRlLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        TextView markTextView;
        // A non-empty mark name either replaces the name text (network mark) or is added as a " |
        // mark" label right of nameTv inside nameRl.
        if (info.getMarkName() != null && info.getMarkName().length() > 0) {
            markTextView = new TextView(context);
            if (info.isNetMark()) {
                nameTv.setText(info.getMarkName());
            } else {
                LayoutParams markLayoutParams = new RelativeLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                markLayoutParams.addRule(RelativeLayout.RIGHT_OF,
                        nameTv.getId());
                markTextView.setText(" | " + info.getMarkName());
                markTextView.setTextColor(Color.WHITE);
                markTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
                nameRl.addView(markTextView, markLayoutParams);
            }
        }

        // Runs after the mark step. When isNameArea is true, the text is info.getName() even if
        // that is null or empty, overriding both the fallback and a network mark.
        if (info.isNameArea()) {
            nameTv.setText(info.getName());
        }

        LayoutParams numberareaLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        numberareaLp.addRule(RelativeLayout.BELOW, nameRl.getId());
        numberareaLp.addRule(RelativeLayout.CENTER_HORIZONTAL);

        RelativeLayout areanumberRl = new RelativeLayout(context);
        areanumberRl.setId(887);
        areanumberRl.setLayoutParams(numberareaLp);

        LayoutParams greetingTvLayoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        greetingTvLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        greetingTvLayoutParams.addRule(RelativeLayout.BELOW, areanumberRl.getId());
        greetingTv.setLayoutParams(greetingTvLayoutParams);

        // chronometer
        chronometer = new Chronometer(context);
        chronometer.setId(209);
        chronometer.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        chronometer.setTextColor(Color.WHITE);
        // Mode 0 starts the chronometer now. Other modes keep it hidden until the answer target
        // starts it, and they ping the GlowPad once.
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
        LayoutParams chronometerLp = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        chronometerLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        chronometerLp.addRule(RelativeLayout.BELOW, greetingTv.getId());
        chronometer.setLayoutParams(chronometerLp);

        TextView areaTv = new TextView(context);
        areaTv.setId(202);
        areaTv.setTextColor(Color.WHITE);
        // The area falls back to a fixed city text when empty, while the number is simply left
        // blank when missing.
        if (info.getArea() != null && info.getArea().length() > 0) {
            areaTv.setText(info.getArea());
        } else {
            areaTv.setText("北京市");
        }
        areaTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);

        LayoutParams numberTvLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        numberTvLp.addRule(RelativeLayout.RIGHT_OF, areaTv.getId());
        // Raw 20 px, not converted from dip.
        numberTvLp.leftMargin = 20;
        TextView numberTv = new TextView(context);
        numberTv.setTextColor(Color.WHITE);
        if (info.getNumber() != null && info.getNumber().length() > 0) {
            numberTv.setText(info.getNumber());
        }
        numberTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        numberTv.setLayoutParams(numberTvLp);

        // Add order in topRl does not decide placement. RelativeLayout resolves the BELOW and
        // RIGHT_OF rules by id, so the chronometer can be added before nameRl.
        areanumberRl.addView(areaTv);
        areanumberRl.addView(numberTv);
        topRl.addView(areanumberRl);
        topRl.addView(chronometer);
        // nameTv goes in with its own params. markTextView, if present, was already placed
        // RIGHT_OF id 201.
        nameRl.addView(nameTv, nameTvLp);
        topRl.addView(nameRl, nameRlLayoutParams);

        buttonBar = new LinearLayout(context);
        buttonBar.setOrientation(LinearLayout.HORIZONTAL);
        final int padding = DimensioningUtil.dip2px(context, 16);

        ImageButton handsFreeButton = new ImageButton(context);
        handsFreeButton.setBackgroundResource(R.drawable.handsfree_button_holo);
        // Worked example: width 720 and padding 32 px give buttonSide = (720 - 128) / 6 = 98. The
        // side buttons are 98 x 98. The hang-up button is 392 wide and 392 * 61 / 283 = 84 high,
        // keeping a 283:61 ratio. With its two left margins the row takes 98 + 32 + 392 + 32 + 98
        // = 652 px.
        int buttonSide = (width - padding * 4) / 6;// 根据屏幕大小和padding 来确定比例
        int handsFreeButtonHeight = buttonSide;
        int handsFreeButtonWidth = buttonSide;
        LinearLayout.LayoutParams handsFreeButtonParams = new LinearLayout.LayoutParams(
                handsFreeButtonWidth, handsFreeButtonHeight);
        handsFreeButton.setLayoutParams(handsFreeButtonParams);

        ImageButton handUpButton = new ImageButton(context);
        handUpButton.setBackgroundResource(R.drawable.handup_button_holo);
        int handUpButtonHeight = buttonSide * 4 * 61 / 283;
        int handUpButtonWidth = buttonSide * 4;
        LinearLayout.LayoutParams handupLayoutParams = new LinearLayout.LayoutParams(
                handUpButtonWidth, handUpButtonHeight);
        handupLayoutParams.leftMargin = padding;
        handUpButton.setLayoutParams(handupLayoutParams);

        ImageButton keyboardButton = new ImageButton(context);
        keyboardButton
                .setBackgroundResource(R.drawable.dialpad_keyboard_button_holo);
        int keyboardButtonHeight = buttonSide;
        int keyboardButtonWidth = buttonSide;
        LinearLayout.LayoutParams keyboardButtonParams = new LinearLayout.LayoutParams(
                keyboardButtonWidth, keyboardButtonHeight);
        keyboardButtonParams.leftMargin = padding;
        keyboardButton.setLayoutParams(keyboardButtonParams);

        int buttonBarHeight = LinearLayout.LayoutParams.WRAP_CONTENT;
        int buttonBarWidth = LinearLayout.LayoutParams.FILL_PARENT;
        buttonBar.setWeightSum(5);
        buttonBar.addView(handsFreeButton);
        buttonBar.addView(handUpButton);
        buttonBar.addView(keyboardButton);
        // Assigns the shared static audioManager that the speaker methods and the hands-free click
        // rely on.
        audioManager = (AudioManager) context
                .getSystemService(Context.AUDIO_SERVICE);
        handsFreeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each click reads the current system speakerphone state rather than a stored
                // flag, then flips it and swaps the icon.
                if (!audioManager.isSpeakerphoneOn()) {
                    OpenSpeaker(ShowHm.this.context);
                    handsFreeButton
                            .setBackgroundResource(R.drawable.handsfree_button_holo_highlight);
                } else {
                    handsFreeButton
                            .setBackgroundResource(R.drawable.handsfree_button_holo);
                    CloseSpeaker(ShowHm.this.context);
                }
            }
        });
        handUpButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (getmListener() != null) {
                    // Stores the bar's measured height in the height field, replacing the screen
                    // height from show, and slides the bar down by exactly that amount.
                    height = buttonBar.getHeight();
                    ObjectAnimator oa = ObjectAnimator.ofFloat(buttonBar,
                            "translationY", 0.0f, height);
                    oa.start();
                    oa.addListener(new Animator.AnimatorListener() {

                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // doHandup and the timer stop run only once the slide-down animation
                            // ends, not at the click.
                            getmListener().doHandup();
                            if (timer != null && waveTask != null) {
                                timer.cancel();
                                waveTask.cancel();
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }
                    });
                }
            }
        });
        keyboardButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (getmListener() != null) {
                    getmListener().doKeyboard();
                    if (timer != null && waveTask != null) {
                        timer.cancel();
                        waveTask.cancel();
                    }
                }
            }
        });

        LinearLayout.LayoutParams buttonLp = new LinearLayout.LayoutParams(
                buttonBarWidth, buttonBarHeight);

        buttonBar.setLayoutParams(buttonLp);

        buttonBar.setGravity(Gravity.CENTER);
        // Opaque black strip with 6 dip of padding above and below.
        buttonBar.setBackgroundColor(Color.BLACK);
        buttonBar.setPadding(0, DimensioningUtil.dip2px(context, 6), 0,
                DimensioningUtil.dip2px(context, 6));
        // Mode 1 parks the bar 1000 px down, below its bottom-aligned parent, so it starts out of
        // view until the answer target slides it back.
        if (mode == 1) {
            ViewHelper.setTranslationY(buttonBar, 1000);
        }
    }

    /**
     * Turns the speakerphone on and raises the voice-call stream to its maximum, with no UI flag.
     * audioManager must already be set by iniArea.
     */
    public static void OpenSpeaker(Context context) {
        audioManager.setSpeakerphoneOn(true);
        audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL,
                audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL),
                0);
    }

    /**
     * Acts only when the speaker is on: it turns the speaker off and also sets the voice-call
     * volume to its maximum. Any exception is logged and swallowed.
     */
    public static void CloseSpeaker(Context context) {
        try {
            if (audioManager != null) {
                if (audioManager.isSpeakerphoneOn()) {
                    audioManager.setSpeakerphoneOn(false);
                    audioManager
                            .setStreamVolume(
                                    AudioManager.STREAM_VOICE_CALL,
                                    audioManager
                                            .getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL),
                                    0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a fresh background for each quick-reply row, slightly more opaque black when pressed
     * than when idle. Both gradient ends share one color, so each state is a flat fill. Every row
     * gets its own instance, since a Drawable holds its state for one view.
     */
    private StateListDrawable getItemDrawable() {
        GradientDrawable itemSelectGd = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM, new int[] {
                        0xE3000000, 0xE3000000 });
        GradientDrawable itemIdleGd = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM, new int[] {
                        0xCC000000, 0xCC000000 });
        StateListDrawable itemBg = new StateListDrawable();
        // States are matched in insertion order, so the pressed entry must come before the plain
        // enabled one, or it would never be chosen.
        itemBg.addState(new int[] { android.R.attr.state_pressed,
                android.R.attr.state_enabled }, itemSelectGd);
        itemBg.addState(new int[] { android.R.attr.state_enabled }, itemIdleGd);
        return itemBg;
    }

    /**
     * Quick-reply list stacked above bottomll. Ids 1000 to 1004 chain the rows with BELOW and also
     * choose the reply in quickReplyListener, so each id must stay paired with its text. The cancel
     * row has no id and its own listener.
     */
    private void iniSms() {
        smsRl = new RelativeLayout(context);
        android.widget.RelativeLayout.LayoutParams smsLp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        smsLp.addRule(RelativeLayout.ABOVE, bottomll.getId());
        smsRl.setLayoutParams(smsLp);
        TextView smsTitleTv = new TextView(context);
        // The title row is itself a reply: clicking it sends through sendsms1.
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
        smsTitleRl.setId(1000);
        // The title row has no BELOW rule, so it sits at the top of smsRl. It uses the baseLp
        // instance made in show.
        smsTitleRl.setLayoutParams(baseLp);
        smsTitleRl.setPadding(15, 15, 15, 15);
        smsTitleRl.setBackgroundDrawable(getItemDrawable());
        smsTitleRl.addView(smsTitleTv);
        LayoutParams smsItemLp1 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        smsItemLp1.addRule(RelativeLayout.BELOW, smsTitleRl.getId());
        // A 1 px top margin leaves a thin gap between rows.
        smsItemLp1.topMargin = 1;
        RelativeLayout sms1 = new RelativeLayout(context);
        sms1.setId(1001);
        sms1.setLayoutParams(smsItemLp1);
        sms1.setPadding(15, 15, 15, 15);
        sms1.setBackgroundDrawable(getItemDrawable());
        sms1.addView(smsTv1);

        LayoutParams smsItemLp2 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        smsItemLp2.addRule(RelativeLayout.BELOW, sms1.getId());
        smsItemLp2.topMargin = 1;
        RelativeLayout sms2 = new RelativeLayout(context);
        sms2.setId(1002);
        sms2.setLayoutParams(smsItemLp2);
        sms2.setPadding(15, 15, 15, 15);
        sms2.setBackgroundDrawable(getItemDrawable());
        sms2.addView(smsTv2);
        LayoutParams smsItemLp3 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        smsItemLp3.addRule(RelativeLayout.BELOW, sms2.getId());
        smsItemLp3.topMargin = 1;
        RelativeLayout sms3 = new RelativeLayout(context);
        sms3.setId(1003);
        sms3.setLayoutParams(smsItemLp3);
        sms3.setPadding(15, 15, 15, 15);
        sms3.setBackgroundDrawable(getItemDrawable());
        sms3.addView(smsTv3);
        LayoutParams smsItemLp4 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        smsItemLp4.addRule(RelativeLayout.BELOW, sms3.getId());
        smsItemLp4.topMargin = 1;
        RelativeLayout sms4 = new RelativeLayout(context);
        sms4.setId(1004);
        sms4.setLayoutParams(smsItemLp4);
        sms4.setPadding(15, 15, 15, 15);
        sms4.setBackgroundDrawable(getItemDrawable());
        sms4.addView(smsTv4);
        LayoutParams smsItemLp5 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        smsItemLp5.addRule(RelativeLayout.BELOW, sms4.getId());
        smsItemLp5.topMargin = 1;
        RelativeLayout sms5 = new RelativeLayout(context);
        // The cancel row needs no id, because no rule points below it and it has its own listener.
        sms5.setLayoutParams(smsItemLp5);
        sms5.setPadding(15, 15, 15, 15);
        sms5.setBackgroundDrawable(getItemDrawable());
        sms5.addView(smsTv5);
        sms5.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Resets the GlowPad, then swaps the list back for it, as the reply target's
                // second branch does.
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
        // Starts hidden. Only the GlowPad's reply target shows it.
        smsRl.setVisibility(View.GONE);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Each new surface builds a new MediaPlayer for info's path.
        playVideo("qing.mp4");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseMediaPlayer(); // 当SurfaceView销毁时释放MediaPlayer!
    }

    /**
     * Starts playback, restarts the ping timer in mode 1, and only then attaches the controls over
     * the video, unless the player of an earlier surface attached them.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        startVideoPlayback();
        if (mode == 1) {
            if (timer != null && waveTask != null) {
                timer.cancel();
                waveTask.cancel();
            }
            waveTask = new TimerTask() {

                @Override
                public void run() {
                    Message msg = new Message();
                    handler.sendMessage(msg);
                }
            };
            timer = new Timer(true);
            timer.schedule(waveTask, 0, 1000);
        }
        // topRl already has a parent once the controls were added. A later surface's player
        // therefore does not add them twice, which would throw because a view can have only one
        // parent.
        if (topRl.getParent() != null) return;
        tranRl.addView(topRl);
        tranRl.addView(bottomll);
        tranRl.addView(glowPadView);
        tranRl.addView(smsRl);
    }

    /**
     * Image-mode counterpart of onPrepared, without playback: same timer start, same children. A
     * video that cannot be played runs it on each new surface; the children are attached once.
     */
    private void doPre() {
        if (mode == 1) {
            if (timer != null && waveTask != null) {
                timer.cancel();
                waveTask.cancel();
            }
            waveTask = new TimerTask() {

                @Override
                public void run() {
                    Message msg = new Message();
                    handler.sendMessage(msg);
                }
            };
            timer = new Timer(true);
            timer.schedule(waveTask, 0, 1000);
        }
        // Same attach-once guard as onPrepared, since doPre can run after every failed prepare.
        if (topRl.getParent() != null) return;
        // Add order is draw order, so smsRl, added last, draws above glowPadView.
        tranRl.addView(topRl);
        tranRl.addView(bottomll);
        tranRl.addView(glowPadView);
        tranRl.addView(smsRl);
    }

    /**
     * Setting the field to null after release makes a repeated surfaceDestroyed do nothing.
     */
    private void releaseMediaPlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * Uses the field, so it expects mMediaPlayer to be the prepared player. Only onPrepared calls
     * it.
     */
    private void startVideoPlayback() {
        mMediaPlayer.start();
    }

    /**
     * Handler() binds to the Looper of the thread that constructs ShowHm. The TimerTask runs on
     * the timer's own thread and posts here, so glowPadView.ping2 runs on the constructing thread
     * instead.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Every tick pings the GlowPad once. Ticks stop only when timer and waveTask are
            // cancelled.
            glowPadView.ping2();
        }
    };
    /**
     * Shared by the title row and rows 1001 to 1004. It hangs up first, then sends a reply chosen
     * by the row id.
     */
    View.OnClickListener quickReplyListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Without a listener nothing happens, not even the hang-up.
            if (getmListener() != null) {
                getmListener().doHandup();
                // A caller named "Shine" is hung up on but gets no reply. So is a caller whose
                // number is null.
                if (info.getName() == null || !info.getName().equals("Shine")) {
                    String recipient = info.getNumber();
                    String smsBody = "";
                    if (null != recipient) {

                        int id = v.getId();

                        // Row id 100n maps to sendsms(n+1), so the title row, id 1000, uses
                        // sendsms1 and row 1003 uses sendsms4.
                        if (id == 1001) {
                            getmListener().sendsms2();
                        } else if (id == 1002) {
                            getmListener().sendsms3();
                        } else if (id == 1003) {
                            getmListener().sendsms4();
                        } else if (id == 1000) {
                            getmListener().sendsms1();
                        } else{
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_SENDTO);
                            intent.setData(Uri.parse("smsto:" + recipient));
                            intent.putExtra("sms_body", smsBody);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }

                    }
                }

            }
        }
    };

    /**
     * Decodes the image at sampleSize, doubling it while the image is too large. A null or empty
     * path loads the bundled default image, and a file that is no image gives null. Example: a
     * 4000 x 3000 image is 4000 wide at sample 1 and is rejected; at 2 it decodes to 2000 x 1500
     * and is kept. Attempts run 1, 2, 4, 8, and then the error propagates.
     */
    private Bitmap loadInSampleSize(String path) throws IOException {
        InputStream is = null;
        try {
            // The default image is read from the classpath root through getResourceAsStream, and a
            // real path through the ContentResolver as a file Uri. A missing file raises
            // FileNotFoundException, an IOException that propagates to show.
            if (path == null || "".equals(path)) {
                is = getClass().getResourceAsStream(
                        "/assets/default_image.jpg");
            } else {
                is = context.getContentResolver().openInputStream(
                        Uri.fromFile(new File(path)));
            }

            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inSampleSize n the decoder keeps about one pixel in n along each side, so 2
            // halves both dimensions.
            options.inSampleSize = sampleSize;
            Bitmap bitmap = BitmapFactory.decodeStream(is, null, options);
            // A null decode result (a file that is no image) is returned as it is; retrying
            // would not decode it.
            if (bitmap != null && (bitmap.getWidth() > MAX_TEXTURE_SIZE
                    || bitmap.getHeight() > MAX_TEXTURE_SIZE)) {
                // The oversized bitmap is recycled before the retry to free its memory first.
                // Throwing sends both real and size-triggered failures into the same catch.
                bitmap.recycle();
                throw new OutOfMemoryError();
            }
            return bitmap;
        } catch (OutOfMemoryError oom) {
            // sampleSize only takes powers of two, so stop once it passes 5
            if (sampleSize >= 5) {
                throw oom;
            }
            // Each retry opens a new stream, because decodeStream consumed this one. This
            // attempt's stream is closed in finally after the recursive call returns.
            sampleSize *= 2;
            return loadInSampleSize(path);
        } finally {
            if (is != null) {
                is.close();
            }
        }
    }
}
