/*
 * Collects query parameters in insertion order and appends them, URL-encoded in UTF-8, to a
 * request URL. A caller fills the map with put, and the package's request code then calls appendTo
 * once to build the final URL.
 */
package com.oblanor.shanxiu.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Query parameters added to a GET's URL, URL-encoded in UTF-8. A null value is left out.
 */
public class QueryParams {

	/**
	 * A LinkedHashMap keeps the order of first insertion, so putting an existing key again
	 * replaces its value in place.
	 */
	private final Map<String, String> params = new LinkedHashMap<String, String>();

	/**
	 * A null value is ignored rather than removing the key, so an earlier value for that key
	 * stays.
	 */
	public void put(String key, String value) {
		if (value != null)
			params.put(key, value);
	}

	String appendTo(String url) {
		StringBuilder sb = new StringBuilder(url);
		char separator = url.indexOf('?') < 0 ? '?' : '&';
		try {
			for (Map.Entry<String, String> e : params.entrySet()) {
				sb.append(separator).append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(e.getValue(), "UTF-8"));
				separator = '&';
			}
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is a charset every Java platform must support, so this branch is not expected
			// to run.
			throw new IllegalStateException(e);
		}
		return sb.toString();
	}
}
