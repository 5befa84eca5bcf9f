/*
 * Handles a click on the avatar during the guide. It first runs GuideMaskClickListener as if the
 * second mask had been clicked, then ProfileFragment's own onClick with the avatar view.
 */
package com.oblanor.shanxiu.ui.profile;

import android.view.View;

/**
 * A click on the avatar during the first-run guide ends the guide and then does the avatar's job.
 */
class AvatarGuideClickListener implements View.OnClickListener {

	final ProfileFragment owner;
	private final View secondMask;
	private final View titleMask;
	private final View description;

	AvatarGuideClickListener(ProfileFragment owner, View secondMask, View titleMask, View description) {
		this.owner = owner;
		this.secondMask = secondMask;
		this.titleMask = titleMask;
		this.description = description;
	}

	@Override
	public void onClick(View v) {
		// The guide listener gets the title mask and description, and secondMask as the clicked
		// view, so the guide ends before the avatar's action runs.
		new GuideMaskClickListener(owner, titleMask, description).onClick(secondMask);
		owner.onClick(v);
	}
}
