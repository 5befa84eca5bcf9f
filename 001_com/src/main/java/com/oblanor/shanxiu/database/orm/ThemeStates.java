/*
 * Keeps one state and progress pair per string id for ThemeStates rows in the database returned by
 * DbCreator.getLogOutDb(), in the same way as ThemePrice and States. Writes go through setState,
 * which chooses update or insert after a findById probe; reads return lists or single ints. Each
 * helper does nothing or returns null when the database is null.
 */
package com.oblanor.shanxiu.database.orm;

import com.oblanor.shanxiu.database.oodb.OODatabase;
import com.oblanor.shanxiu.database.oodb.annotation.Id;

import java.util.List;

public class ThemeStates {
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
    /**
     * Both counters start at 0, and the by-id getters use these values as their result when no row
     * is found.
     */
    public ThemeStates() {
        this.state = 0;
        this.progress = 0;
    }
    public static void setState(ThemeStates states) {
        OODatabase db = DbCreator.getLogOutDb();
        if(db != null) {
            ThemeStates existing = db.findById(states.id, ThemeStates.class);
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
            db.clean(ThemeStates.class);
    }

    public static void deleteState(String id) {
        OODatabase db = DbCreator.getLogOutDb();
        // A null id is filtered out here, so deleteState(null) never reaches deleteById.
        if(db != null && id != null)
            db.deleteById(ThemeStates.class, id);
    }

    public static List<ThemeStates> getAll() {
        OODatabase db = DbCreator.getLogOutDb();
        List<ThemeStates> states = null;
        if(db != null)
            states = db.findAll(ThemeStates.class);
        return states;
    }
    public static int getStateByid(String id) {
        ThemeStates state = null;
        OODatabase db = DbCreator.getLogOutDb();
        if(db != null)
            state = db.findById(id, ThemeStates.class);
        return state != null ? state.getState() : new ThemeStates().getState();
    }
    public static int getProgressByid(String id) {
        ThemeStates state = null;
        OODatabase db = DbCreator.getLogOutDb();
        if(db != null)
            state = db.findById(id, ThemeStates.class);
        // A missing row or a null database gives 0, the constructor default, which is the same
        // value as a stored progress of 0.
        return state != null ? state.getProgress() : new ThemeStates().getProgress();
    }
}
