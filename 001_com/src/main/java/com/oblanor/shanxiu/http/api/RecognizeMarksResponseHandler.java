/*
 * Parses the JSON answer with Gson into a PhoneNumberRecognitionResult and hands it to the
 * callback.
 */
package com.oblanor.shanxiu.http.api;

import com.oblanor.shanxiu.bean.PhoneNumberRecognitionResult;

class RecognizeMarksResponseHandler extends ApiResponseHandler {

	RecognizeMarksResponseHandler(ApiCallback callback) {
		super(callback, PhoneNumberRecognitionResult.class);
	}
}
