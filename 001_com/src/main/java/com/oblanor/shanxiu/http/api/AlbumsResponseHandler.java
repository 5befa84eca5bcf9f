package com.oblanor.shanxiu.http.api;

class AlbumsResponseHandler extends ApiResponseHandler {

	AlbumsResponseHandler(ApiCallback callback) {
		super(callback, null);
	}
}
