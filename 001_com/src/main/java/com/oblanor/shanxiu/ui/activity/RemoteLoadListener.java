/*
 * Behaves exactly as LocalLoadListener and adds nothing of its own.
 */
package com.oblanor.shanxiu.ui.activity;

/**
 * The first preview image of a theme on the server: kept for a share as LocalLoadListener does.
 */
class RemoteLoadListener extends LocalLoadListener {

	RemoteLoadListener(ThemeDetailActivity act) {
		super(act);
	}
}
