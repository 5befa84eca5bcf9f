/*
 * Persists id-keyed records with name, type and rule strings in the database from
 * DbCreator.getLogOutDb(). setMarkGroup upserts one record and logs under the tag tujiinfo whether
 * it updated or inserted; the other helpers delete by id, clear the table, list every row or list
 * by type. All helpers do nothing or return null when the database is null.
 */
package com.oblanor.shanxiu.database.orm;

import android.util.Log;

import com.oblanor.shanxiu.database.oodb.OODatabase;
import com.oblanor.shanxiu.database.oodb.annotation.Id;

import java.util.List;

public class TujiInfo {

    @Id(column = "id")
    private String id;
    private String name;
    private String type;
    private String rule;

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public static void setMarkGroup(TujiInfo info) {
        OODatabase db = DbCreator.getLogOutDb();
        if(db != null) {
            // Probing by id picks update or insert, so repeated saves with one id update that row
            // rather than add another.
            TujiInfo existing = db.findById(info.id, TujiInfo.class);
            if (null != existing) {
                Log.d("tujiinfo", "update");
                db.update(info);
            } else {
                Log.d("tujiinfo", "insert");
                db.insert(info);
            }
        }
    }

    public static void clean() {
        OODatabase db = DbCreator.getLogOutDb();
        if(db != null) {
            db.clean(TujiInfo.class);
        }
    }

    public static void deleteMarkGroup(String id) {
        OODatabase db = DbCreator.getLogOutDb();
        if(db != null) {
            db.deleteById(TujiInfo.class, id);
        }
    }

    public static List<TujiInfo> getAll() {
        OODatabase db = DbCreator.getLogOutDb();
        List<TujiInfo> all = null;
        if(db != null) {
            all = db.findAll(TujiInfo.class);
        }
        return all;
    }

    public static List<TujiInfo> getAllByType(int type) {
        OODatabase db = DbCreator.getLogOutDb();
        List<TujiInfo> all = null;
        if(db != null) {
            StringBuilder sb = new StringBuilder();
            // The int is written inside quotes to match the String type column, e.g. type 3 gives
            // type <> '3', and rows of every other type are returned.
            sb.append("type <> '").append(type).append("'");
            all = db.findListByWhere(TujiInfo.class, sb.toString());
        }
        return all;
    }
}
