/*
 * Keeps a per-cid bit field in the crs_flag database, with one bit per boolean property: 0x01
 * paid, 0x02 gift, 0x04 favorite, 0x08 diy, 0x10 setting. Each set* helper reads the current value
 * through getFlagByCid, changes its own bit and writes the whole int back through set, so the
 * other bits are kept. Each is* helper reads the value and tests one bit. A cid with no row reads
 * as 0, so all its bits are false.
 */
package com.oblanor.shanxiu.database.orm;

import android.util.Log;

import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.database.oodb.OODatabase;
import com.oblanor.shanxiu.database.oodb.annotation.Id;

import java.util.List;

public class CrsFlag {
	
	@Id(column = "cid")
	private String cid = null;
	
	private int flag = 0;

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}
	
	/**
	 * Returns the flag of the first matching row, or 0 when the database or row is missing.
	 * String.valueOf turns a null cid into the text "null" before it is quoted.
	 */
	public static int getFlagByCid(String cid){
		int flag = 0;
		OODatabase db = OODatabase.create(App.getAppContext(), "crs_flag");
		
		if (db != null) {
			// escape single quotes so the cid cannot break out of the literal
			List<CrsFlag> list = db.findListByWhere(CrsFlag.class, "cid = '" + String.valueOf(cid).replace("'", "''") + "'");
			
			if(list != null && list.size() > 0){
				flag = list.get(0).flag;
			}
		}
			
		return flag;
	}
	
	/**
	 * Stores flag exactly as given and overwrites every bit. To change a single bit, use the set*
	 * helpers, which merge with the stored value first.
	 */
	public static void set(String cid, int flag){
		OODatabase db = OODatabase.create(App.getAppContext(), "crs_flag");
		
		if (db != null) {
			// escape single quotes so the cid cannot break out of the literal
			List<CrsFlag> list = db.findListByWhere(CrsFlag.class, "cid = '" + String.valueOf(cid).replace("'", "''") + "'");
			CrsFlag target = null;
			
			// An existing row is changed in place and updated. Otherwise a new row carrying this
			// cid is inserted.
			if(list != null && list.size() > 0){
				target = list.get(0);
				target.setFlag(flag);
				Log.d("SUN", "set cid:" + cid + " flag:" + flag);
				
				db.update(target);
			} else {
				target = new CrsFlag();
				target.setFlag(flag);
				target.setCid(cid);
				
				Log.d("SUN", "set cid:" + cid + " flag:" + flag);
				
				db.insert(target);
			}
		}
	}
	
	/**
	 * Example: a stored flag of 0x05 becomes 0x15 with setting true and stays 0x05 with setting
	 * false.
	 */
	public static void setSetting(String cid, boolean setting){
		int flag = getFlagByCid(cid);
		
		Log.d("SUN", "setSetting cid:" + cid + " flag:" + flag);
		
		if(setting){
			flag |= 0x10;
		} else {
			flag &= ~0x10;
		}
		set(cid, flag);
	}
	
	/**
	 * Example: a stored 0x0D (paid, favorite, diy) with diy false becomes 0x05, while 0x01 with
	 * diy true becomes 0x09.
	 */
	public static void setDiy(String cid, boolean diy){
		int flag = getFlagByCid(cid);
		
		if(diy){
			flag |= 0x08;
		} else {
			flag &= ~0x08;
		}
		
		set(cid, flag);
	}
	
	/**
	 * Example: 0x00 with favorite true becomes 0x04, and 0x07 with favorite false becomes 0x03.
	 */
	public static void setFavorite(String cid, boolean favorite){
		int flag = getFlagByCid(cid);
		
		if(favorite){
			flag |= 0x04;
		} else {
			flag &= ~0x04;
		}
		set(cid, flag);
	}
	
	public static void setGift(String cid, boolean gift){
		int flag = getFlagByCid(cid);
		
		if(gift){
			flag |= 0x02;
		} else {
			flag &= ~0x02;
		}
		set(cid, flag);
	}
	
	public static void setPay(String cid, boolean paid){
		int flag = getFlagByCid(cid);
		
		if(paid){
			flag |= 0x01;
		} else {
			flag &= ~0x01;
		}
		set(cid, flag);
	}
	
	/**
	 * True only when bit 0x01 is set. For example, a flag of 0x03 reads as both paid and gift.
	 */
	public static boolean isPaid(String cid){
		int	flag = getFlagByCid(cid);
		return (flag & 0x01) == 0x01;
	}
	
	public static boolean isGift(String cid){
		int	flag = getFlagByCid(cid);
		return (flag & 0x02) == 0x02;
	}
	
	public static boolean isFavorite(String cid){
		int	flag = getFlagByCid(cid);		
		return (flag & 0x04) == 0x04;
	}
	
	public static boolean isDiy(String cid){
		int	flag = getFlagByCid(cid);		
		return (flag & 0x08) == 0x08;
	}
	
	public static boolean isSetting(String cid){
		int	flag = getFlagByCid(cid);		
		return (flag & 0x10) == 0x10;
	}
	
	/**
	 * Removes every CrsFlag row. Exceptions from opening or cleaning are caught and ignored, so
	 * the caller gets no failure signal.
	 */
	public static void clear(){
		try {
			OODatabase db = OODatabase.create(App.getAppContext(), "crs_flag");
			
			if(db != null){
				db.clean(CrsFlag.class);
			}
		} catch (Exception e) {
		}
	}
}
