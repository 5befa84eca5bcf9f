package com.baidu.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

/**
 * Stand-in for the push service's receiver base (the real SDK cannot be had). The app's receiver
 * extends it and is declared in the manifest with an intent-filter on the actions below; this
 * base hands each intent it receives to the matching callback. Intents of this stand-in:
 * <ul>
 * <li>{@link #ACTION_BIND} (errorCode, appId, userId, channelId, requestId): bind; sent by
 * com.baidu.a.a_2.a(Context)</li>
 * <li>{@link #ACTION_MESSAGE} (message, customContent): a pass-through message</li>
 * <li>{@link #ACTION_NOTIFICATION_CLICK} (title, description, customContent): a notification
 * was clicked</li>
 * <li>{@link #ACTION_SET_TAGS} and {@link #ACTION_DEL_TAGS} (errorCode, successTags, failTags
 * as string array lists, requestId), {@link #ACTION_LIST_TAGS} (errorCode, tags, requestId)</li>
 * <li>{@link #ACTION_UNBIND} (errorCode, requestId)</li>
 * </ul>
 * errorCode is an int extra, 0 for success; every other extra is a String.
 */
public abstract class a_2 extends BroadcastReceiver {

	public static final String ACTION_BIND = "com.baidu.a.BIND";
	public static final String ACTION_MESSAGE = "com.baidu.a.MESSAGE";
	public static final String ACTION_NOTIFICATION_CLICK = "com.baidu.a.NOTIFICATION_CLICK";
	public static final String ACTION_SET_TAGS = "com.baidu.a.SET_TAGS";
	public static final String ACTION_DEL_TAGS = "com.baidu.a.DEL_TAGS";
	public static final String ACTION_LIST_TAGS = "com.baidu.a.LIST_TAGS";
	public static final String ACTION_UNBIND = "com.baidu.a.UNBIND";

	/** bind */
	public abstract void a(Context context, int errorCode, String appId, String userId,
			String channelId, String requestId);

	/** pass-through message */
	public abstract void a(Context context, String message, String customContent);

	/** notification clicked */
	public abstract void a(Context context, String title, String description, String customContent);

	/** tags set */
	public abstract void a(Context context, int errorCode, List<String> successTags,
			List<String> failTags, String requestId);

	/** tags deleted */
	public abstract void b(Context context, int errorCode, List<String> successTags,
			List<String> failTags, String requestId);

	/** tags listed */
	public abstract void a(Context context, int errorCode, List<String> tags, String requestId);

	/** unbind */
	public abstract void a(Context context, int errorCode, String requestId);

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		int errorCode = intent.getIntExtra("errorCode", 0);
		String requestId = intent.getStringExtra("requestId");
		if (ACTION_BIND.equals(action)) {
			a(context, errorCode, intent.getStringExtra("appId"), intent.getStringExtra("userId"),
					intent.getStringExtra("channelId"), requestId);
		} else if (ACTION_MESSAGE.equals(action)) {
			a(context, intent.getStringExtra("message"), intent.getStringExtra("customContent"));
		} else if (ACTION_NOTIFICATION_CLICK.equals(action)) {
			a(context, intent.getStringExtra("title"), intent.getStringExtra("description"),
					intent.getStringExtra("customContent"));
		} else if (ACTION_SET_TAGS.equals(action)) {
			a(context, errorCode, intent.getStringArrayListExtra("successTags"),
					intent.getStringArrayListExtra("failTags"), requestId);
		} else if (ACTION_DEL_TAGS.equals(action)) {
			b(context, errorCode, intent.getStringArrayListExtra("successTags"),
					intent.getStringArrayListExtra("failTags"), requestId);
		} else if (ACTION_LIST_TAGS.equals(action)) {
			a(context, errorCode, intent.getStringArrayListExtra("tags"), requestId);
		} else if (ACTION_UNBIND.equals(action)) {
			a(context, errorCode, requestId);
		}
	}
}
