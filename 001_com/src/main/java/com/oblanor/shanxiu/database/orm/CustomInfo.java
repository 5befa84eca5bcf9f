/*
 * Persists id/name pairs in the DbCreator.getLogOutDb() database through static upsert, delete,
 * clear and lookup helpers. Each helper opens the database per call and skips its work, or returns
 * null, when none is available.
 */
package com.oblanor.shanxiu.database.orm;

import com.oblanor.shanxiu.database.oodb.OODatabase;
import com.oblanor.shanxiu.database.oodb.annotation.Id;

import java.util.List;

public class CustomInfo {
	@Id(column = "id")
	private String id;

	private String name;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Inserts when findById on id finds nothing and updates otherwise. info.id must be set,
	 * because it is the lookup key.
	 */
	public static void setMarkGroup(CustomInfo info) {
		OODatabase db = DbCreator.getLogOutDb();
		if (null != db) {
			Object existing =  db.findById(info.id, CustomInfo.class);
			if(null != existing){
				 db.update(info);
			}else{
				 db.insert(info);
			}
		}

	}

	public static void clean() {
		OODatabase db = DbCreator.getLogOutDb();
		if (null != db) {
			 db.clean(CustomInfo.class);
		}
	}
	/**
	 * A null id is ignored and never passed to deleteById.
	 */
	public static void deleteMarkGroup(String id) {
		OODatabase db = DbCreator.getLogOutDb();
		if (null != db && null != id) {
			 db.deleteById(CustomInfo.class, id);
		}
	}
	/**
	 * Returns every row in storage order, or null when no database is available.
	 */
	public static List<CustomInfo> getAll(){
		OODatabase db = DbCreator.getLogOutDb();
		List<CustomInfo> list=null;
		if (null != db) {
			list= db.findAll(CustomInfo.class);
		}
		return list;
	}
	public static CustomInfo getMarkGroup(String id) {
		OODatabase db = DbCreator.getLogOutDb();
		if (null != db) {
			return db.findById(id, CustomInfo.class);		
		}
		return null;
	}

	
}
