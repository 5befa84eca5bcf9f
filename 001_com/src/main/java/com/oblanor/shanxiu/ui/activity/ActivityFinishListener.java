/*
 * Closes the detail activity it holds when clicked, then swaps in custom transition animations.
 */
package com.oblanor.shanxiu.ui.activity;

import android.view.View;

import com.oblanor.shanxiu.R;

class ActivityFinishListener implements android.view.View.OnClickListener {
	
	final ToolDetailActivity activity;

	ActivityFinishListener(ToolDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override  
	    public void onClick(View v) {
		activity.finish();
		// Must come after finish() to affect this closing transition.
		activity.overridePendingTransition(R.anim.anim_in_out,R.anim.anim_out);
	}

}
