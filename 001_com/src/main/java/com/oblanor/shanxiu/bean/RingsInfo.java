/*
 * Describes one ring and keeps the offline ring list: the static methods insert-or-update, clear
 * and read rows of the log-out database through OODatabase, keyed by id. playing and expand are
 * plain boolean fields, so OODatabase stores them as columns along with the ring's data.
 */
package com.oblanor.shanxiu.bean;

import com.oblanor.shanxiu.database.oodb.OODatabase;
import com.oblanor.shanxiu.database.oodb.annotation.Id;
import com.oblanor.shanxiu.database.orm.DbCreator;

import java.util.List;

/**
 * A ring of the server's list (/v1/rings/default), kept by id in the log-out database as the
 * offline copy of the list. playing and expand are the row's state on the rings screen.
 */
public class RingsInfo {
	/**
	 * Makes id the primary key column "id"; setRingsInfo looks rows up by it.
	 */
	@Id(column = "id")
	private String id;
	private String ringName;
	private String url;
	/** Seconds. */
	private int during;
	private String thumbUrl;
	private String shareTitle;
	private String shareContent;
	private String shareLink;
	private boolean playing;
	private boolean expand;

	public String getId() {
		return id;
	}

	public String getRingName() {
		return ringName;
	}

	public String getUrl() {
		return url;
	}

	public int getDuring() {
		return during;
	}

	public String getThumbUrl() {
		return thumbUrl;
	}

	public String getShareTitle() {
		return shareTitle;
	}

	public String getShareContent() {
		return shareContent;
	}

	public String getShareLink() {
		return shareLink;
	}

	public boolean isPlaying() {
		return playing;
	}

	public void setPlaying(boolean playing) {
		this.playing = playing;
	}

	public boolean isExpand() {
		return expand;
	}

	public void setExpand(boolean expand) {
		this.expand = expand;
	}

	public static void setRingsInfo(RingsInfo info) {
		OODatabase db = DbCreator.getLogOutDb();
		if (db != null) {
			// Looked up first because OODatabase.insert does not replace a row with the same key
			// and update does not create a missing one.
			if (db.findById(info.id, RingsInfo.class) != null) {
				db.update(info);
			} else {
				db.insert(info);
			}
		}
	}

	public static void clean() {
		OODatabase db = DbCreator.getLogOutDb();
		if (db != null)
			db.clean(RingsInfo.class);
	}

	public static List<RingsInfo> getAll() {
		OODatabase db = DbCreator.getLogOutDb();
		// null, not an empty list, when no log-out database is open; an open database without rows
		// gives an empty list.
		return db != null ? db.findAll(RingsInfo.class) : null;
	}
}
