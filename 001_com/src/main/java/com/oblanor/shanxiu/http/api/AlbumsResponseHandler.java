/*
 * Reads the JSON answer with Gson into an AltlasInfoResult for the callback.
 */
package com.oblanor.shanxiu.http.api;

import com.oblanor.shanxiu.bean.AltlasInfoResult;

class AlbumsResponseHandler extends ApiResponseHandler {

	AlbumsResponseHandler(ApiCallback callback) {
		super(callback, AltlasInfoResult.class);
	}
}
