/*
 * Parses the JSON answer and discards it, having no callback to call.
 */
package com.oblanor.shanxiu.http.api;

class AppReportResponseHandler extends ApiResponseHandler {

	AppReportResponseHandler() {
		super(null, null);
	}
}
