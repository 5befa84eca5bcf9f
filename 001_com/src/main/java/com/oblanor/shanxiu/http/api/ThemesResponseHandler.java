/*
 * Parses the answer with Gson into a ThemeInfoResult for the callback.
 */
package com.oblanor.shanxiu.http.api;

import com.oblanor.shanxiu.bean.ThemeInfoResult;

class ThemesResponseHandler extends ApiResponseHandler {

	ThemesResponseHandler(ApiCallback callback) {
		super(callback, ThemeInfoResult.class);
	}
}
