/*
 * Exercises the OODatabase ORM on two row classes defined here and on the app's own row classes:
 * building tables from fields, assigning keys, reading typed values, where-strings, ordering,
 * pinyin sorting, updates and deletes. Databases opened by name through create are cached, so the
 * same name yields the same object. A separate per-user database exists only while BaseData holds
 * a phone number and a non-empty password, and the CRUD helpers use that database. The first three
 * tests use distinct database names, so their row counts do not depend on one another.
 */
package com.oblanor.shanxiu.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Parcel;

import com.oblanor.shanxiu.database.oodb.OODatabase;
import com.oblanor.shanxiu.database.oodb.annotation.Id;
import com.oblanor.shanxiu.database.orm.BaseData;
import com.oblanor.shanxiu.database.orm.ContactInfo;
import com.oblanor.shanxiu.database.orm.ExistRelevance;
import com.oblanor.shanxiu.database.orm.InstallPackageName;
import com.oblanor.shanxiu.database.orm.MarkGroup;
import com.oblanor.shanxiu.database.orm.MyShowSettingsBuddies;
import com.oblanor.shanxiu.database.orm.PersonalInfo;
import com.oblanor.shanxiu.database.orm.PersonalInfoNew;
import com.oblanor.shanxiu.database.orm.PhoneListInfo;
import com.oblanor.shanxiu.database.orm.RingsCache;
import com.oblanor.shanxiu.database.orm.RingsContacts;
import com.oblanor.shanxiu.database.orm.TempRingsContacts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The rules of the ORM, grouped as in issue 3, on test-only row classes.
 */
@RunWith(RobolectricTestRunner.class)
public class OODatabaseTest {

	/** Int key in the column "type"; 0 is left to SQLite. */
	public static class Tag {
		static int ignored;
		/**
		 * The key column is named "type" rather than after the field. A key of 0 is left to
		 * SQLite, which assigns the next rowid and writes it back into the field, while a non-zero
		 * key is stored as given.
		 */
		@Id(column = "type")
		int id;
		String name;
		long stamp;
		boolean flag;
		double score;
	}

	/** String key; an empty column() names the key column after the field. */
	public static class Person {
		/**
		 * With an empty column(), the key column is named "phone", which is the name the
		 * where-strings below use.
		 */
		@Id
		String phone;
		String name;
		int age;

		Person() {
		}

		Person(String phone, String name, int age) {
			this.phone = phone;
			this.name = name;
			this.age = age;
		}
	}

	private static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	/**
	 * Keeps the list order, so an ordering can be asserted as one string.
	 */
	private static List<String> names(List<Person> people) {
		List<String> names = new ArrayList<String>();
		for (Person p : people) {
			names.add(p.name);
		}
		return names;
	}

	@Test
	public void tableFromClassWithIdColumnAndKeyAssignedBySqlite() {
		OODatabase db = OODatabase.create(context(), "test_tags");
		// A second create with the same name returns the cached instance rather than opening a new
		// one.
		assertSame(db, OODatabase.create(context(), "test_tags"));

		Tag first = new Tag();
		first.name = "a";
		// 1L << 40 is 1099511627776, beyond the int range, so reading it back checks that the long
		// column keeps more than 32 bits.
		first.stamp = 1L << 40;
		first.flag = true;
		first.score = 2.5;
		db.insert(first);
		Tag second = new Tag();
		second.name = "b";
		db.insert(second);
		Tag fixed = new Tag();
		fixed.id = 10;
		db.insert(fixed);
		// Keys are assigned in insert order and written back into the objects: first gets 1 and
		// second gets 2, while fixed keeps 10.
		assertEquals(1, first.id);
		assertEquals(2, second.id);

		Tag read = db.findById(1, Tag.class);
		assertEquals("a", read.name);
		assertEquals(1L << 40, read.stamp);
		assertTrue(read.flag);
		assertEquals(2.5, read.score, 0);
		// the key column is named "type"; a text literal compares with the INTEGER column
		assertEquals(2, db.findListByWhere(Tag.class, "type <> '1'").size());
		// The key may be given as a String even for the int column, and row 10 is still found.
		assertNotNull(db.findById("10", Tag.class));
	}

	@Test
	public void whereOrderAndPinyin() {
		OODatabase db = OODatabase.create(context(), "test_people");
		db.insert(new Person("13800000001", "张三", 30));
		db.insert(new Person("13800000002", "安娜", 25));
		db.insert(new Person("13800000003", "白云", 30));
		db.insert(new Person("13800000004", "李四", 40));

		// a number literal against the TEXT key, a text literal against the INTEGER column
		assertEquals("张三", db.findListByWhere(Person.class, "phone = 13800000001").get(0).name);
		// The ages 30, 30 and 40 match, so the count is 3.
		assertEquals(3, db.findListByWhere(Person.class, "age >= '30'").size());
		// several where-strings are ANDed
		assertEquals("白云", db.findListByWhere(Person.class, "age = 30", "name <> '张三'").get(0).name);
		// No match gives an empty list rather than null.
		assertTrue(db.findListByWhere(Person.class, "age > 99").isEmpty());

		// The second argument orders the rows; "age desc" puts the row aged 40 first.
		assertEquals("李四", db.findAll(Person.class, "age desc").get(0).name);
		// Sorting by the pinyin of the name column gives the readings an, bai, li, zhang, an order
		// that differs from the code-point order of the characters.
		assertEquals("[安娜, 白云, 李四, 张三]", names(db.findAllByPinYin(Person.class, "name")).toString());
	}

	@Test
	public void updateAndDeletes() {
		OODatabase db = OODatabase.create(context(), "test_changes");
		for (int i = 1; i <= 5; i++) {
			db.insert(new Person("p" + i, "n" + i, i));
		}
		Person changed = new Person("p1", "new", 99);
		// The update matches the row by its key "p1" and replaces both name and age.
		db.update(changed);
		// findById with a row object uses only its key; the null name and the age 0 are ignored.
		assertEquals("new", db.findById(new Person("p1", null, 0)).name);
		assertEquals(99, db.findById("p1", Person.class).age);

		// Three delete forms are used: by class and key, by a row object's key, and by a
		// where-string; together they remove p1, p2 and p3.
		db.deleteById(Person.class, "p1");
		db.deleteById(new Person("p2", null, 0));
		db.deleteByWhere(Person.class, "age = 3");
		assertNull(db.findById("p1", Person.class));
		// Ordering by age ascending leaves n4 then n5.
		assertEquals("[n4, n5]", names(db.findAll(Person.class, "age")).toString());

		db.clean(Person.class);
		assertTrue(db.findAll(Person.class).isEmpty());
	}

	@Test
	public void perUserDatabaseOnlyWhileLoggedIn() {
		// With no user stored, there is no per-user database: CRUD.set silently does nothing and
		// CRUD.get returns null.
		assertNull(OODatabase.getDatabaseByPhone());
		CRUD.set(new Person("1", "x", 1));
		assertNull(CRUD.get(Person.class, "1"));

		BaseData.setUserMsisdn(context(), "13800138000");
		BaseData.setUserPassword(context(), "secret");
		assertNotNull(OODatabase.getDatabaseByPhone());
		CRUD.set(new Person("1", "first", 1));
		// set without the flag keeps an existing row with the same key, so this second set is
		// ignored; passing true replaces the row.
		CRUD.set(new Person("1", "kept", 1));
		assertEquals("first", CRUD.get(Person.class, "1").name);
		CRUD.set(new Person("1", "replaced", 1), true);
		assertEquals("replaced", CRUD.get(Person.class, "1").name);
		CRUD.delete(Person.class, "1");
		assertTrue(CRUD.getAll(Person.class).isEmpty());
		MyShowSettingsBuddies buddy = new MyShowSettingsBuddies();
		buddy.setBuddyMsisdn("13900000000");
		// MyShowSettingsBuddies.getByMsisdn reads from the per-user database, so the row is
		// inserted there directly.
		OODatabase.getDatabaseByPhone().insert(buddy);
		assertEquals(1, MyShowSettingsBuddies.getByMsisdn("13900000000").size());
		MyShowSettingsBuddies.deleteByMsisdn("13900000000");
		assertTrue(MyShowSettingsBuddies.getByMsisdn("13900000000").isEmpty());

		// An empty password counts as logged out, and the per-user database is null again.
		BaseData.setUserPassword(context(), "");
		assertNull(OODatabase.getDatabaseByPhone());
	}

	@Test
	public void markGroupHelpersAsCallersUseThem() {
		for (int type = 1; type <= 3; type++) {
			MarkGroup group = new MarkGroup();
			group.setId(type);
			group.setName("group" + type);
			// setMarkGroup with an existing id replaces that row, so the rename below leaves three
			// groups, not four.
			MarkGroup.setMarkGroup(group);
		}
		MarkGroup renamed = new MarkGroup();
		renamed.setId(2);
		renamed.setName("renamed");
		MarkGroup.setMarkGroup(renamed);

		assertEquals("renamed", MarkGroup.getMarkGroup(2).getName());
		// getAllByType(3) matches two of the three groups.
		assertEquals(2, MarkGroup.getAllByType(3).size());
		// The id is passed as a String; afterwards group 3 is gone and two groups remain.
		MarkGroup.deleteMarkGroup("3");
		assertNull(MarkGroup.getMarkGroup(3));
		assertEquals(2, MarkGroup.getAll().size());
	}

	@Test
	public void typeAndNumberHelpersOfEachRowClassQueryColumnsItHas() {
		String number = "13800000001";
		ContactInfo contact = new ContactInfo();
		contact.setMsisdn(number);
		ContactInfo.setMarkGroup(contact);
		// A row saved with only its number set is matched by getAllByType(3) in each of these four
		// classes.
		assertEquals(1, ContactInfo.getAllByType(3).size());
		PersonalInfo figure = new PersonalInfo();
		figure.setNumber(number);
		PersonalInfo.setMarkGroup(figure);
		assertEquals(1, PersonalInfo.getAllByType(3).size());
		PersonalInfoNew privateFigure = new PersonalInfoNew();
		privateFigure.setNumber(number);
		privateFigure.setFigureType("private_figure");
		PersonalInfoNew.setMarkGroup(privateFigure);
		assertEquals(1, PersonalInfoNew.getAllByType(3).size());
		PhoneListInfo call = new PhoneListInfo();
		call.setNumber(number);
		PhoneListInfo.setMarkGroup(call);
		assertEquals(1, PhoneListInfo.getAllByType(3).size());

		RingsCache cache = new RingsCache();
		cache.setId(number);
		RingsCache.setRingsCache(cache);
		// For the ring-cache, ring-contact and package classes, a row with only its key set falls
		// under type 0 and is not matched by getAllByTypeTemp(100), getAllHmd or getPhoneMarkHmd.
		assertEquals(1, RingsCache.getAllByType(0).size());
		assertTrue(RingsCache.getAllByTypeTemp(100).isEmpty());
		assertTrue(RingsCache.getAllHmd().isEmpty());
		assertTrue(RingsCache.getPhoneMarkHmd(number).isEmpty());
		RingsContacts ring = new RingsContacts();
		ring.setPhoneNumber(number);
		RingsContacts.setRingsContacts(ring);
		assertEquals(1, RingsContacts.getAllByType(0).size());
		assertTrue(RingsContacts.getAllByTypeTemp(100).isEmpty());
		assertTrue(RingsContacts.getAllHmd().isEmpty());
		assertTrue(RingsContacts.getPhoneMarkHmd(number).isEmpty());
		TempRingsContacts tempRing = new TempRingsContacts();
		tempRing.setPhoneNumber(number);
		TempRingsContacts.setRingsContacts(tempRing);
		assertEquals(1, TempRingsContacts.getAllByType(0).size());
		assertTrue(TempRingsContacts.getAllByTypeTemp(100).isEmpty());
		assertTrue(TempRingsContacts.getAllHmd().isEmpty());
		assertTrue(TempRingsContacts.getPhoneMarkHmd(number).isEmpty());
		InstallPackageName app = new InstallPackageName();
		app.setId(number);
		InstallPackageName.setInstallPackageName(app);
		assertEquals(1, InstallPackageName.getAllByType(0).size());
		assertTrue(InstallPackageName.getAllByTypeTemp(100).isEmpty());
		assertTrue(InstallPackageName.getAllHmd().isEmpty());
		assertTrue(InstallPackageName.getPhoneMarkHmd(number).isEmpty());
	}

	@Test
	public void aContactPassedAsAParcelKeepsItsSettingUrl() {
		ExistRelevance contact = new ExistRelevance();
		contact.setPhone("13800000001");
		contact.setSetting4meUrl("http://example/setting.jpg");
		Parcel parcel = Parcel.obtain();
		contact.writeToParcel(parcel, 0);
		// Writing leaves the position at the end of the data, so it is reset to 0 before reading;
		// without that, createFromParcel would read nothing.
		parcel.setDataPosition(0);
		// This passes only if writeToParcel and CREATOR handle the fields in the same order.
		assertEquals("http://example/setting.jpg", ExistRelevance.CREATOR.createFromParcel(parcel).getSetting4meUrl());
	}
}
