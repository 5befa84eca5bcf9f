/*
 * Holds a download's URL, name sources and expected size. The public setters fill it, and
 * ThemeDownloader reads it through package-private getters.
 */
package com.oblanor.shanxiu.http.download;

/**
 * What a ThemeDownloader fetches: the file's URL, the name it is saved under (the name part of
 * fileName, else of key, else of the URL, as App.getFileNameFromUrl reads it) and its size in
 * bytes for the progress when the server does not tell it.
 */
public class DownloadRequest {

	private String url;
	private String key;
	private String fileName;
	/**
	 * Stays 0 when never set, and then no progress is reported unless the server gives a length.
	 */
	private long fileSize;

	public void setUrl(String url) {
		this.url = url;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setFileSize(long fileSize) {
		this.fileSize = fileSize;
	}

	String getUrl() {
		return url;
	}

	String getName() {
		// The first non-null wins: with fileName null and key "k", the name is "k".
		return fileName != null ? fileName : key != null ? key : url;
	}

	long getFileSize() {
		return fileSize;
	}
}
