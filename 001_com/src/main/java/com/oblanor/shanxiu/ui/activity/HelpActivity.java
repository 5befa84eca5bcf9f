/*
 * Shows the help string in a scrolling text view built in code, with no layout file.
 */
package com.oblanor.shanxiu.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import com.oblanor.shanxiu.R;

/**
 * How the app is used.
 */
public class HelpActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText(R.string.help_text);
		// This converts 16 dp to pixels. On a screen of density 2.0, 16 * 2.0 gives 32 px of
		// padding on each side.
		int padding = (int) (16 * getResources().getDisplayMetrics().density);
		text.setPadding(padding, padding, padding, padding);
		ScrollView scroll = new ScrollView(this);
		scroll.addView(text);
		setContentView(scroll);
	}
}
