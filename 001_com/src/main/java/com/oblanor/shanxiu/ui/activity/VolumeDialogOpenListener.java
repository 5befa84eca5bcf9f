/*
 * Click listener that opens a new volume dialog through the detail activity's support fragment
 * manager, with an empty tag.
 */
package com.oblanor.shanxiu.ui.activity;

import android.view.View;

class VolumeDialogOpenListener implements android.view.View.OnClickListener {
	
	final ToolDetailActivity activity;

	VolumeDialogOpenListener(ToolDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override  
	    public void onClick(View v) {
		 VolumeDialog.newInstance().show(activity.getSupportFragmentManager(), "");
	}

}
