/*
 * Keeps path records keyed by id in the database from DbCreator.getLogOutDb, with static helpers
 * that upsert, delete, clear and filter them by an integer type. The filters use fixed values:
 * getAllByTypeTemp matches 100, getAllHmd matches 99, getAllByType excludes both, and
 * getPhoneMarkHmd matches type 99 together with an id. Every helper does nothing or returns null
 * when the database is unavailable.
 */
package com.oblanor.shanxiu.database.orm;

import com.oblanor.shanxiu.database.oodb.OODatabase;
import com.oblanor.shanxiu.database.oodb.annotation.Id;

import java.util.List;

public class RingsCache {

    @Id(column = "id")
	private String id;
	private String cachePath;
	private int type;

	
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCachePath() {
		return cachePath;
	}

	public void setCachePath(String cachePath) {
		this.cachePath = cachePath;
	}

    /**
     * Calls deletePhoneExchange with the id first, which does nothing when the id is null. It then
     * updates or inserts, depending on findById. info itself must not be null.
     */
    public static void setRingsCache(RingsCache info){
    	RingsCache.deletePhoneExchange(info.getId()); //删除旧的记录
		OODatabase db = DbCreator.getLogOutDb();
		if (db != null) {
			Object existing = db.findById(info.id, RingsCache.class);
			if (existing != null) {
				db.update(info);
			} else {
				db.insert(info);
			}
		}
	}
	
	public static void clean(){
        OODatabase db = DbCreator.getLogOutDb();
        if (db != null) {
            db.clean(RingsCache.class);
        }
    }
	public static void deletePhoneExchange(String id){
		OODatabase db = DbCreator.getLogOutDb();
		if (db != null && id != null) {
			db.deleteById(RingsCache.class, id);
		}
	}
	public static List<RingsCache> getAll(){
	    OODatabase db = DbCreator.getLogOutDb();
        if (db != null) {
            return db.findAll(RingsCache.class);
        }
        return null;
	}
	
	public static List<RingsCache> getAllByTypeTemp(int type){
	    OODatabase db = DbCreator.getLogOutDb();
        if (db != null) {
        	return db.findListByWhere(RingsCache.class, "type =" +100 +"  ");
        }
        
        return null;
    }
	
	/**
	 * Returns rows whose type is neither 100 nor 99.
	 */
	public static List<RingsCache> getAllByType(int type){
	    OODatabase db = DbCreator.getLogOutDb();
        if (db != null) {
        	return db.findListByWhere(RingsCache.class, "type not in (100,99) ");
        }
        
        return null;
    }
	
	public static List<RingsCache> getAllHmd(){
	    OODatabase db = DbCreator.getLogOutDb();
        if (db != null) {
        	return db.findListByWhere(RingsCache.class, "type = 99 ");
        }
        
        return null;
    }
	/**
	 * Looks up by the id key.
	 */
	public static RingsCache getPhoneExchange(String id){
	    OODatabase db = DbCreator.getLogOutDb();
        if (db != null) {
            return db.findById(id, RingsCache.class);
        }
        
        return null;
	}
	
	
	public static List<RingsCache> getPhoneMarkHmd(String phoneNumber){
	    
	    OODatabase db = DbCreator.getLogOutDb();
        if (db != null) {
            // 转义单引号
            String escaped = phoneNumber == null ? null : phoneNumber.replace("'", "''");
            // The number is escaped before concatenation, so a quote inside it, e.g. 12'3 becoming
            // 12''3, cannot end the literal early. Only rows with this id and type 99 match.
            return db.findListByWhere(RingsCache.class, "id = "+"'"+escaped+"'"+" and type = 99 ");
        }
        
        return null;
}

}
