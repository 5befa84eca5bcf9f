/*
 * Describes a contact relationship record keyed by a normalized phone number, stored in the
 * per-phone database and passed between Android components as a Parcelable. getAll reads through
 * OODatabase.getDatabaseByPhone(), while get, set and delete go through CRUD. The Parcel
 * constructor and writeToParcel must handle the same thirteen fields in the same order, so a new
 * field must be added to both at the same position.
 */
package com.oblanor.shanxiu.database.orm;

import android.os.Parcel;
import android.os.Parcelable;

import com.oblanor.shanxiu.database.CRUD;
import com.oblanor.shanxiu.database.oodb.OODatabase;
import com.oblanor.shanxiu.database.oodb.annotation.Id;

import java.util.List;

public class ExistRelevance implements Parcelable {
	@Id
	String phone;
	int ordered;
	String avatarThmub;
	String avatarHiFi;
	String whatsup;
	String nickname;
	String name;
	int athued;
	int relationship;
	String key;
	String setting4meCid;
	String setting4itCid;
	String setting4meUrl;
	
	public String getSetting4meUrl() {
		return setting4meUrl;
	}

	public void setSetting4meUrl(String setting4meUrl) {
		this.setting4meUrl = setting4meUrl;
	}

	public String getSetting4meCid() {
		return setting4meCid;
	}

	public void setSetting4meCid(String setting4meCid) {
		this.setting4meCid = setting4meCid;
	}

	public String getSetting4itCid() {
		return setting4itCid;
	}

	public void setSetting4itCid(String setting4itCid) {
		this.setting4itCid = setting4itCid;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public int getAthued() {
		return athued;
	}

	public void setAthued(int athued) {
		this.athued = athued;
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
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setAvatarHiFi(String avatarHiFi) {
		this.avatarHiFi = avatarHiFi;
	}
	public void setAvatarThmub(String avatarThmub) {
		this.avatarThmub = avatarThmub;
	}
 
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public void setOrdered(int ordered) {
		this.ordered = ordered;
	}
	/**
	 * Removes dashes and spaces first, then +86 if the result starts with it. Example: "+86
	 * 138-0000-0000" becomes "+8613800000000" and then "13800000000". replace drops every "+86" in
	 * the string, not only the leading one. phone must not be null.
	 */
	public void setPhone(String phone) { 
		phone = phone.replaceAll("-", "");
		phone = phone.replaceAll(" ", "");
		
		if(phone.startsWith("+86")){
			phone = phone.replace("+86", "");
		}
		this.phone = phone;
	}
	public void setWhatsup(String whatsup) {
		this.whatsup = whatsup;
	}
	public int getRelationship() {
		return relationship;
	}
	public void setRelationship(int relationship) {
		this.relationship = relationship;
	}
	/**
	 * Reads every row through findAllByPinYin on the name column, or returns null when there is no
	 * per-phone database.
	 */
	public static List<ExistRelevance> getAll(){
		OODatabase db = OODatabase.getDatabaseByPhone();
		if(db != null){
			return db.findAllByPinYin(ExistRelevance.class, "name");
		}
		return null;
	}
	//Parcelable 实现
	public static final Parcelable.Creator<ExistRelevance> CREATOR = new Parcelable.Creator<ExistRelevance>() {
		@Override
		public ExistRelevance createFromParcel(Parcel source) {
			return new ExistRelevance(source);
		}
 		@Override
		public ExistRelevance[] newArray(int size) {
			return new ExistRelevance[size];
		}
	};
	public ExistRelevance() {
		super();
	}
	/**
	 * Reads fields in exactly the order writeToParcel writes them. Parcel stores no field names,
	 * so a mismatch shifts every later value. phone is assigned directly here, which skips the
	 * normalization in setPhone.
	 */
	public ExistRelevance(Parcel source) {
		super();
		this.phone = source.readString();
		this.ordered = source.readInt();
		this.avatarThmub = source.readString();
		this.avatarHiFi = source.readString();
		this.whatsup = source.readString();
		this.nickname = source.readString();
		this.name = source.readString();
		this.athued = source.readInt();
		this.relationship = source.readInt();
		this.key = source.readString();
		this.setting4meCid = source.readString();
		this.setting4itCid = source.readString();
		this.setting4meUrl = source.readString();
	}
	/**
	 * Returns 0 because the record holds no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}
	/**
	 * The write order here is the layout the Parcel constructor reads back: string, int, four
	 * strings, two ints, then four strings.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.phone);
		dest.writeInt(this.ordered);
		dest.writeString(this.avatarThmub);
		dest.writeString(this.avatarHiFi);

		dest.writeString(this.whatsup);
		dest.writeString(this.nickname);
		dest.writeString(this.name);
		dest.writeInt(this.athued);

		dest.writeInt(this.relationship);
		dest.writeString(this.key);
		dest.writeString(this.setting4meCid);
		dest.writeString(this.setting4itCid);
		dest.writeString(this.setting4meUrl);
	}

	/**
	 * Delegates to CRUD keyed by phone. Pass the normalized form that setPhone stores, or the
	 * lookup key will not match.
	 */
	public final static ExistRelevance get(String phone) {
		return CRUD.get(ExistRelevance.class, phone);
	}

	public static void set(ExistRelevance relevance) {
		CRUD.set(relevance, true);
	}

	/**
	 * Delegates to CRUD with phone as the key, so the normalized form is needed here too.
	 */
	public static void delete(String phone) {

		CRUD.delete(ExistRelevance.class, phone);
	}
}
