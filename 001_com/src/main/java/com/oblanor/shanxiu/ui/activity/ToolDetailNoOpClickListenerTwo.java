/*
 * Second click listener that keeps a reference to the detail activity, and its onClick body is
 * empty.
 */
package com.oblanor.shanxiu.ui.activity;

import android.view.View;

class ToolDetailNoOpClickListenerTwo implements android.view.View.OnClickListener {

	final ToolDetailActivity activity;

	ToolDetailNoOpClickListenerTwo(ToolDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override  
	    public void onClick(View v) {
				
	}

}
