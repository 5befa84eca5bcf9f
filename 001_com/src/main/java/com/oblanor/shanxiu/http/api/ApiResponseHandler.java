/*
 * Reads the whole body as text and parses it, with Gson when a bean type is given and as a
 * JSONObject otherwise. It then routes the result to the callback by status.
 */
package com.oblanor.shanxiu.http.api;

import com.google.gson.Gson;
import com.oblanor.shanxiu.http.ResponseHandler;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONObject;

/**
 * Reads the server's JSON answer into the bean type (a JSONObject when there is none) and hands
 * it to the callback, if any: onSuccess for a 2xx status, onFinish for another, onFailure when
 * nothing could be read.
 */
class ApiResponseHandler extends ResponseHandler {

	/**
	 * Shared by all handlers; a Gson instance may be used from several threads at once.
	 */
	private static final Gson GSON = new Gson();

	final ApiCallback callback;
	private final Class<?> type;

	ApiResponseHandler(ApiCallback callback, Class<?> type) {
		this.callback = callback;
		this.type = type;
	}

	@Override
	protected Object read(int status, InputStream body) throws Exception {
		String text = readText(body);
		// An empty body makes new JSONObject throw, while Gson returns null for it and the check
		// below throws; both paths end in onFailure through RequestTask.
		Object result = type == null ? new JSONObject(text) : GSON.fromJson(text, type);
		if (result == null)
			throw new IOException("empty answer, HTTP " + status);
		return result;
	}

	@Override
	protected void onAnswer(int status, Object result) {
		// With a null callback, the answer is parsed and then dropped.
		if (callback == null)
			return;
		if (status / 100 == 2)
			callback.onSuccess(result);
		else
			callback.onFinish(result);
	}

	@Override
	protected void onError(String message) {
		if (callback != null)
			callback.onFailure(message);
	}
}
