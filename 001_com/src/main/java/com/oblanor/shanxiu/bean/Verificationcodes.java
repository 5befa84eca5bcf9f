/*
 * Holds the status code and message of a verification answer, with getters only.
 */
package com.oblanor.shanxiu.bean;

/**
 * The answer of the number verification requests: ret 0 means done, otherwise msg says why not.
 */
public class Verificationcodes {
	private int ret;
	private String msg;

	public int getRet() {
		return ret;
	}

	public String getMsg() {
		return msg;
	}
}
