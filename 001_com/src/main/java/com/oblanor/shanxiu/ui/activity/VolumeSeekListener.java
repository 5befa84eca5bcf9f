/*
 * Copies every seek bar progress change, whether user-driven or not, into the volume dialog's
 * volume field and sets its changed flag; touch start and stop are ignored.
 */
package com.oblanor.shanxiu.ui.activity;

import android.widget.SeekBar;

class VolumeSeekListener implements android.widget.SeekBar.OnSeekBarChangeListener {

	final VolumeDialog owner;

	VolumeSeekListener(VolumeDialog dlg) {
		super();
		owner = dlg;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		owner.volume = progress;
		owner.changed = true;
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}

}
