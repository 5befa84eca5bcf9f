/*
 * Plain persisted record keyed by cid, carrying crsUrl, greeting, tid and tidUrl through getters
 * and setters, with no logic of its own.
 */
package com.oblanor.shanxiu.database.orm;

import com.oblanor.shanxiu.database.oodb.annotation.Id;

public class SystemDefaultShow {
    /**
     * Marks cid as the key column, so the database layer identifies a row by this value.
     */
    @Id(column = "cid")
    private String cid;
    private String crsUrl;
    private String greeting;
    private String tid;
    private String tidUrl;
    public String getCrsUrl() {
        return crsUrl;
    }
    public void setCrsUrl(String crsUrl) {
        this.crsUrl = crsUrl;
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
    public String getTidUrl() {
        return tidUrl;
    }
    public void setTidUrl(String tidUrl) {
        this.tidUrl = tidUrl;
    }
}
