/*
 * Stores call-log entries keyed by number in the database returned by DbCreator.getLogOutDb, with
 * static helpers to upsert, look up, filter, delete and clear them. Each helper fetches that
 * database afresh and does nothing, or returns null, when it is unavailable. Entries flagged
 * through isDelete stay in the table and are left out only by getAllNotDelete.
 */
package com.oblanor.shanxiu.database.orm;

import com.oblanor.shanxiu.database.oodb.OODatabase;
import com.oblanor.shanxiu.database.oodb.annotation.Id;

import java.util.List;

/**
 * 通话记录的orm
 */
public class PhoneListInfo {
    
    @Id(column = "number")
    private String number;
    private String name;
    private String date;
    /**
     * getAllNotDelete keeps only rows where this is 0, so a non-zero value hides the entry from
     * that list without removing the row.
     */
    private int isDelete;      //通话记录 删除
    private String deleteDate;
    private boolean isExpand;
    private int type;
    
	public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }

    public String getDeleteDate() {
        return deleteDate;
    }

    public void setDeleteDate(String deleteDate) {
        this.deleteDate = deleteDate;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getNumber() {
		return number;
	}
	
	public void setNumber(String number) {
		this.number = number;
	}
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Upserts keyed by number: findById decides between update and insert, so repeated calls with
	 * one number do not add rows.
	 */
	public static void setMarkGroup(PhoneListInfo info){
		OODatabase db = DbCreator.getLogOutDb();
		if (db != null) {
			Object existing = db.findById(info.number, PhoneListInfo.class);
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
            db.clean(PhoneListInfo.class);
        }
    }
	/**
	 * A null number is ignored rather than passed to deleteById.
	 */
	public static void deleteMarkGroup(String number){
		OODatabase db = DbCreator.getLogOutDb();
		if (db != null && number != null) {
			db.deleteById(PhoneListInfo.class, number);
		}
	}
	public static List<PhoneListInfo> getAll(){
	    OODatabase db = DbCreator.getLogOutDb();
        if (db != null) {
            return db.findAll(PhoneListInfo.class);
        }
        return null;
	}
	
	public static List<PhoneListInfo> getAllNotDelete(){
	    OODatabase db = DbCreator.getLogOutDb();
        if (db != null) {
            return db.findListByWhere(PhoneListInfo.class, "isDelete = " + 0);
        }
        return null;
    }

	
	/**
	 * Returns entries whose type differs from the argument; the number is written inside quotes in
	 * the clause.
	 */
	public static List<PhoneListInfo> getAllByType(int type){
	    OODatabase db = DbCreator.getLogOutDb();
        if (db != null) {
            return db.findListByWhere(PhoneListInfo.class,"type <> '"+type+"'");
        }
        
        return null;
    }
	
	
	
	public static PhoneListInfo getMarkGroup(String number){
	
	       OODatabase db = DbCreator.getLogOutDb();
	        if (db != null) {
	            return db.findById(number, PhoneListInfo.class);
	        }
	        
	        return null;
	}
	

}
