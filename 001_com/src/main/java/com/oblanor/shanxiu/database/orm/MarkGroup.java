/*
 * Stores named groups keyed by an int that is mapped to the type column, in the database from
 * DbCreator.getLogOutDb(). Static helpers upsert, delete, clear and query groups, and they do
 * nothing or return null when no database exists.
 */
package com.oblanor.shanxiu.database.orm;

import com.oblanor.shanxiu.database.oodb.OODatabase;
import com.oblanor.shanxiu.database.oodb.annotation.Id;

import java.util.List;

public class MarkGroup {

	/**
	 * The int id field is stored in the type column, which is why the where clause in getAllByType
	 * names type.
	 */
	@Id(column = "type")
	private int id;
	private String name;
	private int isDeleteable;

	public int getId() {
		return id;
	}

	public void setId(int id) {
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

	public static void setMarkGroup(MarkGroup bean) {
		OODatabase db = DbCreator.getLogOutDb();
		if (db != null){
			// findById on the int key decides the branch: a known key is updated, a new one is
			// inserted.
			if (db.findById(bean.id, MarkGroup.class) != null){
				db.update(bean);
			}else{
				db.insert(bean);
			}
		}
	}

	public static void clean() {
		OODatabase db = DbCreator.getLogOutDb();
		if (db != null)
			db.clean(MarkGroup.class);
	}

	public static void deleteMarkGroup(String id) {
		OODatabase db = DbCreator.getLogOutDb();
		if (db != null && id != null)
			db.deleteById(MarkGroup.class, id);
	}

	public static List<MarkGroup> getAll() {
		OODatabase db = DbCreator.getLogOutDb();
		return db != null ? db.findAll(MarkGroup.class) : null;
	}

	public static List<MarkGroup> getAllByType(int type) {
		OODatabase db = DbCreator.getLogOutDb();
		// Selects every group whose type differs from the argument. For type 3 the clause reads
		// type <> '3', so only that one group is left out.
		return db != null ? db.findListByWhere(MarkGroup.class, "type <> '"+type+"'") : null;
	}

	public static MarkGroup getMarkGroup(int id) {
		OODatabase db = DbCreator.getLogOutDb();
		return db != null ? db.findById(id, MarkGroup.class) : null;
	}
}
