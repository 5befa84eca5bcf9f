/*
 * Keeps a single login as one fixed row: setToken writes row "1" by insert-or-update, getMarkGroup
 * reads a row by any id, and getAll wraps that read so callers always get an object.
 */
package com.oblanor.shanxiu.database.orm;

import com.oblanor.shanxiu.database.oodb.OODatabase;
import com.oblanor.shanxiu.database.oodb.annotation.Id;

/**
 * The third-party login token, kept as the row with id "1" in the log-out database.
 */
public class TokenInfo {
	@Id(column = "id")
	private String id;
	/**
	 * Defaults to "" so a blank TokenInfo from getAll has a non-null uid; a null uid stored by
	 * setToken reads back as null.
	 */
	private String uid = "";
	private String accessToken;

	public String getUid() {
		return uid;
	}

	public String getAccessToken() {
		return accessToken;
	}

	/**
	 * Returns row "1", or a blank TokenInfo whose uid is "" when there is none; never null.
	 */
	public static TokenInfo getAll() {
		TokenInfo info = getMarkGroup("1");
		return info != null ? info : new TokenInfo();
	}

	/**
	 * Returns null when there is no database or no row with that id.
	 */
	public static TokenInfo getMarkGroup(String id) {
		OODatabase db = DbCreator.getLogOutDb();
		return db != null ? db.findById(id, TokenInfo.class) : null;
	}

	/**
	 * Keeps the login as row "1". Does nothing without a database.
	 */
	public static void setToken(String uid, String accessToken) {
		OODatabase db = DbCreator.getLogOutDb();
		if (db != null) {
			TokenInfo info = new TokenInfo();
			info.id = "1";
			info.uid = uid;
			info.accessToken = accessToken;
			// Checked first because insert does not overwrite an existing row "1".
			if (db.findById(info.id, TokenInfo.class) != null)
				db.update(info);
			else
				db.insert(info);
		}
	}
}
