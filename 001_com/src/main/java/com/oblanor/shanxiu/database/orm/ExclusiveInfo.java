/*
 * Maps phone numbers to a type string in the log-out database, with upsert, delete, clear and
 * lookup helpers keyed by phoneNumber. Each helper reopens the database through DbCreator and
 * skips its work, or returns null, when none is available.
 */
package com.oblanor.shanxiu.database.orm;

import com.oblanor.shanxiu.database.oodb.OODatabase;
import com.oblanor.shanxiu.database.oodb.annotation.Id;

import java.util.List;

public class ExclusiveInfo {
	@Id(column = "phoneNumber")
	private String phoneNumber;

	/**
	 * Stored as text, so getAllByTypeTemp matches it against the quoted string '0'.
	 */
	private String type;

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

	/**
	 * static synchronized, so two concurrent calls to this method cannot interleave their find and
	 * write steps. The other helpers here are not synchronized.
	 */
	public static synchronized void setMarkNumber(ExclusiveInfo info) {
		OODatabase db = DbCreator.getLogOutDb();
		if (null != db) {
			Object existing =  db.findById(info.phoneNumber, ExclusiveInfo.class);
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
			 db.clean(ExclusiveInfo.class);
		}
	}
	/**
	 * A null phoneNumber is ignored and never passed to deleteById.
	 */
	public static void deletePhoneExchange(String phoneNumber) {
		OODatabase db = DbCreator.getLogOutDb();
		if (null != db && null != phoneNumber) {
			 db.deleteById(ExclusiveInfo.class, phoneNumber);
		}
	}
	public static List<ExclusiveInfo> getAll(){
		OODatabase db = DbCreator.getLogOutDb();
		List<ExclusiveInfo> list=null;
		if (null != db) {
			list= db.findAll(ExclusiveInfo.class);
		}
		return list;
	}
	/**
	 * Returns the rows whose type is the string '0', or null when no database is available.
	 */
	public static List<ExclusiveInfo>	 getAllByTypeTemp(){
		OODatabase db = DbCreator.getLogOutDb();
		List<ExclusiveInfo> list=null;
		if (null != db) {
			list= db.findListByWhere(ExclusiveInfo.class, "type = '0'  ");
		}
		return list;
	}
	/**
	 * Looks up by the phoneNumber key and returns null when the database or the row is missing.
	 */
	public static ExclusiveInfo getPhoneExchange(String phoneNumber) {
		OODatabase db = DbCreator.getLogOutDb();
		if (null != db) {
			return db.findById(phoneNumber, ExclusiveInfo.class);		
		}
		return null;
	}

	
}
