/*
 * Persists contact entries keyed by msisdn in the database from DbCreator.getLogOutDb(), with
 * static helpers for upsert, delete, clear and queries. Each helper fetches the database anew on
 * every call. When that database is null, write helpers do nothing and read helpers return null,
 * so callers must handle a null list or record.
 */
package com.oblanor.shanxiu.database.orm;

import com.oblanor.shanxiu.database.oodb.OODatabase;
import com.oblanor.shanxiu.database.oodb.annotation.Id;

import java.util.List;

public class ContactInfo {
	/**
	 * The primary key: setMarkGroup looks up the existing row by this value, so it must be set
	 * before saving.
	 */
	@Id(column = "msisdn")
	private String msisdn;

	private String name;

	private String firendIcon;
	
	private String firendFigure;

	/**
	 * getAll sorts on this column in descending order, so higher values come first.
	 */
	private int status;

	/**
	 * Read only by the where clause in getAllByType.
	 */
	private int type;

	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMsisdn() {
		return msisdn;
	}

	public void setMsisdn(String msisdn) {
		this.msisdn = msisdn;
	}

	public String getFirendIcon() {
		return firendIcon;
	}

	public void setFirendIcon(String firendIcon) {
		this.firendIcon = firendIcon;
	}

	public String getFirendFigure() {
		return firendFigure;
	}

	public void setFirendFigure(String firendFigure) {
		this.firendFigure = firendFigure;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * Upsert keyed by msisdn: a findById hit means update, a miss means insert. The passed object
	 * is written either way.
	 */
	public static void setMarkGroup(ContactInfo info) {
		OODatabase db = DbCreator.getLogOutDb();
		if (null != db) {
			Object existing =  db.findById(info.msisdn, ContactInfo.class);
			if(null != existing){
				 db.update(info);
			}else{
				 db.insert(info);
			}
		}

	}

	public static void clean() {
		OODatabase db = DbCreator.getLogOutDb();
		if (null != db) {
			 db.clean(ContactInfo.class);
		}
	}
	public static void deleteMarkGroup(String msisdn) {
		OODatabase db = DbCreator.getLogOutDb();
		if (null != db && null != msisdn) {
			 db.deleteById(ContactInfo.class, msisdn);
		}
	}
	public static List<ContactInfo> getAll(){
		OODatabase db = DbCreator.getLogOutDb();
		List<ContactInfo> list=null;
		if (null != db) {
			list= db.findAll(ContactInfo.class," status desc");
		}
		return list;
	}
	/**
	 * Returns the rows whose type differs from the argument (SQL <>). For example, an argument of
	 * 2 keeps rows with type 0 or 1 and drops rows with type 2.
	 */
	public static List<ContactInfo> getAllByType(int type){
		OODatabase db = DbCreator.getLogOutDb();
		List<ContactInfo> list=null;
		if (null != db) {
			list= db.findListByWhere(ContactInfo.class, "type <> '"+type+"'");
		}
		return list;
	}
	public static ContactInfo getMarkGroup(String msisdn) {
		OODatabase db = DbCreator.getLogOutDb();
		if (null != db) {
			return db.findById(msisdn, ContactInfo.class);		
		}
		return null;
	}

	
}
