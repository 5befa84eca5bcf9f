/*
 * Plain record for a received gift, keyed by the cid column through the Id annotation. It has no
 * persistence helpers of its own, and every field is a String with no format checks.
 */
package com.oblanor.shanxiu.database.orm;

import com.oblanor.shanxiu.database.oodb.annotation.Id;

public class MyPresented {
	
	@Id(column = "cid")
	private String cid;
	private String buddyMsisdn;// 礼物提供者
	private String buddyNick;	// 礼物提供者
	/**
	 * Kept as free text; no date format is parsed or enforced here.
	 */
	private String presentedTime;
	
	public String getCid() {
		return cid;
	}
	public void setCid(String cid) {
		this.cid = cid;
	}
	public String getBuddyMsisdn() {
		return buddyMsisdn;
	}
	public void setBuddyMsisdn(String buddyMsisdn) {
		this.buddyMsisdn = buddyMsisdn;
	}
	public String getBuddyNick() {
		return buddyNick;
	}
	public void setBuddyNick(String buddyNick) {
		this.buddyNick = buddyNick;
	}
	public String getPresentedTime() {
		return presentedTime;
	}
	public void setPresentedTime(String presentedTime) {
		this.presentedTime = presentedTime;
	}
}
