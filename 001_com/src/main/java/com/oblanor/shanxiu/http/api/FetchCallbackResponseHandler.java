/*
 * Overrides read to return the raw body as a UTF-8 string, so the callback gets text instead of
 * parsed JSON.
 */
package com.oblanor.shanxiu.http.api;

import java.io.InputStream;

/**
 * Hands the answer's body, as text, to the callback.
 */
class FetchCallbackResponseHandler extends ApiResponseHandler {

	FetchCallbackResponseHandler(ApiCallback callback) {
		super(callback, null);
	}

	@Override
	protected Object read(int status, InputStream body) throws Exception {
		return readText(body);
	}
}
