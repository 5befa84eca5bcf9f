/*
 * Parses the answer into an Area and, on a 2xx status, stores its area code with
 * App.setLocationAreaCode.
 */
package com.oblanor.shanxiu.http.api;

import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.bean.Area;

/**
 * Stores the area code that the server found for the location.
 */
class AreaCodeResponseHandler extends ApiResponseHandler {

	AreaCodeResponseHandler() {
		super(null, Area.class);
	}

	@Override
	protected void onAnswer(int status, Object result) {
		// Other statuses and a null code change nothing, and errors go nowhere since there is no
		// callback.
		if (status / 100 == 2 && ((Area) result).getAreacode() != null)
			App.setLocationAreaCode(((Area) result).getAreacode());
	}
}
