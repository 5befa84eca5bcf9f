/*
 * Builds an alert dialog from two arguments. The number is the title, and the message is the name
 * of the group matching the mark type, when one exists. Call opens the dialler with the number
 * filled in, and Cancel just closes.
 */
package com.oblanor.shanxiu.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.oblanor.shanxiu.R;
import com.oblanor.shanxiu.database.orm.MarkGroupNew;

/**
 * A number of the marked-number list or the call list, with its mark group's name when it has
 * one, offered for a call: the button opens the dialler on it.
 */
public class MarkDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {

	/**
	 * type is the number's mark type ("100" for a call-list entry, which has none); both callers
	 * pass null for the third argument, and nothing reads it.
	 */
	public static MarkDialogFragment newInstance(String number, String type, String unused) {
		MarkDialogFragment fragment = new MarkDialogFragment();
		// Keeping the values in arguments rather than in fields lets the dialog be rebuilt with
		// them after the fragment is recreated.
		Bundle args = new Bundle();
		args.putString("number", number);
		args.putString("type", type);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		String number = getArguments().getString("number");
		MarkGroupNew group = MarkGroupNew.getMarkGroup(getArguments().getString("type"));
		return new AlertDialog.Builder(getActivity())
				.setTitle(number)
				.setMessage(group != null ? group.getName() : null)
				.setPositiveButton(R.string.mark_dialog_call, this)
				.setNegativeButton(R.string.mark_dialog_cancel, null)
				.create();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only the positive button has this listener, so which is never checked. ACTION_DIAL fills
		// in the dialler but places no call.
		startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getArguments().getString("number"))));
	}
}
