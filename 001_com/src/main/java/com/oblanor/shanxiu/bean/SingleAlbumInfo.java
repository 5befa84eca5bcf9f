/*
 * Holds one album's id, update string, resource URL list and description. The list is stored and
 * returned by reference, so a caller that changes the list from getResUrl changes this object's
 * list too.
 */
package com.oblanor.shanxiu.bean;

import java.util.ArrayList;

public class SingleAlbumInfo {

    private String id;
    private String updateData;
    private ArrayList<String> resUrl;
    private String desc;
    
    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    
    public ArrayList<String> getResUrl() {
        return resUrl;
    }
    public void setResUrl(ArrayList<String> resUrl) {
        this.resUrl = resUrl;
    }
    public String getUpdateData() {
        return updateData;
    }
    public void setUpdateData(String updateData) {
        this.updateData = updateData;
    }
    public String getDesc() {
        return desc;
    }
    public void setDesc(String desc) {
        this.desc = desc;
    }
}
