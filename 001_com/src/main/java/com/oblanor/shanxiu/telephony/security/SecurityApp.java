/*
 * Each constant keeps the package name that is looked for; getPackageName is the only thing the
 * enum adds.
 */
package com.oblanor.shanxiu.telephony.security;

/**
 * Security apps that may block the call window: the profile offers the app's settings page when
 * one of them is installed.
 */
public enum SecurityApp {
	baidu("cn.opda.a.phonoalbumshoushou"),
	three("com.qihoo360.mobilesafe"),
	lbe("com.lbe.security"),
	liebao("com.cleanmaster.mguard_cn"),
	tencent("com.tencent.qqpimsecure");

	private final String packageName;

	SecurityApp(String packageName) {
		this.packageName = packageName;
	}

	public String getPackageName() {
		return packageName;
	}
}
