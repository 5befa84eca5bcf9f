/*
 * Shows one dialog with invite reward text: a non-empty tip as is, otherwise a default line whose
 * wording depends on type.
 */
package com.oblanor.shanxiu.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * The reward that inviting friends earns, told after the invite prompt (InviteDialog) of the
 * personal figure (type 3) or the exclusive figure (type 2); a given tip replaces the text.
 */
public class RewardTipDialog extends DialogFragment {

	private String tip;
	int type;
	InviteCallback callback;

	public static RewardTipDialog newInstance(String tip, InviteCallback callback) {
		RewardTipDialog dialog = new RewardTipDialog();
		dialog.tip = tip;
		dialog.callback = callback;
		return dialog;
	}

	/**
	 * Must be called before the dialog is created to affect the default text.
	 */
	public void setType(int type) {
		this.type = type;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Only type 3 picks the personal wording. Any other value, including the default 0 when
		// setType is never called, picks the exclusive one.
		String text = tip != null && tip.length() > 0 ? tip : "好友安装后，通话时也能看到"
				+ (type == 3 ? "您的个人形象" : "您的专属形象") + "，邀请成功还有闪豆奖励！";
		return new AlertDialog.Builder(getActivity()).setMessage(text)
				.setPositiveButton("我知道了", null).create();
	}
}
