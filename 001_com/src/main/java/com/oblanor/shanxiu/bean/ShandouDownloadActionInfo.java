/*
 * Holds an id, a shandou count and a toast message, read and written through plain accessors; the
 * count starts at 0 and the strings start null until set.
 */
package com.oblanor.shanxiu.bean;

public class ShandouDownloadActionInfo {
	private int shandouNumber;
	private String id;
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	private String toastMessage;

	public int getShandouNumber() {
		return shandouNumber;
	}

	public void setShandouNumber(int shandouNumber) {
		this.shandouNumber = shandouNumber;
	}


	public String getToastMessage() {
		return toastMessage;
	}

	public void setToastMessage(String toastMessage) {
		this.toastMessage = toastMessage;
	}

}
