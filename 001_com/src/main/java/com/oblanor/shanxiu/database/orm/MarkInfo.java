/*
 * Holds details for a number keyed by msisdn: name, area, type, short name, a certify value and
 * shanghuID. The records are kept in the database from DbCreator.getLogOutDb(). Static helpers
 * upsert a record, delete by msisdn, clear the table, list all, list by type and fetch one. Each
 * helper does nothing or returns null when no database is available.
 */
package com.oblanor.shanxiu.database.orm;

import com.oblanor.shanxiu.database.oodb.OODatabase;
import com.oblanor.shanxiu.database.oodb.annotation.Id;

import java.util.List;

public class MarkInfo {
	/**
	 * msisdn is the primary key used by every lookup, update and delete in this class.
	 */
	@Id(column = "msisdn")
	private String msisdn;
	private String name;
	private String area;
	private String type;
	private String shortName;
	
	private int certify;
	private String shanghuID;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getMsisdn() {
		return msisdn;
	}

	public void setMsisdn(String msisdn) {
		this.msisdn = msisdn;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getShortName() {
		return shortName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public int getCertify() {
		return certify;
	}

	public void setCertify(int certify) {
		this.certify = certify;
	}

	public String getShanghuID() {
		return shanghuID;
	}

	public void setShanghuID(String shanghuID) {
		this.shanghuID = shanghuID;
	}

	public static void setMarkGroup(MarkInfo bean) {
		OODatabase db = DbCreator.getLogOutDb();
		if (db != null){
			// Upsert: findById on msisdn decides whether update or insert runs, so each msisdn
			// keeps one row.
			if (db.findById(bean.msisdn, MarkInfo.class) != null){
				db.update(bean);
			}else{
				db.insert(bean);
			}
		}
	}

	public static void clean() {
		OODatabase db = DbCreator.getLogOutDb();
		if (db != null)
			db.clean(MarkInfo.class);
	}

	public static void deleteMarkGroup(String msisdn) {
		OODatabase db = DbCreator.getLogOutDb();
		if (db != null && msisdn != null)
			db.deleteById(MarkInfo.class, msisdn);
	}

	public static List<MarkInfo> getAll() {
		OODatabase db = DbCreator.getLogOutDb();
		return db != null ? db.findAll(MarkInfo.class) : null;
	}
	
	public static List<MarkInfo> getAllByType(int type ) {
		OODatabase db = DbCreator.getLogOutDb();
		// type is a String field, but the filter takes an int and inlines it as a quoted literal.
		// Type 5 gives type <> '5', which returns every record whose type is any other value.
		return db != null ? db.findListByWhere(MarkInfo.class, "type <> '"+type+"'") : null;
	}

	public static MarkInfo getMarkGroup(String msisdn) {
		OODatabase db = DbCreator.getLogOutDb();
		return db != null ? db.findById(msisdn, MarkInfo.class) : null;
	}

	
}
