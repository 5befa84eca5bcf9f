/*
 * Persists one phone number per string id in the database from DbCreator.getLogOutDb(). Static
 * helpers upsert, delete by id, clear, list all and fetch one, and each returns early or returns
 * null when no database is available.
 */
package com.oblanor.shanxiu.database.orm;

import com.oblanor.shanxiu.database.oodb.OODatabase;
import com.oblanor.shanxiu.database.oodb.annotation.Id;

import java.util.List;

public class LocalPhoneNumber {
	@Id(column = "id")
	private String id;
	private String phoneNumber;
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getPhoneNumber() {
		return phoneNumber;
	}
	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
	public static void setMarkGroup(LocalPhoneNumber bean) {
		OODatabase db = DbCreator.getLogOutDb();
		if (db != null){
			// Upsert keyed on id: findById decides between update and insert, so ids stay unique.
			if (db.findById(bean.id, LocalPhoneNumber.class) != null){
				db.update(bean);
			}else{
				db.insert(bean);
			}
		}
	}

	public static void clean() {
		OODatabase db = DbCreator.getLogOutDb();
		if (db != null)
			db.clean(LocalPhoneNumber.class);
	}

	public static void deleteMarkGroup(String id) {
		OODatabase db = DbCreator.getLogOutDb();
		// A null id is ignored instead of being passed to deleteById.
		if (db != null && id != null)
			db.deleteById(LocalPhoneNumber.class, id);
	}

	public static List<LocalPhoneNumber> getAll() {
		OODatabase db = DbCreator.getLogOutDb();
		return db != null ? db.findAll(LocalPhoneNumber.class) : null;
	}

	public static LocalPhoneNumber getMarkGroup(String id) {
		OODatabase db = DbCreator.getLogOutDb();
		return db != null ? db.findById(id, LocalPhoneNumber.class) : null;
	}
}
