package com.oblanor.shanxiu.http.api;

class ThemesResponseHandler extends ApiResponseHandler {

	ThemesResponseHandler(ApiCallback callback) {
		super(callback, null);
	}
}
