/*
 * Stores package-name entries keyed by id in the log-out database, each with a type code that
 * sorts rows into three groups: 100, 99 and everything else. The query helpers return each group
 * through a where clause, while the upsert, delete and lookup helpers work by id. Every helper
 * does nothing, or returns null, when DbCreator.getLogOutDb() yields no database.
 */
package com.oblanor.shanxiu.database.orm;

import com.oblanor.shanxiu.database.oodb.OODatabase;
import com.oblanor.shanxiu.database.oodb.annotation.Id;

import java.util.List;

public class InstallPackageName {
	@Id(column = "id")
	private String id;

	private String packagename;
	private String beizhu;
	/**
	 * Read by the where clauses below: rows with 100 and 99 are queried on their own, and all
	 * other values fall to getAllByType.
	 */
	private int type;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getPackagename() {
		return packagename;
	}
	public void setPackagename(String packagename) {
		this.packagename = packagename;
	}
	public String getBeizhu() {
		return beizhu;
	}
	public void setBeizhu(String beizhu) {
		this.beizhu = beizhu;
	}
	/**
	 * Upsert keyed by id: a findById hit means update, a miss means insert. info.id must be set
	 * before the call.
	 */
	public static void setInstallPackageName(InstallPackageName info) {
		OODatabase db = DbCreator.getLogOutDb();
		if (null != db) {
			Object existing =  db.findById(info.id, InstallPackageName.class);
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
			 db.clean(InstallPackageName.class);
		}
	}
	/**
	 * The value is matched against the id key. A null value is ignored.
	 */
	public static void deletePhoneExchange(String id) {
		OODatabase db = DbCreator.getLogOutDb();
		if (null != db && null != id) {
			 db.deleteById(InstallPackageName.class, id);
		}
	}
	public static List<InstallPackageName> getAll(){
		OODatabase db = DbCreator.getLogOutDb();
		List<InstallPackageName> list=null;
		if (null != db) {
			list= db.findAll(InstallPackageName.class);
		}
		return list;
	}
	/**
	 * Returns the rows whose type is 100, or null when no database is available.
	 */
	public static List<InstallPackageName>	 getAllByTypeTemp(int type){
		OODatabase db = DbCreator.getLogOutDb();
		List<InstallPackageName> list=null;
		if (null != db) {
			list= db.findListByWhere(InstallPackageName.class, "type =100  ");
		}
		return list;
	}
	/**
	 * Returns the complement of the other two group queries: rows whose type is neither 100 nor
	 * 99. For example, a type 5 row appears here but not in getAllTypeTemp or getAllHmd.
	 */
	public static List<InstallPackageName>	 getAllByType(int type){
		OODatabase db = DbCreator.getLogOutDb();
		List<InstallPackageName> list=null;
		if (null != db) {
			list= db.findListByWhere(InstallPackageName.class, "type not in (100,99) ");
		}
		return list;
	}
	/**
	 * Returns the rows whose type is 99.
	 */
	public static List<InstallPackageName>   getAllHmd(){
		OODatabase db = DbCreator.getLogOutDb();
		List<InstallPackageName> list=null;
		if (null != db) {
			list= db.findListByWhere(InstallPackageName.class, "type = 99 ");
		}
		return list;
	}
	/**
	 * Looks up by the id key and returns null when the database or the row is missing.
	 */
	public static InstallPackageName getPhoneExchange(String id) {
		OODatabase db = DbCreator.getLogOutDb();
		if (null != db) {
			
			return db.findById(id, InstallPackageName.class);		
		}
		return null;
	}
	/**
	 * The id must equal phoneNumber and the type must be 99. Because id is the key, the list holds
	 * at most one row. A null phoneNumber becomes the text "null" through String.valueOf.
	 */
	public static List<InstallPackageName>  getPhoneMarkHmd(String phoneNumber) {
		OODatabase db = DbCreator.getLogOutDb();
		if (null != db) {
			// escape single quotes so the number cannot break out of the literal
			return db.findListByWhere(InstallPackageName.class, "id = '" + String.valueOf(phoneNumber).replace("'", "''") + "' and type = 99 ");		
		}
		return null;
	}

	
}
