/*
 * Wraps the single action outcome that the response carries under data.
 */
package com.oblanor.shanxiu.bean;

/**
 * The answer of the shandou actions: what the action earned or spent and the new total.
 */
public class ShandouUserActionInfoResult {
	private ShandouUserActionInfo data;

	public ShandouUserActionInfo getData() {
		return data;
	}
}
