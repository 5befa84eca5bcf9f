/*
 * Works the same way as States, for ThemePrice rows in the DbCreator.getLogOutDb() database.
 * setState upserts by id, and the two by-id readers fall back to the constructor's defaults of 0
 * when the row or the database is missing, so callers cannot tell a missing row from a stored 0.
 */
package com.oblanor.shanxiu.database.orm;

import com.oblanor.shanxiu.database.oodb.OODatabase;
import com.oblanor.shanxiu.database.oodb.annotation.Id;

import java.util.List;

public class ThemePrice {
    @Id(column = "id")
    private String id;
    private int state;
    private int progress;
    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public int getState() {
        return state;
    }
    public void setState(int state) {
        this.state = state;
    }
    public int getProgress() {
        return progress;
    }
    public void setProgress(int progress) {
        this.progress = progress;
    }
    public ThemePrice() {
        this.state = 0;
        this.progress = 0;
    }
    public static void setState(ThemePrice states) {
        OODatabase db = DbCreator.getLogOutDb();
        if(db != null) {
            // The caller must set id before calling, since it is the probe key that decides
            // between update and insert.
            ThemePrice existing = db.findById(states.id, ThemePrice.class);
            if(null != existing) {
                db.update(states);
            } else {
                db.insert(states);
            }
        }
    }


    public static void clean() {
        OODatabase db = DbCreator.getLogOutDb();
        if(db != null)
            db.clean(ThemePrice.class);
    }

    public static void deleteState(String id) {
        OODatabase db = DbCreator.getLogOutDb();
        if(db != null && id != null)
            db.deleteById(ThemePrice.class, id);
    }

    public static List<ThemePrice> getAll() {
        OODatabase db = DbCreator.getLogOutDb();
        List<ThemePrice> states = null;
        if(db != null)
            states = db.findAll(ThemePrice.class);
        return states;
    }
    public static int getStateByid(String id) {
        ThemePrice state = null;
        OODatabase db = DbCreator.getLogOutDb();
        if(db != null)
            state = db.findById(id, ThemePrice.class);
        // A fresh instance is built only to read the default state of 0.
        return state != null ? state.getState() : new ThemePrice().getState();
    }

    public static int getProgressByid(String id) {
        ThemePrice state = null;
        OODatabase db = DbCreator.getLogOutDb();
        if(db != null)
            state = db.findById(id, ThemePrice.class);
        // The same fallback applies to progress, so a missing row reads as progress 0.
        return state != null ? state.getProgress() : new ThemePrice().getProgress();
    }

}
