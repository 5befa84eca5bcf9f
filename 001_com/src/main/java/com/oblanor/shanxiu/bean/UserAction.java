/*
 * Carries one user's settings and usage records, mostly as strings: msisdn, a list of numbers,
 * switch values, current theme and altlas, and stats. It also records how the last call was hung
 * up. Fields go through plain getters and setters with no checks, so each one stays null, 0 or
 * false until it is set. The DOWNLOAND and USE strings and the showAreaOfOutcall flag are static,
 * so they are shared by every caller, not held per instance.
 */
package com.oblanor.shanxiu.bean;

import java.util.ArrayList;

public class UserAction {
	/**
	 * These are static but not final, so any code can reassign them for every user of the class.
	 */
	public static String DOWNLOAND = "download";
	public static String USE = "use";
	private String msisdn;
	/**
	 * The same list reference is stored and returned, so changes made through getSignphonenumber
	 * show up in this object.
	 */
	private ArrayList<String> signphonenumber;
	private String phonecallswitch;
	private String currenttheme;
	private String currentaltlas;
	private String phoneringswitch;
	private String miniswitch;
	private String themestat;
	private String altlastat;
	private String strangeswitch;
	private String phoneReceive;// 闪修助手接听电话
	private String miniregulate;//点击调节按钮
	private String miniDialog;//mini弹框点击的统计
	/**
	 * How a call was hung up (2: refused in the call window), whether by the user, and after how
	 * many milliseconds.
	 */
	private int hangupRes;
	private boolean hangUpBySelf;
	private int delayTime;
	/**
	 * Whether the area of an outgoing call's number is shown; cleared when the user refuses a call.
	 */
	public static boolean showAreaOfOutcall = true;

	public int getHangupRes() {
		return hangupRes;
	}

	public void setHangupRes(int hangupRes) {
		this.hangupRes = hangupRes;
	}

	public boolean isHangUpBySelf() {
		return hangUpBySelf;
	}

	public void setHangUpBySelf(boolean hangUpBySelf) {
		this.hangUpBySelf = hangUpBySelf;
	}

	public int getDelayTime() {
		return delayTime;
	}

	/**
	 * delayTime is an int of milliseconds, so it tops out at Integer.MAX_VALUE, 2147483647 ms,
	 * about 24.8 days.
	 */
	public void setDelayTime(int delayTime) {
		this.delayTime = delayTime;
	}

	public String getMiniDialog() {
		return miniDialog;
	}

	public void setMiniDialog(String miniDialog) {
		this.miniDialog = miniDialog;
	}

	public String getMiniregulate() {
		return miniregulate;
	}

	public void setMiniregulate(String miniregulate) {
		this.miniregulate = miniregulate;
	}

	public String getPhoneReceive() {
		return phoneReceive;
	}

	public void setPhoneReceive(String phoneReceive) {
		this.phoneReceive = phoneReceive;
	}

	public String getAltlastat() {
		return altlastat;
	}

	public void setAltlastat(String altlastat) {
		this.altlastat = altlastat;
	}

	public String getThemestat() {
		return themestat;
	}

	public void setThemestat(String themestat) {
		this.themestat = themestat;
	}

	public String getMsisdn() {
		return msisdn;
	}

	public void setMsisdn(String msisdn) {
		this.msisdn = msisdn;
	}

	public ArrayList<String> getSignphonenumber() {
		return signphonenumber;
	}

	public void setSignphonenumber(ArrayList<String> signphonenumber) {
		this.signphonenumber = signphonenumber;
	}

	public String getCurrentaltlas() {
		return currentaltlas;
	}

	public void setCurrentaltlas(String currentaltlas) {
		this.currentaltlas = currentaltlas;
	}

	public String getCurrenttheme() {
		return currenttheme;
	}

	public void setCurrenttheme(String currenttheme) {
		this.currenttheme = currenttheme;
	}

	public String getPhonecallswitch() {
		return phonecallswitch;
	}

	public void setPhonecallswitch(String phonecallswitch) {
		this.phonecallswitch = phonecallswitch;
	}

	public String getPhoneringswitch() {
		return phoneringswitch;
	}

	public void setPhoneringswitch(String phoneringswitch) {
		this.phoneringswitch = phoneringswitch;
	}

	public String getMiniswitch() {
		return miniswitch;
	}

	public void setMiniswitch(String miniswitch) {
		this.miniswitch = miniswitch;
	}

	public String getStrangeswitch() {
		return strangeswitch;
	}

	public void setStrangeswitch(String strangeswitch) {
		this.strangeswitch = strangeswitch;
	}
}
