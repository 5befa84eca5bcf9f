/*
 * Each call asks DbCreator.getLogInDb afresh and forwards to OODatabase, so nothing is cached here
 * and a change of user takes effect on the very next call.
 */
package com.oblanor.shanxiu.database;

import com.oblanor.shanxiu.database.oodb.OODatabase;
import com.oblanor.shanxiu.database.orm.DbCreator;

import java.util.List;

/**
 * Reads and writes rows of the logged-in user's database. When nobody is logged in, the readers
 * return null and the writers do nothing.
 */
public class CRUD {

	public static <T> T get(Class<T> clazz, String id) {
		OODatabase db = DbCreator.getLogInDb();
		return db != null ? db.findById(id, clazz) : null;
	}

	public static <T> List<T> getAll(Class<T> clazz) {
		OODatabase db = DbCreator.getLogInDb();
		return db != null ? db.findAll(clazz) : null;
	}

	/**
	 * Inserts the row when its key is new; an existing row is kept as it is.
	 */
	public static void set(Object entity) {
		set(entity, false);
	}

	/**
	 * Inserts the row when its key is new. An existing row is overwritten when replace is true,
	 * otherwise kept as it is.
	 */
	public static void set(Object entity, boolean replace) {
		OODatabase db = DbCreator.getLogInDb();
		if (db != null) {
			// Looks the key up with the entity's own key value; when that key is already stored
			// and replace is false, entity's values are not written, so callers wanting the new
			// values must pass replace true.
			if (db.findById(entity) == null) {
				db.insert(entity);
			} else if (replace) {
				db.update(entity);
			}
		}
	}

	public static void delete(Class<?> clazz, String id) {
		OODatabase db = DbCreator.getLogInDb();
		if (db != null) {
			// A null id deletes nothing, as OODatabase.deleteById ignores it.
			db.deleteById(clazz, id);
		}
	}

	/**
	 * Removes every row of the class.
	 */
	public static void deleteAll(Class<?> clazz) {
		OODatabase db = DbCreator.getLogInDb();
		if (db != null) {
			db.clean(clazz);
		}
	}
}
