/*
 * Toggles the night flash setting. The activity's flag flips first, then the new value is saved in
 * App and shown in the switch image, so all three stay equal.
 */
package com.oblanor.shanxiu.ui.activity;

import android.view.View;

import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.R;

/** The night flash switch of the shanguang page: flips App's setting and its image. */
class ShanguangIconClickListener implements android.view.View.OnClickListener {

	final ToolDetailActivity activity;

	ShanguangIconClickListener(ToolDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.flashActive = !activity.flashActive;
		App.setNightShanguang(activity.flashActive);
		activity.shanguangIcon.setImageResource(activity.flashActive ? R.drawable.toggle_on : R.drawable.toggle_off);
	}
}
