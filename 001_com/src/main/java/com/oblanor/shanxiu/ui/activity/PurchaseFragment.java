/*
 * Shows a plain alert that the user lacks enough shandou. Its only button has no listener, so
 * pressing it just dismisses the dialog.
 */
package com.oblanor.shanxiu.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * Told when the user's shandou do not pay for a theme or an album: nothing is bought.
 */
public class PurchaseFragment extends DialogFragment {

	public static PurchaseFragment newInstance() {
		return new PurchaseFragment();
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return new AlertDialog.Builder(getActivity()).setTitle("闪豆不足")
				.setMessage("亲，您的闪豆不够了，签到、分享和邀请好友都能赚取闪豆哦！")
				.setPositiveButton("我知道了", null).create();
	}
}
