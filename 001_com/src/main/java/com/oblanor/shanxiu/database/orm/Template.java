/*
 * Persisted record that maps a tid to its tidUrl; its static get, set and delete helpers pass
 * straight through to the generic CRUD class, using tid as the key.
 */
package com.oblanor.shanxiu.database.orm;

import com.oblanor.shanxiu.database.CRUD;
import com.oblanor.shanxiu.database.oodb.annotation.Id;

public class Template {
    /**
     * tid is the key that get and delete look up.
     */
    @Id(column = "tid")
    private String tid;
    private String tidUrl;
    public String getTid() {
        return tid;
    }
    public void setTid(String tid) {
        this.tid = tid;
    }
    public String getTidUrl() {
        return tidUrl;
    }
    public void setTidUrl(String tidUrl) {
        this.tidUrl = tidUrl;
    }

    public static Template get(String tid) {
        return CRUD.get(Template.class, tid);
    }

    public static void set(Template template) {
        CRUD.set(template, true);
    }

    public static void delete(String tid) {
        CRUD.delete(Template.class, tid);
    }
}
