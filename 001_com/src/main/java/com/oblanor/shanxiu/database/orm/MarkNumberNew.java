/*
 * Records marked phone numbers keyed by the number, each with an area, a count, an upload value, a
 * string type, a date and an isExpand flag. The rows are stored in the database from
 * DbCreator.getLogOutDb(). Static helpers upsert, delete, clear and query rows, and the queries
 * set the type values '100' and '99' apart from the rest. Each helper skips its work or returns
 * null when no database is available.
 */
package com.oblanor.shanxiu.database.orm;

import com.oblanor.shanxiu.database.oodb.OODatabase;
import com.oblanor.shanxiu.database.oodb.annotation.Id;

import java.util.List;

public class MarkNumberNew {
	@Id(column = "phoneNumber")
	private String phoneNumber;
	private String area;
	private int countLJ;
	private int isUpLoad;
	private String type;
	private String Date;
	/**
	 * isExpand has a getter and setter like the stored fields, and setMarkNumber resets it to
	 * false before every save.
	 */
	private boolean isExpand;
	
	public boolean isExpand() {
		return isExpand;
	}

	public void setExpand(boolean isExpand) {
		this.isExpand = isExpand;
	}
	

	public int getCountLJ() {
		return countLJ;
	}

	public void setCountLJ(int countLJ) {
		this.countLJ = countLJ;
	}

	public int getIsUpLoad() {
		return isUpLoad;
	}

	public void setIsUpLoad(int isUpLoad) {
		this.isUpLoad = isUpLoad;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getDate() {
		return Date;
	}

	public void setDate(String date) {
		Date = date;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public static void setMarkNumber(MarkNumberNew bean) {
		// The flag is cleared on the caller's own bean before saving, so each saved bean carries
		// false and the caller sees the change too.
		bean.setExpand(false);
		OODatabase db = DbCreator.getLogOutDb();
		if (db != null){
			if (db.findById(bean.phoneNumber, MarkNumberNew.class) != null){
				db.update(bean);
			}else{
				db.insert(bean);
			}
		}
	}

	public static void clean() {
		OODatabase db = DbCreator.getLogOutDb();
		if (db != null)
			db.clean(MarkNumberNew.class);
	}

	public static void deletePhoneExchange(String phoneNumber) {
		OODatabase db = DbCreator.getLogOutDb();
		if (db != null && phoneNumber != null)
			db.deleteById(MarkNumberNew.class, phoneNumber);
	}

	public static List<MarkNumberNew> getAll() {
		OODatabase db = DbCreator.getLogOutDb();
		return db != null ? db.findAll(MarkNumberNew.class) : null;
	}
	
	public static List<MarkNumberNew> getAllByTypeTemp(int type) {
		OODatabase db = DbCreator.getLogOutDb();
		return db != null ? db.findListByWhere(MarkNumberNew.class, "type =100 "+" ") : null;
	}
	
	public static List<MarkNumberNew> getAllByType() {
		OODatabase db = DbCreator.getLogOutDb();
		// type is a string here, so the excluded values are quoted. A row of type '3' is returned,
		// and a row of type '99' is not.
		return db != null ? db.findListByWhere(MarkNumberNew.class, "type not in ('100','99') ") : null;
	}
	
	public static List<MarkNumberNew> getAllHmd() {
		OODatabase db = DbCreator.getLogOutDb();
		return db != null ? db.findListByWhere(MarkNumberNew.class, "type = '99' ") : null;
	}

	public static MarkNumberNew getPhoneExchange(String phoneNumber) {
		OODatabase db = DbCreator.getLogOutDb();
		return db != null ? db.findById(phoneNumber, MarkNumberNew.class) : null;
	}
	public static List<MarkNumberNew> getPhoneMarkHmd(String phoneNumber) {
		OODatabase db = DbCreator.getLogOutDb();
		// Single quotes in the number are doubled before it is inlined, and only rows of type '99'
		// match. Because phoneNumber is the key, at most the one row for that number is returned.
		return db != null ? db.findListByWhere(MarkNumberNew.class, "phoneNumber = '"+String.valueOf(phoneNumber).replace("'", "''")+"' and type = '99' ") : null;
	}
	
	
}
