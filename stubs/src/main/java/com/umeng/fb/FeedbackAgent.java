package com.umeng.fb;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

/**
 * Stand-in for umeng's feedback agent (the real SDK cannot be had). No network: the feedback
 * screen is a dialog whose text is kept in the default {@link Conversation} on this machine.
 */
public class FeedbackAgent {

	private final Context context;
	private final Conversation conversation;

	public FeedbackAgent(Context context) {
		this.context = context;
		conversation = new Conversation(context);
	}

	public Conversation getDefaultConversation() {
		return conversation;
	}

	/** Opens the feedback screen; what the user sends is added to the conversation. */
	public void startFeedbackActivity() {
		final EditText text = new EditText(context);
		new AlertDialog.Builder(context).setTitle("意见反馈").setView(text)
				.setPositiveButton("发送", (dialog, which) -> conversation.add(text.getText().toString()))
				.setNegativeButton("取消", null).show();
	}
}
