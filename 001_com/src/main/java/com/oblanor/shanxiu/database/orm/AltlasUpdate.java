/*
 * Saves an id-keyed state and progress record in the database from DbCreator.getLogOutDb, using
 * static helpers to upsert, delete one, clear, list and read state. Each helper fetches that
 * database first and skips its work when none is returned.
 */
package com.oblanor.shanxiu.database.orm;

import com.oblanor.shanxiu.database.oodb.OODatabase;

import java.util.List;

public class AltlasUpdate {
	@com.oblanor.shanxiu.database.oodb.annotation.Id(column = "id")
	private String id;
	private int state = 0;
	private int progress;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public int getProgress() {
		return progress;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	/**
	 * 设置图册更新的信息
	 */
	public static void setAltlasUpdate(AltlasUpdate data) {
		OODatabase db = DbCreator.getLogOutDb();
		if (db == null) {
			return;
		}
		// The lookup by id picks update for a known id and insert for a new one, so saving the
		// same id twice changes one record instead of adding a second.
		AltlasUpdate existing = db.findById(data.id, AltlasUpdate.class);
		if (existing != null) {
			db.update(data);
		} else {
			db.insert(data);
		}
	}

	/**
	 * 清除
	 */
	public static void clean() {
		OODatabase db = DbCreator.getLogOutDb();
		if (db == null) {
			return;
		}
		db.clean(AltlasUpdate.class);
	}

	/**
	 * 删除图册更新的信息
	 */
	public static void deleteAltlasUpdate(String id) {
		OODatabase db = DbCreator.getLogOutDb();
		if (db == null || id == null) {
			return;
		}
		db.deleteById(AltlasUpdate.class, id);
	}

	/**
	 * 获取全部图册更新信息
	 */
	public static List<AltlasUpdate> getAll() {
		OODatabase db = DbCreator.getLogOutDb();
		if (db == null) {
			return null;
		}
		return db.findAll(AltlasUpdate.class);
	}

	/**
	 * 获取图册的更新状态，无记录时返回默认状态
	 */
	public static int getAltlasUpdateByid(String id) {
		OODatabase db = DbCreator.getLogOutDb();
		AltlasUpdate au = null;
		if (null != db) {
			au = db.findById(id, AltlasUpdate.class);
		}
		if (null == au) {
			// With no database or no record, a fresh instance stands in, so the caller gets the
			// field default of 0.
			au = new AltlasUpdate();
		}
		return au.getState();
	}

}
