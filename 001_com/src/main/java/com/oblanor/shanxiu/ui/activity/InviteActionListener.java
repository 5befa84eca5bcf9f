/*
 * Handles the main button of an invite dialog. It marks the dialog as clicked, reports a "yes"
 * prompt, opens a follow-up dialog chosen by the dialog's type, and then dismisses the invite
 * dialog.
 */
package com.oblanor.shanxiu.ui.activity;

import android.view.View;

import com.oblanor.shanxiu.http.api.ShanShowAPI;

class InviteActionListener implements android.view.View.OnClickListener {

	final InviteDialog owner;

	InviteActionListener(InviteDialog dlg) {
		super();
		owner = dlg;
	}

	@Override
	public void onClick(View v) {
		//其他形象
		if(owner.type == 0 || owner.type == 1) {
			// Set before dismiss so that the dialog's onDestroy skips its "other" report.
			owner.clicked = true;
			RewardTipDialog tipDialog = RewardTipDialog.newInstance("", new InviteCallbackListener(this));
			// Type 0 maps to tip type 3, and type 1 maps to tip type 2.
			if(owner.type == 0) {
				tipDialog.setType(3);
			} else {
				tipDialog.setType(2);
			}
			tipDialog.show(owner.getActivity().getSupportFragmentManager(), null);
			owner.dismiss();
			ShanShowAPI.reportPrompt(ShanShowAPI.actionInvite, "yes", owner.getActivity());
		}
		//主题 or 图集
		else {
			owner.clicked = true;
			ShanShowAPI.reportPrompt(ShanShowAPI.actionShareType, "yes", owner.getActivity());
			InviteSendDialog sendDialog = InviteSendDialog.newInstance(owner.imagePath, owner.shareLink, owner.title, owner.itemId);
			sendDialog.setType(owner.type);
			sendDialog.show(owner.getActivity().getSupportFragmentManager(), null);
			owner.dismiss();
		}
	}

}
