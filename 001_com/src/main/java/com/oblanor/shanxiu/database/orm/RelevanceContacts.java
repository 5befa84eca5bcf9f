/*
 * Holds one contact record keyed by phone, in package-private fields that other classes in this
 * package can assign directly. Only name, sortKey and relationship have setters, and relationship
 * has no getter.
 */
package com.oblanor.shanxiu.database.orm;

import com.oblanor.shanxiu.database.oodb.annotation.Id;

/**
 * 联系人info
 */
public class RelevanceContacts {
	
	@Id
	String phone;
	String name;
	String nickname;
	String whatsup;
	String avatarThmub;
	String avatarHiFi;
	String sortKey;
	int relationship;
	int ordered;
	
	
	public String getName() {
		return name;
	}
    public void setName(String name) {
        this.name = name;
    }
	public String getAvatarHiFi() {
		return avatarHiFi;
	}
	public String getAvatarThmub() {
		return avatarThmub;
	}
	public String getNickname() {
		return nickname;
	}
	public int getOrdered() {
		return ordered;
	}
	public String getPhone() {
		return phone;
	}
	public String getWhatsup() {
		return whatsup;
	}
	public String getSortKey() {
        return sortKey;
    }
    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }
    public void setRelationship(int relationship) {
        this.relationship = relationship;
    }
}
