/*
 * Shows the detail page for one of five call-handling small tools, chosen by the intent's "type"
 * extra: mianti, shanguang, zhineng, fanzhuan or jianruo. onCreate loads or creates the
 * SmallToolState record with id "1" and inflates the layout for the type. The matching open method
 * then sets the toggle image, description text and veil alpha from that record. For a demo,
 * buildInfoLayout loads a ShowRL class from zhuti.jar, fills an Info from TujiInfo and weather
 * rows, and showTheme places the result in overlayLayout. Sound, vibration and the flash timer
 * live in shared fields that the listener classes drive through package-private methods, and
 * stopAll, turnTorchOff and onDestroy undo them.
 */
package com.oblanor.shanxiu.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.R;
import com.oblanor.shanxiu.database.orm.CityWeather;
import com.oblanor.shanxiu.database.orm.CityWeatherYuBao;
import com.oblanor.shanxiu.database.orm.SmallToolState;
import com.oblanor.shanxiu.database.orm.Statistics;
import com.oblanor.shanxiu.database.orm.TujiInfo;
import com.oblanor.shanxiu.service.FlashTorchService;
import com.oblanor.shanxiu.telephony.weather.WeatherCodeMapper;
import com.oblanor.shanxiu.theme.inter.Info;
import com.oblanor.shanxiu.theme.inter.ShowRL;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ToolDetailActivity extends FragmentActivity {

	/** 震动 */
	Vibrator vibrator;

	/**
	 * Holds the theme preview; showTheme fills it and makes it visible, and the back key hides it
	 * again.
	 */
	RelativeLayout overlayLayout;

	/**
	 * Looked up only for the shanguang type and null for the others, so code that touches it first
	 * checks the type.
	 */
	ImageView shanguangIcon;

	LinearLayout flashModeLayout;

	LinearLayout flashSwitchLayout;

	LinearLayout jianruoLayout;

	Handler handler = new ToggleHandler(this);

	/**
	 * Cached theme view: loaded from the jar on the first buildInfoLayout call and reused on later
	 * calls.
	 */
	private ShowRL themeView = null;

	/**
	 * Set only by the open methods for mianti, zhineng, fanzhuan and jianruo, so onDestroy checks
	 * it for null before unregistering.
	 */
	SensorManager sensorManager;
	Sensor proximitySensor;

	/**
	 * 传感器监听器
	 */
	SensorEventListener sensorListener;

	/**
	 * 音频管理
	 */
	AudioManager audioManager;

	/***
	 * 闪光等次数显示文本
	 */
	private TextView flashCountText;

	/***
	 * 闪光等间隔显示文本
	 */
	private TextView intervalText;

	/** 定时器 */
	private Timer timer;
	/**
	 * True once the current timer has its task scheduled; startFlashing then only clears
	 * flashStopped, and restartFlashing resets it so that a fresh timer gets scheduled.
	 */
	private boolean timerScheduled;
	/**
	 * Set by startFlashing right after the task is scheduled.
	 */
	boolean timerStarted;
	/** 定时器任务 */
	private TimerTask timerTask;
	boolean flashOn;
	boolean nearDetected;
	boolean farDetected;
	boolean flipDetected;
	boolean pickupDetected;
	/**
	 * Set true by turnTorchOff and false by startFlashing and restartFlashing.
	 */
	boolean flashStopped;
	int flashCounter;
	long lastTime;

	/**
	 * 播放器
	 */
	private MediaPlayer mp3Player;

	/** 小工具开关状态 **/
	SmallToolState toolState;

	/**
	 * Reused by playSound(false) for the looping ring and released in onDestroy.
	 */
	MediaPlayer ringtonePlayer;

	/**
	 * Taken from the "type" extra and compared with the five literal tool names to pick the
	 * layout, texts and sounds.
	 */
	String type;

	/**
	 * 恢复用的铃声音量
	 */
	int originalVolume;

	/**
	 * 记录图片来源
	 */
	String filePath;

	/**
	 * 屏幕亮度
	 */
	Integer originalBrightness;
	
	/**
	 * Mirrors App.isNightShanguang each time onResume runs for the shanguang type.
	 */
	boolean flashActive;

	/**
	 * Creates the sensor manager and listener, then shows the switch from getIsOpenMianti. Only
	 * the value 1 means on; any other value or a null record means off, which also disables the
	 * title text. When on, the veil starts fully transparent.
	 */
	private void openMianti(TextView detailText, TextView descriptionText, ImageView smallToolIcon,
			ImageView trigger, ImageView veil) {
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		sensorListener = new ToolSensorListener(this);
		if (toolState == null || toolState.getIsOpenMianti() != 1) {
			trigger.setImageResource(R.drawable.toggle_off);
			detailText.setEnabled(false);
		} else {
			trigger.setImageResource(R.drawable.toggle_on);
			ViewHelper.setAlpha(veil, 0);
		}
		descriptionText.setText("在免提通话时，拿起手机靠近耳朵可切换为听筒接听电话；");
		smallToolIcon.setImageResource(R.drawable.mianti);
	}

	/**
	 * Same pattern as openMianti, driven by getIsOpenZhineng.
	 */
	private void openZhineng(TextView detailText, TextView descriptionText, ImageView smallToolIcon,
			ImageView trigger, ImageView veil) {
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		sensorListener = new ToolSensorListener(this);
		if (toolState == null || toolState.getIsOpenZhineng() != 1) {
			detailText.setEnabled(false);
			trigger.setImageResource(R.drawable.toggle_off);
		} else {
			trigger.setImageResource(R.drawable.toggle_on);
			ViewHelper.setAlpha(veil, 0);
		}
		descriptionText.setText("来电时，拿起手机靠近耳朵可接听电话；");
		smallToolIcon.setImageResource(R.drawable.zhineng);
	}

	/**
	 * Same pattern as openMianti, driven by getIsOpenFanzhuan.
	 */
	private void openFanzhuan(TextView detailText, TextView descriptionText, ImageView smallToolIcon,
			ImageView trigger, ImageView veil) {
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		sensorListener = new ToolSensorListener(this);
		if (toolState == null || toolState.getIsOpenFanzhuan() != 1) {
			detailText.setEnabled(false);
			trigger.setImageResource(R.drawable.toggle_off);
		} else {
			trigger.setImageResource(R.drawable.toggle_on);
			ViewHelper.setAlpha(veil, 0);
		}
		smallToolIcon.setImageResource(R.drawable.fanzhuan);
		descriptionText.setText("翻转手机使来电静音；");
	}

	/**
	 * Same pattern as openMianti, driven by getIsOpenJianruo.
	 */
	private void openJianruo(TextView detailText, TextView descriptionText, ImageView smallToolIcon,
			ImageView trigger, ImageView veil) {
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		sensorListener = new ToolSensorListener(this);
		if (toolState == null || toolState.getIsOpenJianruo() != 1) {
			detailText.setEnabled(false);
			trigger.setImageResource(R.drawable.toggle_off);
		} else {
			trigger.setImageResource(R.drawable.toggle_on);
			ViewHelper.setAlpha(veil, 0);
		}
		smallToolIcon.setImageResource(R.drawable.jianruo);
		descriptionText.setText("来电时，拿起手机后音量减小或静音；");
	}

	Boolean enabled = false;

	/**
	 * Uses no sensor. Besides the switch state, it wires the icon, the frequency row and the
	 * switch row to their listeners; those row ids are looked up here because they appear only in
	 * the shanguang layout.
	 */
	private void openShanguang(TextView detailText, TextView descriptionText, ImageView smallToolIcon,
			ImageView trigger, ImageView veil) {
		if (toolState != null && toolState.getIsOpenShanguang() == 1) {
			trigger.setImageResource(R.drawable.toggle_on);
			ViewHelper.setAlpha(veil, 0);
		} else {
			detailText.setEnabled(false);
			trigger.setImageResource(R.drawable.toggle_off);
		}

		shanguangIcon.setOnClickListener(new ShanguangIconClickListener(this));

		flashModeLayout = (LinearLayout) findViewById(R.id.frequence_text);
		flashModeLayout.setOnClickListener(new FlashModeClickListener(this));

		flashSwitchLayout = (LinearLayout) findViewById(R.id.switch_text);
		flashSwitchLayout.setOnClickListener(new FlashSwitchClickListener(this));

		smallToolIcon.setImageResource(R.drawable.shanguang);
		descriptionText.setText("来电时闪光灯以固定频率闪烁；");

	}

	/**
	 * 初始化控件
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Must run before setContentView, since a window feature cannot be requested once content
		// is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		Bundle bundle = getIntent().getExtras();

		if (bundle != null) {
			type = bundle.getString("type");
		}
		try {
			// Loads record "1". If none exists, a new one is created and stored so later toggles
			// have a record. Exceptions are swallowed, which can leave toolState null; the open
			// methods treat null as off.
			toolState = SmallToolState.getPhoneExchange("1");

			if (toolState == null) {
				toolState = new SmallToolState();
				toolState.setId("1");
				SmallToolState.setLocalThemeInfo(toolState);
			}
		} catch (Exception e) {
		}
		// Starts as true.
		stopped = true;
		// Each type picks its layout and title. mianti and jianruo also fetch the AudioManager
		// they need for volume work.
		if ("mianti".equals(type)) {
			audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			setContentView(R.layout.tool_detail);
			((TextView) findViewById(R.id.title)).setText("免提切换");
		} else if ("shanguang".equals(type)) {
			setContentView(R.layout.tool_detail_shanguang);
			shanguangIcon = (ImageView) findViewById(R.id.shanguang_icon);
			flashCountText = (TextView) findViewById(R.id.freqence_count_text);
			intervalText = (TextView) findViewById(R.id.jiange_text);
			((TextView) findViewById(R.id.title)).setText("来电闪光");
		} else if ("zhineng".equals(type)) {
			setContentView(R.layout.tool_detail);
			((TextView) findViewById(R.id.title)).setText("智能接听");
			/*
			 * 智能接听
			 */
		} else if ("fanzhuan".equals(type)) {
			setContentView(R.layout.tool_detail);
			((TextView) findViewById(R.id.title)).setText("翻转静音");
		} else if ("jianruo".equals(type)) {
			// jianruo uses its own layout, which has an extra row that opens the volume dialog.
			setContentView(R.layout.tool_detail_hidden);
			((TextView) findViewById(R.id.title)).setText("拿起减弱铃音");
			jianruoLayout = (LinearLayout) findViewById(R.id.jianruo_text);
			jianruoLayout.setOnClickListener(new VolumeDialogOpenListener(this));
			audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		}

		// These ids are shared by every layout chosen above.
		ImageView veil = (ImageView) findViewById(R.id.spread);
		((ImageButton) findViewById(R.id.back)).setOnClickListener(new ActivityFinishListener(this));
		
		try {
			// If the setting is missing, the exception is printed and originalBrightness stays
			// null.
			originalBrightness=Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
		} catch (Settings.SettingNotFoundException e) {
			e.printStackTrace();
		}
		
		// The title view doubles as the detail text: the open methods disable it when the tool is
		// off, and it gets a click listener at the end of onCreate.
		TextView detailText = (TextView) findViewById(R.id.title);
		TextView descriptionText = (TextView) findViewById(R.id.produce);
		ImageView smallToolIcon = (ImageView) findViewById(R.id.ball);
		ImageView trigger = (ImageView) findViewById(R.id.ball_background);

		// 500 ms fades of the veil in and out, handed to the toggle listener; a tool that is
		// on starts with the veil fully transparent.
		ObjectAnimator veilIn = ObjectAnimator.ofFloat(veil, "alpha", 0f, 1f);
		veilIn.setDuration(500);
		ObjectAnimator veilOut = ObjectAnimator.ofFloat(veil, "alpha", 1f, 0f);
		veilOut.setDuration(500);

		// The toggle listener receives both fades, the title and the trigger, so it can flip the
		// switch image and fade the veil.
		trigger.setOnClickListener(new ToggleAnimationClickListener(this,veilIn,detailText,trigger,veilOut));

		// Second dispatch on type, run after the toggle listener is attached so the open methods
		// only adjust state.
		if ("mianti".equals(type)) {
			openMianti(detailText, descriptionText, smallToolIcon, trigger, veil);
		} else if ("shanguang".equals(type)) {
			openShanguang(detailText, descriptionText, smallToolIcon, trigger, veil);
		} else if ("zhineng".equals(type)) {
			openZhineng(detailText, descriptionText, smallToolIcon, trigger, veil);
		} else if ("fanzhuan".equals(type)) {
			openFanzhuan(detailText, descriptionText, smallToolIcon, trigger, veil);
		} else if ("jianruo".equals(type)) {
			openJianruo(detailText, descriptionText, smallToolIcon, trigger, veil);
		}
		// Looked up after the content view is set; it must exist before showTheme or the back key
		// uses it.
		overlayLayout = (RelativeLayout) findViewById(R.id.zhuti_layout);

		detailText.setOnClickListener(new DetailTextClickListener(this));

	}

	boolean wasSilent;

	boolean stopped;

	/**
	 * Takes the looping-ringtone branch of playSound.
	 */
	final void startRingtone() {
		playSound(false);
	}

	/**
	 * With true, a new MediaPlayer replaces mp3Player and plays one asset once on the voice-call
	 * stream: "3.MP3" for zhineng, "2.MP3" for every other type. With false, ringtonePlayer is
	 * reused only when it is neither playing nor looping.
	 */
	final void playSound(boolean play) {

		if (play) {
			mp3Player = new MediaPlayer();
			if ("zhineng".equals(type)) {
				try {
					AssetFileDescriptor afd = getAssets().openFd("3.MP3");
					mp3Player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
					mp3Player.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
					mp3Player.prepare();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				mp3Player.start();
			} else {
				try {
					AssetFileDescriptor afd = getAssets().openFd("2.MP3");
					mp3Player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
					mp3Player.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
					mp3Player.prepare();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				mp3Player.start();
			}
		} else {
			// This guard keeps a running ring from being reset.
			if (!ringtonePlayer.isPlaying() && !ringtonePlayer.isLooping()) {
				try {
					// zhineng and mianti loop asset "1.MP3" on the music stream. Other types loop
					// the default ringtone, played on STREAM_RING for jianruo, whose volume the
					// back key restores, and on STREAM_MUSIC otherwise.
					if (("zhineng".equals(type)) || ("mianti".equals(type))) {
						AssetFileDescriptor afd = getAssets().openFd("1.MP3");
						ringtonePlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
						ringtonePlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
						ringtonePlayer.setLooping(true);
						ringtonePlayer.prepare();
						ringtonePlayer.start();
					} else {
						Uri alert = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
						ringtonePlayer.setDataSource(this, alert);
						if ("jianruo".equals(type)) {
							ringtonePlayer.setAudioStreamType(AudioManager.STREAM_RING);
						} else {
							ringtonePlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
						}
						ringtonePlayer.setLooping(true);
						ringtonePlayer.prepare();
						ringtonePlayer.start();
					}
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * 被销毁
	 */
	@Override
	protected void onDestroy() {
		
		super.onDestroy();
		
		// Null for the shanguang type, which never creates a sensor manager.
		if (sensorManager != null) {
			sensorManager.unregisterListener(sensorListener);
		}
		
		// The camera is released on destroy so the torch does not keep it after the screen closes,
		// and so are the flash timer and the players.
		App.releaseCamera();
		App.forgetCamera();
		// The timer is cancelled so its task stops running once the page is gone.
		if (timer != null) {
			timer.cancel();
		}
		if (mp3Player != null) {
			mp3Player.release();
		}
		if (ringtonePlayer != null) {
			ringtonePlayer.release();
		}
	}

	/**
	 * 更新UI界面
	 */
	@Override
	protected void onResume() {
		// For the shanguang type, refreshes the icon and the two texts from the values held by
		// App, which may have changed on another screen.
		super.onResume();
		
		if ("shanguang".equals(type)) {
			if (App.isNightShanguang()) {
				flashActive = true;
				shanguangIcon.setImageResource(R.drawable.toggle_on);
			} else {
				flashActive = false;
				shanguangIcon.setImageResource(R.drawable.toggle_off);
			}
			// A count of 99 is special and shows the flash-until-answered text; any other value
			// shows the count, e.g. 5 gives "5次".
			if (99 == App.getSgCount()) {
				flashCountText.setText("闪光至电话接听");
			} else {
				flashCountText.setText(new StringBuilder(String.valueOf(App.getSgCount())).append("次").toString());
			}
			// The interval is shown in milliseconds, e.g. 300 gives "300ms".
			intervalText.setText(new StringBuilder(String.valueOf(App.getPinlv())).append("ms").toString());
		}
		// Paired with the matching call in onPause.
		com.baidu.b.f.a(this);
	}

	/**
	 * Repeats onResume's text update. The null check matters because only the shanguang layout has
	 * these views.
	 */
	public void refreshCountText() {
		if (this.flashCountText != null) {
			if (99 == App.getSgCount()) {
				flashCountText.setText("闪光至电话接听");
			} else {
				this.flashCountText.setText(new StringBuilder(String.valueOf(App.getSgCount())).append("次").toString());
			}
			this.intervalText.setText(new StringBuilder(String.valueOf(App.getPinlv())).append("ms").toString());
		}
	}

	/***
	 * onPause
	 */

	@Override
	protected void onPause() {
		super.onPause();
		// Counterpart of the call made in onResume.
		com.baidu.b.f.b(this);
	}

	/**
	 * 从 zhuti.jar 动态加载主题展示类
	 */
	@SuppressLint("NewApi")
	ShowRL loadThemeView() throws ClassNotFoundException, IllegalAccessException, InstantiationException {
		// The jar path is built under the app's files dir, and the optimized dex is written to the
		// same dir. The parent loader is this activity's loader, so ShowRL resolves to the same
		// type and the cast succeeds. A missing jar or class throws, and showTheme catches it.
		String libPath = App.getAppContext().getFilesDir() + "/zhuti.jar";

		File jarFile = new File(libPath);
		String jarPath = jarFile.getAbsolutePath();

		ClassLoader classLoader = new DexClassLoader(jarPath, getFilesDir().toString(), null, getClassLoader());
		Class<?> themeClass = classLoader.loadClass("com.inter.zhuti.ShowHm");

		return (ShowRL) themeClass.newInstance();
	}

	/**
	 * Only mode 0 or 1 reaches setMode; other values leave the view's mode unchanged. Only the
	 * first TujiInfo record is used, and its rule picks how the media path is built. Paths are
	 * made by appending straight to getName(), so the name must end with a separator.
	 */
	RelativeLayout buildInfoLayout(int mode) throws ClassNotFoundException, IllegalAccessException, InstantiationException {
		if (themeView == null)
			themeView = loadThemeView();

		themeView.setOnTriggerListener(new ThemeTriggerListener(this));

		if (mode == 0) {
			themeView.setMode(0);
		} else if (mode == 1) {
			themeView.setMode(1);
		}
		Info info = new Info();
		RelativeLayout layout;
		if (TujiInfo.getAll() != null && TujiInfo.getAll().size() > 0) {

			TujiInfo current = TujiInfo.getAll().get(0);

			info.setImage(true);
			String rule = current.getRule();

			// The weatherLocal rule uses the first current-weather row if there is one; otherwise
			// it takes the forecast row dated today. The weather text maps to an image folder,
			// with "shibai" as the fallback.
			if ("weatherLocal".equals(rule)) {

				String loc_name = "北京";
				List<CityWeather> list = CityWeather.findCityWeather(loc_name);
				CityWeather weather = null;
				if (list != null) {
					for (Iterator<CityWeather> iterator = list.iterator(); iterator.hasNext();) {
						weather = iterator.next();
						break;
					}
				}
				if (weather != null) {
					info.setWeatherState(new StringBuilder(String.valueOf(weather.getWeather())).append("  ").append(weather.getTemp()).append("℃").toString());
				} else {
					List<CityWeatherYuBao> yubaoList = CityWeatherYuBao.findCityWeather(loc_name);
					CityWeatherYuBao yubao = null;
					if (yubaoList != null) {
						for (Iterator<CityWeatherYuBao> iterator = yubaoList.iterator(); iterator.hasNext();) {
							yubao = iterator.next();
							// A row whose date is not today is reset to null, so a list with no
							// entry for today leaves yubao null when the loop ends.
							if (Statistics.getCurrentDay().equals(yubao.getDate())) {
								break;
							} else {
								yubao = null;
							}
						}
					}
					if (yubao != null) {
						info.setWeatherState(new StringBuilder(String.valueOf(yubao.getWeather())).append("  ").append(yubao.getTempL()).append("℃~").append(yubao.getTempH()).append("℃").toString());
						// A stub CityWeather carries only the weather text, so the folder mapping
						// below works the same for both sources.
						weather = new CityWeather();
						weather.setWeather(yubao.getWeather());
					}
				}

				String weatherDesc;
				if (weather != null) {
					try {
						weatherDesc = WeatherCodeMapper.fromWeather(weather.getWeather()).getImageFolder();
					} catch (Exception e) {
						weatherDesc = "shibai";
					}
				} else {
					weatherDesc = "shibai";
				}

				// The folder path is used only if it exists; otherwise info keeps no path.
				File dir = new File(new StringBuilder(String.valueOf(current.getName())).append(weatherDesc).toString());
				if (dir.exists()) {
					info.setFilePath(new StringBuilder(String.valueOf(current.getName())).append(weatherDesc).toString());
				}
			} else if ("area".equals(rule.toLowerCase())) {

				String loc_name = "北京";
				// The fixed name has no space, so split returns one element and the one-level
				// branch runs.
				String[] split = loc_name.split(" ");
				info.setWeatherState("");
				if (split != null) {
					info.setWeatherState("");
					if (split.length > 1) {
						File dir = new File(new StringBuilder(String.valueOf(current.getName())).append(split[0]).append("/").append(split[1]).append("/").toString());
						if (dir != null && dir.list() != null && dir.list().length > 0) {
							int count = dir.list().length;
							// (int)(count * Math.random()) gives an index from 0 to count - 1,
							// e.g. 4 entries give 0, 1, 2 or 3.
							info.setFilePath(new StringBuilder(String.valueOf(current.getName())).append(split[0]).append("/").append(split[1]).append("/").append(dir.list()[(int) (count * Math.random())]).toString());
						}
					} else {
						File dir = new File(new StringBuilder(String.valueOf(current.getName())).append(split[0]).append("/").toString());
						if (dir != null) {
							if (!dir.exists() || dir.list() == null || dir.list().length == 0) {
								File fallbackDir = new File(new StringBuilder(String.valueOf(current.getName())).append("/shibai").toString());
								if (fallbackDir.exists()) {
									info.setFilePath(new StringBuilder(String.valueOf(current.getName())).append("/shibai").toString());
								}
							} else {
								int count = dir.list().length;
								// The same random index is used here, e.g. 3 entries give index 0,
								// 1 or 2.
								info.setFilePath(new StringBuilder(String.valueOf(current.getName())).append(split[0]).append("/").append(dir.list()[(int) (count * Math.random())]).toString());
							}
						}
					}

				}
			} else if ("weather".equals(rule.toLowerCase())) {
				info.setImage(false);

				String loc_name = "北京";
				List<CityWeather> list = CityWeather.findCityWeather(loc_name);
				CityWeather weather = null;
				if (list != null) {
					for (Iterator<CityWeather> iterator = list.iterator(); iterator.hasNext();) {
						weather = iterator.next();
						break;
					}
				}
				if (weather != null) {
					info.setWeatherState(new StringBuilder(String.valueOf(weather.getWeather())).append("  ").append(weather.getTemp()).append("℃").toString());
				} else {
					List<CityWeatherYuBao> yubaoList = CityWeatherYuBao.findCityWeather(loc_name);
					CityWeatherYuBao yubao = null;
					if (yubaoList != null) {
						for (Iterator<CityWeatherYuBao> iterator = yubaoList.iterator(); iterator.hasNext();) {
							yubao = iterator.next();
							break;
						}
					}
					if (yubao != null) {
						info.setWeatherState(new StringBuilder(String.valueOf(yubao.getWeather())).append("  ").append(yubao.getTempL()).append("℃~").append(yubao.getTempH()).append("℃").toString());
						weather = new CityWeather();
						weather.setWeather(yubao.getWeather());
					}
				}

				String weatherDesc;
				if (weather != null) {
					try {
						weatherDesc = WeatherCodeMapper.fromWeather(weather.getWeather()).getVideoFolder();
					} catch (Exception e) {
						weatherDesc = "shibai";
					}
				} else {
					weatherDesc = "shibai";
				}
				if (weatherDesc.equals("shibai")) {
					info.setImage(true);
					File file = new File(new StringBuilder(String.valueOf(current.getName())).append(weatherDesc).toString());
					if (file.exists()) {
						info.setFilePath(new StringBuilder(String.valueOf(current.getName())).append(weatherDesc).toString());
					}
				} else {
					File file = new File(new StringBuilder(String.valueOf(current.getName())).append(weatherDesc).toString());
					if (file != null && file.list() != null) {
						int count = file.list().length;

						// The file count picks the clip: 2 or more entries at night give "1.mp4",
						// a single entry or daytime gives "0.mp4", and 0 entries give image mode
						// with no path.
						if (count > 1 && !App.isDaytime()) {
							info.setFilePath(new StringBuilder(String.valueOf(current.getName())).append(weatherDesc).append("/1.mp4").toString());
						} else {
							if (count > 0) {
								info.setFilePath(new StringBuilder(String.valueOf(current.getName())).append(weatherDesc).append("/0.mp4").toString());
							} else {
								info.setImage(true);
							}
						}
					} else {
						info.setImage(true);
					}

				}
			} else {
				// Any other rule picks a random entry straight from the getName() directory.
				info.setWeatherState("");
				File dir = new File(current.getName());
				if (dir != null && dir.list() != null && dir.list().length > 0) {
					int count = dir.list().length;
					info.setFilePath(new StringBuilder(String.valueOf(current.getName())).append(dir.list()[(int) (count * Math.random())]).toString());
				}
			}

			// The first path chosen is kept in filePath, and later calls overwrite info's path
			// with it, so repeat previews show the same media even when a random pick would
			// differ.
			if (filePath == null || filePath.length() == 0) {
				filePath = info.getFilePath();
			} else {
				info.setFilePath(filePath);
			}
			info.setName("Shine");
			info.setArea("北京");
			info.setNumber("13800000000");

			if (info == null) {
				layout = null;
			} else {
				// A missing path becomes an empty string in image mode, so show never receives
				// null.
				if (info.getFilePath() == null) {
					info.setImage(true);
					info.setFilePath("");
				}

				layout = themeView.show(this, info);
				layout.setOnClickListener(new ToolDetailNoOpClickListenerOne(this));
			}
		} else {
			// With no TujiInfo records, the theme is shown in image mode with an empty path.
			info.setName("Shine");
			info.setArea("北京");
			info.setNumber("13800000000");
			info.setImage(true);
			info.setFilePath("");

			layout = themeView.show(this, info);
			layout.setOnClickListener(new ToolDetailNoOpClickListenerTwo(this));
		}
		return layout;
	}

	/** Shows the theme's screen for the demo caller over the page: 1 ringing, 0 answered. */
	final boolean showTheme(int mode) {
		// Any exception from loading the jar or building the layout is printed, the overlay is
		// left as it was, and false is returned.
		try {
			RelativeLayout layout = buildInfoLayout(mode);
			// Old views are cleared so that only one preview sits in the overlay.
			overlayLayout.removeAllViews();
			overlayLayout.addView(layout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT));
			overlayLayout.setVisibility(View.VISIBLE);
			return true;
		} catch (Exception e) {
			// No theme is applied.
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Applied after super has started finishing the page, giving the back slide animation.
		overridePendingTransition(R.anim.default_left_back_in, R.anim.default_left_back_out);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A back press while the overlay shows ends the demo: it stops sound and vibration,
		// restores the ring volume for jianruo, turns the torch off, releases the camera and hides
		// the overlay, and then consumes the key. With no overlay showing there is no break, so
		// control falls through to default and the page handles back normally.
		boolean retVal = true;
		switch (keyCode) {
		/**
		 * 回退
		 */
		case KeyEvent.KEYCODE_BACK:
			if (overlayLayout.getVisibility() == View.VISIBLE) {
				stopped = true;
				stopAll();
				if ("jianruo".equals(type)) {
					audioManager.setStreamVolume(AudioManager.STREAM_RING, originalVolume, 0);
				}
				turnTorchOff();
				App.releaseCamera();
				App.forgetCamera();
				overlayLayout.setVisibility(View.GONE);
				break;
			}
		// Also reached by fall-through from the back case.
		default:
			retVal = super.onKeyDown(keyCode, event);
			break;
		}
		return retVal;
	}

	final void stopAll() {
		// Each step has its own try, so a failure in one player does not skip the others. The
		// vibrator is nulled after cancel so it is not cancelled twice.
		Log.d("close", "close(");
		try {
			if (ringtonePlayer != null && ringtonePlayer.isPlaying()) {
				ringtonePlayer.stop();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			if (mp3Player != null && mp3Player.isPlaying()) {
				mp3Player.stop();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			if (vibrator != null) {
				vibrator.cancel();
				vibrator = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A cancelled Timer cannot be rescheduled, so both the timer and its task are dropped and
	 * rebuilt by startFlashing.
	 */
	final void restartFlashing() {
		if (this.timer != null) {
			this.timer.cancel();
			this.timer = null;
		}
		if (this.timerTask != null) {
			this.timerTask.cancel();
			this.timerTask = null;
		}
		this.flashStopped = false;
		this.timerScheduled = false;
		startFlashing();
	}

	final void turnTorchOff() {
		// flashStopped is set first so the counter task can see the stop. Above FROYO the service
		// turns the torch off; older releases use setTorch(false).
		this.flashStopped = true;
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
			FlashTorchService.stopTorch(this);
		} else {
			setTorch(false);
		}
	}

	/**
	 * 周期开启定时器，闪灯
	 */
	final void startFlashing() {
		// If the task is already scheduled, flashing resumes just by clearing flashStopped.
		if (this.timerScheduled) {
			this.flashStopped = false;
		} else {
			if (this.timer == null)
				this.timer = new Timer();
			if (this.timerTask == null)
				this.timerTask = new CounterTask(this);
			if (this.timer != null && this.timerTask != null) {
				// The first run is immediate. The period comes from App.getPinlv in milliseconds,
				// e.g. 500 runs every 500 ms, but the value 100 is replaced by 200 ms.
				if (100 == App.getPinlv()) {
					this.timer.schedule(this.timerTask, 0L, 200L);
				} else {
					this.timer.schedule(this.timerTask, 0L, App.getPinlv());
				}
				Log.d("App.getSGCount()", "" + App.getPinlv());
				this.timerStarted = true;
			}
			// Set even if scheduling was skipped, so a later call will not schedule twice.
			this.timerScheduled = true;
		}
	}

	/**
	 * 通过隐藏的硬件服务开关闪光灯
	 */
	public void setTorch(boolean on) {

		try {
			// Reflection fetches the binder that ServiceManager registers as "hardware". Any
			// failure is printed and ignored, leaving the torch as it was.
			Class<?> serviceManagerClass = Class.forName("android.os.ServiceManager");
			Method getService = serviceManagerClass.getMethod("getService", String.class);
			Object rawBinder = getService.invoke(null, "hardware");
			android.a.b.a((IBinder) rawBinder).a(on);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
