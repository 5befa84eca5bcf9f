/*
 * Holds one static map, shared by the whole process, from an item's id to its ThemeDownloader.
 */
package com.oblanor.shanxiu.ui.adapter;

import com.oblanor.shanxiu.http.download.ThemeDownloader;

import java.util.HashMap;

/**
 * The downloads that are running, by the id of what they fetch, so that a screen opened again
 * finds its download.
 */
public class DownloadTaskHolder {

	/**
	 * Callers add and remove the entries; a second put for the same id replaces the first.
	 */
	public static HashMap<String, ThemeDownloader> tasks = new HashMap<String, ThemeDownloader>();
}
