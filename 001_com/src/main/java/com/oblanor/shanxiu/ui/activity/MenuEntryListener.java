package com.oblanor.shanxiu.ui.activity;

import android.content.Intent;
import android.view.View;

/**
 * An entry of Main's side menu: closes the menu and opens its screen.
 */
class MenuEntryListener implements View.OnClickListener {

	final Main owner;
	private final Class<?> screen;

	MenuEntryListener(Main owner, Class<?> screen) {
		this.owner = owner;
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		owner.getMenu().toggle();
		owner.startActivity(new Intent(owner, screen));
	}
}
