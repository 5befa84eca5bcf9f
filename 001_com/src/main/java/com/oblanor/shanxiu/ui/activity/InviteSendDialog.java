package com.oblanor.shanxiu.ui.activity;

import android.graphics.BitmapFactory;

/**
 * The share that the invite prompt after applying a theme (type 2) or an album offers: the share
 * menu with the item's title, link and picture.
 */
public class InviteSendDialog extends ShareDialogFragment {

	private String title;

	/**
	 * @param name the picture's file
	 * @param subject the link
	 * @param cover the title
	 * @param image the item's id
	 */
	public static InviteSendDialog newInstance(String name, String subject, String cover, String image) {
		InviteSendDialog dialog = new InviteSendDialog();
		dialog.title = cover;
		dialog.setShareTitle(cover);
		dialog.setShareLink(subject);
		dialog.setThumb(BitmapFactory.decodeFile(name));
		return dialog;
	}

	public void setType(int type) {
		setShareContent("我正在使用“" + title + (type == 2 ? "”主题" : "”图集") + "，你也来试试吧！");
	}
}
