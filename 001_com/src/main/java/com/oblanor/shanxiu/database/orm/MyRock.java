/*
 * Persistent entity holding only a cid key. Its static helpers pass get, set, delete and list
 * calls straight to CRUD for this class.
 */
package com.oblanor.shanxiu.database.orm;

import com.oblanor.shanxiu.database.CRUD;
import com.oblanor.shanxiu.database.oodb.annotation.Id;

import java.util.List;

public class MyRock {
	@Id(column = "cid")
	private String cid;

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	/**
	 * Whatever CRUD.get returns for an unknown cid is passed through unchanged.
	 */
	public static MyRock get(String cid) {
		return CRUD.get(MyRock.class, cid);
	}
	public static void set(MyRock model) {
		CRUD.set(model);
	}
	public static void delete(String cid) {
		CRUD.delete(MyRock.class, cid);
	}
	public static List<MyRock> getAll(){
		return CRUD.getAll(MyRock.class);
	}
}
