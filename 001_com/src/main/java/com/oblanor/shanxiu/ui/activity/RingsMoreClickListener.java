/*
 * Opens the system sound settings screen, where the phone's own ringtones are chosen, rather than
 * anything inside the app.
 */
package com.oblanor.shanxiu.ui.activity;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * The "more" link of the rings screen: the phone's sound settings, with all its ringtones.
 */
class RingsMoreClickListener implements View.OnClickListener {

	final RingsActivity owner;

	RingsMoreClickListener(RingsActivity act) {
		owner = act;
	}

	@Override
	public void onClick(View v) {
		owner.startActivity(new Intent(Settings.ACTION_SOUND_SETTINGS));
	}
}
