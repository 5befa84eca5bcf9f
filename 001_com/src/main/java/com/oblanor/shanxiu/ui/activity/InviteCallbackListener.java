/*
 * Reward tip dialog callback that only stores the invite listener creating it.
 */
package com.oblanor.shanxiu.ui.activity;

class InviteCallbackListener implements InviteCallback {
	
	final InviteActionListener owner;

	InviteCallbackListener(InviteActionListener listener) {
		super();
		owner = listener;
	}
}
