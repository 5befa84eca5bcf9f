/*
 * Confirm button of the volume dialog. If the seek bar moved, it saves the volume into the
 * settings record with id "1", creating that record when none exists, and then closes the dialog.
 */
package com.oblanor.shanxiu.ui.activity;

import android.view.View;

import com.oblanor.shanxiu.database.orm.JianruoSet;

class VolumeConfirmListener implements android.view.View.OnClickListener {

	final VolumeDialog owner;

	VolumeConfirmListener(VolumeDialog dlg) {
		super();
		owner = dlg;
	}

	@Override
	public void onClick(View v) {
		if(owner.changed) {
			JianruoSet js = JianruoSet.getPhoneExchange("1");
			if(js == null)
				js = new JianruoSet();
			js.setSetVolume(owner.volume);
			js.setId("1");
			JianruoSet.setLocalThemeInfo(js);
		}
		owner.dismiss();
	}

}
