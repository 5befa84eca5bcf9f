/*
 * Application subclass that also serves as the app-wide static helper. It keeps the one
 * Application instance, configures two image loaders, loads area-code data, seeds first-run
 * database rows in onCreate and schedules two weather services. Most statics are thin getters and
 * setters over four SharedPreferences files: "app" (opened with MODE_MULTI_PROCESS so other
 * processes reload it), "private_conf_file", "preference" and "res_conf_file", each written with a
 * synchronous commit. Other helpers build paths under an external-storage folder, classify the
 * network, test phone numbers with regexes compiled in the constructor, and share one Camera.
 * Several static caches fill lazily on first read.
 */
package com.oblanor.shanxiu;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.WindowManager;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.oblanor.shandou.DeviceInfoUtil;
import com.oblanor.shandou.PhoneNumberFormatter;
import com.oblanor.shandou.ThemeLoader;
import com.oblanor.shandou.RepeatingAlarmScheduler;
import com.oblanor.shanxiu.cache.UpdateResCacher;
import com.oblanor.shanxiu.database.orm.BaseData;
import com.oblanor.shanxiu.database.orm.LocalPhoneNumber;
import com.oblanor.shanxiu.database.orm.MarkGroupNew;
import com.oblanor.shanxiu.database.orm.ThemeStates;
import com.oblanor.shanxiu.service.Weather02Service;
import com.oblanor.shanxiu.service.WeatherService;
import com.oblanor.shanxiu.telephony.areacode.AreaCodeManager;
import com.oblanor.shanxiu.ui.bitmap.BitmapLoader;
import com.oblanor.shanxiu.ui.bitmap.BitmapLoaderBuilder;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every static helper reaches the Context through getAppContext, which depends on the instance
 * field that the constructor sets, so this must be the class the framework instantiates for the
 * process.
 */
public class App extends Application {

	/**
	 * Set by the constructor; getAppContext returns it for every preference, resource and
	 * system-service lookup in this class.
	 */
	private static Application instance = null;

	/**
	 * Filled once by getAppTitle from R.string.app_name and kept for the life of the process.
	 */
	static String appTitle = null;

	static String pendingText = null;

	static boolean pendingFlag = false;

	static String pendingValue = "";

	/**
	 * Cached result of getUniqueId; null or empty means it has not been resolved yet, so the next
	 * call resolves it again.
	 */
	static String uniqueId;

	/**
	 * -1 means not loaded yet; getUserStatus replaces it with the BaseData status and returns the
	 * cached value from then on.
	 */
	static int userStatus = -1;

	/**
	 * Shared by every caller through the synchronized openCamera, releaseCamera and forgetCamera;
	 * null means no camera is held.
	 */
	static private Camera camera;

	/**
	 * In-memory flag only, so it starts as false in every new process and is not shared between
	 * processes.
	 */
	public static boolean appVisible = false;

	/**
	 * While this is -1, isSimInserted reads the SIM state again through DeviceInfoUtil on every
	 * call.
	 */
	static int simCheckState = -1;

	/**
	 * Last SIM answer computed by isSimInserted, or the value forced with setSimInserted.
	 */
	static boolean simInserted = false;
	
	/**
	 * Last class computed by refreshNetworkType: 0 not connected, 1 mobile behind a proxy, 2
	 * proxy-free mobile that isThreeGNetwork rejects, 3 proxy-free mobile that it accepts, 4
	 * Wi-Fi.
	 */
	public static int networkType;
	/**
	 * These four patterns are static but are compiled only in the constructor. The number helpers
	 * near the end of the class therefore need an App to have been constructed first, or they meet
	 * null patterns.
	 */
	private static Pattern phonePattern;
	private static Pattern areaCodePhonePattern;
	private static Pattern mobilePattern;
	private static Pattern areaCodePattern;
	
	/**
	 * Bitmap loader with memory and disk caches, built in onCreate. It is separate from the
	 * universal-image-loader singleton that initImageLoader configures.
	 */
	private BitmapLoader imageLoader;

	/**
	 * One LayoutParams per App, created with default values; getWindowParams returns this same
	 * object, so every caller reads and changes the shared instance.
	 */
	private WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();

	public WindowManager.LayoutParams getWindowParams(){
		return windowParams;
	}
	

	/** The camera whose flash is the torch, opened on first use. */
	public synchronized static Camera openCamera() {
		// Synchronized together with releaseCamera and forgetCamera, so two threads cannot both
		// see null and open the camera twice; every later call returns the same object.
		if (camera == null) {
			camera = Camera.open();
		}
		return camera;
	}

	public synchronized static void releaseCamera() {
		// The reference is kept after release. openCamera opens a new camera only after
		// forgetCamera has set the field to null, so giving the camera up means releasing first
		// and then forgetting.
		if (camera != null) {
			camera.release();
		}
	}

	public synchronized static void forgetCamera() {
		// After this, the next openCamera call goes through Camera.open again; clearing without
		// releaseCamera first would leave the device camera held.
		camera = null;
	}

	public App() {
		// Publishing the instance before anything else lets getAppContext return the
		// framework-created object. The static patterns are recompiled each time an App is
		// constructed.
		instance = this;
		
		 // Optional area code, then 6 to 8 digits. The code is 010, 02 plus one digit, or 0, a
		 // digit from 3 to 9 and two more digits. For example, 075512345678 matches as 0755 plus
		 // 12345678, and a bare 12345678 also matches.
		 phonePattern = Pattern.compile("^(010|02\\d|0[3-9]\\d{2})?\\d{6,8}$");
		 // Eleven-digit mobile number starting with 13, 14, 15 or 18, with one optional leading 0;
		 // both 13800000000 and 013800000000 match.
		 mobilePattern = Pattern.compile("^0?1[3458]\\d{9}$");
		 // Same shape as phonePattern but with the area code required, so group 1 always holds the
		 // code when the whole string matches.
		 areaCodePhonePattern = Pattern.compile("^(010|02\\d|0[3-9]\\d{2})\\d{6,8}$");		
		// Bare area code: 0, a digit from 1 to 9, then one to three digits, so 3 to 5 characters
		// in all. The pattern has no anchors, but isPhoneOrAreaCode applies it with matches(),
		// which needs the whole string.
		areaCodePattern = Pattern.compile("(0[1-9]\\d{1,3})");
	}

	public static Context getAppContext() {
		// instance is normally set when the framework constructs App. If nothing has set it yet,
		// an App is constructed here, and that constructor also sets instance and compiles the
		// patterns.
		if (instance == null) {
			instance = new App();
		}

		return instance;
	}

	public static String getVersionName() {
		// Returned unchanged when the package manager cannot find this package.
		String versionName = "0.0.0";

		PackageManager manager = getAppContext().getPackageManager();
		try {
			PackageInfo info = manager.getPackageInfo(getAppContext()
					.getPackageName(), 0);
			versionName = info.versionName;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}

		return versionName;
	}

	public synchronized static void saveShandouValue(String value) {
		// Kept in the "preference" file, not "app", under key setShandou; getShandouValue returns
		// an empty string until this has been called once.
		SharedPreferences pref = App.getAppContext().getSharedPreferences(
				"preference", Context.MODE_PRIVATE);
		Editor e = pref.edit();
		e.putString("setShandou", value);
		e.commit();
	}

	public synchronized static String getShandouValue() {
		SharedPreferences pref = App.getAppContext().getSharedPreferences(
				"preference", Context.MODE_PRIVATE);
		String value = pref.getString("setShandou", "");
		return value;
	}

	public static String getUniqueId() {
		// Resolution order is the cached field, then the device ID from DeviceInfoUtil (any
		// exception ignored), then loadOrCreateUniqueId. An empty string counts as missing at each
		// step.
		if (uniqueId == null || uniqueId.length() == 0) {

			try {
				uniqueId = DeviceInfoUtil.getDeviceId(getAppContext());
			} catch (Exception e) {

			}

			if ((uniqueId == null) || (uniqueId.length() == 0)) {
				uniqueId = loadOrCreateUniqueId();
			}
		}
		return uniqueId;
	}

	public static String loadOrCreateUniqueId() {
		String uniqueId;

		// The value persisted under "IMSI" wins, so once an ID has been stored it stays the same
		// across launches even if the SIM later reports something else.
		uniqueId = readStoredImsi();
		if (uniqueId == null) {
			uniqueId = DeviceInfoUtil.getImsi(getAppContext());
			if (uniqueId == null || uniqueId.equals("")) {
				// A UUID with its dashes removed is 32 hex characters. It is used only when no
				// IMSI is available and is stored under the same "IMSI" key, so later launches
				// reuse it.
				uniqueId = UUID.randomUUID().toString().replaceAll("-", "");
			}

			storeImsi(uniqueId);
		}

		return uniqueId;
	}

	private static String readStoredImsi() {
		// Opened with MODE_MULTI_PROCESS like every other "app" read here, so values committed by
		// another process of the app are reloaded from disk.
		SharedPreferences prefs = App.getAppContext().getSharedPreferences(
				"app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
		return prefs.getString("IMSI", null);
	}

	private static void storeImsi(String imsi) {
		// A null is never written, so readStoredImsi keeps returning null and the next lookup
		// tries again.
		if (imsi == null) {
			return;
		}
		SharedPreferences prefs = App.getAppContext().getSharedPreferences(
				"app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
		Editor editor = prefs.edit();

		editor.putString("IMSI", imsi);

		editor.commit();
	}

	public static String getLocationAreaCode() {
		SharedPreferences prefs = App.getAppContext().getSharedPreferences(
				"app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
		
		// Empty string when setLocationAreaCode has never stored an area code.
		return prefs.getString("LocationAreacode", "");
	}
	
	public static void setLocationAreaCode(String location) {
		SharedPreferences prefs = App.getAppContext().getSharedPreferences(
				"app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
		Editor editor = prefs.edit();

		editor.putString("LocationAreacode", location);
		editor.commit();
	}

	public static String getAppTitle() {
		// Cached after the first resource lookup, so a later configuration change does not refresh
		// the title.
		if (appTitle == null) {
			appTitle = getAppContext().getString(R.string.app_name);
		}

		return appTitle;
	}

	public synchronized static boolean isReplyFeedEnabled() {
		// Defaults to false until setReplyFeedEnabled commits true under the "reply_feed" key.
		SharedPreferences prefs = App.getAppContext().getSharedPreferences(
				"app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
		return prefs.getBoolean("reply_feed", false);
	}

	public static int refreshNetworkType() {
		// The result is also kept in the static networkType. A connected network whose type name
		// is neither WIFI nor MOBILE leaves the previous value in place and returns it.
		Context context = App.getAppContext();
		ConnectivityManager mgrConn = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo nwinfo = mgrConn.getActiveNetworkInfo();

		if (nwinfo != null && nwinfo.isConnected()) {
			String networkName = nwinfo.getTypeName();
			// Type names from NetworkInfo.getTypeName are compared without regard to case.
			if (networkName.equalsIgnoreCase("WIFI")) {
				networkType = 4;
			} else if (networkName.equalsIgnoreCase("MOBILE")) {
				// A non-empty default proxy host on mobile gives 1 whatever the radio type. Only
				// proxy-free mobile goes on to the radio check, so HSDPA gives 3 and EDGE gives 2.
				if (android.text.TextUtils.isEmpty(android.net.Proxy
						.getDefaultHost())) {
					networkType = (isThreeGNetwork(context) ? 3 : 2);
				} else {
					networkType = 1;
				}
			}
		} else {
			networkType = 0;
		}
		return networkType;
	}

	private static boolean isThreeGNetwork(Context context) {
		// Maps the radio type to a generation class: 2 for the 2G types, 3 for the EVDO, HSPA and
		// UMTS variants, 4 for LTE, EHRPD and HSPAP, and 0 for unknown or unlisted types.
		int networkClass = 0;
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);

		// This local shadows the static networkType field, which this method leaves untouched.
		int networkType = telephonyManager.getNetworkType();
		switch (networkType) {

		case TelephonyManager.NETWORK_TYPE_1xRTT:
			networkClass = 2;
			break;

		case TelephonyManager.NETWORK_TYPE_CDMA:
			networkClass = 2;
			break;

		case TelephonyManager.NETWORK_TYPE_EDGE:
			networkClass = 2;
			break;

		case TelephonyManager.NETWORK_TYPE_EVDO_0:
			networkClass = 3;
			break;

		case TelephonyManager.NETWORK_TYPE_EVDO_A:
			networkClass = 3;
			break;

		case TelephonyManager.NETWORK_TYPE_EVDO_B:
			networkClass = 3;
			break;

		case TelephonyManager.NETWORK_TYPE_GPRS:
			networkClass = 2;
			break;

		case TelephonyManager.NETWORK_TYPE_HSDPA:
			networkClass = 3;
			break;

		case TelephonyManager.NETWORK_TYPE_HSPA:
			networkClass = 3;
			break;

		case TelephonyManager.NETWORK_TYPE_HSUPA:
			networkClass = 3;
			break;

		case TelephonyManager.NETWORK_TYPE_IDEN:
			networkClass = 2;
			break;

		case TelephonyManager.NETWORK_TYPE_LTE:
			networkClass = 4;
			break;

		case TelephonyManager.NETWORK_TYPE_EHRPD:
			networkClass = 4;
			break;

		case TelephonyManager.NETWORK_TYPE_HSPAP:
			networkClass = 4;
			break;

		case TelephonyManager.NETWORK_TYPE_UMTS:
			networkClass = 3;
			break;

		case TelephonyManager.NETWORK_TYPE_UNKNOWN:
		default:
			networkClass = 0;
		}
		// Classes 3 and 4 both count as fast, so an LTE connection returns true here and
		// refreshNetworkType reports it as 3.
		if (networkClass > 2) {
			return true;
		}

		return false;
	}

	public static void setReplyFeedEnabled(boolean feed) {
		SharedPreferences prefs = App.getAppContext().getSharedPreferences(
				"app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
		Editor editor = prefs.edit();

		editor.putBoolean("reply_feed", feed);
		editor.commit();
	}

	public synchronized static boolean isFirstShouye() {
		// Defaults to true, so a fresh install is in its first-time state until
		// setFirstShouye(false) is committed; isFirstThemeDetail and isFirstZhuanshu work the same
		// way with their own keys.
		SharedPreferences prefs = App.getAppContext().getSharedPreferences(
				"app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
		return prefs.getBoolean("first_shouye", true);
	}

	public static void setFirstShouye(boolean first) {
		SharedPreferences prefs = App.getAppContext().getSharedPreferences(
				"app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
		Editor editor = prefs.edit();

		editor.putBoolean("first_shouye", first);
		editor.commit();
	}

	public synchronized static boolean isFirstThemeDetail() {
		SharedPreferences prefs = App.getAppContext().getSharedPreferences(
				"app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
		return prefs.getBoolean("first_theme_detail", true);
	}

	public static void setFirstThemeDetail(boolean first) {
		SharedPreferences prefs = App.getAppContext().getSharedPreferences(
				"app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
		Editor editor = prefs.edit();

		editor.putBoolean("first_theme_detail", first);
		editor.commit();
	}

	public synchronized static boolean isFirstZhuanshu() {
		SharedPreferences prefs = App.getAppContext().getSharedPreferences(
				"app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
		return prefs.getBoolean("first_zhuanshu", true);
	}

	public static void setFirstZhuanshu(boolean first) {
		SharedPreferences prefs = App.getAppContext().getSharedPreferences(
				"app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
		Editor editor = prefs.edit();

		editor.putBoolean("first_zhuanshu", first);
		editor.commit();
	}

	public synchronized static boolean isWxBound() {
		// Key is_wx_c in "app"; false until setWxBound stores true.
		SharedPreferences prefs = App.getAppContext().getSharedPreferences(
				"app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
		return prefs.getBoolean("is_wx_c", false);
	}

	public static void setWxBound(boolean bound) {
		SharedPreferences prefs = App.getAppContext().getSharedPreferences(
				"app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
		Editor editor = prefs.edit();

		editor.putBoolean("is_wx_c", bound);
		editor.commit();
	}

	public synchronized static boolean isBaiduBound() {
		// This "isbindbaidu" flag in "app" is separate from the BaiduBindSuccess flag kept in
		// "private_conf_file".
		SharedPreferences prefs = App.getAppContext().getSharedPreferences(
				"app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
		return prefs.getBoolean("isbindbaidu", false);
	}

	public static void setBaiduBound(boolean bound) {
		SharedPreferences prefs = App.getAppContext().getSharedPreferences(
				"app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
		Editor editor = prefs.edit();

		editor.putBoolean("isbindbaidu", bound);
		editor.commit();
	}

	public synchronized static long getCallTime() {
		// CallTime and IncomeTime are separate longs in "private_conf_file", which is opened
		// without MODE_MULTI_PROCESS; each reads 0 until it is set.
		SharedPreferences pref = App.getAppContext().getSharedPreferences(
				"private_conf_file", Context.MODE_PRIVATE);
		return pref.getLong("CallTime", 0);
	}

	public synchronized static void setCallTime(long time) {
		SharedPreferences pref = App.getAppContext().getSharedPreferences(
				"private_conf_file", Context.MODE_PRIVATE);
		Editor e = pref.edit();
		e.putLong("CallTime", time);
		e.commit();
	}

	public synchronized static long getIncomeTime() {
		SharedPreferences pref = App.getAppContext().getSharedPreferences(
				"private_conf_file", Context.MODE_PRIVATE);
		return pref.getLong("IncomeTime", 0);
	}

	public synchronized static void setIncomeTime(long time) {
		SharedPreferences pref = App.getAppContext().getSharedPreferences(
				"private_conf_file", Context.MODE_PRIVATE);
		Editor e = pref.edit();
		e.putLong("IncomeTime", time);
		e.commit();
	}

	public synchronized static String getLocalPackageName() {
		// A value stored under the key getLocalPackageName always wins; the built-in default is
		// used only when the key is absent.
		SharedPreferences pref = App.getAppContext().getSharedPreferences(
				"private_conf_file", Context.MODE_PRIVATE);
		// default package name, assembled character by character
		StringBuilder localPackageName = new StringBuilder();
		localPackageName.append("c").append("o").append("m");
		localPackageName.append(".").append("j").append("i").append("e")
				.append("x").append("u").append("n");
		localPackageName.append(".").append("h").append("i").append("s")
				.append("h").append("o").append("w");
		return pref.getString("getLocalPackageName", localPackageName
				.toString());

	}

	public synchronized static boolean isUseMini() {
		// False by default; setUseMini writes the same key in "private_conf_file".
		SharedPreferences pref = App.getAppContext().getSharedPreferences(
				"private_conf_file", Context.MODE_PRIVATE);
		return pref.getBoolean("isUseMini", false);
	}

	public synchronized static void setUseMini(boolean useMini) {
		SharedPreferences pref = App.getAppContext().getSharedPreferences(
				"private_conf_file", Context.MODE_PRIVATE);
		Editor e = pref.edit();
		e.putBoolean("isUseMini", useMini);
		e.commit();
	}

	// 获取本机号码
	public synchronized static String getPhoneNumber() {
		// Prefers the number cached in preferences. When that is empty it reads the
		// LocalPhoneNumber row with id "1", which bindPhoneNumberFromSim writes. Any failure in
		// that lookup yields an empty string instead of an exception.
		SharedPreferences pref = App.getAppContext().getSharedPreferences(
				"private_conf_file", Context.MODE_PRIVATE);
		String number = pref.getString("phonenumber", "");

		try {
			if (number.equals("")) {
				// 查询数据库信息
				LocalPhoneNumber localNumber = LocalPhoneNumber.getMarkGroup("1");
				if (localNumber != null) {
					number = localNumber.getPhoneNumber();
				}
			}

		} catch (Exception e) {
			number = "";
		}

		return number;
	}

	public synchronized static void setPhoneNumber(String number) {
		// Only the preference copy changes; the LocalPhoneNumber row that getPhoneNumber falls
		// back to keeps its old value.
		SharedPreferences pref = App.getAppContext().getSharedPreferences(
				"private_conf_file", Context.MODE_PRIVATE);
		Editor e = pref.edit();
		e.putString("phonenumber", number);
		e.commit();
	}

	public synchronized static String getBaiduPushUserId() {
		// Empty until setBaiduPushUserId stores a value; the channel id is kept the same way under
		// its own key.
		SharedPreferences pref = App.getAppContext().getSharedPreferences(
				"private_conf_file", Context.MODE_PRIVATE);
		return pref.getString("BaiduPushUserid", "");
	}

	public synchronized static void setBaiduPushUserId(String userid) {
		SharedPreferences pref = App.getAppContext().getSharedPreferences(
				"private_conf_file", Context.MODE_PRIVATE);
		Editor e = pref.edit();
		e.putString("BaiduPushUserid", userid);
		e.commit();
	}

	public synchronized static String getBaiduPushChannelId() {
		SharedPreferences pref = App.getAppContext().getSharedPreferences(
				"private_conf_file", Context.MODE_PRIVATE);
		return pref.getString("BaiduPushchannelId", "");
	}

	public synchronized static void setBaiduPushChannelId(String channelId) {
		SharedPreferences pref = App.getAppContext().getSharedPreferences(
				"private_conf_file", Context.MODE_PRIVATE);
		Editor e = pref.edit();
		e.putString("BaiduPushchannelId", channelId);
		e.commit();
	}

	public synchronized static void setBaiduBindSuccess(boolean success) {
		// Stored in "private_conf_file" and independent of the isbindbaidu flag that setBaiduBound
		// keeps in "app".
		SharedPreferences pref = App.getAppContext().getSharedPreferences(
				"private_conf_file", Context.MODE_PRIVATE);
		Editor e = pref.edit();
		e.putBoolean("BaiduBindSuccess", success);
		e.commit();
	}

	public synchronized static boolean isBaiduBindSuccess() {
		SharedPreferences pref = App.getAppContext().getSharedPreferences(
				"private_conf_file", Context.MODE_PRIVATE);
		return pref.getBoolean("BaiduBindSuccess", false);
	}

	public synchronized static void setGuideUsed(boolean used) {
		// guideuse and guideuse3 are independent flags that both read false until set.
		SharedPreferences pref = App.getAppContext().getSharedPreferences(
				"private_conf_file", Context.MODE_PRIVATE);
		Editor e = pref.edit();
		e.putBoolean("guideuse", used);
		e.commit();
	}

	public synchronized static boolean isGuideUsed() {
		SharedPreferences pref = App.getAppContext().getSharedPreferences(
				"private_conf_file", Context.MODE_PRIVATE);
		return pref.getBoolean("guideuse", false);
	}

	public synchronized static void setGuideUse3(boolean used) {
		SharedPreferences pref = App.getAppContext().getSharedPreferences(
				"private_conf_file", Context.MODE_PRIVATE);
		Editor e = pref.edit();
		e.putBoolean("guideuse3", used);
		e.commit();
	}

	public synchronized static boolean isGuideUse3() {
		SharedPreferences pref = App.getAppContext().getSharedPreferences(
				"private_conf_file", Context.MODE_PRIVATE);
		return pref.getBoolean("guideuse3", false);
	}

	public synchronized static String getMsisdn() {
		// Taken from the BaseData record; a missing record and a null field both give an empty
		// string, so callers such as isLoggedIn never receive null.
		String msisdn = "";

		BaseData data =	BaseData.getBaseData( App.getAppContext());
		
		if(data != null){
			msisdn = data.getMsisdn();
		}

		if (msisdn == null)
			msisdn = "";

		return msisdn;
	}

	public synchronized static int getPinlv() {
		// 300 when no value has been stored.
		SharedPreferences prefs = App.getAppContext().getSharedPreferences(
				"app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
		return prefs.getInt("sg_pinlv", 300);
	}

	public synchronized static void setPinlv(int interval) {
		SharedPreferences prefs = App.getAppContext().getSharedPreferences(
				"app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
		Editor editor = prefs.edit();

		editor.putInt("sg_pinlv", interval);
		editor.commit();
	}

	public synchronized static int getNoLoginDownLoadTimes() {
		// The no-login counters and dates in "app" default to 0 or to an empty string. Each getter
		// and setter holds the class lock only for its own call, so a caller that reads,
		// increments and writes back needs its own locking around the pair.
		SharedPreferences prefs = App.getAppContext().getSharedPreferences(
				"app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
		return prefs.getInt("getNoLoginDownLoadTimes", 0);
	}

	public synchronized static void setNoLoginDownLoadTimes(int times) {
		SharedPreferences prefs = App.getAppContext().getSharedPreferences(
				"app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
		Editor editor = prefs.edit();

		editor.putInt("getNoLoginDownLoadTimes", times);
		editor.commit();
	}

	public synchronized static int getNoLoginDownLoadShandou() {
		SharedPreferences prefs = App.getAppContext().getSharedPreferences(
				"app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
		return prefs.getInt("getNoLoginDownLoadShandou", 0);
	}

	public synchronized static void setNoLoginFirstDownload(String sj) {
		SharedPreferences prefs = App.getAppContext().getSharedPreferences(
				"app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
		Editor editor = prefs.edit();

		editor.putString("setNoLoginFirstDownload", sj);
		editor.commit();
	}

	public synchronized static String getNoLoginFirstDownload() {
		SharedPreferences prefs = App.getAppContext().getSharedPreferences(
				"app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
		return prefs.getString("setNoLoginFirstDownload", "");
	}

	public synchronized static String getNoLoginSecondDownload() {
		SharedPreferences prefs = App.getAppContext().getSharedPreferences(
				"app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
		return prefs.getString("setNoLoginSecondDownload", "");
	}

	public synchronized static void setNoLoginDownLoadShandou(int count) {
		SharedPreferences prefs = App.getAppContext().getSharedPreferences(
				"app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
		Editor editor = prefs.edit();

		editor.putInt("getNoLoginDownLoadShandou", count);
		editor.commit();
	}

	public synchronized static int getNoLoginShareTimes() {
		SharedPreferences prefs = App.getAppContext().getSharedPreferences(
				"app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
		return prefs.getInt("getNoLoginShareTimes", 0);
	}

	public synchronized static void setNoLoginShareTimes(int times) {
		SharedPreferences prefs = App.getAppContext().getSharedPreferences(
				"app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
		Editor editor = prefs.edit();

		editor.putInt("getNoLoginShareTimes", times);
		editor.commit();
	}

	public synchronized static int getNoLoginShareShandou() {
		SharedPreferences prefs = App.getAppContext().getSharedPreferences(
				"app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
		return prefs.getInt("getNoLoginShareShandou", 0);
	}

	public synchronized static void setNoLoginShareShandou(int count) {
		SharedPreferences prefs = App.getAppContext().getSharedPreferences(
				"app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
		Editor editor = prefs.edit();

		editor.putInt("getNoLoginShareShandou", count);
		editor.commit();
	}

	public synchronized static int getSgCount() {
		// 99 when no value has been stored.
		SharedPreferences prefs = App.getAppContext().getSharedPreferences(
				"app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
		return prefs.getInt("sg_count", 99);
	}

	public synchronized static void setSgCount(int count) {
		SharedPreferences prefs = App.getAppContext().getSharedPreferences(
				"app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
		Editor editor = prefs.edit();

		editor.putInt("sg_count", count);
		editor.commit();
	}

	public synchronized static int getUserStatus() {
		// Only the first successful lookup reaches BaseData, and the cached value is returned
		// after that. If no BaseData record exists, the field stays -1 and the next call tries
		// again.
		if (userStatus == -1) {
			SharedPreferences prefs = App.getAppContext()
					.getSharedPreferences("app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
			BaseData data =	BaseData.getBaseData( App.getAppContext());
			
			if(data != null){
				userStatus = data.getStatus();
			}
		}
		return userStatus;
	}

	public static String getUid() {
		// Empty string when no uid has been stored; read without the class lock.
		SharedPreferences prefs = App.getAppContext().getSharedPreferences(
				"app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
		return prefs.getString("uid", "");
	}

	public static String getAppDirectory() {
		// Base of every path helper below. It is built from the external storage root even when
		// isSdCardMounted is false, so callers that write there check mounting first.
		return android.os.Environment.getExternalStorageDirectory()
				+ "/Shiningshow";
	}

	public static boolean isSdCardMounted() {
		return android.os.Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED);
	}

	public static void createAppDirectories(boolean clear) {
		// Does nothing when external storage is not mounted. If clear is true, crs and tpl are
		// emptied of the files clearDirectory selects when they already exist; otherwise missing
		// folders are created. cache is created if missing but never cleared here.
		if (isSdCardMounted()) {
			String strCrsPath = getAppDirectory() + "/" + "crs";
			File crsPath = new File(strCrsPath);
			if (!crsPath.exists()) {
				crsPath.mkdirs();
			} else if (clear) {
				clearDirectory(strCrsPath);
			}

			String strCachePath = getAppDirectory() + "/" + "cache";
			File cachePath = new File(strCachePath);
			if (!cachePath.exists()) {
				cachePath.mkdirs();
			}

			String strAltlasPath = getAppDirectory() + "/" + "tpl";
			File altlasPath = new File(strAltlasPath);
			if (!altlasPath.exists()) {
				altlasPath.mkdirs();
			} else if (clear) {
				clearDirectory(strAltlasPath);
			}
		}
	}

	private static void clearDirectory(String dirPath) {
		// Deletes only the direct children accepted by TempFileFilter, without recursing into
		// subfolders. Any exception, including one from a null listing, is swallowed so the caller
		// goes on.
		File path = new File(dirPath);
		try {
			if (path.exists() && path.isDirectory()) {
				File[] files = path.listFiles(new TempFileFilter());

				for (File file : files) {
					file.delete();
				}
			}

		} catch (Exception e) {

		}
	}

	public static boolean isMonitorDialActivated() {
		// Defaults to true, so this counts as on until something writes false.
		SharedPreferences prefs = App.getAppContext().getSharedPreferences(
				"app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
		return prefs.getBoolean("monitor_dial_be_activated", true);
	}

	public static boolean isUseSign() {
		// is_use_sign, is_use_out_tel_monitor and is_use_come_tel_monitor also default to true,
		// while if_use_contacts_monitor defaults to false.
		SharedPreferences prefs = App.getAppContext().getSharedPreferences(
				"app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
		return prefs.getBoolean("is_use_sign", true);
	}

	public static void setUseSign(boolean use) {
		SharedPreferences prefs = App.getAppContext().getSharedPreferences(
				"app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
		Editor editor = prefs.edit();

		editor.putBoolean("is_use_sign", use);
		editor.commit();
	}

	public static boolean isUseOutTelMonitor() {
		SharedPreferences prefs = App.getAppContext().getSharedPreferences(
				"app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
		return prefs.getBoolean("is_use_out_tel_monitor", true);
	}

	public static void setUseOutTelMonitor(boolean use) {
		SharedPreferences prefs = App.getAppContext().getSharedPreferences(
				"app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
		Editor editor = prefs.edit();

		editor.putBoolean("is_use_out_tel_monitor", use);
		editor.commit();
	}

	public static boolean isUseComeTelMonitor() {
		SharedPreferences prefs = App.getAppContext().getSharedPreferences(
				"app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
		return prefs.getBoolean("is_use_come_tel_monitor", true);
	}

	public static void setUseComeTelMonitor(boolean use) {
		SharedPreferences prefs = App.getAppContext().getSharedPreferences(
				"app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
		Editor editor = prefs.edit();

		editor.putBoolean("is_use_come_tel_monitor", use);
		editor.commit();
	}

	public static boolean isUseContactsMonitor() {
		SharedPreferences prefs = App.getAppContext().getSharedPreferences(
				"app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
		return prefs.getBoolean("if_use_contacts_monitor", false);
	}

	public static boolean isAppVisible() {
		return appVisible;
	}

	public static void setAppVisible(boolean visible) {
		appVisible = visible;
	}

	public static String getAltlasPath(String filename) {
		// Creates the altlas folder when needed and returns the path without creating the file.
		// The result of mkdirs is not checked, so the folder may still be missing.
		File dir = new File(getAppDirectory() + "/altlas/");

		if (!dir.exists()) {
			dir.mkdirs();
		}

		return getAppDirectory() + "/altlas/" + filename;
	}

	public static File getRingFile(String ringname) {
		// Appends .aac to the given name, so "bell" becomes <app dir>/rings/bell.aac; the file
		// itself is not created.
		File dir = new File(getAppDirectory() + "/rings/");

		if (!dir.exists()) {
			dir.mkdirs();
		}

		return new File(getAppDirectory() + "/rings/" + ringname + ".aac");
	}

	public static File getAppApkFile(String appname) {
		// Appends .apk to the name in the apps folder in the same way as getRingFile.
		File dir = new File(getAppDirectory() + "/apps/");

		if (!dir.exists()) {
			dir.mkdirs();
		}

		return new File(getAppDirectory() + "/apps/" + appname + ".apk");
	}

	public static String getPhotoPath(String filename) {
		File dir = new File(getAppDirectory() + "/photo/");

		if (!dir.exists()) {
			dir.mkdirs();
		}

		return getAppDirectory() + "/photo/" + filename;
	}

	public static String getThemePath() {
		// The returned path ends with a slash so a file name can be appended directly;
		// getThemeFilePath does exactly that.
		File dir = new File(getAppDirectory() + "/theme/");
		if (!dir.exists()) {
			dir.mkdirs();
		}

		return getAppDirectory() + "/theme/";
	}

	public static String getThemeFilePath(String filename) {
		File dir = new File(getAppDirectory() + "/theme/");

		if (!dir.exists()) {
			dir.mkdirs();
		}

		return getAppDirectory() + "/theme/" + filename;
	}

	public static String getVendorDir(String base) {
		// base is concatenated as given, so it needs a trailing separator: "/sdcard/x/" gives
		// "/sdcard/x/examplevendor/".
		File dir = new File(base + "examplevendor/");

		if (!dir.exists()) {
			dir.mkdirs();
		}

		return base + "examplevendor/";
	}

	public static String getPersonalPhotoPath(String url) {
		// The file name comes from getFileNameFromUrl, so url has to meet that method's rules or
		// this throws.
		File dir = new File(getAppDirectory() + "/personal/");

		if (!dir.exists()) {
			dir.mkdirs();
		}

		return getAppDirectory() + "/personal/" + getFileNameFromUrl(url);
	}

	public static String getFestivalPhotoPath(String url) {
		// The folder is spelled festval here; changing the spelling would leave files already
		// stored under the old name unused.
		File dir = new File(getAppDirectory() + "/festval/");

		if (!dir.exists()) {
			dir.mkdirs();
		}

		return getAppDirectory() + "/festval/" + getFileNameFromUrl(url);
	}

	public static String getFileNameFromUrl(String url) {
		// Takes the text after the last '?' up to the last '.': "show.do?pic42.png" gives "pic42".
		// With no '?' it starts at index 0. A '.' that is missing or lies before the last '?'
		// makes substring throw StringIndexOutOfBoundsException.
		return url.substring(url.lastIndexOf("?") + 1, url.lastIndexOf("."));
	}
	
	 public synchronized static boolean isSimInserted() {
	        // A SIM state of 0 from DeviceInfoUtil counts as no SIM and any other value as
	        // inserted; both branches return the stored field.
	        if (simCheckState == -1) {
	            if (DeviceInfoUtil.getSimState(getAppContext()) == 0) {
	            	App.simInserted = false;
	            } else {
	            	App.simInserted = true;
	            }

	            return App.simInserted;
	        } else {
	            return App.simInserted;
	        }
	    }

	    public synchronized static void setSimInserted(boolean inserted) {
	    	// Changes the field that isSimInserted returns, using the same class lock.
	    	App.simInserted = inserted;
	    }
	    
	    @Override
	    	public void onTerminate() {
	    		// Closes the shared update-resource cache before the framework's own teardown in
	    		// super.
	    		UpdateResCacher.getInstance().close();
	    		super.onTerminate();
	    	}

	    	public static String getSmsRejectBody() {
				// Falls back to a built-in reply text when no value has been saved under
				// sms_reject_body.
				SharedPreferences prefs = App.getAppContext()
						.getSharedPreferences("app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
				return prefs.getString("sms_reject_body",
						"我现在有事，不方便接听。");
			}

			public static String getOrigFileName() {
				SharedPreferences prefs = App.getAppContext()
						.getSharedPreferences("app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
				return prefs.getString("origFileName", "");
			}

			public synchronized static void setOrigFileName(String filePath) {
				// origFileName, cropFileName and file_savepath are separate keys in "app", each an
				// empty string until set.
				SharedPreferences prefs = App.getAppContext()
						.getSharedPreferences("app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
				Editor editor = prefs.edit();
				editor.putString("origFileName", filePath);

				editor.commit();
			}

			public static String getCropFileName() {
				SharedPreferences prefs = App.getAppContext()
						.getSharedPreferences("app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
				return prefs.getString("cropFileName", "");
			}

			public synchronized static void setSignText(String text) {
				SharedPreferences prefs = App.getAppContext()
						.getSharedPreferences("app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
				Editor editor = prefs.edit();
				editor.putString("sign", text);
				editor.commit();
			}

			public static String getSignText() {
				SharedPreferences prefs = App.getAppContext()
						.getSharedPreferences("app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
				// The default is a built-in prompt string, so a non-empty result does not show
				// that a signature was ever saved.
				return prefs.getString("sign", "点击输入个性签名！");
			}

			public static String getFileSavePath() {
				SharedPreferences prefs = App.getAppContext()
						.getSharedPreferences("app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
				return prefs.getString("file_savepath", "");
			}

			public synchronized static void setFileSavePath(String filePath) {
				SharedPreferences prefs = App.getAppContext()
						.getSharedPreferences("app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
				Editor editor = prefs.edit();
				editor.putString("file_savepath", filePath);

				editor.commit();
			}

			public synchronized static void setCropFileName(String filePath) {
				SharedPreferences prefs = App.getAppContext()
						.getSharedPreferences("app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
				Editor editor = prefs.edit();
				editor.putString("cropFileName", filePath);

				editor.commit();
			}

			public synchronized static void setFirstLoad(boolean first) {
				// onCreate writes false only after its first-run seeding has finished; isFirstLoad
				// defaults to true on a fresh install.
				SharedPreferences prefs = App.getAppContext()
						.getSharedPreferences("private_conf_file",
								Context.MODE_PRIVATE);
				Editor editor = prefs.edit();

				editor.putBoolean("first_load", first);
				editor.commit();
			}

			public synchronized static boolean isFirstLoad() {
				SharedPreferences prefs = App.getAppContext()
						.getSharedPreferences("private_conf_file",
								Context.MODE_PRIVATE);
				return prefs.getBoolean("first_load", true);
			}

			public static void setSoftwareUpdate(boolean update) {
				// Update metadata lives in its own res_conf_file, opened with MODE_MULTI_PROCESS
				// like "app".
				SharedPreferences prefs = App.getAppContext()
						.getSharedPreferences("res_conf_file",
								Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
				Editor editor = prefs.edit();

				editor.putBoolean("software_update", update);
				editor.commit();
			}

			public static boolean isSoftwareUpdate() {
				SharedPreferences prefs = App.getAppContext()
						.getSharedPreferences("res_conf_file", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
				return prefs.getBoolean("software_update", false);
			}

			public static void setLatestSoftwareName(String name) {
				SharedPreferences prefs = App.getAppContext()
						.getSharedPreferences("res_conf_file",
								Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
				Editor editor = prefs.edit();

				editor.putString("latest_software_name", name);
				editor.commit();
			}

			public static String getLatestVersionName() {
				SharedPreferences prefs = App.getAppContext()
						.getSharedPreferences("res_conf_file", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
				// Defaults to the installed version name, so isVersionNewer(getVersionName(),
				// getLatestVersionName()) stays false until a newer name is stored.
				return prefs.getString("latest_version_name", getVersionName());
			}

			public static void setLatestVersionName(String name) {
				SharedPreferences prefs = App.getAppContext()
						.getSharedPreferences("res_conf_file",
								Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
				Editor editor = prefs.edit();

				editor.putString("latest_version_name", name);
				editor.commit();
			}

			public static Display getDefaultDisplay() {

				// Goes through the application context's WindowManager, so no Activity is needed.
				WindowManager windowManager = (WindowManager) App.getAppContext()
						.getSystemService(Context.WINDOW_SERVICE);
				return windowManager.getDefaultDisplay();
			}

			public static void setLatestSoftwareVersion(String version) {
				// Version, URL, description, name and the optional flag each have their own key
				// and their own commit, so a reader in another process can briefly see old and new
				// values mixed.
				SharedPreferences prefs = App.getAppContext()
						.getSharedPreferences("res_conf_file",
								Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
				Editor editor = prefs.edit();

				editor.putString("latest_software_version", version);
				editor.commit();
			}

			public static void setLatestSoftwareUpgradeOptional(boolean optional) {
				SharedPreferences prefs = App.getAppContext()
						.getSharedPreferences("res_conf_file",
								Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
				Editor editor = prefs.edit();

				editor.putBoolean("latest_software_upgrade_optional", optional);
				editor.commit();
			}

			public static String getLatestSoftwareUrl() {
				SharedPreferences prefs = App.getAppContext()
						.getSharedPreferences("res_conf_file", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
				// Returns null rather than an empty string when no URL is stored, unlike most
				// string getters here.
				return prefs.getString("latest_software_url", null);
			}

			public static void setLatestSoftwareUrl(String url) {
				SharedPreferences prefs = App.getAppContext()
						.getSharedPreferences("res_conf_file",
								Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
				Editor editor = prefs.edit();

				editor.putString("latest_software_url", url);
				editor.commit();
			}

			public static void setLatestSoftwareDescription(String desc) {
				SharedPreferences prefs = App.getAppContext()
						.getSharedPreferences("res_conf_file",
								Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
				Editor editor = prefs.edit();

				editor.putString("latest_software_description", desc);
				editor.commit();
			}

			public static boolean isVersionNewer(String current, String available) {
				// A null on either side means no update.
				if (current == null || available == null) {
					return false;
				}

				// Dots become commas before splitting because split takes a regex, and a bare "."
				// would match every character.
				current = current.replace('.', ',');
				available = available.replace('.', ',');

				String[] currVersion = current.split(",");
				String[] availVersion = available.split(",");

				// Compares major, then minor, then patch as integers: 1.2.10 against 1.3.0 has
				// equal majors and 3 > 2, so true; 1.10.0 against 1.9.9 gives false. Fewer than
				// three parts throws ArrayIndexOutOfBoundsException once a comparison reaches a
				// missing index, and a non-numeric part throws NumberFormatException.
				if (Integer.valueOf(availVersion[0]) > Integer
						.valueOf(currVersion[0])) {
					return true;
				}
				if (Integer.valueOf(availVersion[0]).equals(Integer
						.valueOf(currVersion[0]))
						&& Integer.valueOf(availVersion[1]) > Integer
								.valueOf(currVersion[1])) {
					return true;
				}
				if (Integer.valueOf(availVersion[0]).equals(Integer
						.valueOf(currVersion[0]))
						&& Integer.valueOf(availVersion[1]).equals(Integer
								.valueOf(currVersion[1]))
						&& Integer.valueOf(availVersion[2]) > Integer
								.valueOf(currVersion[2])) {
					return true;
				}
				return false;
			}

			public static int getThemeType() {
				// 1 when no theme type has been stored.
				SharedPreferences prefs = App.getAppContext()
						.getSharedPreferences("app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
				return prefs.getInt("theme", 1);
			}

			public static void setRunningState(int state) {
				SharedPreferences prefs = App.getAppContext()
						.getSharedPreferences("app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
				Editor editor = prefs.edit();

				editor.putInt("is_running", state);
				editor.commit();
			}

			public static boolean isJianrong() {
				SharedPreferences prefs = App.getAppContext()
						.getSharedPreferences("app", Context.MODE_PRIVATE);
				return prefs.getBoolean("jianrong", false);
			}

			public static void setJianrong(boolean jianrong) {
				SharedPreferences prefs = App.getAppContext()
						.getSharedPreferences("app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
				Editor editor = prefs.edit();

				editor.putBoolean("jianrong", jianrong);
				editor.commit();
			}

			public static boolean isChangeMini() {
				SharedPreferences prefs = App.getAppContext()
						.getSharedPreferences("app", Context.MODE_PRIVATE);
				return prefs.getBoolean("changemini", false);
			}

			public static void setChangeMini(boolean changemini) {
				SharedPreferences prefs = App.getAppContext()
						.getSharedPreferences("app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
				Editor editor = prefs.edit();

				editor.putBoolean("changemini", changemini);
				editor.commit();
			}

			public static int getJianrongHeight() {
				SharedPreferences prefs = App.getAppContext()
						.getSharedPreferences("app", Context.MODE_PRIVATE);
				return prefs.getInt("jianrong_height", getDefaultDisplay().getWidth());
			}

			public static void setJianrongHeight(int height) {
				SharedPreferences prefs = App.getAppContext()
						.getSharedPreferences("app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
				Editor editor = prefs.edit();

				editor.putInt("jianrong_height", height);
				editor.commit();
			}
			
			
	    public final static String getPassword() {
		    // The catch covers a missing BaseData record, where the chained getPassword call
		    // throws, so the result is an empty string instead of an exception.
		    String password = "";
		    try {
		    	password = BaseData.getBaseData( App.getAppContext()).getPassword();
		    } catch (Exception e) {

		    }

		    if (password == null)
		    	password = "";

		    return password;
	    }
	    
	    public static boolean isLoggedIn() {
		    // Logged in means an msisdn longer than nine characters and any non-empty password; an
		    // 11-digit msisdn with a password passes, and a 9-character one does not.
		    return (getMsisdn().length() > 9 && getPassword().length() > 0);
	    }
	    
	    @Override
	    public void onCreate() {
	    	super.onCreate();
	    	File cacheDir;
			// External storage when it is mounted, otherwise the app's private files directory;
			// mkdirs returns quietly when the folder already exists.
			if ( Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) )
				cacheDir = new File(Environment.getExternalStorageDirectory() + "/Android-BitmapCache");
			else
				cacheDir = new File(getFilesDir() + "/Android-BitmapCache");
	 
			cacheDir.mkdirs();
	 
			BitmapLoaderBuilder imageLoaderBuilder = new BitmapLoaderBuilder( this );
	 
			// The memory cache is enabled and initialized, then the disk cache and its directory
			// are set, and build() produces the loader kept in imageLoader.
			imageLoaderBuilder.setMemoryCache(true).initMemoryCache();
			
			imageLoaderBuilder
			        .setDiskCache(true)
			        .setCacheDir(cacheDir);
			imageLoader = imageLoaderBuilder.build();
			
			// Also configures the global universal-image-loader singleton, which is independent of
			// the BitmapLoader above.
			initImageLoader( getAppContext() );
			
			
			// Loads the area-code table from areacode.dat into the AreaCodeManager singleton on
			// every launch.
			AreaCodeManager.getInstance().load(getAppContext(), "areacode.dat");

			// The built-in mark groups "1".."6": the types that the mark window saves.
			if (isFirstLoad()) {
				// Ids are 1-based strings in array order, so the third name gets id "3"; the
				// number of groups follows the resource array.
				String[] names = getResources().getStringArray(R.array.mark_group_names);
				for (int i = 0; i < names.length; i++) {
					MarkGroupNew group = new MarkGroupNew();
					group.setId(String.valueOf(i + 1));
					group.setName(names[i]);
					MarkGroupNew.setMarkGroup(group);
				}
				// The bundled theme is the one in use until another is applied.
				ThemeLoader.extractAndLoadTheme("default", this);
				// Records the bundled theme under id defaultTheme with state 3, after its files
				// have been extracted.
				ThemeStates theme = new ThemeStates();
				theme.setId("defaultTheme");
				theme.setState(3);
				ThemeStates.setState(theme);
				// The first day of use: the theme page offers the sign-in on it.
				setFirstDatetime(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
				// Cleared last, so if any seeding step throws, the next launch runs the whole
				// first-run block again.
				setFirstLoad(false);
			}

			com.baidu.a.a_2.a( getAppContext());
			// Both weather services get the same interval value 2160 and distinct tags, and they
			// are scheduled on every launch, not only the first.
			RepeatingAlarmScheduler.startRepeatingService(this, 2160, WeatherService.class, "weather");
			RepeatingAlarmScheduler.startRepeatingService(this, 2160, Weather02Service.class, "weather02");
	    }
	    
	    
	    public static void  initImageLoader( Context context ) {
			// Thread priority 3 is below Thread.NORM_PRIORITY. LIFO processing starts the most
			// recently requested image first, and only one decoded size per image is kept in
			// memory. Disk cache files are named by an MD5 of the image URI, and debug logging is
			// on.
			ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder( context )
					.threadPriority(3)
					.denyCacheImageMultipleSizesInMemory()
					.diskCacheFileNameGenerator( new Md5FileNameGenerator() )
					.tasksProcessingOrder( QueueProcessingType.LIFO )
					.writeDebugLogs()
					.build();
	 
			// init applies to the shared singleton, so code anywhere in the process then uses
			// ImageLoader.getInstance() with this configuration.
			ImageLoader.getInstance().init( config );
		}

	    public static int getScreenWidth() {
			// Pixels of the default display in its current orientation, so width and height swap
			// when the device rotates.
			WindowManager wm = (WindowManager) getAppContext().getSystemService(Context.WINDOW_SERVICE);
			return wm.getDefaultDisplay().getWidth();
		}

		public static int getScreenHeight() {
			WindowManager wm = (WindowManager) getAppContext().getSystemService(Context.WINDOW_SERVICE);
			return wm.getDefaultDisplay().getHeight();

		}

		public static boolean bindPhoneNumberFromSim() {
			// Returns false when the SIM reports no line number or the number fails isValidMobile.
			// Otherwise it stores the normalized number in preferences and in LocalPhoneNumber row
			// "1", the two places getPhoneNumber reads, and returns true.
			TelephonyManager telephony = (TelephonyManager) App.getAppContext()
					.getSystemService(Context.TELEPHONY_SERVICE);
			String imei = telephony.getDeviceId();
			 String localPhoneNumber = PhoneNumberFormatter
			 .normalizeNumber(telephony.getLine1Number());

			if (null != localPhoneNumber && localPhoneNumber.length() > 0) {

				if (!PhoneNumberFormatter.isValidMobile(localPhoneNumber)) {
					return false;
				}

				PhoneNumberFormatter.normalizeNumber(localPhoneNumber);
				App.setPhoneNumber(PhoneNumberFormatter
						.normalizeNumber(localPhoneNumber));

				LocalPhoneNumber localPhone = new LocalPhoneNumber();
				localPhone.setId("1");
				localPhone.setPhoneNumber(PhoneNumberFormatter
						.normalizeNumber(localPhoneNumber));

				LocalPhoneNumber.setMarkGroup(localPhone);

			} else {
				return false;
			}

			return true;

		}
		
		
		
		// 获取最新预报时间
	    public synchronized static String getYuBaoDate() {
		    // Empty until setYuBaoDate stores a value; the format is whatever the caller writes.
		    SharedPreferences pref = App.getAppContext().getSharedPreferences("private_conf_file", Context.MODE_PRIVATE);
		    return pref.getString("yu_bao_date", "");
	    }

	    //设置最新预报时间
	    public synchronized static void setYuBaoDate(String date) {
		    SharedPreferences pref = App.getAppContext()
				    .getSharedPreferences("private_conf_file", Context.MODE_PRIVATE);
		    Editor e = pref.edit();
		    e.putString("yu_bao_date", date);
		    e.commit();
	    }

	    //最实时间
	    public synchronized static String getRealDate() {
		    SharedPreferences pref = App.getAppContext().getSharedPreferences("private_conf_file", Context.MODE_PRIVATE);
		    return pref.getString("real_date", "");
	    }
	    
	    public synchronized static String getWeatherDate() {
		    // get_weather_date, UpdateWeatherDte and real_date are three separate keys; only
		    // UpdateWeatherDte feeds getHoursSinceUpdate.
		    SharedPreferences pref = App.getAppContext().getSharedPreferences("private_conf_file", Context.MODE_PRIVATE);
		    return pref.getString("get_weather_date", "");
	    }
	    
	    public synchronized static void setWeatherDate(String time) {
		    SharedPreferences pref = App.getAppContext().getSharedPreferences("private_conf_file", Context.MODE_PRIVATE);
		    Editor e = pref.edit();
		    e.putString("get_weather_date", time);
		    e.commit();
	    }
	    
		
		public synchronized static String getCurrentDateTime(){
			// A new formatter is made on each call because SimpleDateFormat instances are not
			// thread-safe; the time is in the default time zone.
			SimpleDateFormat  formatter = new SimpleDateFormat ("yyyy-MM-dd   HH:mm:ss");       
			Date   curDate   =   new   Date(System.currentTimeMillis());
			return formatter.format(curDate);
		}
		
		// elapsed time since the last weather update, counted as days * 24 plus remaining hours
		public synchronized static int getHoursSinceUpdate() {
			// 12 is returned when either date cannot be parsed, including the empty default of
			// getUpdateWeatherDate before the first successful update.
			int hours = 12;
			DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			try {
				Date curDate = df.parse(getCurrentDateTime());

				Date upDate = df.parse(getUpdateWeatherDate());
				long elapsed = curDate.getTime() - upDate.getTime();
				// Whole days and leftover whole hours are added back together. For 90,000,000 ms,
				// one day is 86,400,000 and 3,600,000 ms remain, which is one hour, so the result
				// is 25. A stored date more than an hour ahead gives a negative count.
				long day = elapsed / (24 * 60 * 60 * 1000);
				long hour = (elapsed - day * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);

				hours = (int) (day * 24 + hour);

			} catch (ParseException e) {
				e.printStackTrace();
			}

			return hours;
		}
	    
	    
	    
	    //最新已成功更新天气的时间
	    public synchronized static String getUpdateWeatherDate() {
		    SharedPreferences pref = App.getAppContext().getSharedPreferences("private_conf_file", Context.MODE_PRIVATE);
		    // The key is spelled UpdateWeatherDte; renaming it would lose the date already stored.
		    return pref.getString("UpdateWeatherDte", "");
	    }

	    //最新已成功更新天气的时间
	    public synchronized static void setUpdateWeatherDate(String date) {
		    SharedPreferences pref = App.getAppContext().getSharedPreferences("private_conf_file", Context.MODE_PRIVATE);
		    Editor e = pref.edit();
		    e.putString("UpdateWeatherDte", date);
		    e.commit();
	    }
	    
	    //最实时间
	    public synchronized static void setRealDate(String time) {
		    SharedPreferences pref = App.getAppContext().getSharedPreferences("private_conf_file", Context.MODE_PRIVATE);
		    Editor e = pref.edit();
		    e.putString("real_date", time);
		    e.commit();
	    }

	    // 06:00-17:59 counts as daytime
	    public synchronized static boolean isDaytime() {
		    // The hour comes from the default time zone in 24-hour form, whatever the user's 12 or
		    // 24 hour display setting.
		    int nowTime = Integer.parseInt(new SimpleDateFormat("HH").format(new Date(System.currentTimeMillis())));
		    String setTime = Settings.System.getString(App.getAppContext().getContentResolver(), Settings.System.TIME_12_24);
		    return nowTime >= 6 && nowTime < 18 ? true : false;
	    }
	    
	    public static boolean isMobilePhoneNumber(String strPhone) {
	    		// Needs a non-null string; needsNumberCorrection checks for null before it calls
	    		// this.
	    		return mobilePattern.matcher(strPhone).matches();
		}

		public static boolean isPhoneNumber(String strPhone) {
			return phonePattern.matcher(strPhone).matches();
		}

		public static String extractAreaCode(String strPhone) {
			// find() on a pattern anchored at both ends acts as a whole-string match: 01012345678
			// gives 010, and 12345678 gives null.
			Matcher matcher = areaCodePhonePattern.matcher(strPhone);

			return matcher.find() ? matcher.group(1) : null;
		}

		public static boolean needsNumberCorrection(String strPhone) {
			// Returns false for null, empty, mobile numbers and fixed-line numbers that carry an
			// area code. Returns true for a local number with no area code, such as 12345678, and
			// for anything matching neither pattern, such as 12345.
			if (strPhone != null && strPhone.length() > 0) {
				if (isMobilePhoneNumber(strPhone)) {
					if (strPhone.charAt(0) == '0') {
						strPhone.substring(1);
					}
				} else if (isPhoneNumber(strPhone)) {
					if (extractAreaCode(strPhone) == null) {
						return true;
					}
				} else {
					return true;
				}
			}

			return false;
		}
		
		public static boolean isPhoneOrAreaCode(String strPhone) {
			// Accepts a full number as phonePattern defines it, or else a bare area code such as
			// 0755. Even 075 passes, because the area-code pattern allows 3 to 5 characters.
			if (!phonePattern.matcher(strPhone).matches()) {
				return areaCodePattern.matcher(strPhone).matches();
			}

			return true;
		}


		public synchronized static boolean is360Enabled() {
			// This flag and the enable flags that follow all default to false in "app".
			SharedPreferences pref = App.getAppContext().getSharedPreferences("app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
			return pref.getBoolean("set360", false);
		}

		public static void set360Enabled(boolean is360) {
			SharedPreferences pref = App.getAppContext().getSharedPreferences("app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
			Editor e = pref.edit();
			e.putBoolean("set360", is360);
			e.commit();
		}

		public synchronized static boolean isTengxunEnabled() {
			SharedPreferences pref = App.getAppContext().getSharedPreferences("app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
			return pref.getBoolean("settengxun", false);
		}

		public static void setTengxunEnabled(boolean enabled) {
			SharedPreferences pref = App.getAppContext().getSharedPreferences("app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
			Editor e = pref.edit();
			e.putBoolean("settengxun", enabled);
			e.commit();
		}

		public synchronized static boolean isLbeEnabled() {
			SharedPreferences pref = App.getAppContext().getSharedPreferences("app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
			return pref.getBoolean("setlbe", false);
		}

		public static void setLbeEnabled(boolean enabled) {
			SharedPreferences pref = App.getAppContext().getSharedPreferences("app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
			Editor e = pref.edit();
			e.putBoolean("setlbe", enabled);
			e.commit();
		}

		public synchronized static boolean isBdwsEnabled() {
			SharedPreferences pref = App.getAppContext().getSharedPreferences("app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
			return pref.getBoolean("setbdws", false);
		}

		public static void setBdwsEnabled(boolean enabled) {
			SharedPreferences pref = App.getAppContext().getSharedPreferences("app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
			Editor e = pref.edit();
			e.putBoolean("setbdws", enabled);
			e.commit();
		}

		public synchronized static boolean isLiebaoEnabled() {
			SharedPreferences pref = App.getAppContext().getSharedPreferences("app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
			return pref.getBoolean("setliebao", false);
		}

		public static void setLiebaoEnabled(boolean enabled) {
			SharedPreferences pref = App.getAppContext().getSharedPreferences("app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
			Editor e = pref.edit();
			e.putBoolean("setliebao", enabled);
			e.commit();
		}

		public synchronized static boolean isMiuiEnabled() {
			SharedPreferences pref = App.getAppContext().getSharedPreferences("app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
			return pref.getBoolean("setmiui", false);
		}

		public static void setMiuiEnabled(boolean enabled) {
			SharedPreferences pref = App.getAppContext().getSharedPreferences("app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
			Editor e = pref.edit();
			e.putBoolean("setmiui", enabled);
			e.commit();
		}
		
		public synchronized static boolean isTishiGerenEnabled() {
			SharedPreferences pref = App.getAppContext().getSharedPreferences("app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
			return pref.getBoolean("isTishiGeren", false);
		}

		public static void setTishiGerenEnabled(boolean enabled) {
			SharedPreferences pref = App.getAppContext().getSharedPreferences("app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
			Editor e = pref.edit();
			e.putBoolean("isTishiGeren", enabled);
			e.commit();
		}

		public synchronized static boolean isTishiZhuanshuEnabled() {
			SharedPreferences pref = App.getAppContext().getSharedPreferences("app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
			return pref.getBoolean("setTishiZhuanshu", false);
		}

		public static void setTishiZhuanshuEnabled(boolean enabled) {
			SharedPreferences pref = App.getAppContext().getSharedPreferences("app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
			Editor e = pref.edit();
			e.putBoolean("setTishiZhuanshu", enabled);
			e.commit();
		}

		public synchronized static String getFirstDatetime() {
			// onCreate writes this once on first run in yyyy-MM-dd form; it is empty before that.
			SharedPreferences pref = App.getAppContext().getSharedPreferences("app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
			return pref.getString("first_datetime", "");
		}

		public static void setFirstDatetime(String datetime) {
			SharedPreferences pref = App.getAppContext().getSharedPreferences("app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
			Editor e = pref.edit();
			e.putString("first_datetime", datetime);
			e.commit();
		}

		public synchronized static boolean isShown() {
			// The display flags below default to false, except is_show_first, which starts as
			// true.
			SharedPreferences pref = App.getAppContext().getSharedPreferences("app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
			return pref.getBoolean("is_show", false);
		}

		public static void setShown(boolean shown) {
			SharedPreferences pref = App.getAppContext().getSharedPreferences("app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
			Editor e = pref.edit();
			e.putBoolean("is_show", shown);
			e.commit();
		}

		public synchronized static boolean isTjShapeShown() {
			SharedPreferences pref = App.getAppContext().getSharedPreferences("app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
			return pref.getBoolean("is_show_tj_shape", false);
		}

		public static void setTjShapeShown(boolean shown) {
			SharedPreferences pref = App.getAppContext().getSharedPreferences("app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
			Editor e = pref.edit();
			e.putBoolean("is_show_tj_shape", shown);
			e.commit();
		}

		public synchronized static boolean isZtShapeShown() {
			SharedPreferences pref = App.getAppContext().getSharedPreferences("app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
			return pref.getBoolean("is_show_zt_shape", false);
		}

		public static void setZtShapeShown(boolean shown) {
			SharedPreferences pref = App.getAppContext().getSharedPreferences("app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
			Editor e = pref.edit();
			e.putBoolean("is_show_zt_shape", shown);
			e.commit();
		}

		public synchronized static boolean isNightShanguang() {
			SharedPreferences pref = App.getAppContext().getSharedPreferences("app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
			return pref.getBoolean("is_night_shanguang", false);
		}

		public static void setNightShanguang(boolean enabled) {
			SharedPreferences pref = App.getAppContext().getSharedPreferences("app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
			Editor e = pref.edit();
			e.putBoolean("is_night_shanguang", enabled);
			e.commit();
		}

		public synchronized static boolean isPointShape() {
			SharedPreferences pref = App.getAppContext().getSharedPreferences("app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
			return pref.getBoolean("is_point_shape", false);
		}

		public static void setPointShape(boolean pointShape) {
			SharedPreferences pref = App.getAppContext().getSharedPreferences("app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
			Editor e = pref.edit();
			e.putBoolean("is_point_shape", pointShape);
			e.commit();
		}

		public synchronized static boolean isShowFirst() {
			SharedPreferences pref = App.getAppContext().getSharedPreferences("app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
			return pref.getBoolean("is_show_first", true);
		}

		public static void setShowFirst(boolean first) {
			SharedPreferences pref = App.getAppContext().getSharedPreferences("app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
			Editor e = pref.edit();
			e.putBoolean("is_show_first", first);
			e.commit();
		}
		
		
		public static void setShareId(String shareId) {
			SharedPreferences pref = App.getAppContext().getSharedPreferences("app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
			Editor e = pref.edit();
			e.putString("share_id", shareId);
			e.commit();
		}

		public synchronized static String getShareNumber() {
			// Empty string until setShareNumber stores a value.
			SharedPreferences pref = App.getAppContext().getSharedPreferences("app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
			return pref.getString("share_number", "");
		}

		public static void setShareNumber(String number) {
			SharedPreferences pref = App.getAppContext().getSharedPreferences("app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
			Editor e = pref.edit();
			e.putString("share_number", number);
			e.commit();
		}

		public synchronized static String getQiandaoDate() {
			// Kept in "preference", not "app"; the 1970-01-01 default is earlier than any current
			// date written with setQiandaoDate.
			SharedPreferences pref = App.getAppContext().getSharedPreferences("preference", Context.MODE_PRIVATE);
			return pref.getString("qiandaodate", "1970-01-01");
		}

		public synchronized static void setQiandaoDate(String date) {
			SharedPreferences pref = App.getAppContext().getSharedPreferences("preference", Context.MODE_PRIVATE);
			Editor e = pref.edit();
			e.putString("qiandaodate", date);
			e.commit();
		}
		
	    public static void setShapeShandou(boolean can){
	    	// isShapeShandou defaults to true, so this option counts as on until false is written
	    	// here.
	    	SharedPreferences pref = App.getAppContext().getSharedPreferences("app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);  
			Editor e = pref.edit();  
			e.putBoolean("shape_shandou_boolean", can);
			e.commit();
	    }
				
		public synchronized static boolean isShapeShandou(){
			SharedPreferences pref = App.getAppContext().getSharedPreferences("app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);  	 
			return pref.getBoolean("shape_shandou_boolean", true);
		}
		
		
		   public static void setStateOn(boolean on){
		    	// isStateOn reads the same state_is_on key and defaults to false.
		    	SharedPreferences pref = App.getAppContext().getSharedPreferences("app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);  
				Editor e = pref.edit();  
				e.putBoolean("state_is_on", on);
				e.commit();
		    }
		public synchronized static boolean isStateOn(){
				SharedPreferences pref = App.getAppContext().getSharedPreferences("app", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);  	 
				return pref.getBoolean("state_is_on", false);
			}
		
}
