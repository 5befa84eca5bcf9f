/*
 * Builds and sends every signed HTTP request this app makes to its backend: login, profile, marks,
 * figures, contacts, weather, push binding, verification, rings, shandou rewards and usage
 * statistics. Each public method follows the same order: take one timestamp from currentDate,
 * create a new ApiHttpClient, stamp it with addHeaders, compute signRequest from the same method
 * and timestamp, then send to App.getAppTitle() plus a relative path with a per-endpoint response
 * handler that reports to the caller's ApiCallback. Sensitive fields are AES-encrypted with a
 * 16-character key cut from HashUtils.hash of a seed or of a phone number or open id. The only
 * shared state is the static date formatter and the native signing library loaded when the class
 * initializes.
 */
package com.oblanor.shanxiu.http.api;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.oblanor.shandou.AesCrypto;
import com.oblanor.shandou.DeviceInfoUtil;
import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.bean.UserAction;
import com.oblanor.shanxiu.database.orm.ContactInfo;
import com.oblanor.shanxiu.database.orm.TokenInfo;
import com.oblanor.shanxiu.http.ApiHttpClient;
import com.oblanor.shanxiu.http.QueryParams;
import com.oblanor.shanxiu.ui.util.HashUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.http.entity.FileEntity;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateless holder of static request builders; nothing needs constructing, and each call gets its
 * own ApiHttpClient, so headers set for one request never carry over to another.
 */
public class ShanShowAPI
{
	/**
	 * Public shared constant; no method in this class reads it.
	 */
	public static String emptyValue = "";

	private static boolean loaded = true;
	/**
	 * Loads the native library that backs sign(); runs once when the class is first used, and a
	 * failure is only logged, so the class still loads and the failure shows up only when sign()
	 * is called.
	 */
	static
	{
		try
		{    
			System.loadLibrary("oblanor");	
		}
		catch (UnsatisfiedLinkError e)
		{
			Log.d("ApiLog", "load失败");
		}
	}

	/**
	 * Action-type strings handed to the reporting methods by callers; actionShare and
	 * actionShareType both hold "share", so the two cannot be told apart once sent.
	 */
	public static String actionSignIn = "sign_in";
	public static String actionForward = "forward";
	public static String actionShare = "share";

	
	// 统计事件
	public static String actionSet = "set";
	/**
	 * Statistics and interaction action names, passed as values such as the actionType argument of
	 * reportRings or reportShandouAchieve.
	 */
	public static String actionAudition = "audition";
	
	// 评论
	public static String actionComment = "comment";

	// 分享
	public static String actionShareType = "share";
	
	// 邀请
	public static String actionInvite = "invite";

	/**
	 * Native signer implemented in the library loaded above; signRequest hashes its result and
	 * never passes it on directly.
	 */
	public static native String sign(Context context, String httpMethod,
			String dateString);

	/**
	 * Shared formatter for the Date header and the signing input; Locale.ENGLISH keeps the day and
	 * month names English on any device, and "zzz" adds the device time-zone name.
	 */
	static SimpleDateFormat dateFormat = new SimpleDateFormat(
			"EEE, dd MMM yyyy HH:mm:ss zzz", Locale.ENGLISH);

	/**
	 * @param type
	 *            auth mode, e.g. sina
	 * */
	public static void loginThirdParty(String type, String openid,
			String accessToken, String expiresIn, ApiCallback apiCallback, Context pContext)
	{

		// The same dateTime string goes to both the Date header and the signature, so the server
		// can check the signature against the header it receives.
		String dateTime = currentDate();
		ApiHttpClient httpClient = new ApiHttpClient();
		addHeaders("POST", dateTime, httpClient);
		String sign = signRequest("POST", dateTime);
		// The auth type and signature ride in the query string; the credentials go in the JSON
		// body built below.
		String apiAddr = "/v1/users?auth_mode=" + type + "&sgin=" + sign;
		StringEntity requestEntity = null;
		try
		{
			JSONObject jsonObject = new JSONObject();
			// The id field name depends on the provider: "sina" sends it as uid, every other type
			// as openId.
			if ("sina".equals(type))
				jsonObject.put("uid", openid);
			else
				jsonObject.put("openId", openid);

			// The access token is encrypted with a key cut from the hash of the open id,
			// characters 8 through 23, which is 16 characters, so the receiver needs the same open
			// id to decrypt it.
			jsonObject.put("accessToken", 
					AesCrypto.encrypt(accessToken, HashUtils.hash(openid).substring(8,24)));
			jsonObject.put("expiresIn", expiresIn);
			requestEntity = new StringEntity(jsonObject.toString(), "UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		// Exceptions above are only printed, so this post still runs with whatever entity was
		// built, possibly null.
		httpClient.post(pContext, App.getAppTitle() + apiAddr,
				requestEntity, "application/json", new LoginResponseHandler(apiCallback));
	}

	/**
	 * Sends the token in a JSON body and the uid in the query; LogoutResponseHandler turns the
	 * reply into an apiCallback result.
	 */
	public static void logout(String type, String uid, String token, ApiCallback apiCallback, Context pContext)
	{
		String dateTime = currentDate();
		ApiHttpClient httpClient = new ApiHttpClient();
		addHeaders("POST", dateTime, httpClient);
		String sign = signRequest("POST", dateTime);
		// Uses the uid exactly as passed, unencrypted and unencoded, in the query string.
		String apiAddr = "/v1/users/logout?uid=" + uid + "&sgin=" + sign;
		StringEntity requestEntity = null;
		try
		{
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("accessToken", token);
			requestEntity = new StringEntity(jsonObject.toString());
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		
		httpClient.post(pContext, App.getAppTitle() + apiAddr,
				requestEntity, "application/json", new LogoutResponseHandler(apiCallback));
	}

	/**
	 * 绑定账号
	 * 
	 * @param type
	 *            绑定账号的类型
	 */
	public static void bindAccount(String type, String accessToken,
			String loginName, ApiCallback apiCallback, Context pContext)
	{
		// Account binding for the given provider type; the provider appears as a path segment and
		// the accessToken argument is sent as the uid query value.
		String dateTime = currentDate();
		ApiHttpClient httpClient = new ApiHttpClient();
		// 请求方法
		addHeaders("POST", dateTime, httpClient);
		// 加签模式
		String sign = signRequest("POST", dateTime);
		String uri = "/v1/users/" + type + "/binding?uid=" + accessToken + "&sgin=" + sign;
		StringEntity se = null;
		try
		{
			JSONObject jsonObject = new JSONObject();
			// The body is an empty JSON object, so all binding data is carried by the path and
			// query.
			se = new StringEntity(jsonObject.toString());
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		
		httpClient.post(pContext, App.getAppTitle() + uri, se,
				"application/json", new BindAccountResponseHandler(apiCallback));
	}

	/*
	 * 修改用户资料
	 */
	public static void updateProfile(String uid, final String key,
			String value, String accessToken, ApiCallback apiCallback, Context pContext)
	{
		// 请求方法
		String dateTime = currentDate();
		// Changes one profile field via PUT; the key names both the path segment and the single
		// JSON field, e.g. key "nick" and value "Tom" give /v1/users/profile/nick with body
		// {"nick":"Tom"}.
		ApiHttpClient httpClient = new ApiHttpClient();
		addHeaders("PUT", dateTime, httpClient);
		// 加签模式
		String sign = signRequest("PUT", dateTime);
		String uri = "/v1/users/profile/" + key + "?uid=" + uid + "&token="
				+ accessToken + "&sgin=" + sign;
		StringEntity se = null;
		try
		{
			JSONObject jsonObject = new JSONObject();
			jsonObject.put(key, value);
			// Explicit utf-8 so non-ASCII profile values keep their characters in the body.
			se = new StringEntity(jsonObject.toString(), "utf-8");
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		
		httpClient.put(pContext, App.getAppTitle() + uri, se,
				"application/json", new UpdateProfileResponseHandler(apiCallback));
	}

	/**
	 * Plain signed GET; uid and token travel in the query string rather than in a body.
	 */
	public static void getProfile(String uid, String token,
			ApiCallback apiCallback, Context pContext)
	{
		// 请求方法
		String dateTime = currentDate();
		ApiHttpClient httpClient = new ApiHttpClient();
		addHeaders("GET", dateTime, httpClient);
		String sign = signRequest("GET", dateTime);
		// No Context is passed to this get, unlike the posts, so the request is issued without
		// one.
		String uri = "/v1/users/profile?uid=" + uid
				+ "&token=" + token + "&sgin=" + sign;
		
		httpClient.get(App.getAppTitle() + uri, new ProfileResponseHandler(apiCallback));
	}

	/**
	 * Paged listing: "o" carries pageIndex and "r" carries pageSize, both as decimal strings, e.g.
	 * page 2 of 20 gives o=2&r=20.
	 */
	public static void getDefaultAlbums(int pageIndex, int pageSize,
			ApiCallback apiCallback)
	{
		String dateTime = currentDate();
		ApiHttpClient httpClient = new ApiHttpClient();

		// 请求方法
		addHeaders("GET", dateTime, httpClient);

		QueryParams params = new QueryParams();
		params.put("o", String.valueOf(pageIndex));
		params.put("r", String.valueOf(pageSize));
		// A logged-out user has an empty uid, which is sent as an empty uid parameter; otherwise
		// the uid is encrypted with the seed-derived key.
		if(TokenInfo.getAll().getUid().equals(""))
		{
			params.put("uid", "");
		}
		else
		{
			try
			{
				// If encryption throws, the exception is printed and no uid parameter is added at
				// all, so the request falls back to a listing without uid.
				params.put("uid", 
						AesCrypto.encrypt(TokenInfo.getAll().getUid(), HashUtils.hash("key-seed-placeholder").substring(8,24)));
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		httpClient.getWithParams(App.getAppTitle()
				+ "/v1/albums/default" + "?sgin=" + signRequest("GET", dateTime), params,
				new AlbumsResponseHandler(apiCallback));
	}

	/**
	 * Same paging scheme as getDefaultAlbums but without any user id, so the result does not
	 * depend on the logged-in user.
	 */
	public static void getDefaultMarks(int pageIndex, int pageSize,
			ApiCallback apiCallback)
	{
		// 请求方法
		String dateTime = currentDate();
		ApiHttpClient httpClient = new ApiHttpClient();
		addHeaders("GET", dateTime, httpClient);
		QueryParams params = new QueryParams();
		params.put("o", String.valueOf(pageIndex));
		params.put("r", String.valueOf(pageSize));
		
		httpClient.getWithParams(App.getAppTitle()
				+ "/v1/marks/default" + "?sgin=" + signRequest("GET", dateTime), params,
				new DefaultMarksResponseHandler(apiCallback));
	}

	/**
	 * Mirrors getDefaultAlbums, including the empty-uid and encrypted-uid branches, but for
	 * themes.
	 */
	public static void getDefaultThemes(int pageIndex, int pageSize,
			ApiCallback apiCallback)
	{
		String dateTime = currentDate();
		ApiHttpClient httpClient = new ApiHttpClient();
		addHeaders("GET", dateTime, httpClient);
		QueryParams params = new QueryParams();
		params.put("o", String.valueOf(pageIndex));
		params.put("r", String.valueOf(pageSize));

		// Empty uid is passed through unchanged; only a non-empty uid is encrypted.
		if(TokenInfo.getAll().getUid().equals(""))
		{
			params.put("uid", "");
		}
		else
		{
			try
			{
				params.put("uid", 
						AesCrypto.encrypt(TokenInfo.getAll().getUid(), HashUtils.hash("key-seed-placeholder").substring(8,24)));
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		httpClient.getWithParams(App.getAppTitle()
				+ "/v1/themes/default" + "?sgin=" + signRequest("GET", dateTime), params, new ThemesResponseHandler(apiCallback));
	}

	/**
	 * Paged GET for apps; the same o/r parameters, built with the shared header step.
	 */
	public static void getDefaultApps(int pageIndex, int pageSize,
			ApiCallback apiCallback)
	{
		String dateTime = currentDate();
		ApiHttpClient httpClient = new ApiHttpClient();
		addHeaders("GET", dateTime, httpClient);
		QueryParams params = new QueryParams();
		params.put("o", String.valueOf(pageIndex));
		params.put("r", String.valueOf(pageSize));
		httpClient.getWithParams(App.getAppTitle()
				+ "/v1/apps/default", params, new AppsResponseHandler(apiCallback));
	}

	/*****************************************************************
	 * 查询服务器上是否保存了相应电话号码的标记
	 * msisdn :电话号码，多个电话号码间用逗号','隔开
	 * local :标记采用的语言编码，如zh_CN
	 * */
	public static void recognizeMarks(String[] msisdn, String local,
			ApiCallback apiCallback)
	{
		// The sign goes into the query parameters here instead of being appended to the URL path
		// string.
		String dateTime = currentDate();
		ApiHttpClient httpClient = new ApiHttpClient();
		// 请求方法
		addHeaders("GET", dateTime, httpClient);
		QueryParams params = new QueryParams();
		StringBuilder nums = new StringBuilder();
		// Joins the numbers with a trailing comma, e.g. ["138","139"] becomes "138,139,".
		for(int i=0;i<msisdn.length;i++)
			nums.append(msisdn[i]).append(",");
		// Drops the final comma, turning "138,139," into "138,139"; the array must hold at least
		// one number, since an empty one gives end index -1 and subSequence throws.
		params.put("msisdn", nums.toString().subSequence(0, nums.toString().length()-1).toString());
		params.put("local", local);
		params.put("sgin", signRequest("GET",dateTime));

		httpClient.getWithParams(App.getAppTitle() + "/v1/marks/recognition", params,
				new RecognizeMarksResponseHandler(apiCallback));
	}

	/**
	 * 添加号码标记，标记以json数组表示，[mark1,mark2]，标记是字符串
	 */
	public static void addMarkRecords(String msisdn, String local,
			String[] marks, ApiCallback apiCallback, Context pContext)
	{
		// Adds marks for one number; local goes in the query and the body is {"msisdn":...,
		// "mark":[...]}.
		String dateTime = currentDate();
		ApiHttpClient httpClient = new ApiHttpClient();
		// 请求方法
		addHeaders("POST", dateTime, httpClient);
		// 加签模式
		String sign =signRequest("POST", dateTime);
		String uri = "/v1/marks/records" + "?" + "local=" + local + "&sgin=" + sign;
		StringEntity se = null;
		try
		{
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("msisdn", msisdn);
			JSONArray jsonArray = new JSONArray();
			// Each mark becomes one JSON string element in order, e.g. {"spam","ad"} gives
			// ["spam","ad"]; an empty array sends "mark":[].
			for (int i = 0; i < marks.length; i++)
				jsonArray.put(marks[i]);
			jsonObject.put("mark", jsonArray);
			se = new StringEntity(jsonObject.toString(), "utf-8");
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		
		httpClient.post(pContext, App.getAppTitle()+ uri, se,
				"application/json", new AddMarksResponseHandler(apiCallback));
	}

	/**
	 * Same body shape as addMarkRecords but posted to the delete endpoint; the signature is
	 * computed inline while building the URI.
	 */
	public static void deleteMarks(String msisdn, String local, String[] marks,
			ApiCallback apiCallback, Context pContext)
	{
		String dateTime = currentDate();
		ApiHttpClient httpClient = new ApiHttpClient();
		addHeaders("POST", dateTime, httpClient);
		String uri = "/v1/marks/delete"+"?"+"local="+local+"&"+"sgin="+signRequest("POST", dateTime);
		StringEntity se = null;
		try
		{
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("msisdn", msisdn);
			JSONArray jsonArray = new JSONArray();
			for(int i=0;i<marks.length;i++)
				jsonArray.put(marks[i]);
			jsonObject.put("mark", jsonArray);
			se =new StringEntity(jsonObject.toString(), "utf-8");
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		
		httpClient.post(pContext, App.getAppTitle()+uri, se, 
				"application/json", new DeleteMarksResponseHandler(apiCallback));
	}

	/**
	 * Same body and query layout as deleteMarks, posted to the modify endpoint.
	 */
	public static void modifyMarks(String msisdn, String local, String[] marks,
			ApiCallback apiCallback, Context pContext)
	{
		String dateTime = currentDate();
		ApiHttpClient httpClient = new ApiHttpClient();
		addHeaders("POST", dateTime, httpClient);
		String uri = "/v1/marks/modify"+"?"+"local="+local+"&"+"sgin="+signRequest("POST", dateTime);
		StringEntity se = null;
		try
		{
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("msisdn", msisdn);
			JSONArray jsonArray = new JSONArray();
			for(int i=0;i<marks.length;i++)
				jsonArray.put(marks[i]);
			jsonObject.put("mark", jsonArray);
			se = new StringEntity(jsonObject.toString(),"utf-8");
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		
		httpClient.post(pContext, App.getAppTitle()+uri, se,
				"application/json", new ModifyMarksResponseHandler(apiCallback));
	}

	public static void deleteBlacklist(String signphonenumber,
			ApiCallback apiCallback, Context pContext)
	{

		String dateTime = currentDate();
		ApiHttpClient httpClient = new ApiHttpClient();
		addHeaders("POST", dateTime, httpClient);
		// Uses POST to a delete path, so the signing method must stay "POST" to match the header
		// step above.
		String uri = "/v1/blacklist/delete"+"?"+"sgin="+signRequest("POST", dateTime);
		StringEntity se = null;
		try
		{
			JSONObject jsonObject = new JSONObject();
			// The owner's number comes from App.getPhoneNumber() in clear, while the number being
			// removed is encrypted with the seed-derived key.
			jsonObject.put("msisdn", App.getPhoneNumber());
			jsonObject.put("signphonenumber", 
					AesCrypto.encrypt(signphonenumber, HashUtils.hash("key-seed-placeholder").substring(8,24)));
			
			se = new StringEntity(jsonObject.toString(), "utf-8");
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		httpClient.post(pContext, App.getAppTitle()+uri, se,
				"application/json", new DeleteBlacklistResponseHandler(apiCallback));
	}

	/**
	 * 获取用户形象信息
	 * */
	public static void getFigure(String msisdn, String uid,
			String token, ApiCallback apiCallback)
	{
		// The msisdn is a path segment, while uid and token go in the query of this signed GET.
		String dateTime = currentDate();
		ApiHttpClient httpClient = new ApiHttpClient();
		addHeaders("GET", dateTime, httpClient);
		String uri = "/v1/users/" + msisdn + "/figure?uid=" + uid
				+ "&token=" + token + "&sgin=" + signRequest("GET", dateTime);
		
		httpClient.get(App.getAppTitle() + uri,
				new FigureResponseHandler(apiCallback));
	}

	public static void postFigureTweet(final String uid,
			final String tweet, final ApiCallback apiCallback, Context pContext)
	{
		String dateTime = currentDate();
		ApiHttpClient httpClient = new ApiHttpClient();
		// Headers and signature both use "GET", and the tweet is delivered through getWithContext,
		// so all three must agree on the method.
		addHeaders("GET", dateTime, httpClient);
		String uri = "";
		try
		{
			// URL-encodes the tweet so spaces, '&' and non-ASCII text survive in the query; if
			// encoding fails the URI stays empty and the request goes to the bare
			// App.getAppTitle().
			uri = "/v1/users/" + uid + "/figure/tweet?"
					+ "tweet=" + URLEncoder.encode(tweet, "utf-8") 
					+ "&sgin=" +signRequest("GET", dateTime);
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		
		httpClient.getWithContext(pContext, App.getAppTitle() + uri,
				new FigureTweetResponseHandler(apiCallback));
	}

	public static void uploadFigureImage(String uid, File file,
			ApiCallback apiCallback, Context pContext)
	{
		String dateTime = currentDate();
		ApiHttpClient httpClient = new ApiHttpClient();
		addHeaders("POST", dateTime, httpClient);
		// The image goes as the raw request body, so only the signature sits in the query.
		String uri = "/v1/users/" + uid 
				+ "/figure/image?" + "sgin=" + signRequest("POST", dateTime);

		// Wraps the file as-is; its contents are read when the client sends the request, so the
		// file must still exist at that point.
		FileEntity entity = new FileEntity(file, "application/octet-stream");
		
		httpClient.post(pContext, App.getAppTitle() + uri, entity, 
				"application/octet-stream", new FigureImageResponseHandler(apiCallback));
	}

	/**
	 * Signed GET listing the private figures for the uid in the path.
	 */
	public static void getPrivateFigures(String uid, ApiCallback apiCallback)
	{
		String dateTime = currentDate();
		ApiHttpClient httpClient = new ApiHttpClient();
		addHeaders("GET", dateTime, httpClient);
		String uri = "/v1/users/" + uid + "/private_figures?" + "sgin=" + signRequest("GET", dateTime);
		
		httpClient.get(App.getAppTitle() + uri, new PrivateFiguresResponseHandler(apiCallback));
	}

	/**
	 * Uploads one image as a private figure for several numbers at once; the numbers and tweet go
	 * in the query and the image is the raw body.
	 */
	public static void createPrivateFigure(String uid, File file,
			String[] msisdn, String tweet, ApiCallback apiCallback, Context pContext)
	{

		String dateTime = currentDate();
		ApiHttpClient httpClient = new ApiHttpClient();
		addHeaders("POST", dateTime, httpClient);
		String uri = "";
		Log.d("ExclusiveCropBroadcastReceiver", "exclusiveImageCreate");

		// Builds "a,b," from the numbers; the substring below removes the last comma and needs at
		// least one number.
		StringBuilder nums = new StringBuilder();
		for(int i=0;i<msisdn.length;i++)
			nums.append(msisdn[i]).append(",");
		try 
		{
			// Only the tweet is URL-encoded; the number list is inserted as built, and an encoding
			// failure leaves the URI empty.
			uri = "/v1/users/" + uid + "/private_figures?" + 
					"msisdn=" +nums.toString().substring(0, nums.toString().length()-1) + 
					"&tweet=" + URLEncoder.encode(tweet,"utf-8") + 
					"&sgin=" + signRequest("POST", dateTime);
		} 
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		
		FileEntity entity = new FileEntity(file, "application/octet-stream");

		httpClient.post(pContext, App.getAppTitle() + uri, entity,
				"application/octet-stream", new CreatePrivateFigureResponseHandler(apiCallback));
	}

	//批量删除私有形象
	public static void deletePrivateFigures(final String uid,
			final String[] msisdn, ApiCallback apiCallback, Context pContext)
	{
		// Removes several private figures in one call, with the numbers comma-joined in the query.
		String dateTime = currentDate();
		ApiHttpClient httpClient = new ApiHttpClient();
		addHeaders("DELETE", dateTime, httpClient);
		// Must come after addHeaders, which removes X-HTTP-Method-Override; putting it first would
		// strip it again.
		httpClient.addHeader("X-HTTP-Method-Override", "DELETE");
		String uri = "";
		StringBuilder nums = new StringBuilder();
		for(int i=0;i<msisdn.length;i++)
			nums.append(msisdn[i]).append(",");
		// The join-then-trim of the numbers gives "a,b" from {"a","b"}; an empty array throws
		// before any request is sent.
		uri = "/v1/users/" + uid + "/private_figures?" + 
				"msisdn=" +nums.toString().substring(0, nums.toString().length()-1) + 
				"&sgin=" + signRequest("POST", dateTime);
		
		httpClient.delete(pContext, App.getAppTitle() + uri, null,
				new DeletePrivateFiguresResponseHandler(apiCallback));
	}

	/**
	 * 通讯录批量查询
	 * */
	public static void queryContactsStatus(String uid,
			final List<ContactInfo> list,
			ApiCallback apiCallback, Context pContext)
	{
		// 请求方法
		String dateTime = currentDate();
		// Checks many contacts in one call by sending their numbers to a per-user status endpoint.
		ApiHttpClient httpClient = new ApiHttpClient();
		addHeaders("POST", dateTime, httpClient);
		Log.d("ShanShowAPI", "contactsStatusSelect");
		try
		{
			// Encrypts the uid for use in the path; if encryption throws, uid keeps its plain
			// value and is used as-is.
			uid = AesCrypto.encrypt(uid, HashUtils.hash("key-seed-placeholder").substring(8,24));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		String uri = "/v1/users/" + uid  + "/phonebook/status?sgin=" +signRequest("POST", dateTime);
		StringEntity se = null;
		try
		{
			// The body is a bare JSON array of the contacts' numbers, e.g. ["138","139"], not an
			// object; an empty list sends [].
			JSONArray jsonArray = new JSONArray();
			for (int i = 0; i < list.size(); i++)
				jsonArray.put(list.get(i).getMsisdn());
			se = new StringEntity(jsonArray.toString(),"utf-8");
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		
		httpClient.post(pContext, App.getAppTitle() + uri, se,
				"application/json", new ContactsStatusResponseHandler(apiCallback));
	}

	/**
	 * Signed GET whose client timeout is raised before sending.
	 */
	public static void getWeather(ApiCallback apiCallback)
	{
		String dateTime = currentDate();
		ApiHttpClient httpClient = new ApiHttpClient();
		addHeaders("GET", dateTime, httpClient);
		String uri = "/v1/weather?" + "sgin=" + signRequest("GET", dateTime);
		// Applies only to this call's own client; other requests keep the client default.
		httpClient.setTimeout(160000);
		httpClient.get(App.getAppTitle() + uri, new WeatherResponseHandler(apiCallback));
	}
	
	/**
	 * Same endpoint as getWeather plus a time=current parameter, with the default timeout.
	 */
	public static void getCurrentWeather(ApiCallback apiCallback)
	{
		String dateTime = currentDate();
		ApiHttpClient httpClient = new ApiHttpClient();
		addHeaders("GET", dateTime, httpClient);
		String uri = "/v1/weather?" + "sgin=" + signRequest("GET", dateTime);
		QueryParams params = new QueryParams();
		params.put("time", "current");
		
		httpClient.getWithParams(App.getAppTitle() + uri,params, new CurrentWeatherResponseHandler(apiCallback));
	}

	/**
	 * Signed GET for the newest software release, answered through LatestSoftwareResponseHandler.
	 */
	public static void getLatestSoftware(ApiCallback apiCallback)
	{
		String dateTime = currentDate();
		ApiHttpClient httpClient = new ApiHttpClient();
		addHeaders("GET", dateTime, httpClient);
		String uri = "/v1/software/latest?" + "sgin=" + signRequest("GET", dateTime);
		httpClient.get(App.getAppTitle() + uri,new LatestSoftwareResponseHandler(apiCallback));
	}
	
	/**
	 * Unsigned GET of an absolute URL: no platform or Date headers and no host prefix, so it is
	 * suited to plain downloads.
	 */
	public static void fetch(final String url)
	{
		ApiHttpClient httpClient = new ApiHttpClient();
		
		httpClient.get(url, new FetchResponseHandler(url));
	}

	/**
	 * Unsigned GET whose handler receives the URL, an Android Handler and a ring name, so the
	 * outcome can be posted back through that Handler.
	 */
	public static void fetch(final String url, final Handler handler,final String ringName)
	{
		ApiHttpClient httpClient = new ApiHttpClient();
		httpClient.get(url, new FetchWithHandlerResponseHandler(url,handler, ringName));
	}
	/**
	 * Unsigned GET reporting to an ApiCallback instead of a Handler.
	 */
	public static void fetchWithCallback(final String url, final ApiCallback callback)
	{
		ApiHttpClient httpClient = new ApiHttpClient();
		httpClient.get(url, new FetchCallbackResponseHandler(callback));
	}
	/**
	 * Shared header step called first by every signed request; the Date value must be the same
	 * string later passed to signRequest.
	 */
	static void addHeaders(String method, String dateTime,
			ApiHttpClient httpClient)
	{
		httpClient.addHeader("X-Platform-Info", buildPlatformInfo());
		httpClient.addHeader("Date", dateTime);
		// Clears any method override so that only deletePrivateFigures, which adds it afterwards,
		// sends one.
		httpClient.removeHeader("X-HTTP-Method-Override");
	}

	/**
	 * Builds a semicolon-separated key=value string, e.g.
	 * "deviceId=...;appver=...;os=android;...;pn=...", sent as X-Platform-Info on every signed
	 * request.
	 */
	static String buildPlatformInfo()
	{
		StringBuilder stringBuilder = new StringBuilder();
		try
		{
			// Resolution is written height then width, e.g. 1920x1080; the phone number is
			// appended last, encrypted with the seed-derived key.
			stringBuilder.append("deviceId=")
					.append(DeviceInfoUtil.getDeviceId(App.getAppContext()))
					.append(";").append("appver=")
					.append(App.getVersionName()).append(";").append("os=").append("android")
					.append(";").append("osver=")
					.append(android.os.Build.VERSION.RELEASE).append(";")
					.append("model=").append(android.os.Build.MODEL)
					.append(";").append("resolution=").append(App.getScreenHeight()).append("x").append(App.getScreenWidth())
					.append(";").append("manufacturer=")
					.append(android.os.Build.MANUFACTURER).append(";")
					.append("pn=").append(AesCrypto.encrypt(App.getPhoneNumber(),HashUtils.hash("key-seed-placeholder").substring(8,24)));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// If any step throws, the pairs appended so far are still returned, so the header can be
		// cut short but is never missing.
		return stringBuilder.toString();
	}

	/** 获取当前日期 */
	public static String currentDate()
	{

		// Formats the current moment with the shared formatter, as in "EEE, dd MMM yyyy HH:mm:ss
		// zzz", in the device time zone.
		Date currentTime = new Date(System.currentTimeMillis());
		return dateFormat.format(currentTime);
	}

	/*如果包名都不匹配，则不做加签处理*/
	public static String signRequest(String httpMethod, String dateTime)
	{
		// Signs only when the running package name equals App.getLocalPackageName(); otherwise it
		// returns "" and every sgin value sent is empty.
		if(App.getAppContext().getPackageName().equals(App.getLocalPackageName()))
		{
			// The native signer combines the context, method and date, and its output is hashed
			// again with HashUtils.hash before use.
			return HashUtils.hash(sign(App.getAppContext(), httpMethod, dateTime));
		}
		else
		{
			return "";
		}
	}

	/**
	 * Binds the push ids to the server at most while App reports no successful bind and a phone
	 * number is known.
	 */
	public static void bindPushIfNeeded(Context pContext)
	{
		// Skips binding when already bound or when the phone number is empty, since that number is
		// the key for the encrypted ids.
		if (!App.isBaiduBindSuccess()
				&& !App.getPhoneNumber().equals(""))
		{
			Log.d("ApiLog", "App.getBaiduPushUserid():"
					+ App.getBaiduPushUserId());
			Log.d("ApiLog", "App.getBaiduPushchannelId():"
					+ App.getBaiduPushChannelId());
			bindPush(App.getPhoneNumber(), App
					.getBaiduPushUserId(), App.getBaiduPushChannelId(),
					new PushBindCallback(pContext), pContext);
		}
		else
		{
			
			Log.d("ApiLog", "与服务器已经绑定或者手机号为:" + App.getPhoneNumber());
		}
	}
	
	/**
	 * Sends the phone number in clear and the push ids encrypted with a key derived from that
	 * number, then reports through PushBindResponseHandler.
	 */
	private static void bindPush(String msisdn, String userid, String chanelid,
			ApiCallback apiCallback, Context pContext)
	{

		String dateTime = currentDate();
		ApiHttpClient httpClient = new ApiHttpClient();
		addHeaders("POST", dateTime, httpClient);

		String sign = signRequest("POST", dateTime);
		String uri = "/v1/push/bind?sgin=" + sign;

		StringEntity requestEntity = null;
		try
		{
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("msisdn", msisdn);
			// Both ids use the same 16-character key, characters 8 through 23 of
			// HashUtils.hash(msisdn), so the receiver rebuilds it from the clear msisdn.
			jsonObject.put("userId", 
					AesCrypto.encrypt(userid, HashUtils.hash(msisdn).substring(8,24)));
			jsonObject.put("channelId", 
					AesCrypto.encrypt(chanelid, HashUtils.hash(msisdn).substring(8,24)));
			requestEntity = new StringEntity(jsonObject.toString(), "UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		} catch (JSONException e)
		{
			e.printStackTrace();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		httpClient.post(pContext, App.getAppTitle()
				+ uri, requestEntity, "application/json", new PushBindResponseHandler(apiCallback));
	}	
	
	
	/**
	 * 通话记录上报服务器
	 */
	public static void reportHangupRecords()
	{

		// Statistics ping with no body: only the headers and the signed query reach the server,
		// and the handler takes no callback.
		String dateTime = currentDate();
		ApiHttpClient httpClient = new ApiHttpClient();
		addHeaders("POST", dateTime, httpClient);
		
		String sign = signRequest("POST", dateTime);
		String uri = "/v1/tongji/hangup/records?sgin=" + sign;
		
		httpClient.postWithoutBody(App.getAppTitle()+ uri,
				new HangupRecordsResponseHandler());
	}
	
	/**
	 * 上报信息
	 * <p>Title: 通话记录上报服务器</p>
	 */
	public static void saveHangup()
	{

		// Same bodiless, callback-free form as reportHangupRecords, posted to the hangup save
		// path.
		String dateTime = currentDate();
		ApiHttpClient httpClient = new ApiHttpClient();
		addHeaders("POST", dateTime, httpClient);
		
		String sign = signRequest("POST", dateTime);
		String uri = "/v1/tongji/hangup/save?sgin=" + sign;
		
		httpClient.postWithoutBody(App.getAppTitle()+ uri,
				new HangupSaveResponseHandler());
	}
	
	/**
	 * Bodiless statistics post to the hangup cancel path.
	 */
	public static void cancelHangup()
	{

		String dateTime = currentDate();
		ApiHttpClient httpClient = new ApiHttpClient();
		addHeaders("POST", dateTime, httpClient);
		
		String sign = signRequest("POST", dateTime);
		String uri = "/v1/tongji/hangup/cancel?sgin=" + sign;
		
		httpClient.postWithoutBody(App.getAppTitle()+ uri,
				new HangupCancelResponseHandler());
	}
	

	/**
	 * Bodiless count of blacklist use.
	 */
	public static void reportBlacklistUse()
	{

		String dateTime = currentDate();
		ApiHttpClient httpClient = new ApiHttpClient();
		addHeaders("POST", dateTime, httpClient);
		
		String sign = signRequest("POST", dateTime);
		String uri = "/v1/tongji/blacklist/use?sgin=" + sign;
		
		httpClient.postWithoutBody(App.getAppTitle()+ uri,
				new BlacklistUseResponseHandler());
	}

	/**
	 * Bodiless count of blacklist intercepts; the path segment keeps its capital I.
	 */
	public static void reportBlacklistIntercept()
	{

		String dateTime = currentDate();
		ApiHttpClient httpClient = new ApiHttpClient();
		addHeaders("POST", dateTime, httpClient);
		
		String sign = signRequest("POST", dateTime);
		String uri = "/v1/tongji/blacklist/Intercept?sgin=" + sign;
		
		httpClient.postWithoutBody(App.getAppTitle()+ uri,
				new BlacklistInterceptResponseHandler());
	}
	/**
	 * Bodiless count of outgoing calls.
	 */
	public static void reportCallTimes()
	{

		String dateTime = currentDate();
		ApiHttpClient httpClient = new ApiHttpClient();
		addHeaders("POST", dateTime, httpClient);
		
		String sign = signRequest("POST", dateTime);
		String uri = "/v1/tongji/phonecall/call/times?sgin=" + sign;
		
		httpClient.postWithoutBody(App.getAppTitle()+ uri,
				new CallTimesResponseHandler());
	}

	/**
	 * Bodiless count of incoming calls.
	 */
	public static void reportIncomingCallTimes()
	{

		String dateTime = currentDate();
		ApiHttpClient httpClient = new ApiHttpClient();
		addHeaders("POST", dateTime, httpClient);
		
		String sign = signRequest("POST", dateTime);
		String uri = "/v1/tongji/phonecall/incomingcall/times?sgin=" + sign;
		
		httpClient.postWithoutBody(App.getAppTitle()+ uri,
				new IncomingCallTimesResponseHandler());
	}	
	
	/**
	 * The duration is appended after the signature as dur, unencoded, so it must already be
	 * URL-safe, e.g. "125".
	 */
	public static void reportCallDuration(String duration)
	{

		String dateTime = currentDate();
		ApiHttpClient httpClient = new ApiHttpClient();
		addHeaders("POST", dateTime, httpClient);
		
		String sign = signRequest("POST", dateTime);
		String uri = "/v1/tongji/phonecall/call/duration?sgin=" + sign
				+ "&dur=" + duration;
		
		// Logs the full request URL, signature included, before sending.
		Log.d("ApiLog", App.getAppTitle()+ uri);
		
		httpClient.postWithoutBody(App.getAppTitle()+ uri,
				new CallDurationResponseHandler());
	}

	/**
	 * Posts shareType itself as the body, not wrapped in JSON, even though the declared content
	 * type is application/json.
	 */
	public static void reportShareType(String shareType, Context pContext)
	{
		String dateTime = currentDate();
		ApiHttpClient httpClient = new ApiHttpClient();
		addHeaders("POST", dateTime, httpClient);
		
		String sign = signRequest("POST", dateTime);
		String uri = "/v1/tongji/shareType?sgin=" + sign;
	
		StringEntity se = null;
		try
		{
			
			se = new StringEntity(shareType, 
					"UTF-8");
			
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}

		httpClient.post(pContext,App.getAppTitle()+ uri, se,
				"application/json", new ShareTypeResponseHandler());
	}
	
	
	/**
	 * Same layout as reportCallDuration, with dur after the signature, for incoming calls.
	 */
	public static void reportIncomingCallDuration(String duration)
	{

		String dateTime = currentDate();
		ApiHttpClient httpClient = new ApiHttpClient();
		addHeaders("POST", dateTime, httpClient);
		
		String sign = signRequest("POST", dateTime);
		String uri = "/v1/tongji/phonecall/incomingcall/duration?sgin=" + sign
				+ "&dur=" + duration;
		
		httpClient.postWithoutBody(App.getAppTitle()+ uri,
				new IncomingCallDurationResponseHandler());
	}

	
	/**
	 * Bodiless signed POST whose reply goes to the caller through PushQueryResponseHandler.
	 */
	public static void queryPush(ApiCallback apiCallback ) 
	{
		String dateTime = currentDate();
		ApiHttpClient httpClient = new ApiHttpClient();
		addHeaders("POST", dateTime, httpClient);
		
		String sign = signRequest("POST", dateTime);
		String uri = "/v1/push/query?sgin=" + sign;
		
		httpClient.postWithoutBody(App.getAppTitle()+ uri,
				new PushQueryResponseHandler(apiCallback));
	}
	
	
	/**
	 * Flattens a UserAction into one JSON object and posts it; no callback is notified.
	 */
	public static void reportUserAction(UserAction ua, Context pContext)
	{

		String dateTime = currentDate();
		ApiHttpClient httpClient = new ApiHttpClient();
		addHeaders("POST", dateTime, httpClient);
		
		String sign = signRequest("POST", dateTime);
		String uri = "/v1/tongji/useraction?sgin=" + sign;
		StringEntity se = null;
		try
		{
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("msisdn", 
					AesCrypto.encrypt(App.getPhoneNumber(), HashUtils.hash("key-seed-placeholder").substring(8,24)));
			
			// The numbers are sent only when the list is non-null; a null list leaves the field
			// out entirely.
			ArrayList<String> signphonenumber = ua.getSignphonenumber();
			if(signphonenumber!=null)
			{
				StringBuilder sb = new StringBuilder();
				for(String s : signphonenumber)
				{
					// Joins with a trailing comma before encrypting, e.g. ["a","b"] becomes
					// "a,b,"; an empty list encrypts an empty string.
					sb.append(s).append(",");
				}
				jsonObject.put("signphonenumber",
								AesCrypto.encrypt(sb.toString(), HashUtils.hash("key-seed-placeholder").substring(8,24)));
			}
			
			// The remaining fields are copied straight from the UserAction getters without
			// encryption.
			jsonObject.put("currentaltlas", ua.getCurrentaltlas());
			jsonObject.put("currenttheme", ua.getCurrenttheme());
			
			jsonObject.put("phonecallswitch", ua.getPhonecallswitch());
			jsonObject.put("phoneringswitch", ua.getPhoneringswitch());
			
			jsonObject.put("miniswitch", ua.getMiniswitch());
			jsonObject.put("strangeswitch", ua.getStrangeswitch());
			
			jsonObject.put("altlastat", ua.getAltlastat());
			jsonObject.put("themestat", ua.getThemestat());
			
			jsonObject.put("miniDialog", ua.getMiniDialog());
			jsonObject.put("miniregulate", ua.getMiniregulate());
			jsonObject.put("phoneReceive", ua.getPhoneReceive());
			jsonObject.put("hangupRes", ua.getHangupRes());
			jsonObject.put("hangUpBySelf", ua.isHangUpBySelf());
			jsonObject.put("delayTime", ua.getDelayTime());
			se = new StringEntity(jsonObject.toString(), 
					"UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}

		httpClient.post(pContext,App.getAppTitle()+ uri, se,
				"application/json", new UserActionResponseHandler());
	}
	
	/**
	 * 获取位置区域码
	 */
	public static void getLocationAreaCode(double longitude, double latitude, Context pContext)
	{

		// Posts latitude and longitude as JSON numbers; the reply goes to AreaCodeResponseHandler,
		// and no callback is taken.
		String dateTime = currentDate();
		ApiHttpClient httpClient = new ApiHttpClient();
		addHeaders("POST", dateTime, httpClient);
		
		String sign = signRequest("POST", dateTime);
		String uri = "/v1/location/Areacode?sgin=" + sign;
		
		StringEntity requestEntity = null;
		try
		{
			JSONObject jsonObject = new JSONObject();
			// The JSON keys are latitude and longitude, while the parameters arrive longitude
			// first, so the two must not be swapped.
			jsonObject.put("latitude", latitude);
			jsonObject.put("longitude", longitude);
			requestEntity = new StringEntity(jsonObject.toString(), "UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		} catch (JSONException e)
		{
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		
		httpClient.post(pContext, App.getAppTitle()
				+ uri, requestEntity, "application/json", new AreaCodeResponseHandler());
	}
	
	/**
	 * 请求获取验证码
	 * @param mContext
	 * @param apiCallback
	 */
	public static void requestVerifyCode(String msisdn, Context mContext, ApiCallback apiCallback)
	{
		// Asks the server to send a code to a number; the reply reaches apiCallback through
		// VerifyCodeResponseHandler.
		String dateTime = currentDate();
		ApiHttpClient httpClient = new ApiHttpClient();
		addHeaders("POST", dateTime, httpClient);
		String sign = signRequest("POST", dateTime);
		String uri = "/v1/users/verifyMobile/randomMsg?sgin=" + sign;
		StringEntity requestEntity = null;
		try
		{
			// The body is only the encrypted number, not a JSON object, although it is labelled
			// application/json.
			requestEntity = new StringEntity(
					AesCrypto.encrypt(msisdn, HashUtils.hash("key-seed-placeholder").substring(8,24)),"UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		httpClient.post(mContext,App.getAppTitle() + uri,
				requestEntity, "application/json", new VerifyCodeResponseHandler(mContext,apiCallback));
	}
	
	/**
	 * 验证短信验证码
	 * @param verifyCode
	 * @param msisdn
	 * @param mContext
	 * @param apiCallback
	 */
	public static void verifyMobile(String verifyCode, String msisdn, Context mContext, ApiCallback apiCallback)
	{
		// Sends the number and the code the user typed for checking.
		String dateTime = currentDate();
		ApiHttpClient httpClient = new ApiHttpClient();
		addHeaders("POST", dateTime, httpClient);
		String sign = signRequest("POST", dateTime);
		String uri = "/v1/users/verifyMobile/verify?sgin=" + sign;
		StringEntity requestEntity = null;
		try
		{
			JSONObject jsonObject = new JSONObject();
			// The number is encrypted with the seed-derived key.
			jsonObject.put("msisdn", 
					AesCrypto.encrypt(msisdn, HashUtils.hash("key-seed-placeholder").substring(8,24)));
			// The code is encrypted with a key derived from the clear number, so the receiver
			// needs the number from the first field to decrypt the second.
			jsonObject.put("random", 
					AesCrypto.encrypt(verifyCode, HashUtils.hash(msisdn).substring(8,24)));
			requestEntity = new StringEntity(jsonObject.toString(), "UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		} catch (JSONException e)
		{
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		httpClient.post(mContext,App.getAppTitle() + uri,
				requestEntity, "application/json", new VerifyMobileResponseHandler(mContext, apiCallback));
	}
	
	/**
	 * Links device-and-SIM data to a number: the number is encrypted and deviceAndSIM is sent as
	 * given.
	 */
	public static void uploadDeviceSim(String deviceAndSIM,String msisdn, Context mContext, ApiCallback apiCallback)
	{
		String dateTime = currentDate();
		ApiHttpClient httpClient = new ApiHttpClient();
		addHeaders("POST", dateTime, httpClient);
		String sign = signRequest("POST", dateTime);
		String uri = "/v1/users/verifyMobile/uploadDeviceSIM?sgin=" + sign;
		StringEntity requestEntity = null;
		try
		{
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("msisdn", 
					AesCrypto.encrypt(msisdn, HashUtils.hash("key-seed-placeholder").substring(8,24)));
			jsonObject.put("deviceAndSIM", deviceAndSIM);
			requestEntity = new StringEntity(jsonObject.toString(), "UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		} catch (JSONException e)
		{
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		httpClient.post(mContext,App.getAppTitle() + uri,
				requestEntity, "application/json", new UploadDeviceSimResponseHandler(mContext,apiCallback));
	}
	
	/**
	 * 根据设备和SIM信息获取手机号码
	 */
	public static void accessPhoneNumber(String deviceAndSIM, Context mContext, ApiCallback apiCallback)
	{
		// Looks up a phone number from device-and-SIM data alone; only that string is sent, in
		// clear.
		String dateTime = currentDate();
		ApiHttpClient httpClient = new ApiHttpClient();
		addHeaders("POST", dateTime, httpClient);
		String sign = signRequest("POST", dateTime);
		String uri = "/v1/users/verifyMobile/accessPhoneNumber?sgin=" + sign;
		StringEntity requestEntity = null;
		try
		{
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("deviceAndSIM", deviceAndSIM);
			requestEntity = new StringEntity(jsonObject.toString(), "UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		} catch (JSONException e)
		{
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		httpClient.post(mContext,App.getAppTitle() + uri,
				requestEntity, "application/json", new AccessPhoneNumberResponseHandler(mContext,apiCallback));
	}
	
	/**
	 * 获取默认铃声
	 */
	public static void getDefaultRings(int pageIndex, int pageSize,Context mContext, ApiCallback apiCallback)
	{
		// Paged GET for rings with the signature in the query parameters alongside o and r.
		String dateTime = currentDate();
		ApiHttpClient httpClient = new ApiHttpClient();
		addHeaders("GET", dateTime, httpClient);
		
		QueryParams params = new QueryParams();
		params.put("o", String.valueOf(pageIndex));
		params.put("r", String.valueOf(pageSize));
		params.put("sgin", signRequest("GET",dateTime));
		
		httpClient.getWithParams(App.getAppTitle()+"/v1/rings/default",
				params,new DefaultRingsResponseHandler(mContext,apiCallback));
	}
	
	/**
	 * 下载铃音
	 * @param apiCallback
	 * @param url
	 * @param ringName
	 */
	public static void downloadRing(ApiCallback apiCallback, final String url, final String ringName)
	{
		// Unsigned download of a ring to the file App.getRingFile returns for the cleaned name.
		ApiHttpClient httpClient = new ApiHttpClient();
		// baseName runs first, so a name like "x/../ring.mp3" is reduced to "ring.mp3" before it
		// selects a file.
		httpClient.get(url, new RingDownloadResponseHandler(App.getRingFile(baseName(ringName)),apiCallback));
	}
	
	/**
	 * 下载安装包
	 * @param callback
	 */
	public static void downloadApk(DownloadCallback callback, final String url, final String apkName )
	{
		// Unsigned download of an installer to App.getAppApkFile for the cleaned name.
		ApiHttpClient httpClient = new ApiHttpClient();
		httpClient.get(url, new ApkDownloadResponseHandler(App.getAppApkFile(baseName(apkName)), callback));
	}

	/**
	 * Keeps only the last path segment of a name; null gives null.
	 */
	private static String baseName(String name)
	{
		if (name == null)
		{
			return null;
		}
		// Converts backslashes first so Windows-style names split too, e.g. "a\\b\\r.mp3" gives
		// "a/b/r.mp3" and then "r.mp3".
		String base = new File(name.replace('\\', '/')).getName();
		// "." and ".." are not file names, so they become "".
		if (base.equals("..") || base.equals("."))
		{
			return "";
		}
		return base;
	}
	
	/**
	 * 用户对默认铃声响应和动作的上报统计服务
	 * @param id
	 * @param actionType
	 * @param mContext
	 */
	public static void reportRings(String id, String actionType, Context mContext)
	{
		// Posts {"id":..., "actionType":...}, with no callback.
		String dateTime = currentDate();
		ApiHttpClient httpClient = new ApiHttpClient();
		addHeaders("POST", dateTime, httpClient);
		
		String sign = signRequest("POST", dateTime);
		String uri = "/v1/tongji/rings?sgin=" + sign;
	
		StringEntity se = null;
		try
		{
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("id", id);
			jsonObject.put("actionType", actionType);
			se = new StringEntity(jsonObject.toString(), 
					"UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}

		httpClient.post(mContext,App.getAppTitle()+ uri, se,
				"application/json", new RingsReportResponseHandler());
	}
	
	/**
	 * 对应用和默认铃声等提示控件用户响应和动作的上报统计服务
	 * @param category
	 * @param actionType
	 * @param mContext
	 */
	public static void reportPrompt(String category, String actionType, Context mContext)
	{
		// Posts {"category":..., "actionType":...}, with no callback.
		String dateTime = currentDate();
		ApiHttpClient httpClient = new ApiHttpClient();
		addHeaders("POST", dateTime, httpClient);
		
		String sign = signRequest("POST", dateTime);
		String uri = "/v1/tongji/prompt?sgin=" + sign;
	
		StringEntity se = null;
		try
		{
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("category", category);
			jsonObject.put("actionType", actionType);
			se = new StringEntity(jsonObject.toString(), 
					"UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}

		httpClient.post(mContext,App.getAppTitle()+ uri, se,
				"application/json", new PromptReportResponseHandler());
	}
	
	/**
	 * 用户对账户界面应用图标入口的上报统计服务
	 */
	public static void reportApp(String id, Context mContext)
	{
		// Posts {"id":...} for an app icon entry, with no callback.
		String dateTime = currentDate();
		ApiHttpClient httpClient = new ApiHttpClient();
		addHeaders("POST", dateTime, httpClient);
		
		String sign = signRequest("POST", dateTime);
		String uri = "/v1/tongji/app?sgin=" + sign;
	
		StringEntity se = null;
		try
		{
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("id", id);
			se = new StringEntity(jsonObject.toString(), 
					"UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}

		httpClient.post(mContext,App.getAppTitle()+ uri, se,
				"application/json", new AppReportResponseHandler());
	}
	
	/**
	 * 对闪豆立即达成的上报统计服务
	 * @param uid
	 * @param actionType
	 * @param id
	 * @param mContext
	 * @param apiCallback
	 */
	public static void reportShandouAchieve(String uid, String actionType, String id, Context mContext, ApiCallback apiCallback)
	{
		// Posts the uid, action type and item id, and reports the reply through
		// ShandouAchieveResponseHandler.
		String dateTime = currentDate();
		ApiHttpClient httpClient = new ApiHttpClient();
		addHeaders("POST", dateTime, httpClient);
		
		String sign = signRequest("POST", dateTime);
		String uri = "/v1/shandou/achieve/useraction?sgin=" + sign;
	
		StringEntity se = null;
		try
		{
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("uid", uid);
			jsonObject.put("actionType", actionType);
			jsonObject.put("id",id);
			se = new StringEntity(jsonObject.toString(), 
					"UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}

		httpClient.post(mContext,App.getAppTitle()+ uri, se,
				"application/json", new ShandouAchieveResponseHandler(mContext,apiCallback));
	}
	
	/**
	 * 对实际下载达成的上报统计服务
	 * @param uid
	 * @param id
	 * @param mContext
	 * @param apiCallback
	 */
	public static void reportShandouDownload(String uid, String id, Context mContext, ApiCallback apiCallback)
	{
		// Posts the uid and item id for a completed download; reply goes to
		// ShandouDownloadResponseHandler.
		String dateTime = currentDate();
		ApiHttpClient httpClient = new ApiHttpClient();
		addHeaders("POST", dateTime, httpClient);
		
		String sign = signRequest("POST", dateTime);
		String uri = "/v1/shandou/achieve/downloadaction?sgin=" + sign;
	
		StringEntity se = null;
		try
		{
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("uid", uid);
			jsonObject.put("id",id);
			se = new StringEntity(jsonObject.toString(), 
					"UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}

		httpClient.post(mContext,App.getAppTitle()+ uri, se,
				"application/json", new ShandouDownloadResponseHandler(mContext,apiCallback));
	}
	
	/**
	 * 对邀请达成的上报统计服务
	 * @param uid
	 * @param phoneNumber
	 * @param mContext
	 * @param apiCallback
	 */
	public static void reportShandouInvite(String uid, String phoneNumber, Context mContext, ApiCallback apiCallback)
	{
		// Posts the uid and the invited number in clear, with a handler that receives no context
		// or callback.
		String dateTime = currentDate();
		ApiHttpClient httpClient = new ApiHttpClient();
		addHeaders("POST", dateTime, httpClient);
		
		String sign = signRequest("POST", dateTime);
		String uri = "/v1/shandou/achieve/inviteaction?sgin=" + sign;
	
		StringEntity se = null;
		try
		{
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("uid", uid);
			jsonObject.put("phoneNumber",phoneNumber);
			se = new StringEntity(jsonObject.toString(), 
					"UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}

		httpClient.post(mContext,App.getAppTitle()+ uri, se,
				"application/json", new ShandouInviteResponseHandler());
	}
	
	/**
	 * 对创意能量达成的创意下载
	 * @param uid
	 * @param id
	 * @param contentType
	 * @param mContext
	 * @param apiCallback
	 */
	public static void reportShandouUseupDownload(String uid, String id, String contentType, Context mContext, ApiCallback apiCallback)
	{
		// Posts uid, id and contentType for a download paid for with shandou.
		String dateTime = currentDate();
		ApiHttpClient httpClient = new ApiHttpClient();
		addHeaders("POST", dateTime, httpClient);
		
		String sign = signRequest("POST", dateTime);
		String uri = "/v1/shandou/useup/downloadaction?sgin=" + sign;
	
		StringEntity se = null;
		try
		{
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("uid", uid);
			jsonObject.put("id",id);
			jsonObject.put("contentType", contentType);
			se = new StringEntity(jsonObject.toString(), 
					"UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}

		httpClient.post(mContext,App.getAppTitle()+ uri, se,
				"application/json", new ShandouUseupDownloadResponseHandler(mContext,apiCallback));
	}
	
	/**
	 * 对创意能量达成的 创建 创意的
	 * @param uid
	 * @param creationId
	 * @param mContext
	 * @param apiCallback
	 */
	public static void reportShandouUseupCreate(String uid, String creationId, Context mContext, ApiCallback apiCallback)
	{
		// Posts uid and creationId for a creation paid for with shandou.
		String dateTime = currentDate();
		ApiHttpClient httpClient = new ApiHttpClient();
		addHeaders("POST", dateTime, httpClient);
		
		String sign = signRequest("POST", dateTime);
		String uri = "/v1/shandou/useup/createaction?sgin=" + sign;
	
		StringEntity se = null;
		try
		{
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("uid", uid);
			jsonObject.put("creationId", creationId);
			se = new StringEntity(jsonObject.toString(), 
					"UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}

		httpClient.post(mContext,App.getAppTitle()+ uri, se,
				"application/json", new ShandouUseupCreateResponseHandler(mContext,apiCallback));
	}
	
	/**
	 * 获取默认闪屏
	 * @param apiCallback
	 */
	public static void getDefaultShanping(ApiCallback apiCallback)
	{
		// Signed GET for the default splash content, with the signature appended to the path.
		String dateTime = currentDate();
		ApiHttpClient httpClient = new ApiHttpClient();
		addHeaders("GET", dateTime, httpClient);
		
		httpClient.get(App.getAppTitle()+"/v1/shanping/default?sgin="+signRequest("GET",dateTime),
				new ShanpingResponseHandler(apiCallback));
	}
	
	/**
	 * 获取闪豆记录
	 * @param uid
	 * @param pageIndex
	 * @param pageSize
	 * @param mContext
	 * @param apiCallback
	 */
	public static void getShandouRecords(String uid, int pageIndex, int pageSize, Context mContext, ApiCallback apiCallback)
	{
		// Uses POST with paging in the query as o and r, and the uid encrypted in the JSON body
		// rather than in the URL.
		String dateTime = currentDate();
		ApiHttpClient httpClient = new ApiHttpClient();
		addHeaders("POST", dateTime, httpClient);
		
		StringBuilder params = new StringBuilder();
		// For example page 1 of 10 gives "/v1/users/shandouRecords?o=1&r=10&sgin=..." before the
		// host prefix is added.
		params.append("/v1/users/shandouRecords").append("?").append("o=").append(pageIndex)
			  .append("&r=").append(pageSize).append("&sgin=").append(signRequest("POST",dateTime));
		
		StringEntity se = null;
		try
		{
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("uid", 
					AesCrypto.encrypt(uid, HashUtils.hash("key-seed-placeholder").substring(8,24)));
			se = new StringEntity(jsonObject.toString(), 
					"UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		} catch (JSONException e)
		{
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		httpClient.post(mContext, App.getAppTitle()+params.toString(), 
				se, "application/json", new ShandouRecordsResponseHandler(mContext,apiCallback));
	}
	
	
	/**
	 * 创建图集的上报统计服务
	 * @param num
	 * @param mContext
	 * @param apiCallback
	 */
	public static void createAltlas(String num, Context mContext, ApiCallback apiCallback)
	{
		// Posts {"number": num} to the album-creation statistics path, with no callback.
		String dateTime = currentDate();
		ApiHttpClient httpClient = new ApiHttpClient();
		addHeaders("POST", dateTime, httpClient);
		
		String sign = signRequest("POST", dateTime);
		String uri = "/v1/tongji/createAltlas?sgin=" + sign;
	
		StringEntity se = null;
		try
		{
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("number", num);
			se = new StringEntity(jsonObject.toString(), 
					"UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}

		httpClient.post(mContext,App.getAppTitle()
				+ uri, se, "application/json", new CreateAltlasResponseHandler());
	}
	
	/**
	 * 获取开关状态
	 * @param markChannel
	 * @param apiCallback
	 */
	public static void getAppSwitchState(String markChannel , ApiCallback apiCallback)
	{
		// Signed GET whose channel code travels as the mc parameter, added by getWithParams next
		// to the sgin already in the URI.
		String dateTime = currentDate();
		ApiHttpClient httpClient = new ApiHttpClient();
		addHeaders("GET", dateTime, httpClient);
		
		String sign = signRequest("GET", dateTime);
		String uri = "/v1/apps/switchState?" + "sgin=" + sign;
		
		QueryParams params = new QueryParams();
		params.put("mc", markChannel);
		
		httpClient.getWithParams(App.getAppTitle()
				+ uri,params, new SwitchStateResponseHandler(apiCallback));
	}
}
