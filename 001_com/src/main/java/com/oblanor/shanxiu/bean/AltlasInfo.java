/*
 * Holds one album entry of the server's list with getters only, so its values come solely from
 * reading the response into it; the app never changes them afterwards.
 */
package com.oblanor.shanxiu.bean;

import java.util.ArrayList;

/**
 * An album of the server's list (/v1/albums/default): its pictures' zip (downloadurl, and
 * updateurl for a newer one), its preview (an image, or a video), the rules that choose a picture
 * for a call, and its price in shandou as text; size in bytes, users who got it, and whether the
 * user asking for the list has bought it.
 */
public class AltlasInfo {
	/**
	 * The id, title and every URL are kept as text exactly as received; none is checked here.
	 */
	private String id;
	private String title;
	private String downloadurl;
	private String updateurl;
	private String previewUrl;
	private String shareurl;
	private ArrayList<String> rule;
	private String type;
	private String price;
	private boolean isUpdate;
	private String sharelink;
	private int size;
	private int users;
	private boolean bought;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getDownloadUrl() {
		return downloadurl;
	}

	public String getUpdateUrl() {
		return updateurl;
	}

	public String getPreviewUrl() {
		return previewUrl;
	}

	public String getShareUrl() {
		return shareurl;
	}

	public ArrayList<String> getRule() {
		return rule;
	}

	public String getType() {
		return type;
	}

	public String getPrice() {
		return price;
	}

	public boolean isUpdate() {
		return isUpdate;
	}

	public String getShareLink() {
		return sharelink;
	}

	public int getSize() {
		return size;
	}

	public int getUsers() {
		return users;
	}

	public boolean isBought() {
		return bought;
	}
}
