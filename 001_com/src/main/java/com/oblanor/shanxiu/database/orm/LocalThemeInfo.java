/*
 * Describes a theme both as read from the server and as stored locally: @SerializedName maps the
 * server's lowercase keys onto camel-case fields, while OODatabase stores each String, int and
 * float field as a column. The static methods read, insert-or-update and delete rows of the
 * log-out database by id. Lists are not columns, so on a stored row getPreviewUrl rebuilds the
 * previews from preview01 and preview02.
 */
package com.oblanor.shanxiu.database.orm;

import com.oblanor.shanxiu.database.oodb.OODatabase;
import com.oblanor.shanxiu.database.oodb.annotation.Id;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A downloaded theme, one row per theme id in the log-out database. The two preview lists are
 * not columns, so they are not stored; the first two previews are kept in preview01 and preview02.
 * The server's theme list (ThemeInfoResult) hands out themes in this shape too.
 */
public class LocalThemeInfo {
	/**
	 * The key column keeps the name id; setLocalThemeInfo and both finders key on it.
	 */
	@Id(column = "id")
	private String id;
	@SerializedName("downloadurl")
	private String downloadUrl;
	private int size;
	private String title;
	/**
	 * A float column, REAL in SQLite; unlike AltlasInfo's text price, this one is a number.
	 */
	private float price;
	@SerializedName("thumburl")
	private String thumbUrl;
	/**
	 * Filled only from the server; a row read from the database leaves it null, which is what
	 * getPreviewUrl tests.
	 */
	@SerializedName("preview")
	private ArrayList<String> previewUrl;
	/**
	 * Nothing in this class copies previews into these two columns; whoever stores a theme must
	 * set them through the setters.
	 */
	private String preview01;
	private String preview02;
	/**
	 * Not a column either, so it is lost once the theme is stored.
	 */
	private ArrayList<String> previewImgUrls;
	private String updateData;
	private int users;
	private String recomReason;
	@SerializedName("sharelink")
	private String shareLink;
	/**
	 * An int column with no setter, so only deserialization or a stored row sets it.
	 */
	private int isUpdate;

	public void setId(String id) {
		this.id = id;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setPrice(float price) {
		this.price = price;
	}

	public void setThumbUrl(String thumbUrl) {
		this.thumbUrl = thumbUrl;
	}

	public void setPreviewUrl(ArrayList<String> previewUrl) {
		this.previewUrl = previewUrl;
	}

	public void setPreview01(String preview01) {
		this.preview01 = preview01;
	}

	public void setPreview02(String preview02) {
		this.preview02 = preview02;
	}

	public void setPreviewImgUrls(ArrayList<String> previewImgUrls) {
		this.previewImgUrls = previewImgUrls;
	}

	public void setUpdateData(String updateData) {
		this.updateData = updateData;
	}

	public void setUsers(int users) {
		this.users = users;
	}

	public void setRecomReason(String recomReason) {
		this.recomReason = recomReason;
	}

	public void setShareLink(String shareLink) {
		this.shareLink = shareLink;
	}

	public int getIsUpdate() {
		return isUpdate;
	}

	public String getId() {
		return id;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public int getSize() {
		return size;
	}

	public String getTitle() {
		return title;
	}

	public float getPrice() {
		return price;
	}

	public String getThumbUrl() {
		return thumbUrl;
	}

	/** The previews: the server's list, else (a stored row) preview01 and preview02. */
	public ArrayList<String> getPreviewUrl() {
		if (previewUrl != null)
			return previewUrl;
		// Always two entries, either of which is null when that column was never set.
		ArrayList<String> previews = new ArrayList<String>();
		previews.add(preview01);
		previews.add(preview02);
		return previews;
	}

	public String getUpdateData() {
		return updateData;
	}

	public int getUsers() {
		return users;
	}

	public String getRecomReason() {
		return recomReason;
	}

	public String getShareLink() {
		return shareLink;
	}

	/**
	 * Returns null when no database is open.
	 */
	public static List<LocalThemeInfo> getAll() {
		OODatabase db = DbCreator.getLogOutDb();
		// An open but empty database gives an empty list rather than null.
		return db != null ? db.findAll(LocalThemeInfo.class) : null;
	}

	/**
	 * Insert-or-update by id. Does nothing without a database.
	 */
	public static void setLocalThemeInfo(LocalThemeInfo bean) {
		OODatabase db = DbCreator.getLogOutDb();
		if (db != null){
			// Checked first because insert does not replace a row with the same id and update does
			// not create one.
			if (db.findById(bean.id, LocalThemeInfo.class) != null){
				db.update(bean);
			}else{
				db.insert(bean);
			}
		}
	}

	/**
	 * A null id is ignored.
	 */
	public static void deletePhoneExchange(String id) {
		OODatabase db = DbCreator.getLogOutDb();
		// Returns quietly when there is no database; an id that is not stored changes nothing.
		if (db != null && id != null)
			db.deleteById(LocalThemeInfo.class, id);
	}

	/**
	 * Returns null when there is no database or no row with that id.
	 */
	public static LocalThemeInfo getPhoneExchange(String id) {
		OODatabase db = DbCreator.getLogOutDb();
		// A null id also gives null, as findById checks it first.
		return db != null ? db.findById(id, LocalThemeInfo.class) : null;
	}
}
