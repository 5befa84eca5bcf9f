/*
 * Avatar-group rows keyed by the number column in the logged-out database from
 * DbCreator.getLogOutDb(). setMarkGroup does an upsert, deleteMarkGroup removes by key, clean
 * empties the table, and the getters read all rows, rows filtered by type, or one row by number.
 * Every method does nothing, or returns null, when that database is unavailable.
 */
package com.oblanor.shanxiu.database.orm;

import com.oblanor.shanxiu.database.oodb.OODatabase;
import com.oblanor.shanxiu.database.oodb.annotation.Id;

import java.util.List;

public class PersonalInfo {

	@Id(column = "number")
	private String number;
	private String imageName;
	private String greeting;
	private String url;
	/**
	 * Only read by the where clause in getAllByType.
	 */
	private int type;
	
	
	
	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getNumber() {
		return number;
	}
	public void setNumber(String number) {
		this.number = number;
	}
	public String getImageName() {
		return imageName;
	}
	public void setImageName(String imageName) {
		this.imageName = imageName;
	}
	public String getGreeting() {
		return greeting;
	}
	public void setGreeting(String greeting) {
		this.greeting = greeting;
	}
	
	// ************* CRUD *****************//

	/** 设置头像组 */
	public static void setMarkGroup(PersonalInfo info) {
		// Upsert by number: update when a row with this number exists, otherwise insert. A null info
		// throws.
		final OODatabase db = DbCreator.getLogOutDb();
		if (null != db) {
			PersonalInfo existing = db.findById(
					info.getNumber(), PersonalInfo.class);
			if (null != existing) {
				db.update(info);
			} else {
				db.insert(info);
			}

		}
	}	
		
	/** 清空所有的头像组 */	
	public static void clean() {
		final OODatabase db = DbCreator.getLogOutDb();
		if (null != db) {
			// Removes every PersonalInfo row, not only those for one number.
			db.clean(PersonalInfo.class);
		}
	}
	
	
	/** 根据手机号码删除头像组 */	
	public static void deleteMarkGroup(String number) {
		final OODatabase db = DbCreator.getLogOutDb();
		if (null != db) {
			// A null number is skipped silently instead of being passed to deleteById.
			if (null != number) {
				db.deleteById(PersonalInfo.class, number);
			}
		}
	}
	
	
	
	/** 获取头像组列表 */
	public static List<PersonalInfo> getAll() {
		final OODatabase db = DbCreator.getLogOutDb();
		if (null != db) {
			return db.findAll(PersonalInfo.class);
		}
		return null;
	}
	
	/** 根据类型，获取头像组列表 */
	public static List<PersonalInfo> getAllByType(int type) {
		final OODatabase db = DbCreator.getLogOutDb();
		if (null != db) {
			// The filter is <> , so it returns rows whose type differs from the argument; type 2
			// builds type <> '2'.
			return db.findListByWhere(PersonalInfo.class, "type <> '" + type
					+ "'");
		}
		return null;
	}
	
	/** 根据id，获取头像组 */
	public static PersonalInfo getMarkGroup(String number) {
		final OODatabase db = DbCreator.getLogOutDb();
		if (null != db) {
			// Null comes back when there is no database, and also whenever findById finds no row
			// for this number.
			return db.findById(number, PersonalInfo.class);
		}
		return null;
	}
	
}
