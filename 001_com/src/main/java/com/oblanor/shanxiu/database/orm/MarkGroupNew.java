/*
 * Stores named groups keyed by a string id in the database from DbCreator.getLogOutDb(). Its
 * helpers upsert, delete, clear, list and look up groups, and they skip the work or return null
 * when no database is present.
 */
package com.oblanor.shanxiu.database.orm;

import com.oblanor.shanxiu.database.oodb.OODatabase;
import com.oblanor.shanxiu.database.oodb.annotation.Id;

import java.util.List;

public class MarkGroupNew {

	@Id(column = "id")
	private String id;
	private String name;
	private int isDeleteable;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getIsDeleteable() {
		return isDeleteable;
	}

	public void setIsDeleteable(int isDeleteable) {
		this.isDeleteable = isDeleteable;
	}

	public static void setMarkGroup(MarkGroupNew bean) {
		OODatabase db = DbCreator.getLogOutDb();
		if (db != null){
			// Upsert keyed on id: an existing row is updated and a new id is inserted.
			if (db.findById(bean.id, MarkGroupNew.class) != null){
				db.update(bean);
			}else{
				db.insert(bean);
			}
		}
	}

	public static void clean() {
		OODatabase db = DbCreator.getLogOutDb();
		if (db != null)
			db.clean(MarkGroupNew.class);
	}

	public static void deleteMarkGroup(String id) {
		OODatabase db = DbCreator.getLogOutDb();
		if (db != null && id != null)
			db.deleteById(MarkGroupNew.class, id);
	}

	public static List<MarkGroupNew> getAll() {
		OODatabase db = DbCreator.getLogOutDb();
		return db != null ? db.findAll(MarkGroupNew.class) : null;
	}

	public static List<MarkGroupNew> getAllByType(String type) {
		OODatabase db = DbCreator.getLogOutDb();
		// Quotes the argument for SQL by doubling single quotes, so O'K becomes id <> 'O''K'. A
		// null argument becomes the text null through String.valueOf.
		return db != null ? db.findListByWhere(MarkGroupNew.class, "id <> '"+String.valueOf(type).replace("'", "''")+"'") : null;
	}

	public static MarkGroupNew getMarkGroup(String id) {
		OODatabase db = DbCreator.getLogOutDb();
		// A null id returns null without touching the database.
		return db != null&&id!=null ? db.findById(id, MarkGroupNew.class) : null;
	}
}
