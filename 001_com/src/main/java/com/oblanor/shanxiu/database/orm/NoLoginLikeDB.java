/*
 * Likes recorded while logged out, stored in the database from DbCreator.getLogOutDb() and keyed
 * by cid. add performs an upsert by looking the cid up first. remove deletes by key and only
 * prints errors. Every method is a no-op, or returns null, when the database is unavailable.
 */
package com.oblanor.shanxiu.database.orm;

import com.oblanor.shanxiu.database.oodb.OODatabase;
import com.oblanor.shanxiu.database.oodb.annotation.Id;

import java.util.List;

public class NoLoginLikeDB {
	@Id(column = "cid")
	String cid;
	String ThumbUrl;
	String HiFiUrl;
	String PosterUrl;

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public String getThumbUrl() {
		return ThumbUrl;
	}

	public void setThumbUrl(String thumbUrl) {
		ThumbUrl = thumbUrl;
	}

	public String getHiFiUrl() {
		return HiFiUrl;
	}

	public void setHiFiUrl(String hiFiUrl) {
		HiFiUrl = hiFiUrl;
	}

	public String getPosterUrl() {
		return PosterUrl;
	}

	public void setPosterUrl(String posterUrl) {
		PosterUrl = posterUrl;
	}

	/**
	 * Returns null when there is no logged-out database, so callers must check for it separately
	 * from an empty list.
	 */
	public static List<NoLoginLikeDB> get(){
		List<NoLoginLikeDB> list = null;
		OODatabase db = DbCreator.getLogOutDb();
		if (null != db) {
			list = db.findAll(NoLoginLikeDB.class);
		}
		return list;
	}
	
	public static void add(NoLoginLikeDB like){
		OODatabase db = DbCreator.getLogOutDb();
		if (null != db) {
			// A null like throws here. The upsert decides update or insert from the cid lookup, so
			// a like whose cid changed is inserted as a new row.
			if (db.findById(like.cid, NoLoginLikeDB.class) != null) {
				db.update(like);
			} else {
				db.insert(like);
			}
		}
	}
	
	public static void remove(String cid){
		try {
			OODatabase db = DbCreator.getLogOutDb();
			if (null !=db) {
				db.deleteById(NoLoginLikeDB.class, cid);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
