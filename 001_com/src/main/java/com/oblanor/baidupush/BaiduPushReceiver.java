/*
 * Receives push callbacks and acts on them. A successful bind stores the channel and user ids in
 * App, asks ShanShowAPI to bind, and saves the bind flag. A pass-through JSON message is routed by
 * its "type" field to a festival image download, to caching a personal figure, or to deleting
 * either kind of entry. A notification click opens an activity chosen by the "category" in its
 * custom content. Tag and list results are only logged and handed to reportLog; unbind results are
 * handled the same way, except that a successful unbind also clears the saved bind flag through
 * PushBindState. A festival message starts a FestivalDownloadTask, which later stores the same
 * FestivalPushInfo again after unzipping.
 */
package com.oblanor.baidupush;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.bean.FestivalPushInfo;
import com.oblanor.shanxiu.database.orm.PersonalInfoNew;
import com.oblanor.shanxiu.http.api.ShanShowAPI;
import com.oblanor.shanxiu.ui.activity.AltlasActivity;
import com.oblanor.shanxiu.ui.activity.ExclusiveActivity;
import com.oblanor.shanxiu.ui.activity.Main;
import com.oblanor.shanxiu.ui.activity.ThemeActivity;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each override of a or b is told apart only by its parameter list, and the prefix in its log
 * string shows which result it handles.
 */
public class BaiduPushReceiver extends com.baidu.a.a.a_2{
	public static final String TAG = BaiduPushReceiver.class.getSimpleName();
	/**
	 * Only errorCode 0 changes state. The ids are stored in App first, then
	 * ShanShowAPI.bindPushIfNeeded runs, then the in-memory and persisted bound flags are set to
	 * true. Any other code is only logged, leaving the saved flag as it was.
	 */
	@Override
	public void a(Context context, int errorCode, String appId, String userId,
			String channelId, String requestId) {
		
		String responseString = "onBind errorCode=" + errorCode + " appid="
                + appId + " userId=" + userId + " channelId=" + channelId
                + " requestId=" + requestId;
        Log.d(TAG, responseString);
        // 判断是否绑定成功
        
        if (errorCode == 0) {
            // 绑定成功
        	App.setBaiduPushChannelId(channelId);
        	App.setBaiduPushUserId(userId);
        	ShanShowAPI.bindPushIfNeeded(context);
        	App.setBaiduBound(true);
            PushBindState.saveBindFlag(context, true);
        }
	}

	/**
	 * The message must be JSON with a "type" string. Malformed JSON or a missing field throws
	 * JSONException, which is printed, and the message is dropped. reportLog still runs afterwards
	 * because it sits outside the try. A type matching no branch does nothing.
	 */
	@Override
	public void a(Context context, String message, String customContentString) {
		String responseString = "透传消息 message=\"" + message
                + "\" customContentString=" + customContentString;
		Log.d("CUI", responseString);

		try {

			JSONObject json = new JSONObject(message);
			String type = json.getString("type");

			if ((type != null) & (type.equals("festival"))) {
				// Every listed content field is required: if any one is absent, getString or
				// getInt throws, and nothing is downloaded or stored.
				JSONObject content = json.getJSONObject("content");
				FestivalPushInfo festivalInfo = new FestivalPushInfo();
				
				festivalInfo.setDate(content.getString("date"));
				festivalInfo.setDisplayTimes(content.getInt("displayTimes"));
				festivalInfo.setGreeting(content.getString("greeting"));
				festivalInfo.setId(content.getString("id"));
				festivalInfo.setResolution(content.getString("resolution"));
				festivalInfo.setSize(content.getInt("size"));
				festivalInfo.setType(content.getString("type"));
				festivalInfo.setUrl(content.getString("url"));
				
				// The download arguments are evaluated before the url is overwritten below, so the
				// task fetches the original url. For example, url U downloads to
				// App.getFestivalPhotoPath(U), call it P, and is later unzipped into P +
				// "festval/".
				FestivalDownloadTask task = new FestivalDownloadTask(this,
						festivalInfo);
				task.execute(festivalInfo.getUrl(),
						App.getFestivalPhotoPath(festivalInfo
								.getUrl()));
				
				// The stored info points at the extraction folder at once, before the background
				// download and unzip finish. The task stores the same instance again, with countD
				// reset to 0, once unzip succeeds.
				festivalInfo.setUrl(App.getFestivalPhotoPath(festivalInfo
						.getUrl())
						+ "festval/");
				
				FestivalPushInfo.setFestivalPushInfo(festivalInfo);
			} else if ((type != null) & (type.equals("privateFigure"))) {
				JSONObject content = json.getJSONObject("content");
				String msisdn = content.getString("msisdn");
				String url = content.getString("url");
				String tweet = content.getString("tweet");

				// A fetch is requested only when the number is new, its url changed, or the cached
				// image file no longer exists; otherwise the existing image is kept. The record is
				// rewritten in every case, so the greeting always takes the new tweet.
				PersonalInfoNew savedInfo = PersonalInfoNew.getMarkGroup(msisdn);
				
				if (savedInfo != null) {
					
					if (!url.equals(savedInfo.getUrl()) || !(new File(savedInfo.getImageName()).exists())) {
						ShanShowAPI.fetch(url);
					}
				} else {
					ShanShowAPI.fetch(url);
				}

				PersonalInfoNew personalInfo = new PersonalInfoNew();
				personalInfo.setGreeting(tweet);
				personalInfo.setNumber(msisdn);
				personalInfo.setImageName(App.getPersonalPhotoPath(url));
				personalInfo.setUrl(url);
				PersonalInfoNew.setMarkGroup(personalInfo);
				PersonalInfoNew.getAll();
			} else if ((type != null) & (type.equals("privateFigureDelete"))) {
				// Only the msisdn is read; the matching personal entry is removed through
				// PersonalInfoNew.deleteMarkGroup.
				JSONObject content = json.getJSONObject("content");
				String msisdn = content.getString("msisdn");
				PersonalInfoNew.deleteMarkGroup(msisdn);
			} else if ((type != null) & (type.equals("festivalDelete"))) {
				// Only the id is read and passed to FestivalPushInfo.deletePhoneExchange.
				JSONObject content = json.getJSONObject("content");
				String id = content.getString("id");
				FestivalPushInfo.deletePhoneExchange(id);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		reportLog(context, responseString);
	}

	/**
	 * A null or empty customContent does nothing. Otherwise content.category, matched
	 * case-insensitively, picks the activity, and an unknown category opens nothing.
	 * FLAG_ACTIVITY_NEW_TASK is needed because each activity is started from the application
	 * context rather than from an activity.
	 */
	@Override
	public void a(Context context, String title, String description,
			String customContent) {
		String responseString = "通知点击 title=\"" + title + "\" description=\""
                + description + "\" customContent=" + customContent;
		Log.d(TAG, responseString);
		if (customContent!=null && !customContent.equals("")) {
			try {
				JSONObject json = new JSONObject(customContent);
				JSONObject dataJson = json.getJSONObject("content");
				String category = dataJson.getString("category");

				Log.d("CUI", category);
				
				if (category != null && category.equalsIgnoreCase("atlas")) {
					Intent intent = new Intent();
					intent.setClass(context.getApplicationContext(),
							AltlasActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.getApplicationContext().startActivity(intent);
				}
				else if (category != null && category.equalsIgnoreCase("theme")) {
					Intent intent = new Intent();
					intent.setClass(context.getApplicationContext(),
							ThemeActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.getApplicationContext().startActivity(intent);
				}
				else if (category != null && category.equalsIgnoreCase("examine_personalImage")) {
					Intent intent = new Intent();
					intent.setClass(context.getApplicationContext(),
							Main.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.getApplicationContext().startActivity(intent);
				}
				else if (category != null && category.equalsIgnoreCase("examine_exclusiveImage")) {
					Intent intent = new Intent();
					intent.setClass(context.getApplicationContext(),
                            ExclusiveActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.getApplicationContext().startActivity(intent);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The error code and tag lists are only logged and passed to reportLog; nothing else acts on
	 * them.
	 */
	@Override
	public void a(Context context, int errorCode, List<String> successTags,
			List<String> failTags, String requestId) {
		String responseString = "onSetTags errorCode=" + errorCode
                + " sucessTags=" + successTags + " failTags=" + failTags
                + " requestId=" + requestId;
        Log.d(TAG, responseString);

        reportLog(context, responseString);
	}

	@Override
	public void b(Context context, int errorCode, List<String> successTags,
			List<String> failTags, String requestId) {
		String responseString = "onDelTags errorCode=" + errorCode
                + " sucessTags=" + successTags + " failTags=" + failTags
                + " requestId=" + requestId;
        Log.d(TAG, responseString);
        reportLog(context, responseString);
	}

	/**
	 * Only errorCode and tags are logged; requestId is left out of the string.
	 */
	@Override
	public void a(Context context, int errorCode, List<String> tags,
			String requestId) {
		String responseString = "onListTags errorCode=" + errorCode + " tags="
                + tags;
        Log.d(TAG, responseString);
        reportLog(context, responseString);
		
	}

	/**
	 * Only errorCode 0 persists the unbound flag. The App bound state set in the bind callback is
	 * not changed here.
	 */
	@Override
	public void a(Context context, int errorCode, String requestId) {
		String responseString = "onUnbind errorCode=" + errorCode
                + " requestId = " + requestId;
        Log.d(TAG, responseString);
        if (errorCode == 0) {
                PushBindState.saveBindFlag(context, false);
        }
        reportLog(context, responseString);
	}
	
	// Intentionally does nothing.
	private void reportLog(Context context, String responseString) {
	}

}
