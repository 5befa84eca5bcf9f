/*
 * Performs one HTTP exchange on a worker thread with HttpURLConnection and lets the
 * ResponseHandler read the body there. It stores the outcome in the handler with done, and only
 * then posts the handler to the main looper, where its run method dispatches to onAnswer or
 * onError. The handler is both the reader and the main-thread Runnable, so one instance must not
 * be shared between requests.
 */
package com.oblanor.shanxiu.http;

import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import org.apache.http.HttpEntity;

/**
 * One request of ApiHttpClient, run on its own thread; hands the handler to the main thread.
 */
class RequestTask implements Runnable {

	private final String method;
	private final String url;
	private final Map<String, String> headers;
	private final int timeout;
	private final HttpEntity entity;
	private final String contentType;
	private final ResponseHandler handler;
	/**
	 * Bound to the main looper whatever thread builds the task, so the callback always lands on
	 * the main thread.
	 */
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	RequestTask(String method, String url, Map<String, String> headers, int timeout,
			HttpEntity entity, String contentType, ResponseHandler handler) {
		this.method = method;
		this.url = url;
		this.headers = headers;
		this.timeout = timeout;
		this.entity = entity;
		this.contentType = contentType;
		this.handler = handler;
	}

	@Override
	public void run() {
		HttpURLConnection connection = null;
		InputStream body = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(timeout);
			connection.setReadTimeout(timeout);
			connection.setRequestMethod(method);
			for (Map.Entry<String, String> header : headers.entrySet())
				connection.setRequestProperty(header.getKey(), header.getValue());
			// Only POST and PUT send a body; when there is no entity, an empty body of length zero
			// is still sent.
			if (method.equals("POST") || method.equals("PUT")) {
				connection.setDoOutput(true);
				if (contentType != null)
					connection.setRequestProperty("Content-Type", contentType);
				long length = entity == null ? 0 : entity.getContentLength();
				// A negative length means the entity does not know its size, and the connection's
				// default streaming is kept.
				if (length >= 0)
					connection.setFixedLengthStreamingMode(length);
				OutputStream out = connection.getOutputStream();
				if (entity != null)
					entity.writeTo(out);
				out.close();
			}
			int status = connection.getResponseCode();
			// Statuses from 400 up deliver their body through the error stream, which can be null;
			// read then gets null.
			body = status < 400 ? connection.getInputStream() : connection.getErrorStream();
			handler.done(status, handler.read(status, body), null);
		} catch (Exception e) {
			handler.done(0, null, String.valueOf(e));
		} finally {
			StreamUtils.close(body);
			if (connection != null)
				connection.disconnect();
		}
		// Posted after the finally block, so the body is closed and the connection released before
		// any callback runs.
		mainHandler.post(handler);
	}
}
