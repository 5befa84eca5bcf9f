package com.oblanor.shanxiu.telephony;

/**
 * What the call windows show of one call, filled by CallStateReceiver.
 */
public class CallInfo {

	/** The number as the phone reported it. */
	public String number;

	/** The contact's name, or null for a number not in the contacts. */
	public String name;

	/** Where the number is from, "province city" (e.g. "广东 深圳"). */
	public String area;

	/** The name to show in place of a hidden number. */
	public String nameArea;

	/** The number is hidden: the window shows nameArea and no number line. */
	public boolean isNameArea;

	/** The city whose weather the window shows. */
	public String city;
}
