/*
 * Shows a full-screen overlay during an incoming or outgoing call, drawn by a theme class loaded
 * from a plugin jar, and routes the overlay's buttons, hardware keys and broadcasts to answer,
 * reject, hide or redial actions. getInstance builds the single window, which registers an action
 * broadcast receiver once. showWindow then fills a shared Info from the CallInfo, local and
 * network marks, festival pushes, personal figures or the gallery rule in fillCallInfo, adds the
 * theme's view to the WindowManager, and starts proximity and screen-off watching. Recognition
 * results arrive later on successHandler or failHandler and re-render the view unless closeWindow
 * has already run. closeWindow undoes the window, sensor and receiver state and reports the call
 * duration and the unmarked-number follow-up.
 */
package com.oblanor.shanxiu.ui.window;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.telephony.SmsManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.android.internal.telephony.ITelephony;
import com.oblanor.shandou.PhoneMarkLoader;
import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.R;
import com.oblanor.shanxiu.bean.FestivalPushInfo;
import com.oblanor.shanxiu.bean.UserAction;
import com.oblanor.shanxiu.database.orm.CityWeather;
import com.oblanor.shanxiu.database.orm.CityWeatherYuBao;
import com.oblanor.shanxiu.database.orm.MarkGroupNew;
import com.oblanor.shanxiu.database.orm.MarkInfo;
import com.oblanor.shanxiu.database.orm.MarkNumberNew;
import com.oblanor.shanxiu.database.orm.PersonalInfoNew;
import com.oblanor.shanxiu.database.orm.ShowRejectInfo;
import com.oblanor.shanxiu.database.orm.Statistics;
import com.oblanor.shanxiu.database.orm.TujiInfo;
import com.oblanor.shanxiu.http.api.ShanShowAPI;
import com.oblanor.shanxiu.telephony.CallInfo;
import com.oblanor.shanxiu.telephony.control.CallState;
import com.oblanor.shanxiu.telephony.weather.WeatherCodeMapper;
import com.oblanor.shanxiu.theme.inter.Info;
import com.oblanor.shanxiu.theme.inter.ShowRL;
import com.oblanor.shandou.PhoneNumberFormatter;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * One reusable window for every call: per-call flags and fields are reset in showWindow, so state
 * from an earlier call only survives where showWindow leaves a field untouched.
 */
@SuppressLint("NewApi")
public class CallDisplayWindow {
    /**
     * Replaced whenever App.getThemeType() differs from the type stored at creation. The replaced
     * instance's action receiver is only unregistered from its finalize.
     */
    private static CallDisplayWindow instance;

    /**
     * Set by showWindow: 1 takes the incoming-call paths (incoming duration, headset answer keys,
     * answer on the OK button) and 0 the outgoing ones.
     */
    private int callType;
    /**
     * Assigned only in showWindow when a CallInfo is given, so it stays null until then, which is
     * why closeWindow checks it before unregistering.
     */
    private SensorManager sensorManager;
    Context appContext;
    /**
     * keyguardManager and keyguardLock are created only below HONEYCOMB_MR2, and every use of
     * keyguardLock sits behind the same SDK check, so they stay null on newer systems without
     * being touched.
     */
    KeyguardManager keyguardManager;
    KeyguardManager.KeyguardLock keyguardLock;
    LinearLayout layout;
    DisplayView displayView;
    WindowManager windowManager;
    Sensor proximitySensor;
    /**
     * Reset to false by every showWindow. closeWindow records the caller for follow-up only while
     * this is true.
     */
    public boolean signEnabled;
    private String ownerName;
    boolean silent;
    /**
     * Theme type captured at creation; getInstance compares it to the current App value to decide
     * whether to rebuild.
     */
    private int themeType;

    private CallDisplayWindow(Context context) {
        init(context);
    }

    public static synchronized CallDisplayWindow getInstance(Context context) {
        // Example: with the stored type 1 and App now returning 2, a fresh window replaces the old
        // one and stores 2. Later calls reuse it until the type changes again.
        if (instance == null || instance.themeType != App.getThemeType()) {
            instance = new CallDisplayWindow(context);
            instance.themeType = App.getThemeType();
        }
        return instance;
    }

    public boolean isDisplayed() {
        return displayed;
    }

    /**
     * Keeps the application context rather than the caller's, because the receivers registered
     * here and in showWindow outlive any single call screen.
     */
    private void init(Context context) {
        windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        appContext = context.getApplicationContext();
        inflater = LayoutInflater.from(context);
        Log.d("hu", "init");
        Log.d("zoucon", "registerReceiver");
        // Old systems suppress the lock screen through a KeyguardLock. Newer ones rely on
        // FLAG_DISMISS_KEYGUARD in showWindow instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {
            keyguardManager = (KeyguardManager) context
                    .getSystemService(Context.KEYGUARD_SERVICE);
            keyguardLock = keyguardManager
                    .newKeyguardLock("DisplayWindow");
        }
        // Runs once per instance, so the action broadcasts reach whichever window getInstance last
        // built, plus any replaced one not yet finalized.
        registerActionReceiver();
    }

    /**
     * Set true by closeWindow and false by showWindow. successHandler and failHandler check it, so
     * a recognition result that arrives after the window closed does not add the view back.
     */
    boolean answered = false;
    /**
     * Reset false in showWindow. If it is still true when an incoming call ends, closeWindow
     * treats the call as an automatic answer that failed.
     */
    public boolean autoAnswer = false;
    /**
     * 关闭来去电窗口。
     *
     * @param callEnded 若true，表示通话已结束。
     */
    @SuppressLint("NewApi")
    public void closeWindow(boolean callEnded) {
        // Set before anything else so that recognition callbacks queued behind this call see the
        // window as closed.
        answered = true;
        if (sensorManager != null)
            sensorManager.unregisterListener(proximityListener);
        // Drops a close that the screen-off receiver or hideHandler may have scheduled. Otherwise
        // it would run closeWindow(true) again later and report a second duration.
        timeoutHandler.removeMessages(0);
        if (screenOffReceiver != null) {
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered, as after a showWindow with a null CallInfo or a second closeWindow. The
            // exception is swallowed.
            try {
                appContext.unregisterReceiver(screenOffReceiver);
            } catch (Exception e) {
            }
        }
        try {
            // removeView throws for a view that is not attached, so only an attached view is
            // removed; the proximity sensor or hideDisplay may already have detached it.
            if (displayView != null && displayView.getParent() != null) {
                if (windowManager != null) {
                    windowManager.removeView(displayView);
                    displayed = false;
                    if (displayView.getParent() == null) {
                    }
                }
            }
        } catch (Exception e) {
        }

        // Undoes the disableKeyguard from showWindow on old systems.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {
            keyguardLock.reenableKeyguard();
        }
        // 通话时间
        if (callType == 1) {
            if (callEnded) {
                Log.d("CUI", "来电");

                // Duration runs from the incoming-call time that App stored. A zero or negative
                // span, for example when that time was never set later than now, reports nothing.
                long duration = System.currentTimeMillis() - App.getIncomeTime();
                if (duration > 0) {
                    // Whole seconds first, then minutes as a float: 90 500 ms becomes 90 s, then
                    // 1.5 min. Up to 999 ms of the call are dropped.
                    float minutes = duration / 1000 / 60.0f;
                    ShanShowAPI.reportIncomingCallDuration(String.valueOf(minutes));
                    Log.d("CUI", "通话时间：" + minutes);
                }
            }
        } else if (callType == 0) {
            if (callEnded) {
                Log.d("CUI", "去电0");
                // Outgoing calls measure from App.getCallTime() instead, with the same
                // seconds-to-minutes conversion and the same skip for non-positive spans.
                long duration = System.currentTimeMillis() - App.getCallTime();
                Log.d("CUI", "通话时间dur：" + duration + ",App.getCallTime():"
                        + App.getCallTime());

                if (duration > 0) {
                    float minutes = duration / 1000 / 60.0f;
                    ShanShowAPI.reportCallDuration(String.valueOf(minutes));
                    Log.d("CUI", "通话时间：" + minutes);
                }
            }
        }

        // 来电结束后：上报自动接听失败，或记录未标记的陌生号码
        if (callEnded && callType == 1) {
            // An incoming call that ended while autoAnswer is still set, and App is not in its
            // mini mode, is reported with a false receive flag, and AnswerFailNotifier is shown.
            if (autoAnswer && !App.isUseMini()) {
                com.baidu.b.f.a(appContext, "24", "answer_fail", 1);
                UserAction userAction = new UserAction();
                userAction.setPhoneReceive("false");
                ShanShowAPI.reportUserAction(userAction, appContext);
                AnswerFailNotifier.show(appContext);
            } else if (signEnabled && App.isUseSign()
                    && (callInfo != null)
                    && (callInfo.name == null || (callInfo.name
                    .length() < 1))
                    && (phoneNumber != null) && (phoneNumber.length() > 6)
                    && (MarkNumberNew.getPhoneExchange(phoneNumber) == null)
                    && (markInfo == null)) {
                try {
                    ShowRejectInfo info = ShowRejectInfo
                            .getPhoneExchange(phoneNumber);
                    // Each number is recorded at most twice: an absent record is stored with count
                    // 1, a count-1 record is raised to 2, and a count-2 record skips both the
                    // store and the signHandler message.
                    if ((info == null) || (info.getCount() != 2)) {
                        if (info == null) {
                            ShowRejectInfo newInfo = new ShowRejectInfo();
                            newInfo.setPhoneNumber(phoneNumber);
                            newInfo.setCount(1);
                            ShowRejectInfo.setMarkNumber(newInfo);
                        } else {
                            info.setCount(2);
                            ShowRejectInfo.setMarkNumber(info);
                        }
                        // Posted 500 ms after the store, so it reaches signHandler as message 1.
                        signHandler.sendEmptyMessageDelayed(1, 500);
                        Log.d("CUI", "signHandler");
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    Handler signHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case 0:
                break;

            case 1:
                break;
            }

            super.handleMessage(msg);
        }
    };

    /**
     * Message 0 ends the call through endCallQuietly, so a telephony failure is swallowed rather
     * than thrown on the main looper.
     */
    Handler delayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case 0:
                endCallQuietly();
                break;
            default:
                break;
            }
            super.handleMessage(msg);
        }
    };

    Handler updateHandler = new Handler();

    /**
     * Rebuilt by each showWindow and reused by every later addView: the proximity listener,
     * refreshDisplay and both recognition handlers.
     */
    private WindowManager.LayoutParams layoutParams = null;
    LayoutInflater inflater;

    @SuppressWarnings("deprecation")
    public void showWindow(int type, CallInfo ci) {
        com.baidu.b.f.a(appContext, "21", "来去电页面展示次数", 1);
        layoutParams = new WindowManager.LayoutParams();
        // The instance is reused across calls, so these per-call flags must start cleared, or a
        // previous call's autoAnswer or answered state would leak into this one.
        signEnabled = false;
        silent = false;
        autoAnswer = false;
        answered = false;
        layoutParams.format = PixelFormat.RGBA_8888;
        // TYPE_SYSTEM_ERROR puts the overlay above ordinary app windows and the lock screen.
        // Adding it needs the system overlay permission, and a refusal surfaces as an exception in
        // the catch below.
        layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        layoutParams.flags = 0;
        // Shows over the lock screen, wakes and keeps the screen on, and hides the status bar so
        // the call overlay fills the display.
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_TOUCHABLE_WHEN_WAKING;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        // Old systems disable the keyguard through the lock taken in init. Newer ones get
        // FLAG_DISMISS_KEYGUARD, which is already in the flags, so OR-ing it again changes
        // nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {
            keyguardLock.disableKeyguard();
        } else {
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD;
        }
        callType = type;
        callInfo = ci;
        if (ci != null) {
            ownerName = callInfo.name;
            // The normalized number is the key for every lookup below: marks, figures, festival
            // recognition and the follow-up record in closeWindow.
            phoneNumber = PhoneNumberFormatter.normalizeNumber(ci.number);
            displayInfo = new Info();
            displayInfo.setImage(true);
            // The proximity listener is registered on each showWindow and unregistered in
            // closeWindow. Its readings hide and reshow the view while the phone is held to the
            // ear.
            sensorManager = (SensorManager) appContext
                    .getSystemService(Context.SENSOR_SERVICE);
            proximitySensor = sensorManager
                    .getDefaultSensor(Sensor.TYPE_PROXIMITY);
            sensorManager.registerListener(proximityListener, proximitySensor,
                    SensorManager.SENSOR_DELAY_NORMAL);
            phoneNumber = PhoneNumberFormatter.normalizeNumber(callInfo.number);
            displayInfo.setNumber(phoneNumber);
            displayInfo.setArea(ci.area);
            // An empty or missing contact name falls back to showing the number itself as the
            // name.
            if ((callInfo.name != null) && (callInfo.name.length() >= 1)) {
                displayInfo.setName(callInfo.name);
            } else {
                displayInfo.setName(phoneNumber);
            }
            ownerName = callInfo.name;
            // When the CallInfo flags a name-area display, its nameArea text becomes the name. The
            // number field is then blanked and the area field shows the number instead.
            if ((ci.nameArea != null) && (callInfo.isNameArea)) {
                displayInfo.setNameArea(true);
                displayInfo.setName(ci.nameArea);
            }
            if (callInfo.isNameArea) {
                displayInfo.setNumber("");
                displayInfo.setArea(phoneNumber);
            }
            // The theme comes from zhuti.jar in the files directory, with optimized output in the
            // same directory. The app's loader is the parent, so the plugin's ShowRL resolves to
            // the app's own interface and the cast below succeeds.
            File pluginFile = new File(pluginPath);
            DexClassLoader classLoader = new DexClassLoader(
                    pluginFile.getAbsolutePath(), appContext.getFilesDir()
                    .toString(), null, appContext.getClassLoader());
            areaName = ci.area;
            try {
                @SuppressWarnings("rawtypes")
                Class themeClass = classLoader.loadClass("com.inter.zhuti.ShowHm");
                if (themeClass == null)
                    return;
                // newInstance needs a public no-argument constructor. A missing class or
                // constructor throws into the catch below, which leaves no window shown.
                showRL = (ShowRL) themeClass.newInstance();
                if (showRL == null)
                    return;
                // Theme mode follows the call type. Any other type leaves the theme's default
                // mode.
                if (type == 0) {
                    showRL.setMode(0);
                    Log.d("zou", "0");
                } else if (type == 1) {
                    Log.d("zou", "1");
                    showRL.setMode(1);
                }
                if (displayInfo.getNumber() == null)
                    return;
                // Captured for the HANGUP_MSG reply, which sends to the normalized phoneNumber
                // held by the window when the trigger fires.
                SmsManager smsManager = SmsManager.getDefault();
                // The theme reports user actions by tag. indeed gates the side effects (dialing,
                // the reply SMS, the counted reject), while ANSWER, OTHERNUMBER, HANGUP and HIDE
                // always run their main action.
                showRL.setOnTriggerListener(new ShowRL.OnTriggerListener() {

                    @Override
                    public void onTrigger(Context context, Object v,
                                          String tag, boolean indeed) {
                        if (tag.equals("ANSWER")) {
                            com.baidu.b.f.a(appContext, "33", "拨出电话", 1);
                            scheduleAnswer();
                        } else if (tag.equals("OTHERNUMBER")) {
                            if (indeed) {
                                applyPhoneNumber();
                            }

                            handleOtherAnswer();
                        } else if (tag.equals("HANGUP")) {
                            if (indeed) {
                                applyEndCall();
                            }
                            endCallQuietly();
                        } else if (tag.equals("HIDE")) {
                            if (indeed) {
                                applyHide();
                            }
                            onHideAction();
                        } else if (tag.equals("HANGUP_MSG")) {
                            // The theme's selected reply index is read before indeed is checked.
                            // When indeed is false this branch does nothing else.
                            int reply = showRL.getCurentSms();
                            if (indeed) {
                                applyHangupWithMsg(reply);
                                applyEndCall();
                            }
                        }
                    }

                    private void applyEndCall() {
                        com.baidu.b.f.a(appContext, "35", "拒接电话", 1);
                    }

                    private void applyHide() {
                    }

                    /** Replies 1 to 4 are the theme list's own. */
                    private void applyHangupWithMsg(int reply) {
                        String[] replies = appContext.getResources().getStringArray(R.array.sms_replies);
                        smsManager.sendTextMessage(phoneNumber, null, replies[reply - 1], null, null);
                    }

                    private void handleOtherAnswer() {
                        dispatchAnswer(true);
                    }

                    // ACTION_VIEW on a tel: URI opens the dialer with the raw CallInfo number
                    // rather than placing the call. NEW_TASK is needed because the application
                    // context has no activity task.
                    private void applyPhoneNumber() {
                        Intent callIntent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("tel:" + callInfo.number));
                        callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        appContext.startActivity(callIntent);
                        com.baidu.b.f.a(appContext, "34", "重拨", 1);
                    }
                });
                // Looked up before the marks but used only when no festival image is shown.
                PersonalInfoNew figure = PersonalInfoNew
                        .getMarkGroup(phoneNumber);
                // A local mark wins. Its group name is cut to two characters plus an ellipsis, so
                // "ABCD" shows as "AB...", and a name of two characters or fewer shows unchanged.
                this.markNumber = MarkNumberNew
                        .getPhoneExchange(phoneNumber);
                if (this.markNumber != null) {
                    MarkGroupNew markGroup = MarkGroupNew
                            .getMarkGroup(this.markNumber.getType());
                    if (markGroup != null) {
                        displayInfo.setNetMark(false);
                        if (markGroup.getName().length() > 2) {
                            displayInfo.setMarkName(markGroup.getName()
                                    .substring(0, 2) + "...");
                        } else {
                            displayInfo.setMarkName(markGroup.getName());
                        }
                    } else {
                        // A local mark whose group no longer exists falls back to the network
                        // mark, shown as name, two spaces, then type, with nulls replaced by empty
                        // strings.
                        this.markInfo = MarkInfo.getMarkGroup(phoneNumber);
                        if (this.markInfo != null) {
                            displayInfo.setNetMark(true);
                            if (markInfo.getName() == null)
                                markInfo.setName("");
                            if (markInfo.getType() == null)
                                markInfo.setType("");
                            displayInfo.setMarkName(markInfo.getName() + "  "
                                    + markInfo.getType());
                        }
                    }
                } else {
                    // With no local mark, the network mark is stored in markInfo, and a non-null
                    // markInfo later stops the follow-up in closeWindow.
                    this.markInfo = MarkInfo.getMarkGroup(phoneNumber);
                    if (this.markInfo != null) {
                        displayInfo.setNetMark(true);
                        if (markInfo.getName() == null)
                            markInfo.setName("");
                        if (markInfo.getType() == null)
                            markInfo.setType("");
                        if ((markInfo.getName() != null)
                                && (markInfo.getName().length() >= 1)) {
                            displayInfo.setMarkName(markInfo.getName() + "  "
                                    + markInfo.getType());
                        } else {
                            // A nameless network mark shows the display name, " | ", then the type
                            // cut to two characters. For example, name "X" and type "ABCDE" give
                            // "X | AB...".
                            if (markInfo.getType().length() > 2) {
                                displayInfo.setMarkName(displayInfo.getName()
                                        + " | "
                                        + markInfo.getType().substring(0, 2)
                                        + "...");
                            } else {
                                displayInfo.setMarkName(displayInfo.getName()
                                        + " | " + markInfo.getType());
                            }
                        }
                    }
                }
                // Only the first festival entry for today's date is used. It is shown while its
                // shown-count is below its display limit, and each showing persists the count plus
                // one. Example: 2 of 3 shows, stores 3; the next call sees 3 < 3 false and falls
                // through to the figure path.
                boolean festivalShown = false;
                List<FestivalPushInfo> festivals = FestivalPushInfo
                        .getAllByTypeDate(today());
                if ((festivals != null) && (festivals.size() > 0)) {

                    FestivalPushInfo festival = festivals.get(0);
                    Log.d("FestivalPushInfo", "FestivalPushInfo");
                    if (festival != null) {
                        Log.d("FestivalPushInfo", "FestivalPushInfoddd"
                                + festival.getCountD() + festival.getDisplayTimes());

                        if (festival.getCountD() < festival.getDisplayTimes()) {
                            Log.d("FestivalPushInfo", "FestivalPushInfoddd");
                            festivalShown = true;
                            // Only the non-festival path passes successHandler and failHandler, so
                            // only that path can be re-rendered by a recognition result.
                            PhoneMarkLoader.fetchPhoneRecognition(phoneNumber,
                                    null);
                            festival.setCountD(festival.getCountD() + 1);
                            File file = new File(festival.getUrl());
                            // The file name is appended directly to the festival URL, so the URL
                            // must end with a separator. Index is (int)(random × count): with 4
                            // files and 0.6 the third file, index 2, is picked.
                            if (file.exists() && file.list() != null && file.list().length > 0) {
                                int count = file.list().length;
                                displayInfo.setFilePath(festival.getUrl()
                                        + file.list()[(int) (Math.random() * count)]);
                            }
                            displayInfo.setWeatherState(festival.getGreeting());
                            FestivalPushInfo.setFestivalPushInfo(festival);
                        }
                    }
                }
                // A saved figure image wins when its file exists, and its greeting is shown.
                // Otherwise fillCallInfo picks media by the gallery rule.
                if (!festivalShown) {
                    PhoneMarkLoader.fetchPhoneRecognition(phoneNumber,
                            successHandler, failHandler);
                    if (figure != null) {
                        File file = new File(figure.getImageName());
                        if (file.exists()) {
                            displayInfo.setFilePath(figure.getImageName());
                            displayInfo.setWeatherState(figure.getGreeting());
                            if ("private_figure".equals(figure.getFigureType()))
                                com.baidu.b.f
                                        .a(appContext, "38", "专属形象展示", 1);
                            else
                                com.baidu.b.f.a(appContext, "39", "个人形象展示", 1);
                        } else {
                            fillCallInfo(displayInfo, ci);
                        }
                        Log.d("zhanshi", "s1s" + displayInfo);
                    } else {
                        fillCallInfo(displayInfo, ci);
                        Log.d("zhanshi", "ss2" + displayInfo);
                    }
                }
                Log.d("zhanshi", "ss" + displayInfo.getFilePath());
                if (displayInfo == null)
                    return;
                // A null path becomes "" with image mode on, so the theme always gets a non-null
                // path even when nothing was found.
                if (displayInfo.getFilePath() == null) {
                    displayInfo.setImage(true);
                    displayInfo.setFilePath("");
                }
                // The theme builds the view, which must be a DisplayView; the key listener is
                // attached so hardware keys reach keyListener while the overlay has focus.
                displayView = (DisplayView) showRL.show(appContext,
                        displayInfo);
                displayView.setOnKeyEventListener(keyListener);
                // Added only when not already attached, since adding an attached view throws.
                // displayed and App's shown flag track the attachment.
                if (displayView.getParent() == null) {
                    displayed = true;
                    App.setShown(true);
                    Log.d("zhanshi", "ss");
                    windowManager.addView(displayView, layoutParams);
                }
                // Focus is needed for the view to receive key events at all.
                displayView.requestFocus();
            } catch (Exception e) {
                e.printStackTrace();
            }

            IntentFilter intentFilter = new IntentFilter(
                    Intent.ACTION_SCREEN_OFF);
            // Registered per showWindow and removed in closeWindow, which is what lets a
            // screen-off during the call end up closing the window.
            appContext.registerReceiver(screenOffReceiver, intentFilter);
        }
    }

    /**
     * When the screen turns off, a close is scheduled after the system screen-off timeout, 15 000
     * ms if the setting is missing. With 30 000 the window closes 30 s after the screen goes dark,
     * unless closeWindow already cancelled it.
     */
    private final BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int screenTime = android.provider.Settings.System.getInt(
                    context.getContentResolver(),
                    "screen_off_timeout", 15 * 1000);
            timeoutHandler.sendEmptyMessageDelayed(0, screenTime);
        }
    };
    /**
     * Message 0 is the only delayed close. It passes true, so a timeout counts as the call having
     * ended and reports a duration.
     */
    private Handler timeoutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    closeWindow(true);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Message 0 follows hideDisplay; messages 3 and 4 follow the proximity sensor removing or
     * re-adding the view.
     */
    public Handler hideHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2
                            && displayView != null) {
                        int timeout = Settings.System.getInt(
                                appContext.getContentResolver(),
                                "screen_off_timeout", 15 * 1000);
                        // After a hide on newer systems, a screen timeout below 15 s still gets a
                        // 15 s close. Example: a 10 000 ms setting schedules closeWindow(true) 15
                        // 000 ms later, while a 60 000 ms setting schedules nothing here.
                        if (timeout < 15000) {
                            timeoutHandler.sendEmptyMessageDelayed(0, 15000);
                        }
                    } else {
                        if (!(windowManager == null
                                || windowManager == null || showRL == null || displayView == null)) {

                            Log.d("zou", "hideAndShowPad4");
                        }
                    }
                    break;
                case 3:
                    case 4:
                    // Here the default is 300 000 ms, so a missing setting never cancels. A
                    // setting below 5 000 ms, for example 3 000, drops the pending timeout close
                    // while the sensor toggles the view.
                    int timeout = Settings.System.getInt(
                            appContext.getContentResolver(),
                            "screen_off_timeout", 300 * 1000);
                    if (timeout < 5000) {
                        timeoutHandler.removeMessages(0);
                    }
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * The "yyyy-MM-dd" string in the default time zone is the date key for FestivalPushInfo. A new
     * formatter per call avoids sharing SimpleDateFormat, which is not thread-safe.
     */
    public static String today() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date());
    }

    /**
     * Shared by showWindow, the recognition handlers and refreshDisplay; the handlers edit it in
     * place and re-render from it.
     */
    Info displayInfo;
    String areaName;
    /**
     * Non-null only when a network mark was found. closeWindow reads it to skip the
     * unmarked-caller record.
     */
    private MarkInfo markInfo;
    private MarkNumberNew markNumber;
    public boolean displayed = false;
    /**
     * PhoneMarkLoader's figure messages carry a String[]: the caller's greeting, then, once the
     * figure's picture is saved, its path.
     */
    private Info figureInfo(Object obj) {
        if (!(obj instanceof String[]) || displayInfo == null)
            return null;
        String[] figure = (String[]) obj;
        Info info = new Info();
        info.setPhoneNumber(phoneNumber);
        info.setWeatherState(figure[0]);
        info.setFilePath(figure.length > 1 ? figure[1] : displayInfo.getFilePath());
        info.setImage(figure.length > 1);
        return info;
    }

    /**
     * Applies a successful recognition to the current call. figureInfo stamps the current
     * phoneNumber, so the number check passes whenever phoneNumber is non-null.
     */
    private Handler successHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Info info = figureInfo(msg.obj);
            if (info == null)
                return;
            if (info != null && info.getPhoneNumber() != null
                    && info.getPhoneNumber().equals(phoneNumber)) {
                // 显示
                if (info.getWeatherState() != null
                        && info.getWeatherState().length() > 0) {
                    // An empty greeting does not overwrite the one already chosen in showWindow.
                    displayInfo.setWeatherState(info.getWeatherState());
                }
                if (info.getFilePath() != null) {
                    displayInfo.setFilePath(info.getFilePath());
                } else {
                    displayInfo.setFilePath("");
                }
                // After closeWindow sets answered, results are stored but nothing is rendered.
                if (!answered) {
                    if (displayInfo != null) {
                        if (displayInfo.getFilePath() == null) {
                            displayInfo.setImage(true);
                            displayInfo.setFilePath("");
                        }
                        // A fresh view is built from the updated displayInfo and added only when
                        // it has no parent, then focused so the keys keep working.
                        displayView = (DisplayView) showRL.show(appContext,
                                displayInfo);
                        displayView.setOnKeyEventListener(keyListener);
                        if (displayView.getParent() == null) {
                            App.setShown(true);
                            windowManager.addView(displayView, layoutParams);
                        }
                        displayView.requestFocus();
                    }
                    // In image mode, the theme view is handed the new picture path through
                    // cleanView.
                    if (info != null && info.isImage())
                        displayView.cleanView(info.getFilePath());
                }
            }
        }
    };

    /**
     * Unlike successHandler, the message object must already be an Info; any other type throws
     * ClassCastException. The view is re-rendered from displayInfo unchanged.
     */
    private Handler failHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Info info = (Info) msg.obj;
            if (info == null)
                return;
            if (info != null && info.getPhoneNumber() != null
                    && info.getPhoneNumber().equals(phoneNumber)) {
                if (!answered) {
                    if (displayInfo != null) {
                        if (displayInfo.getFilePath() == null) {
                            displayInfo.setImage(true);
                            displayInfo.setFilePath("");
                        }
                        displayView = (DisplayView) showRL.show(appContext,
                                displayInfo);
                        displayView.setOnKeyEventListener(keyListener);
                        if (displayView.getParent() == null) {
                            App.setShown(true);
                            windowManager.addView(displayView, layoutParams);
                        }
                        displayView.requestFocus();
                    }
                    if (info.isImage())
                        displayView.cleanView(info.getFilePath());
                }
            }
        }
    };

    int displayCount;

    /**
     * Returning true consumes the key inside the overlay; false lets it go on to the normal key
     * handling.
     */
    KeyEventListener keyListener = new KeyEventListener() {
        public boolean onKeyEvent(KeyEvent keyEvent) {
            return applyKeyEvent(keyEvent.getKeyCode(), keyEvent);
        }

        private boolean applyKeyEvent(int keyCode, KeyEvent keyEvent) {
            int action = keyEvent.getAction();

            switch (keyCode) {
                // The call key acts on release only, while both its press and its release are
                // consumed.
                case KeyEvent.KEYCODE_CALL:
                    if (action == KeyEvent.ACTION_UP) {
                        dispatchAnswer(false);
                        Log.d("zoucon", "KeyEvent.KEYCODE_CALL = "
                                + KeyEvent.KEYCODE_CALL);
                        applyAnswer();
                    }
                    return true;
                // Volume keys are consumed on every action, and only the press reaches
                // onWaitingCallAction.
                case KeyEvent.KEYCODE_VOLUME_UP:
                case KeyEvent.KEYCODE_VOLUME_DOWN:
                case KeyEvent.KEYCODE_VOLUME_MUTE:
                    if (action == KeyEvent.ACTION_DOWN)
                        onWaitingCallAction();
                    return true;
                // Camera, focus and power keys are swallowed with no action while the overlay has
                // focus.
                case KeyEvent.KEYCODE_CAMERA:
                case KeyEvent.KEYCODE_FOCUS:
                case KeyEvent.KEYCODE_POWER:
                    return true;

                // The end-call key hangs up on press through endCallQuietly, so failures are
                // ignored.
                case KeyEvent.KEYCODE_ENDCALL:
                    if (action == KeyEvent.ACTION_DOWN) {
                        endCallQuietly();
                        Log.d("hu", "KeyEvent.KEYCODE_ENDCALL = "
                                + KeyEvent.KEYCODE_ENDCALL);
                        applyEndCall();
                    }
                    return true;
                default:
                    break;
            }

            // Headset and media keys answer only incoming calls, acting on press. For outgoing
            // calls every unlisted key returns false and passes through.
            if (callType == 1) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_HEADSETHOOK:
                    case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                    case KeyEvent.KEYCODE_MEDIA_STOP:
                    case KeyEvent.KEYCODE_MEDIA_NEXT:
                    case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                    case KeyEvent.KEYCODE_MEDIA_REWIND:
                    case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                        if (action == KeyEvent.ACTION_DOWN) {
                            dispatchAnswer(false);
                            Log.d("hu", "KeyEvent.KEYCODE_HEADSETHOOK");
                            applyAnswer();
                        }
                        return true;
                    default:
                        return false;
                }
            } else {
                return false;
            }
        }

        private void applyEndCall() {
        }

        private void applyAnswer() {
        }
    };

    /**
     * Clicks are ignored while enabled is false.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        public void onClick(View v) {
            if (!enabled)
                return;
            switch (v.getId()) {
                case R.id.show_okbtn_view: {
                    // OK answers an incoming call. For an outgoing call it opens the dialer on the
                    // normalized number and closes without counting the call as ended, so no
                    // duration is reported.
                    if (callType == 1) {
                        scheduleAnswer();
                    } else {
                        com.baidu.b.f.a(appContext, "33", "拨出电话", 1);
                        Intent callIntent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("tel:" + phoneNumber));
                        callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        appContext.startActivity(callIntent);
                        com.baidu.b.f.a(appContext, "34", "重拨", 1);
                        closeWindow(false);
                    }
                }
                break;
                case R.id.show_cancelbtn_view: {
                    if (callType == 1) {
                        Log.d("hu", "show_cancelbtn_view");
                        Log.d("DisplayWindow", "scheduleEndCall");
                        try {
                            Log.d("DisplayWindow", "scheduleEndCall");
                            Log.d("fdasfdsafdsafdsa", "5");
                            // A model-name match ends the call and closes at once as ended. Other
                            // newer systems end the call and check again 1 s later through
                            // answerHandler message 1; systems at ECLAIR_MR1 or older just close.
                            if (Build.MODEL.contains("Sensation")) {
                                endCallQuietly();
                                closeWindow(true);
                            } else {
                                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
                                    endCallQuietly();
                                    answerHandler.sendEmptyMessageDelayed(1, 1000);
                                } else {
                                    closeWindow(false);
                                }
                            }
                        } catch (Exception e) {
                            closeWindow(false);
                        }
                    } else {
                        // Cancel on an outgoing call hangs up, closes as ended so the outgoing
                        // duration is reported, then reports the user action with hangup result 2,
                        // hung up by the user, and a 1000 ms delay.
                        com.baidu.b.f.a(appContext, "35", "拒接电话", 1);
                        endCallQuietly();
                        closeWindow(true);
                        UserAction userAction = new UserAction();
                        userAction.setHangupRes(2);
                        userAction.setHangUpBySelf(true);
                        userAction.setDelayTime(1000);
                        UserAction.showAreaOfOutcall = false;
                        ShanShowAPI.reportUserAction(userAction, appContext);
                    }
                }
                break;
                case R.id.show_call_view: {
                    break;
                }
                case R.id.show_hide_view:
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Message 0 retries answering. On success it switches to the speaker and closes the window 3 s
     * later. Message 1 runs the end-call check from the cancel button.
     */
    Handler answerHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    Log.d("DisplayWindow", "doAnswer");
                    try {
                        if (CallState.answerCall()) {
                            Log.d("DisplayWindow", "doAnswerCallState.divertToSpeaker();");
                            CallState.answerCall();
                            Log.d("DisplayWindow",
                                    "doAnswerLive answered call succeeded.");
                            CallState.divertToSpeaker();
                            Log.d("DisplayWindow", "doAnswerCallState.divertToSpeaker();");
                            dismissHandler.sendEmptyMessageDelayed(0, 3000);
                        }
                    } catch (Exception e) {
                        Log.e("DisplayWindow", "doAnswerLive answered call failed: "
                                + e.getMessage());
                    }
                    break;
                case 1:
                    checkCallEnded();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Any message closes with callEnded false, so closing after an answer reports no duration.
     */
    Handler dismissHandler = new Handler() {
        public void handleMessage(Message msg) {
            closeWindow(false);
        }
    };

    /**
     * Answers at once. If that returns false and the model name does not match, one retry is
     * posted 1 500 ms later as answerHandler message 0. An exception closes the window without
     * reporting.
     */
    final void scheduleAnswer() {
        try {
            if (!CallState.answerCall() && !Build.MODEL.contains("Sensation")) {
                Log.d("DisplayWindow", "sendEmptyMessageDelayed(MSG_ANSWER, 1000);");
                answerHandler.sendEmptyMessageDelayed(0, 1500);
            }
        } catch (Exception e) {
            closeWindow(false);
        }
    }

    /**
     * Tries to end the call; the finally block closes the window in every outcome, including a
     * thrown exception.
     */
    final void checkCallEnded() {
        try {
            if (!CallState.endCall()) {
                Log.d("fdasfdsafdsafdsa", "6");
                closeWindow(false);
            }
        } catch (Exception e) {
        } finally {
            Log.d("fdasfdsafdsafdsa", "7");
            closeWindow(false);
        }
    }

    private void dispatchAnswer(boolean outgoing) {
        onAnswerAction(outgoing);
    }

    final void handleAnswerIncomingCall() {
        dispatchAnswer(false);
        Log.d("zoucon", "handleAnswerIncomingCallAction");
    }

    final void handleAnsweredOutgoingCall() {
        dispatchAnswer(true);
    }

    /**
     * Telephony failures are swallowed so that the callers' following steps, usually closeWindow,
     * still run.
     */
    final void endCallQuietly() {
        try {
            CallState.endCall();
        } catch (Exception e) {
        }
    }

    final void onHideAction() {
        hideDisplay();
    }

    final void onWaitingCallAction() {

    }

    private void onAnswerAction(boolean autoAnswer) {

    }

    // 广播
    private BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.d("zoucon", "action = " + action);
            if (action
                    .equals("zhineng_answer")) {
                Log.d("zoucon3421432432",
                        "action = "
                                + action);
                // zhineng_answer re-renders the theme in mode 0 through refreshDisplay.
                refreshDisplay();
            } else if (action
                    .equals("answer_incoming_call_action")) {
                // Both answer broadcasts are skipped when Build.MODEL contains the checked
                // substring.
                if (!Build.MODEL.contains("HTC")) {
                    handleAnswerIncomingCall();
                }
            } else if (action
                    .equals("answered_outing_call_action")) {
                if (!Build.MODEL.contains("HTC")) {
                    handleAnsweredOutgoingCall();
                }
            } else if (action
                    .equals("hangup_action")) {
                endCallQuietly();
            } else if (action
                    .equals("hide_action")) {
                onHideAction();
                hideDisplay();
            } else if (action
                    .equals("waiting_call_action")) {
                onWaitingCallAction();
            }

        }
    };

    /**
     * Gate for clickListener; while false every click is ignored.
     */
    @SuppressWarnings("deprecation")
    boolean enabled = true;
    /**
     * Registered from init with the application context. The senders must use exactly these action
     * strings.
     */
    private void registerActionReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("zhineng_answer");
        intentFilter.addAction("answer_incoming_call_action");
        intentFilter.addAction("answered_outing_call_action");
        intentFilter.addAction("hangup_action");
        intentFilter.addAction("hide_action");
        intentFilter.addAction("waiting_call_action");
        appContext.registerReceiver(actionReceiver, intentFilter);
    }

    private void unregisterActionReceiver() {
        Log.d("zoucon", "unregisterReceiver");
        if (appContext != null && actionReceiver != null) {
            appContext.unregisterReceiver(actionReceiver);
        }
    }

    /**
     * Unregistration depends on when the garbage collector finalizes a replaced instance, so the
     * receiver can keep firing until then.
     */
    @Override
    protected void finalize() throws Throwable {
        unregisterActionReceiver();
        super.finalize();
    }

    /**
     * Only non-zero readings act, and each one toggles the view: attached means remove it and send
     * hideHandler 3, detached means add it back and send 4. Readings 5 then 5 hide and then
     * restore; readings of 0 are ignored.
     */
    private SensorEventListener proximityListener = new SensorEventListener() {

        public void onSensorChanged(SensorEvent event) {
            if (event.values[0] != 0.0f) {
                // Nothing is toggled before showWindow has produced a theme and a view.
                if (windowManager == null || showRL == null || displayView == null)
                    return;
                Log.d("zou", "hideAndShowPad1");
                if (displayView.getParent() != null) {
                    Log.d("zou", "hideAndShowPad2");
                    windowManager.removeView(displayView);
                    hideHandler.sendEmptyMessage(3);
                } else {
                    Log.d("zou", "hideAndShowPad3");
                    windowManager.addView(displayView, layoutParams);
                    Log.d("DisplayWindow", "hideCalled.displayView addView");
                    if (displayView.getParent() == null) {
                        Log.d("DisplayWindow", "hide.displayView ==null");
                    }
                    hideHandler.sendEmptyMessage(4);
                }
            }
        }

        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    private ShowRL showRL;
    CallInfo callInfo;
    String phoneNumber;

    /**
     * Re-renders in mode 0 from the current displayInfo. The old view is removed first, so the new
     * one can be added without leaving two overlays.
     */
    public void refreshDisplay() {
        if (windowManager == null || showRL == null || displayView == null)
            return;
        Log.d("3421432432", "ZHINENG_ANSWER");
        if (displayView.getParent() != null) {
            windowManager.removeView(displayView);
        }
        showRL.setMode(0);
        displayView = (DisplayView) showRL.show(appContext, displayInfo);
        displayView.setOnKeyEventListener(keyListener);

        if (displayView.getParent() == null) {
            displayed = true;
            App.setShown(true);
            Log.d("zhanshi", "ss");
            windowManager.addView(displayView, layoutParams);
        }
    }

    /**
     * Detaches the overlay without ending the call, marks it not displayed and sends hideHandler
     * 0, which may schedule a 15 s close. It also re-enables the keyguard on old systems.
     */
    public void hideDisplay() {
        try {
            if (displayView != null && displayView.getParent() != null) {
                Log.d("zou", "hideAndShowPad");
                windowManager.removeView(displayView);
                displayed = false;
                hideHandler.sendEmptyMessage(0);
                if (displayView.getParent() == null) {
                    Log.d("DisplayWindow", "hide.displayView ==null");
                }
            }
        } catch (Exception e) {
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {
            keyguardLock.reenableKeyguard();
        }
    }

    /**
     * Looks up a system service through the hidden android.os.ServiceManager.getService using
     * reflection and wraps the binder as ITelephony. Any failure is logged and yields null.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static ITelephony getTelephony(String serviceName) {
        ITelephony telephony = null;
        try {
            Class serviceManager = Class.forName("android.os.ServiceManager");
            Method getService = serviceManager.getMethod("getService", String.class);
            Object binder = getService.invoke(null, serviceName);

            telephony = ITelephony.Stub.asInterface((IBinder) binder);
        } catch (Exception e) {
            e.printStackTrace();
            telephony = null;
        }
        return telephony;
    }

    /**
     * Chooses media by the rule of the first TujiInfo entry. info.getName() is a path prefix
     * joined directly with folder and file names, so it must end with a separator. With no
     * entries, or a null first entry, the path becomes "".
     */
    private void fillCallInfo(Info displayInfo, CallInfo callInfo) {
        if (TujiInfo.getAll() != null && TujiInfo.getAll().size() > 0) {
            TujiInfo info = TujiInfo.getAll().get(0);

            Log.d("zou", "432432111" + info);
            if (info != null) {
                Log.d("zou", "432432111" + info.getRule());
                String rule = info.getRule();
                // weatherLocal: the city's current weather is used if any, else today's forecast.
                // The image folder comes from WeatherCodeMapper, and "shibai" is used when there
                // is no weather or the mapping throws.
                if ("weatherLocal".equals(rule)) {
                    Log.d("zou", "432432111" + phoneNumber);
                    List<CityWeather> weathers = CityWeather.findCityWeather(callInfo.city);
                    CityWeather weatherInfo = null;
                    if (weathers != null) {
                        for (CityWeather cityWeather : weathers) {
                            // The test does not involve cityWeather: the first record is taken
                            // when App's real date equals Statistics' current day; otherwise none
                            // is.
                            if (App.getRealDate().equals(
                                    Statistics.getCurrentDay())) {
                                weatherInfo = cityWeather;
                                break;
                            }
                        }
                    }

                    if (weatherInfo != null) {
                        // For example, weather "Sunny" and temp 25 give "Sunny  25℃".
                        displayInfo.setWeatherState(weatherInfo.getWeather()
                                + "  " + weatherInfo.getTemp() + "℃");
                    } else {
                        List<CityWeatherYuBao> forecasts = CityWeatherYuBao.findCityWeather(callInfo.city);
                        CityWeatherYuBao forecast = null;
                        if (forecasts != null) {
                            for (CityWeatherYuBao cityWeatherYuBao : forecasts) {
                                if (Statistics.getCurrentDay().equals(cityWeatherYuBao.getDate())) {
                                    forecast = cityWeatherYuBao;
                                    break;
                                }
                            }
                        }
                        if (forecast != null) {
                            // A forecast shows a range, for example low 18 and high 24 as "Rain
                            // 18℃~24℃".
                            displayInfo.setWeatherState(forecast
                                    .getWeather()
                                    + "  "
                                    + forecast.getTempL()
                                    + "℃"
                                    + "~"
                                    + forecast.getTempH()
                                    + "℃");
                            weatherInfo = new CityWeather();
                            weatherInfo.setWeather(forecast.getWeather());
                        }
                    }
                    String weatherFolder = "shibai";
                    if (weatherInfo != null) {
                        try {
                            weatherFolder = WeatherCodeMapper
                                    .fromWeather(weatherInfo.getWeather()).getImageFolder();
                        } catch (Exception e) {
                        }
                    }
                    // The path is set only when the folder exists; otherwise it keeps its earlier
                    // value, and showWindow later turns a null path into "".
                    File dir = new File(info.getName() + weatherFolder);
                    if (dir.exists()) {
                        displayInfo.setFilePath(info.getName() + weatherFolder);
                    }
                } else if ("area".equals(rule.toLowerCase())) {
                    if (areaName != null) {
                        String[] areas = areaName.split(" ");
                        if (areas != null) {
                            // The greeting is cleared for area media. The split never returns
                            // null, so that check always passes.
                            displayInfo.setWeatherState("");
                            if (areas.length > 1) {
                                File file = new File(info.getName() + areas[0]
                                        + "/" + areas[1] + "/");
                                if (file != null && file.list() != null && file.list().length > 0) {
                                    int count = file.list().length;

                                    displayInfo.setFilePath(info.getName()
                                            + areas[0] + "/" + areas[1] + "/"
                                            + file.list()[(int) (count * Math
                                            .random())]);
                                }
                            } else {
                                File file = new File(info.getName() + areas[0]
                                        + "/");
                                if (file != null && file.list() != null) {
                                    if (file.exists() && file.list().length > 0) {
                                        int count = file.list().length;

                                        displayInfo.setFilePath(info.getName()
                                                + areas[0]
                                                + "/"
                                                + file.list()[(int) (count * Math
                                                .random())]);
                                    } else {
                                        if (new File(info.getName()
                                                + "/shibai").exists()) {
                                            displayInfo.setFilePath(info
                                                    .getName() + "/shibai");
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if ("weather".equals(rule.toLowerCase())) {
                    displayInfo.setImage(false);
                    List<CityWeather> weathers = CityWeather.findCityWeather(callInfo.city);
                    CityWeather weatherInfo = null;
                    if (weathers != null) {
                        for (CityWeather cityWeather : weathers) {
                            if (App.getRealDate().equals(
                                    Statistics.getCurrentDay())) {
                                weatherInfo = cityWeather;
                                break;
                            }
                        }
                    }

                    if (weatherInfo != null) {
                        displayInfo.setWeatherState(weatherInfo.getWeather()
                                + "  " + weatherInfo.getTemp() + "℃");
                    } else {
                        List<CityWeatherYuBao> forecasts = CityWeatherYuBao.findCityWeather(callInfo.city);
                        CityWeatherYuBao forecast = null;
                        if (forecasts != null) {
                            for (CityWeatherYuBao cityWeatherYuBao : forecasts) {
                                if (Statistics.getCurrentDay().equals(cityWeatherYuBao.getDate())) {
                                    forecast = cityWeatherYuBao;
                                    break;
                                }
                            }
                        }
                        if (forecast != null) {
                            displayInfo.setWeatherState(forecast
                                    .getWeather()
                                    + "  "
                                    + forecast.getTempL()
                                    + "℃"
                                    + "~"
                                    + forecast.getTempH()
                                    + "℃");
                            weatherInfo = new CityWeather();
                            weatherInfo.setWeather(forecast.getWeather());
                        }
                    }
                    String weatherFolder = "shibai";
                    if (weatherInfo != null) {
                        try {
                            weatherFolder = WeatherCodeMapper
                                    .fromWeather(weatherInfo.getWeather()).getVideoFolder();
                        } catch (Exception e) {
                        }
                    }
                    // No usable weather means image mode with the "shibai" folder.
                    if (weatherFolder.equals("shibai")) {
                        displayInfo.setImage(true);
                        File dir = new File(info.getName() + weatherFolder);
                        if (dir.exists()) {
                            displayInfo.setFilePath(info.getName() + weatherFolder);
                        }
                    } else {
                        File file = new File(info.getName() + weatherFolder);
                        Log.d("weatherss", info.getName() + weatherFolder);
                        if (file != null && file.list() != null) {
                            // At night, with at least two files, 1.mp4 is used. Otherwise any
                            // non-empty folder uses 0.mp4. Example: a daytime folder holding 0.mp4
                            // and 1.mp4 plays 0.mp4.
                            if (file.list().length > 1 && !App.isDaytime()) {
                                if (new File(info.getName() + weatherFolder
                                        + "/1.mp4").exists()) {
                                    Log.d("weatherss", info.getName()
                                            + weatherFolder);
                                    displayInfo.setFilePath(info.getName()
                                            + weatherFolder + "/1.mp4");
                                } else {
                                    displayInfo.setImage(true);
                                }
                            } else if (file.list().length > 0) {
                                if (new File(info.getName() + weatherFolder
                                        + "/0.mp4").exists()) {
                                    Log.d("weatherss", info.getName()
                                            + weatherFolder);
                                    displayInfo.setFilePath(info.getName()
                                            + weatherFolder + "/0.mp4");
                                } else {
                                    displayInfo.setImage(true);
                                }
                            } else {
                                displayInfo.setImage(true);
                            }
                        } else {
                            displayInfo.setImage(true);
                        }
                    }
                } else {
                    displayInfo.setWeatherState("");
                    File file = new File(info.getName());
                    if (file != null && file.list() != null) {
                        int count = file.list().length;
                        if (file.list().length > 0) {
                            displayInfo.setFilePath(info.getName()
                                    + file.list()[(int) (count * Math.random())]);
                        }
                    }
                }
            } else {
                Log.d("zou", "43243222;;;2" + phoneNumber);
                displayInfo.setFilePath("");
            }
        } else {
            Log.d("zou", "43243222;2" + phoneNumber);
            displayInfo.setFilePath("");
        }
    }

    /**
     * Instance field initializers run before the constructor body, so this path is set before init
     * and showWindow use it.
     */
    private String pluginPath = App.getAppContext().getFilesDir() + "/zhuti.jar";

}
