/*
 * Integer codes from 0 to 4 for a resource's download and use states.
 */
package com.oblanor.shanxiu.bean;

public class StatesConstants {
	public static final int NOT_DOWNLOAD = 0;
	public static final int DOWNLOAD_NOT_COMPLETE = 1; // 已下载但是未完成
	public static final int DOWNLOAD_COMPLETEED = 2; // 已下载
	public static final int USING = 3;
	public static final int DOWNLOADINT = 4;	
}
