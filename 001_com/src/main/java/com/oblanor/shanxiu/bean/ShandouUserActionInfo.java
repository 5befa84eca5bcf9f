/*
 * Holds one user action's shandou count, action type, toast message and day number, plus a running
 * total. The total is stored as a String while the per-action count is an int, so arithmetic on
 * the total needs parsing first.
 */
package com.oblanor.shanxiu.bean;

public class ShandouUserActionInfo {
	private int shandouNumber;
	private String actionType;
	private String toastMessage;
	private int whichDay;
	private String totalshandouNumber;

	public String getTotalshandouNumber() {
		return totalshandouNumber;
	}

	public void setTotalshandouNumber(String totalshandouNumber) {
		this.totalshandouNumber = totalshandouNumber;
	}

	public int getWhichDay() {
		return whichDay;
	}

	public void setWhichDay(int whichDay) {
		this.whichDay = whichDay;
	}

	public int getShandouNumber() {
		return shandouNumber;
	}

	public void setShandouNumber(int shandouNumber) {
		this.shandouNumber = shandouNumber;
	}

	public String getActionType() {
		return actionType;
	}

	public void setActionType(String actionType) {
		this.actionType = actionType;
	}

	public String getToastMessage() {
		return toastMessage;
	}

	public void setToastMessage(String toastMessage) {
		this.toastMessage = toastMessage;
	}
}
