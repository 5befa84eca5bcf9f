/*
 * Stores a single record of user settings (phone number, status, access address, permission flags
 * and password) in the baseData database. Every static accessor opens the database with the
 * application context and treats the first row of findAll as the record. Each setter reads that
 * row, changes one field and updates it, or, when no row exists, inserts a new BaseData with only
 * that field set. All accessors are static synchronized, so their read-then-write sequences run
 * one at a time on the class lock and cannot interleave with each other.
 */
package com.oblanor.shanxiu.database.orm;

import android.content.Context;

import com.oblanor.shanxiu.database.oodb.OODatabase;
import com.oblanor.shanxiu.database.oodb.annotation.Id;

import java.util.List;

/**
 * 一些基本信息存储
 */
public class BaseData {
	/**
	 * Every instance starts with id 10, so each row the setters insert carries that id; lookups
	 * use the first row from findAll, not this id.
	 */
	@Id(column = "_id")
	private int id = 10;
	private String msisdn;
	private int status;
	private String accessAddress;
	private int mySettings;
	private int buddySettings;// 设置好友的权限
	private int myGifts;// 使用流量赠送给好友
	private int myPay;// 使用流量支付给好友
	private int myDiy;// 设置签名、头像、背景图片权限
	private int myFavorites;// 备份四种信息权限
	private int myDiyAvailability;// 设置用户资料、头像、背景图片的操作是否可用

	private String password; // 登陆密码

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getMsisdn() {
		return msisdn;
	}

	public void setMsisdn(String msisdn) {
		this.msisdn = msisdn;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getAccessAddress() {
		return accessAddress;
	}

	public void setAccessAddress(String accessAddress) {
		this.accessAddress = accessAddress;
	}

	public int getMySettings() {
		return mySettings;
	}

	public void setMySettings(int mySettings) {
		this.mySettings = mySettings;
	}

	public int getBuddySettings() {
		return buddySettings;
	}

	public void setBuddySettings(int buddySettings) {
		this.buddySettings = buddySettings;
	}

	public int getMyGifts() {
		return myGifts;
	}

	public void setMyGifts(int myGifts) {
		this.myGifts = myGifts;
	}

	public int getMyPay() {
		return myPay;
	}

	public void setMyPay(int myPay) {
		this.myPay = myPay;
	}

	public int getMyDiy() {
		return myDiy;
	}

	public void setMyDiy(int myDiy) {
		this.myDiy = myDiy;
	}

	public int getMyFavorites() {
		return myFavorites;
	}

	public void setMyFavorites(int myFavorites) {
		this.myFavorites = myFavorites;
	}

	public int getMyDiyAvailability() {
		return myDiyAvailability;
	}

	public void setMyDiyAvailability(int myDiyAvailability) {
		this.myDiyAvailability = myDiyAvailability;
	}

	// 获取数据库中的基本信息，没有则返回null
	public static synchronized BaseData getBaseData(Context mContext) {
		// Rows after the first are ignored; a null database or an empty table leaves the result
		// null.
		OODatabase db = OODatabase.create(mContext.getApplicationContext(), "baseData");
		BaseData user = null;
		if (db != null) {
			List<BaseData> rows = db.findAll(BaseData.class);
			if (rows != null && rows.size() > 0) {
				user = rows.get(0);
			}
		}
		return user;
	};

	// 设置用户信息
	public static synchronized void setUserMsisdn(Context mContext, String msisdn) {
		OODatabase db = OODatabase.create(mContext.getApplicationContext(), "baseData");
		BaseData user = null;
		if (db != null) {
			List<BaseData> rows = db.findAll(BaseData.class);
			if (rows != null && rows.size() > 0) {
				user = rows.get(0);
			}
		}
		// A new row carries only the msisdn; status, access address, password and the permission
		// flags stay at their defaults, 0 or null, until their own setters run.
		if (user != null) {
			user.setMsisdn(msisdn);
			db.update(user);
		} else {
			user = new BaseData();
			user.setMsisdn(msisdn);
			db.insert(user);
		}
	}

	// 设置用户信息
	public static synchronized void setUserAccessAddress(Context mContext, String accessAddress) {
		OODatabase db = OODatabase.create(mContext.getApplicationContext(), "baseData");
		BaseData user = null;
		if (db != null) {
			List<BaseData> rows = db.findAll(BaseData.class);
			if (rows != null && rows.size() > 0) {
				user = rows.get(0);
			}
		}
		// Same read-then-write path as setUserMsisdn; an existing row keeps its other fields,
		// since only accessAddress is changed before the update.
		if (user != null) {
			user.setAccessAddress(accessAddress);
			db.update(user);
		} else {
			user = new BaseData();
			user.setAccessAddress(accessAddress);
			db.insert(user);
		}
	}

	// 设置用户信息
	public static synchronized void setUserStatus(Context mContext, int status) {
		// Only this setter catches exceptions, so a failure while opening, reading or writing is
		// printed and swallowed instead of reaching the caller.
		try {
			OODatabase db = OODatabase.create(mContext.getApplicationContext(), "baseData");
			BaseData user = null;
			if (db != null) {
				List<BaseData> rows = db.findAll(BaseData.class);
				if (rows != null && rows.size() > 0) {
					user = rows.get(0);
				}
			}
			if (user != null) {
				user.setStatus(status);
				db.update(user);
			} else {
				user = new BaseData();
				user.setStatus(status);
				db.insert(user);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 备份，同步权限我的手机
	public static synchronized void setUserMySettings(Context mContext, int mySettings) {
		OODatabase db = OODatabase.create(mContext.getApplicationContext(), "baseData");
		BaseData user = null;
		if (db != null) {
			List<BaseData> rows = db.findAll(BaseData.class);
			if (rows != null && rows.size() > 0) {
				user = rows.get(0);
			}
		}
		// Updates mySettings on the existing row, or inserts a row holding only mySettings; unlike
		// setUserStatus, a database exception propagates to the caller.
		if (user != null) {
			user.setMySettings(mySettings);
			db.update(user);
		} else {
			user = new BaseData();
			user.setMySettings(mySettings);
			db.insert(user);
		}
	}

	// 同步好友/备份权限好友的手机
	public static synchronized void setUserBuddySettings(Context mContext, int buddySettings) {
		OODatabase db = OODatabase.create(mContext.getApplicationContext(), "baseData");
		BaseData user = null;
		if (db != null) {
			List<BaseData> rows = db.findAll(BaseData.class);
			if (rows != null && rows.size() > 0) {
				user = rows.get(0);
			}
		}
		// Same pattern for buddySettings; every other field keeps the value read from the first
		// row.
		if (user != null) {
			user.setBuddySettings(buddySettings);
			db.update(user);
		} else {
			user = new BaseData();
			user.setBuddySettings(buddySettings);
			db.insert(user);
		}
	}

	// 赠送权限流量给好友
	public static synchronized void setUserMyGifts(Context mContext, int myGifts) {
		OODatabase db = OODatabase.create(mContext.getApplicationContext(), "baseData");
		BaseData user = null;
		if (db != null) {
			List<BaseData> rows = db.findAll(BaseData.class);
			if (rows != null && rows.size() > 0) {
				user = rows.get(0);
			}
		}
		// Same pattern for myGifts; when no row exists yet, the inserted row gets id 10 from the
		// field initializer.
		if (user != null) {
			user.setMyGifts(myGifts);
			db.update(user);
		} else {
			user = new BaseData();
			user.setMyGifts(myGifts);
			db.insert(user);
		}
	}

	// 支付权限流量给好友
	public static synchronized void setUserMyPaids(Context mContext, int myPay) {
		OODatabase db = OODatabase.create(mContext.getApplicationContext(), "baseData");
		BaseData user = null;
		if (db != null) {
			List<BaseData> rows = db.findAll(BaseData.class);
			if (rows != null && rows.size() > 0) {
				user = rows.get(0);
			}
		}
		// Despite the method name, this writes myPay; the rest follows the same update-or-insert
		// path.
		if (user != null) {
			user.setMyPay(myPay);
			db.update(user);
		} else {
			user = new BaseData();
			user.setMyPay(myPay);
			db.insert(user);
		}
	}

	// 设置签名权限
	public static synchronized void setUserMyDiy(Context mContext, int myDiy) {
		OODatabase db = OODatabase.create(mContext.getApplicationContext(), "baseData");
		BaseData user = null;
		if (db != null) {
			List<BaseData> rows = db.findAll(BaseData.class);
			if (rows != null && rows.size() > 0) {
				user = rows.get(0);
			}
		}
		// Same pattern for myDiy: change it on the first row and update, or insert a row with only
		// myDiy set.
		if (user != null) {
			user.setMyDiy(myDiy);
			db.update(user);
		} else {
			user = new BaseData();
			user.setMyDiy(myDiy);
			db.insert(user);
		}
	}

	// 备份权限我的手机
	public static synchronized void setUserMyFavorites(Context mContext, int myFavorites) {
		OODatabase db = OODatabase.create(mContext.getApplicationContext(), "baseData");
		BaseData user = null;
		if (db != null) {
			List<BaseData> rows = db.findAll(BaseData.class);
			if (rows != null && rows.size() > 0) {
				user = rows.get(0);
			}
		}
		// Same pattern for myFavorites; because the setters share the class lock, two of them
		// cannot both see no row and both insert.
		if (user != null) {
			user.setMyFavorites(myFavorites);
			db.update(user);
		} else {
			user = new BaseData();
			user.setMyFavorites(myFavorites);
			db.insert(user);
		}
	}

	// 用户资料、头像、背景图片的操作是否可用
	public static synchronized void setUserMyDiyAvailability(Context mContext, int myDiyAvailability) {
		OODatabase db = OODatabase.create(mContext.getApplicationContext(), "baseData");
		BaseData user = null;
		if (db != null) {
			List<BaseData> rows = db.findAll(BaseData.class);
			if (rows != null && rows.size() > 0) {
				user = rows.get(0);
			}
		}
		// Same pattern for myDiyAvailability; the value is stored as given, with no range check.
		if (user != null) {
			user.setMyDiyAvailability(myDiyAvailability);
			db.update(user);
		} else {
			user = new BaseData();
			user.setMyDiyAvailability(myDiyAvailability);
			db.insert(user);
		}
	}

	// 设置登陆密码
	public static synchronized void setUserPassword(Context mContext, String password) {
		OODatabase db = OODatabase.create(mContext.getApplicationContext(), "baseData");
		BaseData user = null;
		if (db != null) {
			List<BaseData> rows = db.findAll(BaseData.class);
			if (rows != null && rows.size() > 0) {
				user = rows.get(0);
			}
		}
		// Same pattern for password, which is stored exactly as passed in.
		if (user != null) {
			user.setPassword(password);
			db.update(user);
		} else {
			user = new BaseData();
			user.setPassword(password);
			db.insert(user);
		}
	}
}
