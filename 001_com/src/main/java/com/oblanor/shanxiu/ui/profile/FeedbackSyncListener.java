package com.oblanor.shanxiu.ui.profile;

import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.R;
import com.umeng.fb.Conversation;

import java.util.List;

/**
 * A reply to the user's feedback marks the feedback button until the user opens feedback.
 */
class FeedbackSyncListener implements Conversation.SyncListener {

	final ProfileFragment owner;

	FeedbackSyncListener(ProfileFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onReceiveDevReply(List<String> replies) {
		if (!replies.isEmpty()) {
			App.setReplyFeedEnabled(true);
			ProfileFragment.feedbackButton.setBackgroundResource(R.drawable.feedback_have_reply_btn);
		}
	}
}
