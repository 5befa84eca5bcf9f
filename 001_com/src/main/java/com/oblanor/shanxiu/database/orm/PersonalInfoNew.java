/*
 * Avatar-group rows keyed by number in the logged-out database, with the same upsert, delete,
 * clean and lookup helpers as PersonalInfo. The type is held in the String field figureType rather
 * than an int. Each helper is a no-op, or returns null, when DbCreator.getLogOutDb() yields no
 * database.
 */
package com.oblanor.shanxiu.database.orm;

import com.oblanor.shanxiu.database.oodb.OODatabase;
import com.oblanor.shanxiu.database.oodb.annotation.Id;

import java.util.List;

public class PersonalInfoNew {

	@Id(column = "number")
	private String number;
	private String imageName;
	private String greeting;
	private String url;
	/**
	 * A String, while getAllByType takes an int and compares it with this column as quoted text,
	 * so values must match as text: 3 matches only '3'.
	 */
	private String figureType;
	
	
	
	public String getFigureType() {
		return figureType;
	}

	public void setFigureType(String figureType) {
		this.figureType = figureType;
	}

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
	public static void setMarkGroup(PersonalInfoNew info) {
		// Upsert by number: update when a row with this number exists, otherwise insert. A null info
		// throws.
		final OODatabase db = DbCreator.getLogOutDb();
		if (null != db) {
			PersonalInfoNew existing = db.findById(
					info.getNumber(), PersonalInfoNew.class);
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
			// Clears the whole PersonalInfoNew table; PersonalInfo rows are left alone.
			db.clean(PersonalInfoNew.class);
		}
	}
	
	
	/** 根据手机号码删除头像组 */	
	public static void deleteMarkGroup(String number) {
		final OODatabase db = DbCreator.getLogOutDb();
		if (null != db) {
			// As in PersonalInfo, a null number leads to no delete call.
			if (null != number) {
				db.deleteById(PersonalInfoNew.class, number);
			}
		}
	}
	
	
	
	/** 获取头像组列表 */
	public static List<PersonalInfoNew> getAll() {
		final OODatabase db = DbCreator.getLogOutDb();
		if (null != db) {
			// Null here means no database; an empty table gives whatever findAll returns for no
			// rows.
			return db.findAll(PersonalInfoNew.class);
		}
		return null;
	}
	
	/** 根据类型，获取头像组列表 */
	public static List<PersonalInfoNew> getAllByType(int type) {
		final OODatabase db = DbCreator.getLogOutDb();
		if (null != db) {
			// Selects rows whose figure type differs from the argument, not rows equal to it. The
			// int is compared as quoted text.
			return db.findListByWhere(PersonalInfoNew.class, "figureType <> '" + type
					+ "'");
		}
		return null;
	}
	
	/** 根据id，获取头像组 */
	public static PersonalInfoNew getMarkGroup(String number) {
		final OODatabase db = DbCreator.getLogOutDb();
		if (null != db) {
			// A null result cannot tell a missing database apart from an unknown number.
			return db.findById(number, PersonalInfoNew.class);
		}
		return null;
	}

}
