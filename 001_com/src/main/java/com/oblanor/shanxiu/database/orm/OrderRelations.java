/*
 * Call relations for numbers, stored in the database from OODatabase.getDatabaseByPhone() and
 * keyed by msisdn, with mode 1 marking the out-calling row. Reads pick the first match, and writes
 * go through CRUD.set. The deletes build where clauses on msisdn or mode and swallow or print
 * failures. Unlike NoLoginRelations, it has no local-path or poster fields, and getOutCalling
 * returns the row without rewriting its URLs.
 */
package com.oblanor.shanxiu.database.orm;

import android.database.DatabaseUtils;

import com.oblanor.shanxiu.database.CRUD;
import com.oblanor.shanxiu.database.oodb.OODatabase;
import com.oblanor.shanxiu.database.oodb.annotation.Id;

import java.util.List;

public class OrderRelations {
	
	@Id(column = "msisdn")
	private String msisdn;
	private String buddyNick;
	private int mode;

	private String greeting;
	private String cid;
	private String tid;
	private String crsUrl;
	private int timing;

	public String getCrsUrl() {
		return crsUrl;
	}

	public void setCrsUrl(String crsUrl) {
		this.crsUrl = crsUrl;
	}

	public int getTiming() {
		return timing;
	}

	public void setTiming(int timing) {
		this.timing = timing;
	}

	public String getBuddyNick() {
		return buddyNick;
	}

	public void setBuddyNick(String buddyNick) {
		this.buddyNick = buddyNick;
	}

	public String getMsisdn() {
		return msisdn;
	}

	public void setMsisdn(String msisdn) {
		this.msisdn = msisdn;
	}

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public String getGreeting() {
		return greeting;
	}

	public void setGreeting(String greeting) {
		this.greeting = greeting;
	}

	public String getTid() {
		return tid;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	/**
	 * Returns the first row whose msisdn matches the escaped value, or null when there is no
	 * database or no match.
	 */
	public static OrderRelations getByMsisdn(String msisdn) {
		OODatabase db = OODatabase.getDatabaseByPhone();
		OrderRelations orderRelations = null;
		if (null != db) {
			List<OrderRelations> list = db.findListByWhere(OrderRelations.class,
					"msisdn = " + DatabaseUtils.sqlEscapeString(String.valueOf(msisdn)));
			if (null != list && list.size() > 0) {
				orderRelations = list.get(0);
			}
		}
		return orderRelations;
	}

	/**
	 * Null here means no database, not an empty table.
	 */
	public static List<OrderRelations> getAll() {
		OODatabase db = OODatabase.getDatabaseByPhone();
		if (null != db) {
			return db.findAll(OrderRelations.class);
		}
		return null;
	}

	/**
	 * Compares mode with the quoted text '1', whereas NoLoginRelations.getOutCalling uses an
	 * unquoted 1. Nothing ensures there is only one such row; the first one found is returned.
	 */
	public static OrderRelations getOutCalling() {
		OODatabase db = OODatabase.getDatabaseByPhone();
		OrderRelations orderRelations = null;
		if (null != db) {
			List<OrderRelations> list = db.findListByWhere(OrderRelations.class,
					"mode = '1'");
			if (null != list && list.size() > 0) {
				orderRelations = list.get(0);
			}
		}
		return orderRelations;
	}

	/**
	 * Passes true to CRUD.set, like MyShowSettings.set.
	 */
	public static void set(OrderRelations model) {
		CRUD.set(model, true);
	}

	public static void delete(OrderRelations orderRelations) {
		if (null != orderRelations) {
			OODatabase db = OODatabase.getDatabaseByPhone();
			if (null != db) {
				try {
					// A msisdn of one character or less falls through to the mode check; with any
					// mode other than 1, nothing is deleted.
					if (null != orderRelations.getMsisdn()
							&& orderRelations.getMsisdn().length() > 1) {
						db.deleteByWhere(OrderRelations.class,
								"msisdn = " + DatabaseUtils.sqlEscapeString(orderRelations.getMsisdn()));
					} else if (orderRelations.getMode() == 1) {
						db.deleteByWhere(OrderRelations.class,
								"mode = '" + orderRelations.getMode() + "'");
					}
				} catch (Exception e) {
				}
			}
		}
	}

	public static void delete(String msisdn) {
		OODatabase db = OODatabase.getDatabaseByPhone();
		if (null != db) {
			try {
				// A null msisdn becomes the text 'null' through String.valueOf before escaping.
				db.deleteByWhere(OrderRelations.class, "msisdn = " + DatabaseUtils.sqlEscapeString(String.valueOf(msisdn)));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void delete(int mode) {
		OODatabase db = OODatabase.getDatabaseByPhone();
		if (null != db) {
			try {
				// The int is quoted as text, so mode 2 gives mode = '2'.
				db.deleteByWhere(OrderRelations.class, "mode = '" + mode
						+ "'");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
