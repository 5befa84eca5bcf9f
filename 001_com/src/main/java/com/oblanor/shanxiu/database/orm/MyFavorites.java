/*
 * Records a favorited item by cid along with the time it was favorited. Every static read and
 * write is delegated to the generic CRUD helper, with MyFavorites.class as the type where one is
 * needed.
 */
package com.oblanor.shanxiu.database.orm;

import com.oblanor.shanxiu.database.CRUD;
import com.oblanor.shanxiu.database.oodb.annotation.Id;

import java.util.List;

public class MyFavorites{
	@Id(column = "cid")
	private String cid;//展示cid
	private String favoriteTime;//收藏时间

	public String getCid() {
		return cid;
	}
	public void setCid(String cid) {
		this.cid = cid;
	}
	public String getFavoriteTime() {
		return favoriteTime;
	}
	public void setFavoriteTime(String favoriteTime) {
		this.favoriteTime = favoriteTime;
	}
	
	public static MyFavorites get(String cid) {
		// Looks the row up by cid through CRUD.get, since cid is the @Id column.
		return CRUD.get(MyFavorites.class, cid);
	}

	public static void set(MyFavorites content) {
		CRUD.set(content);
	}
	
	public static List<MyFavorites> getAll() {
		return CRUD.getAll(MyFavorites.class);
	}

	public static void delete(String cid) {
		CRUD.delete(MyFavorites.class, cid);
	}

	public static void deleteAll() {
		CRUD.deleteAll(MyFavorites.class);
	}
	
}
