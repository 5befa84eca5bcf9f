/*
 * Buddy rows attached to a show-settings cid. Because the key is the _id column, one cid or one
 * buddy number can own many rows. The static helpers build a where clause on cid or buddyMsisdn
 * against OODatabase.getDatabaseByPhone(). Lookups return null and deletes do nothing when that
 * database is unavailable.
 */
package com.oblanor.shanxiu.database.orm;

import android.database.DatabaseUtils;

import com.oblanor.shanxiu.database.oodb.OODatabase;
import com.oblanor.shanxiu.database.oodb.annotation.Id;

import java.util.List;

public class MyShowSettingsBuddies {

	/**
	 * The key is _id rather than cid, which is what allows several buddies per cid.
	 */
	@Id(column = "_id")
	private String id;
	private String cid;
	private String buddyMsisdn;
	private String buddyNick;

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public String getBuddyMsisdn() {
		return buddyMsisdn;
	}

	public void setBuddyMsisdn(String buddyMsisdn) {
		this.buddyMsisdn = buddyMsisdn;
	}

	public String getBuddyNick() {
		return buddyNick;
	}

	public void setBuddyNick(String buddyNick) {
		this.buddyNick = buddyNick;
	}

	
	// ******************** CURD **********************//
	public static List<MyShowSettingsBuddies> getByCid(String cid) {
		OODatabase db = OODatabase.getDatabaseByPhone();
		List<MyShowSettingsBuddies> list = null;
		if (null != db) {
			// sqlEscapeString wraps the value in single quotes and doubles any quote inside it, so
			// cid ab'c becomes cid = 'ab''c'. A null cid becomes the text 'null' through
			// String.valueOf.
			list = db.findListByWhere(MyShowSettingsBuddies.class,"cid = "	+ DatabaseUtils.sqlEscapeString(String.valueOf(cid)));
		}
		return list;
	}
	
	/**
	 * Same query shape as getByCid, filtered on buddyMsisdn; null means no database, not
	 * necessarily no rows.
	 */
	public static List<MyShowSettingsBuddies> getByMsisdn(String msisdn) {
		OODatabase db = OODatabase.getDatabaseByPhone();
		List<MyShowSettingsBuddies> list = null;
		if (null != db) {
			list = db.findListByWhere(MyShowSettingsBuddies.class,"buddyMsisdn = "	+ DatabaseUtils.sqlEscapeString(String.valueOf(msisdn)));
		}
		return list;
	}
	
	public static void deleteByCid(String cid) {
		OODatabase db = OODatabase.getDatabaseByPhone();
		if (null != db) {
			// Any failure is swallowed, so callers cannot tell whether rows were actually removed.
			try {
				db.deleteByWhere(MyShowSettingsBuddies.class, "cid = "	+ DatabaseUtils.sqlEscapeString(String.valueOf(cid)));
			} catch (Exception e) {
			}
		}
	}
	
	public static void deleteByMsisdn(String msisdn) {
		OODatabase db = OODatabase.getDatabaseByPhone();
		if (null != db) {
			try {
				db.deleteByWhere(MyShowSettingsBuddies.class, "buddyMsisdn = "	+ DatabaseUtils.sqlEscapeString(String.valueOf(msisdn)));
			} catch (Exception e) {
			}
		}
	}
}
