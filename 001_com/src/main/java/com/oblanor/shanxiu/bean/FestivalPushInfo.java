/*
 * Describes one festival push record and keeps such records in the database that
 * DbCreator.getLogOutDb() returns, using static helpers to save, look up, list and delete rows.
 * Each helper fetches that database on every call and does nothing, or returns null, when it is
 * unavailable. setFestivalPushInfo looks up the id first to choose between update and insert.
 * deleteAll goes through CRUD instead.
 */
package com.oblanor.shanxiu.bean;

import com.oblanor.shanxiu.database.CRUD;
import com.oblanor.shanxiu.database.oodb.OODatabase;
import com.oblanor.shanxiu.database.oodb.annotation.Id;
import com.oblanor.shanxiu.database.orm.DbCreator;

import java.util.List;

/**
 * 节日推送信息Bean
 */
public class FestivalPushInfo {

    private String greeting; // 节日祝福
    private String url; // 下载链接
    private String resolution; // 分辨率
    private String type; // 皮肤类型
    private int size; // 皮肤大小
    /**
     * id is the key passed to findById and deleteById; setFestivalPushInfo reads it to choose
     * between update and insert, so set it before saving.
     */
    @Id(column = "id") private String id; //皮肤包的id
    private int  countD;
//  节日日期
    private String date;
    private int displayTimes;

    public int getCountD() {
        return countD;
    }

    public void setCountD(int countD) {
        this.countD = countD;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGreeting() {
        return greeting;
    }

    public void setGreeting(String greeting) {
        this.greeting = greeting;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getDisplayTimes() {
        return displayTimes;
    }

    public void setDisplayTimes(int displayTimes) {
        this.displayTimes = displayTimes;
    }

//设置数据
    public static void setFestivalPushInfo(FestivalPushInfo festivalPushInfo) {
        OODatabase db = DbCreator.getLogOutDb();
        if (db != null) {
//          查询这个包是否存在
             FestivalPushInfo temp = db
                    .findById(festivalPushInfo.id, FestivalPushInfo.class);
            // A row found under the same id is updated instead of being inserted a second time.
            if(temp!=null){
//              更新
                db.update(festivalPushInfo);
            }else{
//              插入数据
                db.insert(festivalPushInfo);
            }
        }
    }

//  清除所有的数据
    public static void clean() {
        OODatabase db = DbCreator.getLogOutDb();
        if (db != null) {
            db.clean(FestivalPushInfo.class);
        }
    }

//  根据ID删除数据
    public static void deletePhoneExchange(String id) {
        OODatabase db = DbCreator.getLogOutDb();
        if (db == null || id == null) {
            return;
        }
        db.deleteById(FestivalPushInfo.class, id);
    }

//  获取全部节日信息
    public static List<FestivalPushInfo> getAll() {
        OODatabase db = DbCreator.getLogOutDb();
        if(db != null){
            return db.findAll(FestivalPushInfo.class);
        }
        return null;
    }

//  根据日期来查找数据
    public static List<FestivalPushInfo> getAllByTypeDate(String date) {
        OODatabase db = DbCreator.getLogOutDb();
        if(db != null){
            // 单引号转义，防止拼接的条件被注入
            String safeDate = date == null ? null : date.replace("'", "''");
            return db.findListByWhere(FestivalPushInfo.class, "date =" + "'" + safeDate + "'");
        }
        return null;
    }
//  根据ID来查找数据表中的数据
    public static FestivalPushInfo getMarkGroup(String id) {
        OODatabase db = DbCreator.getLogOutDb();
        if(db != null){
            return db.findById(id,FestivalPushInfo.class);
        }
        return null;
    }

//  查找类型不为100、99的数据
    public static List<FestivalPushInfo> getAllByType(int type) {
        OODatabase db=DbCreator.getLogOutDb();
        if(db!=null){
            return db.findListByWhere(FestivalPushInfo.class, "type not in (100,99) ");
        }
        return null;
    }

//  删除类型不在给定列表中的数据
    public static void  deleteBynotin(String types){
        OODatabase db = DbCreator.getLogOutDb();
        if(db != null && types != null){
            // The types string is rebuilt by toInList instead of being pasted in, so each entry
            // becomes either a bare integer or a quoted literal.
            db.deleteByWhere(FestivalPushInfo.class,"type not in ("+toInList(types)+") ");
        }
    }

//  将逗号分隔的类型列表转换为 SQL 字面量列表
    private static String toInList(String types) {
        // Example: the input 7, 'a',,b yields 7,'a','b': 7 stays bare, 'a' loses its outer quotes
        // and is quoted again, the empty item is dropped and b is quoted.
        StringBuilder sb = new StringBuilder();
        for (String item : types.split(",")) {
            String value = item.trim();
            if (value.length() == 0) {
                continue;
            }
            // The comma is added only once an item has already been written, so skipped empty
            // items leave no stray commas.
            if (sb.length() > 0) {
                sb.append(',');
            }
            // An optional minus followed by digits only, such as -3 or 42, is written bare; 4.5
            // fails this test and is quoted.
            if (value.matches("-?\\d+")) {
                sb.append(value);
                continue;
            }
            // An existing pair of outer quotes is removed and doubled quotes are undone first, so
            // a quoted value is not quoted twice; for example, 'it''s' becomes it's and then
            // 'it''s'.
            if (value.length() >= 2 && value.startsWith("'") && value.endsWith("'")) {
                value = value.substring(1, value.length() - 1).replace("''", "'");
            }
            sb.append('\'').append(value.replace("'", "''")).append('\'');
        }
        return sb.toString();
    }

//  删除全部的数据
    public static void deleteAll(){
        CRUD.deleteAll(FestivalPushInfo.class);
    }

}
