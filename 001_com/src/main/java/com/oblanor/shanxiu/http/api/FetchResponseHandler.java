/*
 * Saves the body to the file that App.getPersonalPhotoPath gives for the URL. With no onAnswer or
 * onError override, both success and failure end without further notice.
 */
package com.oblanor.shanxiu.http.api;

import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.http.ResponseHandler;

import java.io.File;
import java.io.InputStream;

/**
 * Saves a personal photo to App.getPersonalPhotoPath(url).
 */
class FetchResponseHandler extends ResponseHandler {

	final String url;

	FetchResponseHandler(String url) {
		this.url = url;
	}

	@Override
	protected Object read(int status, InputStream body) throws Exception {
		return save(status, body, new File(App.getPersonalPhotoPath(url)));
	}
}
