/*
 * SignInFragment calls this from its sign-in button just before the dialog closes.
 */
package com.oblanor.shanxiu.ui.activity;

/**
 * What the host of SignInFragment does when the user chooses to sign in for the day.
 */
public interface SignInListener {

	void onSignIn();
}
