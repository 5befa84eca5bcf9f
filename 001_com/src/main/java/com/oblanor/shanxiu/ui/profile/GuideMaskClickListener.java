package com.oblanor.shanxiu.ui.profile;

import android.view.View;

import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.ui.activity.Main;

/**
 * Ends the first-run guide: its masks go, the signature and the menu come back, and the avatar
 * does its own job again. The guide is not shown on later starts.
 */
class GuideMaskClickListener implements View.OnClickListener {

	final ProfileFragment owner;
	private final View titleMask;
	private final View description;

	GuideMaskClickListener(ProfileFragment owner, View titleMask, View description) {
		this.owner = owner;
		this.titleMask = titleMask;
		this.description = description;
	}

	@Override
	public void onClick(View v) {
		v.setVisibility(View.GONE);
		titleMask.setVisibility(View.GONE);
		description.setVisibility(View.GONE);
		owner.signatureLayout.setVisibility(View.VISIBLE);
		owner.editButton.setVisibility(View.VISIBLE);
		owner.avatarView.setOnClickListener(owner);
		App.setFirstShouye(false);
		((Main) owner.getActivity()).setMenuEnabled(true);
	}
}
