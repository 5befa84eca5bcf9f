/*
 * Hides the rings screen's ad container when the ad SDK reports failure, so no empty slot stays on
 * screen. Only failure is handled here.
 */
package com.oblanor.shanxiu.ui.activity;

import android.view.View;

import com.baidu.mobads.AdListener;

/**
 * The ad banner of the rings screen: when no ad comes, its slot is taken away.
 */
class RingsAdListener implements AdListener {

	final RingsActivity owner;

	RingsAdListener(RingsActivity act) {
		owner = act;
	}

	@Override
	public void onAdFailed(String reason) {
		owner.adContainer.setVisibility(View.GONE);
	}
}
