/*
 * Maps plain objects to SQLite by reflection. Every public method first goes through table(),
 * which builds a Table for the class once per instance, caches it in tables and runs CREATE TABLE
 * IF NOT EXISTS. Writes turn an object into ContentValues through Table.values, and reads turn
 * each cursor row into a fresh object through Table.row. The static databases map shares one open
 * instance per database name, so callers using the same name share the same table cache.
 */
package com.oblanor.shanxiu.database.oodb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.database.oodb.annotation.Id;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Stores plain objects in a SQLite database, one table per class, named after the class. The
 * table is made by reflection on first use: every non-static field of type String (TEXT), int,
 * long, boolean (INTEGER), float or double (REAL) is a column named after the field; fields of
 * other types are not stored. The field marked with @Id is the key column, named by the
 * annotation. An int key of 0 is left to SQLite, which assigns the next row id on insert.
 * Queries that find nothing return an empty list, never null.
 */
public class OODatabase {

	/**
	 * Keyed by name alone; create checks that a cached entry is still open and at the same path
	 * before reusing it.
	 */
	private static final HashMap<String, OODatabase> databases = new HashMap<String, OODatabase>();

	private final SQLiteDatabase db;

	private final HashMap<Class<?>, Table> tables = new HashMap<Class<?>, Table>();

	private OODatabase(SQLiteDatabase db) {
		this.db = db;
	}

	/**
	 * Opens the database of this name, or returns the one already open under it for the context's
	 * database folder. Returns null when it cannot be opened.
	 */
	public static synchronized OODatabase create(Context context, String name) {
		OODatabase database = databases.get(name);
		// A cached instance is replaced when its database was closed or when the context's folder
		// gives another path for the same name.
		if (database == null || !database.db.isOpen()
				|| !database.db.getPath().equals(context.getDatabasePath(name).getPath())) {
			try {
				// Any exception while opening is printed and becomes null, and the map keeps
				// whatever it held.
				database = new OODatabase(context.openOrCreateDatabase(name, Context.MODE_PRIVATE, null));
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
			databases.put(name, database);
		}
		return database;
	}

	/**
	 * The database of the logged-in user, named after the user's msisdn. null when nobody is
	 * logged in.
	 */
	public static OODatabase getDatabaseByPhone() {
		if (!App.isLoggedIn()) {
			return null;
		}
		return create(App.getAppContext(), App.getMsisdn());
	}

	public <T> List<T> findAll(Class<T> clazz) {
		return findAll(clazz, null);
	}

	/**
	 * orderBy is the ORDER BY clause without the keywords, e.g. "status desc".
	 */
	public <T> List<T> findAll(Class<T> clazz, String orderBy) {
		Table table = table(clazz);
		return read(table, db.query(table.name, null, null, null, null, null, orderBy));
	}

	/**
	 * All rows, ordered by the pinyin of the named String field (Chinese collation); a null value
	 * sorts as "".
	 */
	public <T> List<T> findAllByPinYin(Class<T> clazz, String field) {
		// Loads every row and then sorts that list in memory.
		List<T> list = findAll(clazz);
		final Table table = table(clazz);
		// Accepts a field name or a column name; an unknown one throws IllegalArgumentException
		// before any sorting.
		final Field sortField = table.field(field);
		final Collator collator = Collator.getInstance(Locale.CHINA);
		Collections.sort(list, new Comparator<T>() {
			@Override
			public int compare(T a, T b) {
				Object x = table.get(sortField, a);
				Object y = table.get(sortField, b);
				// Collator.compare(Object, Object) casts both values to String, so the field must
				// be a String; nulls become "" and sort first.
				return collator.compare(x == null ? "" : x, y == null ? "" : y);
			}
		});
		return list;
	}

	/**
	 * Rows matching every given where-clause (they are joined with AND).
	 */
	public <T> List<T> findListByWhere(Class<T> clazz, String... where) {
		Table table = table(clazz);
		StringBuilder selection = new StringBuilder();
		// Example: ("status = 1", "type = 2") becomes "(status = 1) AND (type = 2)"; the
		// parentheses keep an OR inside one clause from binding to the next.
		for (String clause : where) {
			if (selection.length() > 0) {
				selection.append(" AND ");
			}
			selection.append('(').append(clause).append(')');
		}
		// With no clauses the selection is empty, query then adds no WHERE, and every row is
		// returned.
		return read(table, db.query(table.name, null, selection.toString(), null, null, null, null));
	}

	/**
	 * The row whose key equals id, or null. A null id finds nothing.
	 */
	public <T> T findById(Object id, Class<T> clazz) {
		if (id == null) {
			return null;
		}
		Table table = table(clazz);
		// The key is bound as text, e.g. 5 as "5"; an INTEGER key column applies numeric affinity,
		// so it still matches.
		List<T> list = read(table, db.query(table.name, null, table.keyColumn + " = ?",
				new String[] { String.valueOf(id) }, null, null, null));
		return list.size() > 0 ? list.get(0) : null;
	}

	/**
	 * The stored row with the key of entity, or null.
	 */
	@SuppressWarnings("unchecked")
	public <T> T findById(T entity) {
		Table table = table(entity.getClass());
		return findById(table.get(table.key, entity), (Class<T>) entity.getClass());
	}

	/**
	 * Inserts a new row. An int key of 0 is assigned by SQLite and written back to entity.
	 */
	public void insert(Object entity) {
		Table table = table(entity.getClass());
		ContentValues values = table.values(entity);
		// Only an int key of exactly 0 counts as unset; String and long keys are always written as
		// given.
		boolean autoKey = table.key.getType() == int.class && ((Integer) table.get(table.key, entity)) == 0;
		if (autoKey) {
			// With the key column left out, SQLite fills the INTEGER PRIMARY KEY, which aliases
			// the row id.
			values.remove(table.keyColumn);
		}
		long rowId = db.insert(table.name, null, values);
		// On failure insert returns -1 and entity keeps 0; otherwise, e.g. after rows 1 to 7, the
		// new row typically gets 8, which is written back into the key field.
		if (autoKey && rowId != -1) {
			table.set(table.key, entity, Integer.valueOf((int) rowId));
		}
	}

	/**
	 * Overwrites every column of the row with the key of entity. A null key updates nothing.
	 */
	public void update(Object entity) {
		Table table = table(entity.getClass());
		Object id = table.get(table.key, entity);
		if (id != null) {
			ContentValues values = table.values(entity);
			values.remove(table.keyColumn);
			// Every stored column is written, nulls included, so a field left unset on entity
			// clears the stored value.
			db.update(table.name, values, table.keyColumn + " = ?", new String[] { String.valueOf(id) });
		}
	}

	/**
	 * A null id deletes nothing.
	 */
	public void deleteById(Class<?> clazz, Object id) {
		if (id != null) {
			Table table = table(clazz);
			db.delete(table.name, table.keyColumn + " = ?", new String[] { String.valueOf(id) });
		}
	}

	public void deleteById(Object entity) {
		Table table = table(entity.getClass());
		deleteById(entity.getClass(), table.get(table.key, entity));
	}

	public void deleteByWhere(Class<?> clazz, String where) {
		// where is raw SQL with no arguments; a null where deletes every row, as clean does.
		db.delete(table(clazz).name, where, null);
	}

	/**
	 * Deletes every row of the class's table.
	 */
	public void clean(Class<?> clazz) {
		db.delete(table(clazz).name, null, null);
	}

	/**
	 * The table of clazz, created in the database on first use.
	 */
	private synchronized Table table(Class<?> clazz) {
		// Locks this instance so two threads cannot build and create the same table at once.
		Table table = tables.get(clazz);
		if (table == null) {
			table = new Table(clazz);
			// IF NOT EXISTS keeps a table made earlier as it is, so its columns stay the ones it
			// was created with.
			db.execSQL(table.createSql());
			tables.put(clazz, table);
		}
		return table;
	}

	private <T> List<T> read(Table table, Cursor cursor) {
		List<T> list = new ArrayList<T>();
		try {
			// The finally closes the cursor even when building an object throws.
			while (cursor.moveToNext()) {
				list.add(table.<T>row(cursor));
			}
		} finally {
			cursor.close();
		}
		return list;
	}

	/**
	 * Columns of one class: the stored fields in declaration order and their column names.
	 */
	private static final class Table {
		final Class<?> clazz;
		final String name;
		final List<Field> fields = new ArrayList<Field>();
		final List<String> columns = new ArrayList<String>();
		Field key;
		String keyColumn;

		Table(Class<?> clazz) {
			this.clazz = clazz;
			this.name = clazz.getSimpleName();
			// getDeclaredFields sees only fields declared on this exact class, so inherited fields
			// never become columns.
			for (Field field : clazz.getDeclaredFields()) {
				// Synthetic fields, such as an inner class's outer reference, are skipped along
				// with statics and unsupported types.
				if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic() || sqlType(field) == null) {
					continue;
				}
				field.setAccessible(true);
				String column = field.getName();
				Id id = field.getAnnotation(Id.class);
				if (id != null) {
					// An empty column keeps the field name; if several fields carry @Id, the last
					// one seen becomes the key.
					if (id.column().length() > 0) {
						column = id.column();
					}
					key = field;
					keyColumn = column;
				}
				fields.add(field);
				columns.add(column);
			}
			if (key == null) {
				// Thrown from whichever public method first needs the class's table.
				throw new IllegalArgumentException(clazz.getName() + " has no @Id field");
			}
		}

		static String sqlType(Field field) {
			Class<?> type = field.getType();
			if (type == String.class) {
				return "TEXT";
			} else if (type == int.class || type == long.class || type == boolean.class) {
				return "INTEGER";
			} else if (type == float.class || type == double.class) {
				return "REAL";
			}
			return null;
		}

		String createSql() {
			StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name).append(" (");
			for (int i = 0; i < fields.size(); i++) {
				if (i > 0) {
					sql.append(", ");
				}
				sql.append(columns.get(i)).append(' ').append(sqlType(fields.get(i)));
				if (fields.get(i) == key) {
					// An int or long key gives "INTEGER PRIMARY KEY", the row id alias that insert
					// relies on for a key of 0.
					sql.append(" PRIMARY KEY");
				}
			}
			return sql.append(')').toString();
		}

		Field field(String fieldName) {
			for (int i = 0; i < fields.size(); i++) {
				if (fields.get(i).getName().equals(fieldName) || columns.get(i).equals(fieldName)) {
					return fields.get(i);
				}
			}
			throw new IllegalArgumentException(clazz.getName() + " has no column " + fieldName);
		}

		ContentValues values(Object entity) {
			ContentValues values = new ContentValues();
			for (int i = 0; i < fields.size(); i++) {
				Field field = fields.get(i);
				String column = columns.get(i);
				Object value = get(field, entity);
				Class<?> type = field.getType();
				if (value == null) {
					values.putNull(column);
				} else if (type == String.class) {
					values.put(column, (String) value);
				} else if (type == int.class) {
					values.put(column, (Integer) value);
				} else if (type == long.class) {
					values.put(column, (Long) value);
				} else if (type == boolean.class) {
					// Stored as 1 or 0; row reads any non-zero value back as true.
					values.put(column, ((Boolean) value) ? 1 : 0);
				} else if (type == float.class) {
					values.put(column, (Float) value);
				} else {
					values.put(column, (Double) value);
				}
			}
			return values;
		}

		@SuppressWarnings("unchecked")
		<T> T row(Cursor cursor) {
			Object entity;
			try {
				// Each row class needs a no-argument constructor, private allowed; without one
				// every read throws RuntimeException.
				Constructor<?> constructor = clazz.getDeclaredConstructor();
				constructor.setAccessible(true);
				entity = constructor.newInstance();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			for (int i = 0; i < fields.size(); i++) {
				Field field = fields.get(i);
				int index = cursor.getColumnIndex(columns.get(i));
				// A field whose column is missing from the result keeps its constructor default,
				// e.g. uid stays "" in TokenInfo.
				if (index < 0) {
					continue;
				}
				Class<?> type = field.getType();
				Object value;
				if (type == String.class) {
					// A NULL cell reads as null for String fields and as 0 or false for numeric
					// and boolean ones.
					value = cursor.getString(index);
				} else if (type == int.class) {
					value = cursor.getInt(index);
				} else if (type == long.class) {
					value = cursor.getLong(index);
				} else if (type == boolean.class) {
					value = cursor.getInt(index) != 0;
				} else if (type == float.class) {
					value = cursor.getFloat(index);
				} else {
					value = cursor.getDouble(index);
				}
				set(field, entity, value);
			}
			return (T) entity;
		}

		Object get(Field field, Object entity) {
			try {
				return field.get(entity);
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}

		void set(Field field, Object entity, Object value) {
			try {
				field.set(entity, value);
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
	}
}
