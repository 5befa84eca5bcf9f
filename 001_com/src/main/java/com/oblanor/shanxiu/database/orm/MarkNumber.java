/*
 * Records marked phone numbers keyed by the number itself, each with an area, a count, an upload
 * value, an int type and a date string. The rows are stored in the database from
 * DbCreator.getLogOutDb(). Static helpers upsert, delete, clear and query. The query helpers split
 * records by type, setting 100 and 99 apart from all other values. Each helper does nothing or
 * returns null when no database is available.
 */
package com.oblanor.shanxiu.database.orm;

import com.oblanor.shanxiu.database.oodb.OODatabase;
import com.oblanor.shanxiu.database.oodb.annotation.Id;

import java.util.List;

public class MarkNumber {
	/**
	 * phoneNumber is the primary key, so there is one row per number.
	 */
	@Id(column = "phoneNumber")
	private String phoneNumber;
	private String area;
	private int countLJ;
	private int isUpLoad;
	private int type;
	private String Date;
	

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

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public static void setMarkNumber(MarkNumber bean) {
		OODatabase db = DbCreator.getLogOutDb();
		if (db != null){
			if (db.findById(bean.phoneNumber, MarkNumber.class) != null){
				db.update(bean);
			}else{
				db.insert(bean);
			}
		}
	}

	public static void clean() {
		OODatabase db = DbCreator.getLogOutDb();
		if (db != null)
			db.clean(MarkNumber.class);
	}

	public static void deletePhoneExchange(String phoneNumber) {
		OODatabase db = DbCreator.getLogOutDb();
		if (db != null && phoneNumber != null)
			db.deleteById(MarkNumber.class, phoneNumber);
	}

	public static List<MarkNumber> getAll() {
		OODatabase db = DbCreator.getLogOutDb();
		return db != null ? db.findAll(MarkNumber.class) : null;
	}
	
	public static List<MarkNumber> getAllByTypeTemp(int type) {
		OODatabase db = DbCreator.getLogOutDb();
		// Matches only rows with type 100, one of the two values that getAllByType leaves out.
		return db != null ? db.findListByWhere(MarkNumber.class, "type =100 "+" ") : null;
	}
	
	public static List<MarkNumber> getAllByType(int type) {
		OODatabase db = DbCreator.getLogOutDb();
		// Excludes the two special types 100 and 99, so a row with type 3 is returned but a row
		// with type 99 is not.
		return db != null ? db.findListByWhere(MarkNumber.class, "type not in (100,99) ") : null;
	}
	
	public static List<MarkNumber> getAllHmd() {
		OODatabase db = DbCreator.getLogOutDb();
		// Returns only the rows with type 99.
		return db != null ? db.findListByWhere(MarkNumber.class, "type = 99 ") : null;
	}

	public static MarkNumber getPhoneExchange(String phoneNumber) {
		OODatabase db = DbCreator.getLogOutDb();
		return db != null ? db.findById(phoneNumber, MarkNumber.class) : null;
	}
	public static List<MarkNumber> getPhoneMarkHmd(String phoneNumber) {
		OODatabase db = DbCreator.getLogOutDb();
		// Doubles single quotes in the number before inlining it and also requires type 99.
		// Because phoneNumber is the key, the list holds at most the one row for that number.
		return db != null ? db.findListByWhere(MarkNumber.class, "phoneNumber = '"+String.valueOf(phoneNumber).replace("'", "''")+"' and type = 99 ") : null;
	}
	
	
}
