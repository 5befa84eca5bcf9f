/*
 * Maps network URLs to local file paths in a database named crs_mapping, with url as the key
 * column, so there is one row per url. Each helper opens the database with OODatabase.create on
 * every call. get and getPathByUrl look up by url, getUrlByPath searches by path, set upserts, and
 * the delete helpers remove either one url or every url outside a kept set.
 */
package com.oblanor.shanxiu.database.orm;

import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.database.oodb.OODatabase;
import com.oblanor.shanxiu.database.oodb.annotation.Id;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/** 本地路径和网络地址对应的结构 */
public class UrlLocalMap {

    @Id(column = "url")
    private String url;
    private String localPath;
    private int type;

    public int getType() {
        return type;
    }
    public void setType(int type) {
        this.type = type;
    }
    public String getUrl() {
        return url;
    }
    public void setUrl(String url) {
        this.url = url;
    }
    public String getLocalPath() {
        return localPath;
    }
    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }


    public static UrlLocalMap get(String url) {
        OODatabase db = OODatabase.create(App.getAppContext(), "crs_mapping");
        if(db != null) {
            return db.findById(url, UrlLocalMap.class);
        }
        return null;
    }

    /**
     * Lock object taken only by getPathByUrl; the other helpers run without it.
     */
    static Object mutex = new Object();

    public static String getPathByUrl(String url) {
        synchronized (mutex) {
            UrlLocalMap map = get(url);
            String path = null;
            if (map != null)
                path = map.getLocalPath();
            return path;
        }
    }

    /** 根据本地地址来搜索对应的网络地址*/
    public static String getUrlByPath(String localPath) {
        OODatabase db = OODatabase.create(App.getAppContext(), "crs_mapping");
        if(db != null) {
            // Paths are matched with doubled quotes, e.g. a'b becomes 'a''b'; when several urls
            // share a path, the first row in the returned list wins.
            List<UrlLocalMap> maps = db.findListByWhere(UrlLocalMap.class,  "localPath = '" + String.valueOf(localPath).replace("'", "''") + "'");
            if(null != maps && maps.size() > 0)
                return maps.get(0).getUrl();
        }
        return null;
    }

    public static void set(UrlLocalMap urlLocalMap) {
        if(urlLocalMap != null) {
            OODatabase db = OODatabase.create(App.getAppContext(), "crs_mapping");
            if(null != db) {
                // This findById overload takes the object itself, so the url field must be set
                // before saving.
                UrlLocalMap existing = db.findById(urlLocalMap);
                if(existing != null) {
                    db.update(urlLocalMap);
                } else {
                    db.insert(urlLocalMap);
                }
            }
        }
    }

    public static void deleteByUrl(String url) {
        OODatabase db = OODatabase.create(App.getAppContext(), "crs_mapping");
        if(db != null) {
            try {
                // Any exception from the delete is swallowed, so a failed delete leaves the row in
                // place and reports nothing.
                db.deleteById(UrlLocalMap.class, url);
            } catch (Exception e) {}
        }
    }

    public static void deleteExceptThis(HashSet<String> urls) {
        OODatabase db = OODatabase.create(App.getAppContext(), "crs_mapping");
        if(db != null) {
            List<UrlLocalMap> allList = db.findAll(UrlLocalMap.class);
            Iterator<UrlLocalMap> itor = allList.iterator();
            for (; itor.hasNext();) {
                UrlLocalMap map = itor.next();
                // Rows whose url is absent from urls are deleted one by one, e.g. with urls {a}
                // and rows a and b only b is removed; an empty set removes every row.
                if(!urls.contains(map.url))
                    db.deleteById(UrlLocalMap.class, map.url);
            }
        }
    }
}
