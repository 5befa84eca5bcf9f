/*
 * Persists a set of integer switch values under a string id in the database from
 * DbCreator.getLogOutDb. Callers fill an instance through the setters and pass it to
 * setLocalThemeInfo. That method updates the row with the same id when findById finds one and
 * inserts it otherwise. getPhoneExchange reads a row back by id, while deletePhoneExchange and
 * clean remove one row or all of them. Each static helper skips its work, returning null for
 * reads, when the database is unavailable.
 */
package com.oblanor.shanxiu.database.orm;

import com.oblanor.shanxiu.database.oodb.OODatabase;
import com.oblanor.shanxiu.database.oodb.annotation.Id;

import java.util.List;

/**
 * 小工具的一些状态
 */
public class SmallToolState {
	@Id(column = "id")
	private String id;
	/**
	 * Each switch is kept as an int rather than a boolean; this class only stores the values and
	 * gives them no further meaning.
	 */
	private int isOpenZhineng;
	private int isOpenFanzhuan;// 重力切换
	private int isOpenJianruo;// 摇一摇的强度
	private int isOpenShanguang;//闪光灯
	private int isOpenMianti; //免提
	private int isOpenQuanping;//全屏
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public int getIsOpenZhineng() {
		
		return isOpenZhineng;
	}
	public void setIsOpenZhineng(int isOpenZhineng) {
		this.isOpenZhineng = isOpenZhineng;
	}
	public int getIsOpenFanzhuan() {
		return isOpenFanzhuan;
	}
	public void setIsOpenFanzhuan(int isOpenFanzhuan) {
		this.isOpenFanzhuan = isOpenFanzhuan;
	}
	public int getIsOpenJianruo() {
		return isOpenJianruo;
	}
	public void setIsOpenJianruo(int isOpenJianruo) {
		this.isOpenJianruo = isOpenJianruo;
	}
	public int getIsOpenShanguang() {
		return isOpenShanguang;
	}
	public void setIsOpenShanguang(int isOpenShanguang) {
		this.isOpenShanguang = isOpenShanguang;
	}
	public int getIsOpenMianti() {
		return isOpenMianti;
	}
	public void setIsOpenMianti(int isOpenMianti) {
		this.isOpenMianti = isOpenMianti;
	}
	
	public int getIsOpenQuanping() {
		return isOpenQuanping;
	}
	public void setIsOpenQuanping(int isOpenQuanping) {
		this.isOpenQuanping = isOpenQuanping;
	}
	/**
	 * info must not be null, because its id is read before any check.
	 */
	public static void setLocalThemeInfo(SmallToolState info) {
		OODatabase db = DbCreator.getLogOutDb();
		if (db != null) {
			Object existing = db.findById(info.id, SmallToolState.class);
			if (existing != null) {
				db.update(info);
			} else {
				db.insert(info);
			}
		}
	}

	public static void clean() {
		OODatabase db = DbCreator.getLogOutDb();
		if (db != null) {
			db.clean(SmallToolState.class);
		}
	}

	/**
	 * A null id is ignored instead of being passed to deleteById.
	 */
	public static void deletePhoneExchange(String id) {
		OODatabase db = DbCreator.getLogOutDb();
		if (db != null && id != null) {
			db.deleteById(SmallToolState.class, id);
		}
	}

	public static List<SmallToolState> getAll() {
		OODatabase db = DbCreator.getLogOutDb();
		if (db != null) {
			return db.findAll(SmallToolState.class);
		}
		return null;
	}

	public static SmallToolState getPhoneExchange(String id) {
		OODatabase db = DbCreator.getLogOutDb();
		if (db != null) {
			return db.findById(id, SmallToolState.class);
		}
		return null;
	}
	
	

}
