/*
 * Shows or hides one panel view on each toggle() call; setMenuEnabled switches that toggling on or
 * off.
 */
package com.oblanor.shanxiu.ui.activity;

import android.view.View;

/**
 * Main's side menu: a panel over the content that toggle() opens and closes while the menu is
 * enabled.
 */
public class SideMenu {

	private final View panel;

	private boolean enabled = true;

	SideMenu(View panel) {
		this.panel = panel;
	}

	public void toggle() {
		if (enabled) {
			// Any state other than VISIBLE, INVISIBLE included, becomes VISIBLE, and VISIBLE
			// becomes GONE.
			panel.setVisibility(panel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
		}
	}

	/**
	 * Disabling leaves the panel as it is, open or closed, until the menu is enabled again.
	 */
	public void setMenuEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
