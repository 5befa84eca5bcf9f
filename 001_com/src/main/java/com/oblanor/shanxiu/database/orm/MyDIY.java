/*
 * A plain record keyed by cid, holding a verifying state and an upload time string. Unlike its
 * neighbours, it has only accessors and no static database helpers.
 */
package com.oblanor.shanxiu.database.orm;

import com.oblanor.shanxiu.database.oodb.annotation.Id;

public class MyDIY{
	@Id(column = "cid")
	private String cid;//展示cid
	private int verifyingState;
	private String uploadTime;//上传时间

	public String getCid() {
		return cid;
	}
	public void setCid(String cid) {
		this.cid = cid;
	}
	public int getVerifyingState() {
		return verifyingState;
	}
	public void setVerifyingState(int verifyingState) {
		this.verifyingState = verifyingState;
	}
	public String getUploadTime() {
		return uploadTime;
	}
	public void setUploadTime(String uploadTime) {
		this.uploadTime = uploadTime;
	}
}
