/*
 * Builds a share dialog preset with the item's title, its link and a picture decoded from its
 * file. setType then writes the share text.
 */
package com.oblanor.shanxiu.ui.activity;

import android.graphics.BitmapFactory;

/**
 * The share that the invite prompt after applying a theme (type 2) or an album offers: the share
 * menu with the item's title, link and picture.
 */
public class InviteSendDialog extends ShareDialogFragment {

	private String title;

	/**
	 * @param imagePath the picture's file
	 * @param shareLink the link
	 * @param title the title
	 * @param itemId the item's id
	 */
	public static InviteSendDialog newInstance(String imagePath, String shareLink, String title, String itemId) {
		InviteSendDialog dialog = new InviteSendDialog();
		dialog.title = title;
		dialog.setShareTitle(title);
		dialog.setShareLink(shareLink);
		dialog.setThumb(BitmapFactory.decodeFile(imagePath));
		return dialog;
	}

	public void setType(int type) {
		// This reads the title stored by newInstance, so it must be called after it. The text
		// quotes the title and calls it a theme for type 2 and an album for any other type.
		setShareContent("我正在使用“" + title + (type == 2 ? "”主题" : "”图集") + "，你也来试试吧！");
	}
}
