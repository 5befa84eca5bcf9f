/*
 * Parses the JSON answer and, with no callback, reports nothing.
 */
package com.oblanor.shanxiu.http.api;

class RingsReportResponseHandler extends ApiResponseHandler {

	RingsReportResponseHandler() {
		super(null, null);
	}
}
