/*
 * Holds one address-book contact keyed by phone number, lets Android pass it between components as
 * a Parcelable, and offers static helpers that read and write the contact_db database. Each helper
 * opens that database through OODatabase.create with the app context. When no database is
 * returned, a helper does nothing or returns null. Writes should go through set, which updates a
 * row with the same contactPhone or inserts one, while insert adds without checking. Lookups build
 * WHERE clauses by concatenation, passing text values through escapeSql first.
 */
package com.oblanor.shanxiu.database.orm;

import android.os.Parcel;
import android.os.Parcelable;

import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.database.oodb.OODatabase;
import com.oblanor.shanxiu.database.oodb.annotation.Id;

import java.util.List;

public class PhoneBook implements Parcelable {
	@Id(column = "contactPhone")
	private String contactPhone;
	private String contactName;
	private String contactGroup;
	/**
	 * Stored as an int flag: getAuthenticatedList selects rows equal to 1 and
	 * getNoAuthenticatedList rows equal to 0, so any other value appears in neither list.
	 */
	private int authenticated;
	private String contactID;
	private String nickName;
	private String sortKey;
	private int ordered;
    
    private String avatarUrl;
    private String whatsup;
    
	/**
	 * @return the nickName
	 */
	public String getNickName() {
		return nickName;
	}

	/**
	 * @param nickName
	 *            the nickName to set
	 */
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public PhoneBook() {
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them, since Parcel values carry no
	 * names. Changing one side alone would shift every later value; for example, sortKey is read
	 * last because it is written last.
	 */
	public PhoneBook(Parcel in) {
		contactPhone = in.readString();
		contactName = in.readString();
		contactGroup = in.readString();
		authenticated = in.readInt();
		contactID = in.readString();
		nickName = in.readString();
		ordered = in.readInt();
		avatarUrl = in.readString();
        whatsup = in.readString();
        sortKey = in.readString();
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel out, int flags) {
		out.writeString(contactPhone);
		out.writeString(contactName);
		out.writeString(contactGroup);
		out.writeInt(authenticated);
		out.writeString(contactID);
		out.writeString(nickName);
		out.writeInt(ordered);
		out.writeString(avatarUrl);
        out.writeString(whatsup);
        out.writeString(sortKey);
	}

	/**
	 * Android rebuilds PhoneBook objects from a Parcel through this static CREATOR field, which
	 * every Parcelable class must declare; it delegates to the Parcel constructor.
	 */
	public static final Parcelable.Creator<PhoneBook> CREATOR = new Parcelable.Creator<PhoneBook>() {
		public PhoneBook createFromParcel(Parcel in) {
			return new PhoneBook(in);
		}

		public PhoneBook[] newArray(int size) {
			return new PhoneBook[size];
		}
	};
	
	/**
     * @return the nickname
     */
    public String getNickname() {
        return nickName;
    }

    /**
     * @param nickname the nickname to set
     */
    public void setNickname(String nickname) {
        this.nickName = nickname;
    }
    
    public String getSortKey() {
        return sortKey;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }
    
    /**
     * @return the whatsup
     */
    public String getWhatsup() {
        return whatsup;
    }

    /**
     * @param whatsup the whatsup to set
     */
    public void setWhatsup(String whatsup) {
        this.whatsup = whatsup;
    }


    /**
	 * @return the contactID
	 */
	public String getContactID() {
		return contactID;
	}
	
	/**
	 * @param contactID the contactID to set
	 */
	public void setContactID(String contactID) {
		this.contactID = contactID;
	}

	/**
	 * @return the avatarUrl
	 */
	public String getAvatarUrl() {
		return avatarUrl;
	}

	/**
	 * @param avatarUrl
	 *            the avatarUrl to set
	 */
	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	/**
	 * @return the contactName
	 */
	public String getContactName() {
		return contactName;
	}

	/**
	 * @param contactName
	 *            the contactName to set
	 */
	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	/**
	 * @return the contactPhone
	 */
	public String getContactPhone() {
		return contactPhone;
	}

	/**
	 * @param contactPhone
	 *            the contactPhone to set
	 */
	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}

	/**
	 * @return the contactGroup
	 */
	public String getContactGroup() {
		return contactGroup;
	}

	/**
	 * @param contactGroup
	 *            the contactGroup to set
	 */
	public void setContactGroup(String contactGroup) {
		this.contactGroup = contactGroup;
	}

	/**
	 * @return the authenticated
	 */
	public int getAuthenticated() {
		return authenticated;
	}

	/**
	 * @param authenticated
	 *            the authenticated to set
	 */
	public void setAuthenticated(int authenticated) {
		this.authenticated = authenticated;
	}

	/**
	 * @return the ordered
	 */
	public int getOrdered() {
		return ordered;
	}

	/**
	 * @param ordered
	 *            the ordered to set
	 */
	public void setOrdered(int ordered) {
		this.ordered = ordered;
	}

	// 转义SQL字符串字面量中的单引号
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Returns null, not an empty list, when the database cannot be created, so callers must handle
	 * both cases.
	 */
	public static List<PhoneBook> getAll() {
		OODatabase db = OODatabase.create(App.getAppContext(),
				"contact_db");
		if (db != null) {
			return db.findAll(PhoneBook.class);
		} else {
			return null;
		}
	}

	public static void deleteAll() {
		OODatabase db = OODatabase.create(App.getAppContext(),
				"contact_db");
		if (db != null) {
			db.clean(PhoneBook.class);
		}
	}

	/**
	 * Upserts by contactPhone: it queries for a row with the escaped number, updates when at least
	 * one is found and inserts otherwise. vo must not be null, since its field is read directly.
	 */
	public static void set(PhoneBook vo) {
		OODatabase db = OODatabase.create(App.getAppContext(),
				"contact_db");
		if (db != null) {
			List<PhoneBook> list = db.findListByWhere(PhoneBook.class,
					"contactPhone = " + "'" + escapeSql(vo.contactPhone) + "'");
			if (list != null && list.size() > 0) {
				db.update(vo);
			} else {
				db.insert(vo);
			}
		}
	}

	/**
	 * Skips the existence check that set performs, so prefer set when a row with this contactPhone
	 * may already exist.
	 */
	public static void insert(PhoneBook vo) {
		OODatabase db = OODatabase.create(App.getAppContext(),
				"contact_db");
		if (db != null) {
			db.insert(vo);
		}
	}

	/**
	 * Returns null for a null groupName without opening the database, and also when the database
	 * cannot be created.
	 */
	public static List<PhoneBook> getByGroupName(String groupName) {
		List<PhoneBook> phones = null;
		OODatabase db = null;
		if (groupName != null) {
			db = OODatabase.create(App.getAppContext(), "contact_db");

			if (db != null) {
				phones = db.findListByWhere(PhoneBook.class, "contactGroup = "
						+ "'" + escapeSql(groupName) + "'");
			}
		}
		return phones;
	}
	
	public static List<PhoneBook> getAuthenticatedList() {
		List<PhoneBook> phones = null;
		OODatabase db = OODatabase.create(App.getAppContext(), "contact_db");
		if (db != null) {
			phones = db.findListByWhere(PhoneBook.class, "authenticated = " + "1");
		}
		return phones;
	}
	
	public static List<PhoneBook> getNoAuthenticatedList() {
		List<PhoneBook> phones = null;
		OODatabase db = OODatabase.create(App.getAppContext(), "contact_db");
		if (db != null) {
			phones = db.findListByWhere(PhoneBook.class, "authenticated = " + "0");
		}
		return phones;
	}

	/**
	 * Returns the first row whose contactPhone matches, or null when nothing matches or the
	 * database is missing.
	 */
	public static PhoneBook getByNumber(String phone) {
		PhoneBook phoneBook = null;
		OODatabase db = OODatabase.create(App.getAppContext(),
				"contact_db");
		if (db != null) {
			List<PhoneBook> list = db.findListByWhere(PhoneBook.class,
					"contactPhone = '" + escapeSql(phone) + "'");
			if (list != null && list.size() > 0) {
				phoneBook = list.get(0);
			}
		}
		return phoneBook;
	}
	
	/**
	 * contactName is not the key, so several rows may match; only the first entry in the list from
	 * findListByWhere is returned.
	 */
	public static PhoneBook getByName(String name) {
		PhoneBook phoneBook = null;
		OODatabase db = OODatabase.create(App.getAppContext(), "contact_db");
		if (db != null) {
		    List<PhoneBook> list = db.findListByWhere(PhoneBook.class, "contactName = '" + escapeSql(name) + "'");
		    if (list != null && list.size() > 0) {
		        phoneBook = list.get(0);
		    }
		}
		return phoneBook;
	}
}
