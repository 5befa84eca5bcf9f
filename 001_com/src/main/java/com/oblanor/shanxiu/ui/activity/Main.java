package com.oblanor.shanxiu.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.oblanor.shanxiu.R;

/**
 * The launcher: the profile as its content, beside a side menu that opens the other screens.
 */
public class Main extends FragmentActivity {

	private SideMenu menu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity);
		menu = new SideMenu(findViewById(R.id.main_menu));
	}

	public SideMenu getMenu() {
		return menu;
	}

	public void setMenuEnabled(boolean enabled) {
		menu.setMenuEnabled(enabled);
	}
}
