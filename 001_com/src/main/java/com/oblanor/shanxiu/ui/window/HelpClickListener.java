/*
 * Opens HelpActivity from the help overlay, then removes that overlay through HelpWindow's shared
 * windowManager and clears HelpWindow.floatView so it no longer refers to the removed view.
 */
package com.oblanor.shanxiu.ui.window;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.oblanor.shanxiu.ui.activity.HelpActivity;

/**
 * 显示帮助页面
 *
 */
class HelpClickListener implements View.OnClickListener {

	private final Context context;
	private final View view;

	HelpClickListener(Context context, View view) {

		this.context = context;
		this.view = view;
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent(context, HelpActivity.class);
		// FLAG_ACTIVITY_NEW_TASK lets startActivity run from a non-Activity context.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);

		HelpWindow.windowManager.removeView(view);
		HelpWindow.floatView = null;
	}
}
