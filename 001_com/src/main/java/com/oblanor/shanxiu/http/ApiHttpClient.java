/*
 * Collects headers and a timeout on the client, then every verb method funnels into send, which
 * copies the headers and starts a RequestTask on a new thread. Requests therefore return at once,
 * and their outcome arrives only through the handler. delete first adds its extra headers to the
 * client's own map, so they are part of the copy that send takes.
 */
package com.oblanor.shanxiu.http;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpEntity;

/**
 * Sends one request on a thread of its own (java.net.HttpURLConnection); the handler's results
 * reach the main thread. A new client is made for each request.
 */
public class ApiHttpClient {

	private final Map<String, String> headers = new LinkedHashMap<String, String>();
	/**
	 * 30 seconds by default; change it before sending, because send reads the value at that
	 * moment.
	 */
	private int timeout = 30000;

	public void addHeader(String name, String value) {
		headers.put(name, value);
	}

	public void removeHeader(String name) {
		headers.remove(name);
	}

	/**
	 * Connect and read timeout, in milliseconds.
	 */
	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	public void post(Context context, String url, HttpEntity entity, String contentType,
			ResponseHandler handler) {
		send("POST", url, entity, contentType, handler);
	}

	public void put(Context context, String url, HttpEntity entity, String contentType,
			ResponseHandler handler) {
		send("PUT", url, entity, contentType, handler);
	}

	public void get(String url, ResponseHandler handler) {
		send("GET", url, null, null, handler);
	}

	public void getWithParams(String url, QueryParams params, ResponseHandler handler) {
		get(params.appendTo(url), handler);
	}

	public void getWithContext(Context context, String url, ResponseHandler handler) {
		get(url, handler);
	}

	public void delete(Context context, String url, Header[] extraHeaders, ResponseHandler handler) {
		if (extraHeaders != null) {
			for (Header header : extraHeaders)
				addHeader(header.getName(), header.getValue());
		}
		send("DELETE", url, null, null, handler);
	}

	public void postWithoutBody(String url, ResponseHandler handler) {
		send("POST", url, null, null, handler);
	}

	private void send(String method, String url, HttpEntity entity, String contentType,
			ResponseHandler handler) {
		// The headers are copied, so changes made after this call do not reach a request already
		// started.
		new Thread(new RequestTask(method, url, new LinkedHashMap<String, String>(headers), timeout,
				entity, contentType, handler)).start();
	}
}
