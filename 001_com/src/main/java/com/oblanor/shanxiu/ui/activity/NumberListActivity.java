/*
 * Switches between the call list and the marked numbers by replacing one fragment in a container.
 * Every tab click makes a fresh fragment.
 */
package com.oblanor.shanxiu.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.oblanor.shanxiu.R;

/**
 * The call list and the marked-number list, one at a time under two tabs; opened from Main's side
 * menu.
 */
public class NumberListActivity extends FragmentActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.number_list_activity);
		findViewById(R.id.tab_calls).setOnClickListener(this);
		findViewById(R.id.tab_marks).setOnClickListener(this);
		// Only on first creation; after a rotation the restored fragment stays as it was instead
		// of going back to the call list.
		if (savedInstanceState == null) {
			show(new PhoneListFragment());
		}
	}

	@Override
	public void onClick(View v) {
		// Any view other than the marks tab, which means the calls tab, shows the call list.
		show(v.getId() == R.id.tab_marks ? new MarkNumberFragment() : new PhoneListFragment());
	}

	private void show(Fragment fragment) {
		getSupportFragmentManager().beginTransaction().replace(R.id.number_list_content, fragment).commit();
	}
}
