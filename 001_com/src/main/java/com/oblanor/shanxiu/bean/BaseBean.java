/*
 * Abstract Serializable base that fixes serialVersionUID and names the UTF-8 charset.
 */
package com.oblanor.shanxiu.bean;

import java.io.Serializable;

public abstract class BaseBean implements Serializable {

	private static final long serialVersionUID = 1319986251365384512L;

	public static final String UTF8 = "UTF-8";

}
