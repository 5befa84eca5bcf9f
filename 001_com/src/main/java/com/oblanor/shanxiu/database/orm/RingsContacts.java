/*
 * Stores ring settings per phone number, each holding a name, a song name and an integer type, in
 * the database from DbCreator.getLogOutDb. Static helpers upsert a row keyed by phoneNumber,
 * delete or clear rows, and list rows by fixed type values. getAllByTypeTemp matches 100,
 * getAllHmd and getPhoneMarkHmd match 99, and getAllByType matches neither. Each helper returns
 * null or does nothing when that database is unavailable.
 */
package com.oblanor.shanxiu.database.orm;

import com.oblanor.shanxiu.database.oodb.OODatabase;
import com.oblanor.shanxiu.database.oodb.annotation.Id;

import java.util.List;

public class RingsContacts {
	
	/**
	 * phoneNumber is the key column, so setRingsContacts, deletePhoneExchange and getPhoneExchange
	 * all address a row by it.
	 */
	@Id(column="phoneNumber")
	private String phoneNumber;
	private String name;
	private String songName;
	/**
	 * Has no getter or setter in this class; the list helpers filter on it against 100 and 99.
	 */
	private int type;

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSongName() {
		return songName;
	}

	public void setSongName(String songName) {
		this.songName = songName;
	}
	
	/**
	 * Upserts: findById on phoneNumber chooses update when a row exists and insert otherwise. info
	 * must not be null.
	 */
	public static void setRingsContacts(RingsContacts info){
		OODatabase db = DbCreator.getLogOutDb();
		if (db != null) {
			Object existing = db.findById(info.phoneNumber, RingsContacts.class);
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
            db.clean(RingsContacts.class);
        }
    }
	/**
	 * A null phoneNumber is ignored instead of being passed to deleteById.
	 */
	public static void deletePhoneExchange(String phoneNumber){
		OODatabase db = DbCreator.getLogOutDb();
		if (db != null && phoneNumber != null) {
			db.deleteById(RingsContacts.class, phoneNumber);
		}
	}
	public static List<RingsContacts> getAll(){
	    OODatabase db = DbCreator.getLogOutDb();
        if (db != null) {
            return db.findAll(RingsContacts.class);
        }
        return null;
	}
	
	public static List<RingsContacts> getAllByTypeTemp(int type){
	    OODatabase db = DbCreator.getLogOutDb();
        if (db != null) {
        	return db.findListByWhere(RingsContacts.class, "type =" +100 +"  ");
        }
        
        return null;
    }
	
	public static List<RingsContacts> getAllByType(int type){
	    OODatabase db = DbCreator.getLogOutDb();
        if (db != null) {
        	return db.findListByWhere(RingsContacts.class, "type not in (100,99) ");
        }
        
        return null;
    }
	
	public static List<RingsContacts> getAllHmd(){
	    OODatabase db = DbCreator.getLogOutDb();
        if (db != null) {
        	return db.findListByWhere(RingsContacts.class, "type = 99 ");
        }
        
        return null;
    }
	public static RingsContacts getPhoneExchange(String phoneNumber){
	    OODatabase db = DbCreator.getLogOutDb();
        if (db != null) {
            return db.findById(phoneNumber, RingsContacts.class);
        }
        
        return null;
	}
	
	
	public static List<RingsContacts> getPhoneMarkHmd(String phoneNumber){
	    
	    OODatabase db = DbCreator.getLogOutDb();
        if (db != null) {
            // 转义单引号
            String escaped = phoneNumber == null ? null : phoneNumber.replace("'", "''");
            // A null phoneNumber stays null after escaping and is concatenated as the text null
            // inside the quotes.
            return db.findListByWhere(RingsContacts.class, "phoneNumber = "+"'"+escaped+"'"+" and type = 99 ");
        }
        
        return null;
	}
	
}
