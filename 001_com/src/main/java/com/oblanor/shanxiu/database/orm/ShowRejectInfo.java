/*
 * Keeps a count per phone number in the database from DbCreator.getLogOutDb, with static helpers
 * to upsert, fetch, list, delete and clear these rows. Each helper does nothing or returns null
 * when that database is unavailable.
 */
package com.oblanor.shanxiu.database.orm;

import com.oblanor.shanxiu.database.oodb.OODatabase;
import com.oblanor.shanxiu.database.oodb.annotation.Id;

import java.util.List;

public class ShowRejectInfo {

	@Id(column = "phoneNumber")
	private String phoneNumber;
	private int count;
	

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	/**
	 * Stores count exactly as set on info, with no addition here. A caller that keeps a tally must
	 * read the row with getPhoneExchange, change count and pass the row back.
	 */
	public static void setMarkNumber(ShowRejectInfo info){
		OODatabase db = DbCreator.getLogOutDb();
		if (db != null) {
			Object existing = db.findById(info.phoneNumber, ShowRejectInfo.class);
			if (existing != null) {
				db.update(info);
			} else {
				db.insert(info);
			}
		}
	}
	
	public static void clean(){
        OODatabase db = DbCreator.getLogOutDb();
        if (db != null) {
            db.clean(ShowRejectInfo.class);
        }
    }
	/**
	 * Ignores a null phoneNumber.
	 */
	public static void deletePhoneExchange(String phoneNumber){
		OODatabase db = DbCreator.getLogOutDb();
		if (db != null && phoneNumber != null) {
			db.deleteById(ShowRejectInfo.class, phoneNumber);
		}
	}
	public static List<ShowRejectInfo> getAll(){
	    OODatabase db = DbCreator.getLogOutDb();
        if (db != null) {
            return db.findAll(ShowRejectInfo.class);
        }
        return null;
	}
	
	
	
	public static ShowRejectInfo getPhoneExchange(String phoneNumber){
	
	       OODatabase db = DbCreator.getLogOutDb();
	        if (db != null) {
	            return db.findById(phoneNumber, ShowRejectInfo.class);
	        }
	        
	        return null;
	}

}
