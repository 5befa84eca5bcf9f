/*
 * Stores contact rows keyed by phone number, with a name, a song name and an integer type, in the
 * database from DbCreator.getLogOutDb(). Static helpers upsert, delete, clear and list rows, and
 * split them by type: type 100 in one query, 99 in another, and all other values in a third. Each
 * helper does nothing or returns null when that database is null, and filters are built as literal
 * where text.
 */
package com.oblanor.shanxiu.database.orm;

import com.oblanor.shanxiu.database.oodb.OODatabase;
import com.oblanor.shanxiu.database.oodb.annotation.Id;

import java.util.List;

public class TempRingsContacts {
    @Id(column = "phoneNumber")
    private String phoneNumber;
    private String name;
    private String songName;
    /**
     * Has no getter or setter; the type queries below filter on its stored values 99 and 100.
     */
    private int type;

    public String getPhoneNumber() {
        return phoneNumber;
    }
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getSongName() {
        return songName;
    }
    public void setSongName(String songName) {
        this.songName = songName;
    }

    public static void setRingsContacts(TempRingsContacts contacts) {
        OODatabase db = DbCreator.getLogOutDb();
        if(db != null) {
            // Probing by phoneNumber decides between update and insert, so saving the same number
            // again updates its row.
            TempRingsContacts existing = db.findById(contacts.phoneNumber, TempRingsContacts.class);
            if (null != existing) {
                db.update(contacts);
            } else {
                db.insert(contacts);
            }
        }
    }

    public static void clean() {
        OODatabase db = DbCreator.getLogOutDb();
        if(db != null) {
            db.clean(TempRingsContacts.class);
        }
    }

    public static void deletePhoneExchange(String id) {
        OODatabase db = DbCreator.getLogOutDb();
        if(db != null) {
            if(id != null) {
                db.deleteById(TempRingsContacts.class, id);
            }
        }
    }

    public static List<TempRingsContacts> getAll() {
        OODatabase db = DbCreator.getLogOutDb();
        List<TempRingsContacts> all = null;
        if(db != null) {
            all = db.findAll(TempRingsContacts.class);
        }
        return all;
    }

    public static List<TempRingsContacts> getAllByTypeTemp(int type) {
        OODatabase db = DbCreator.getLogOutDb();
        List<TempRingsContacts> all = null;
        if(db != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("type =100  ");
            all = db.findListByWhere(TempRingsContacts.class, sb.toString());
        }
        return all;
    }

    public static List<TempRingsContacts> getAllByType(int type) {
        OODatabase db = DbCreator.getLogOutDb();
        List<TempRingsContacts> all = null;
        if(db != null) {
            StringBuilder sb = new StringBuilder();
            // Excludes both 99 and 100, the values picked out by getAllHmd and getAllByTypeTemp.
            sb.append("type not in (100,99) ");
            all = db.findListByWhere(TempRingsContacts.class, sb.toString());
        }
        return all;
    }

    public static List<TempRingsContacts> getAllHmd() {
        OODatabase db = DbCreator.getLogOutDb();
        List<TempRingsContacts> all = null;
        if(db != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("type = 99 ");
            all = db.findListByWhere(TempRingsContacts.class, sb.toString());
        }
        return all;
    }


    public static TempRingsContacts getPhoneExchange(String id) {
        TempRingsContacts contacts = null;
        OODatabase db = DbCreator.getLogOutDb();
        if(db != null) {
            // Returns null when no row has this number or the database is null.
            contacts = db.findById(id, TempRingsContacts.class);
        }
        return contacts;
    }

    //根据电话号码搜索黑名单中有没有号码
    public static List<TempRingsContacts> getPhoneMarkHmd(String phone) {
        OODatabase db = DbCreator.getLogOutDb();
        List<TempRingsContacts> all = null;
        if(db != null) {
            StringBuilder sb = new StringBuilder();
            // Quotes are doubled, e.g. o'1 becomes 'o''1', and a null phone becomes the text null
            // through String.valueOf; both conditions must hold, so the same number stored with
            // another type is not returned.
            sb.append("phoneNumber = '").append(String.valueOf(phone).replace("'", "''")).append("' and type = 99 ");
            all = db.findListByWhere(TempRingsContacts.class, sb.toString());
        }
        return all;
    }
}
