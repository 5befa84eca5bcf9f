package com.oblanor.shanxiu.ui.window;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The custom mark: the bar for a new group's name takes the place of the prompt line, and the
 * keyboard opens on its input. SaveGroupClickListener saves the name.
 */
class CustomMarkClickListener implements View.OnClickListener {

	private final EditText input;
	private final Context context;
	private final RelativeLayout layout;
	private final TextView resultText;
	private final TextView saveGroup;

	CustomMarkClickListener(EditText input, Context context, RelativeLayout layout, TextView resultText, TextView saveGroup) {
		this.input = input;
		this.context = context;
		this.layout = layout;
		this.resultText = resultText;
		this.saveGroup = saveGroup;
	}

	@Override
	public void onClick(View v) {
		resultText.setVisibility(View.GONE);
		layout.setVisibility(View.VISIBLE);
		saveGroup.setVisibility(View.VISIBLE);
		input.requestFocus();
		((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
	}
}
