/*
 * Builds a dialog with no title from dialog_sign_in. Its sign-in button calls the SignInListener
 * given to newInstance, and every click on either button then dismisses the dialog.
 */
package com.oblanor.shanxiu.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.R;

/**
 * The prompt to sign in for the day, shown after a theme, album or ringtone is set: its button
 * hands the sign-in to the listener; either button closes it.
 */
public class SignInFragment extends DialogFragment implements View.OnClickListener {

	/**
	 * Kept only in this field and not in the fragment's arguments, so it is null unless the
	 * fragment came from newInstance.
	 */
	private SignInListener listener;

	public static SignInFragment newInstance(SignInListener listener) {
		SignInFragment fragment = new SignInFragment();
		fragment.listener = listener;
		return fragment;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = new Dialog(getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_sign_in, null);
		view.findViewById(R.id.qiandaobutton).setOnClickListener(this);
		view.findViewById(R.id.sign_in_close).setOnClickListener(this);
		dialog.setContentView(view);
		// The theme page offers this prompt once (App.isPointShape), as InviteDialog its own.
		App.setPointShape(true);
		return dialog;
	}

	@Override
	public void onClick(View v) {
		// With no listener, the sign-in button does the same as the close button.
		if (v.getId() == R.id.qiandaobutton && listener != null) {
			listener.onSignIn();
		}
		// Dismissal follows every click and comes after the listener has been called.
		dismiss();
	}
}
