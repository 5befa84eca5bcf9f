package com.umeng.fb;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for umeng's feedback conversation (the real SDK cannot be had). The user's feedback
 * is kept in the preferences "umeng_feedback"; with no server, no developer reply ever comes.
 */
public class Conversation {

	/** Hears the result of a sync. */
	public interface SyncListener {

		/** The developer replies that came in (empty when none). */
		void onReceiveDevReply(List<String> replies);
	}

	private final SharedPreferences prefs;

	Conversation(Context context) {
		prefs = context.getSharedPreferences("umeng_feedback", Context.MODE_PRIVATE);
	}

	void add(String feedback) {
		if (feedback.trim().length() > 0) {
			String kept = prefs.getString("feedback", "");
			prefs.edit().putString("feedback", kept + feedback + "\n").apply();
		}
	}

	/** Fetches the new developer replies for the listener. */
	public void sync(SyncListener listener) {
		listener.onReceiveDevReply(new ArrayList<String>());
	}
}
