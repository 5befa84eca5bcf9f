/*
 * Stores one integer state and progress pair per string id in the database returned by
 * DbCreator.getLogOutDb(), with static helpers to upsert, delete, clear and query those rows.
 * Every helper first fetches that database, and does nothing or returns null when it is null.
 * setState upserts by probing findById on the id column and then choosing update or insert, so
 * repeated saves with one id update the existing row rather than add another.
 */
package com.oblanor.shanxiu.database.orm;

import com.oblanor.shanxiu.database.oodb.OODatabase;
import com.oblanor.shanxiu.database.oodb.annotation.Id;

import java.util.List;

public class States {
    /**
     * 保存状态，已存在则更新，否则插入
     * @param states
     */
    public static void setState(States states) {
        OODatabase db = DbCreator.getLogOutDb();
        if(db != null) {
            // The caller must set id before saving, because it is the key both for this probe and
            // for the row that update or insert writes.
            States existing = db.findById(states.id, States.class);
            if(null != existing) {
                db.update(states);
            } else {
                db.insert(states);
            }
        }
    }

    /**
     * 清零
     */
    public static void clean() {
        OODatabase db = DbCreator.getLogOutDb();
        if(db != null)
            db.clean(States.class);
    }
    /**
     * 删除
     * @param id
     */
    public static void deleteState(String id) {
        OODatabase db = DbCreator.getLogOutDb();
        if(db != null && id != null)
            db.deleteById(States.class, id);
    }

    /**
     * 获取所有内容
     * @return
     */
    public static List<States> getAll() {
        OODatabase db = DbCreator.getLogOutDb();
        List<States> states = null;
        if(db != null)
            states = db.findAll(States.class);
        return states;
    }

    public static List<States> getAllLocal() {
        OODatabase db = DbCreator.getLogOutDb();
        List<States> states = null;
        // Returns only rows whose state is non-zero, so a record still holding the constructor
        // default of 0 is left out of this list.
        if(db != null)
            states = db.findListByWhere(States.class, "state <> 0");
        return states;
    }

    /**
     * 根据id获得运行状态
     * @param id
     * @return 返回的state值
     */
    public static int getStateByid(String id) {
        States state = null;
        OODatabase db = DbCreator.getLogOutDb();
        if(db != null)
            state = db.findById(id, States.class);
        // An id with no row, or a null database, yields the default from a fresh instance, which
        // is the 0 set by the constructor, so a missing row reads the same as a stored 0.
        return state != null ? state.getState() : new States().getState();
    }

    @Id(column = "id")
    private String id;
    private int state;
    private int progress;

    public States() {
        this.state = 0;
    }

    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
