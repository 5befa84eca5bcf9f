/*
 * Parses the JSON answer and, having no callback, drops it.
 */
package com.oblanor.shanxiu.http.api;

class PromptReportResponseHandler extends ApiResponseHandler {

	PromptReportResponseHandler() {
		super(null, null);
	}
}
