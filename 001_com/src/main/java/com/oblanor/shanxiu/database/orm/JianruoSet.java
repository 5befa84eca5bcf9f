/*
 * Stores a pair of volume settings keyed by a string id in the database from
 * DbCreator.getLogOutDb(). Each static helper fetches that database and skips its work, or returns
 * null, when it is unavailable. setLocalThemeInfo upserts by checking for an existing id before it
 * runs update or insert.
 */
package com.oblanor.shanxiu.database.orm;

import com.oblanor.shanxiu.database.oodb.OODatabase;
import com.oblanor.shanxiu.database.oodb.annotation.Id;

import java.util.List;

public class JianruoSet {
	@Id(column = "id")
	private String id;
	private int  setVolume;
	private int  systemVolume;
	
	
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getSetVolume() {
		return setVolume;
	}

	public void setSetVolume(int setVolume) {
		this.setVolume = setVolume;
	}

	public int getSystemVolume() {
		return systemVolume;
	}

	public void setSystemVolume(int systemVolume) {
		this.systemVolume = systemVolume;
	}
	
	public static void setLocalThemeInfo(JianruoSet bean) {
		OODatabase db = DbCreator.getLogOutDb();
		if (db != null){
			// An existing id is updated in place, otherwise the bean is inserted, so calling twice
			// with one id keeps a single row.
			if (db.findById(bean.id, JianruoSet.class) != null){
				db.update(bean);
			}else{
				db.insert(bean);
			}
		}
	}

	public static void clean() {
		OODatabase db = DbCreator.getLogOutDb();
		if (db != null)
			db.clean(JianruoSet.class);
	}

	/**
	 * Deletes by the id key. A null argument is ignored.
	 */
	public static void deletePhoneExchange(String id) {
		OODatabase db = DbCreator.getLogOutDb();
		if (db != null && id != null)
			db.deleteById(JianruoSet.class, id);
	}

	public static List<JianruoSet> getAll() {
		OODatabase db = DbCreator.getLogOutDb();
		return db != null ? db.findAll(JianruoSet.class) : null;
	}

	public static JianruoSet getPhoneExchange(String id) {
		OODatabase db = DbCreator.getLogOutDb();
		// Returns null both when the database is unavailable and when no row has this id.
		return db != null ? db.findById(id, JianruoSet.class) : null;
	}
}
