/*
 * Holds per-cid image URLs (thumbnail, hi-fi, poster) in the per-phone database from
 * DbCreator.getLogInDb(), with list, clear, upsert and delete-by-cid helpers. clean and remove
 * catch and print any exception, while get lets exceptions propagate and returns null when no
 * database is available.
 */
package com.oblanor.shanxiu.database.orm;

import com.oblanor.shanxiu.database.oodb.OODatabase;
import com.oblanor.shanxiu.database.oodb.annotation.Id;

import java.util.List;

public class HistoryDb {
	@Id(column = "cid")
	String cid;
	
	String  ThumbUrl;
	
	String  HiFiUrl;
	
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
	

	public static List<HistoryDb> get(){
		OODatabase db = DbCreator.getLogInDb();
		if(null != db){
			return db.findAll(HistoryDb.class); 
		}
		return null;
	}

	
	public static void clean(){
		try {
			OODatabase db = DbCreator.getLogInDb();
			if(null != db){
				db.clean(HistoryDb.class); 
			}
		
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	/**
	 * Upsert keyed by cid: updates when findById finds a row and inserts otherwise. db must be
	 * non-null, because it is used without a check.
	 */
	private static void add(OODatabase db,HistoryDb historyDb){
		HistoryDb existing = db.findById(historyDb.cid, HistoryDb.class);
		if(null != existing){
			db.update(historyDb); 
		}else{
			db.insert(historyDb); 
		}
	}

	/**
	 * Deletes the row for cid. A failure is printed, not rethrown.
	 */
	public static  void remove(final String cid) {
		try {
			OODatabase db = DbCreator.getLogInDb();
			if(null != db){
				db.deleteById(HistoryDb.class, cid);
			}
		}
		 catch (Exception e) {
			
			e.printStackTrace();
		}
	}


}
