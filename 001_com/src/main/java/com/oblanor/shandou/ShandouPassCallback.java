/*
 * ApiCallback that, on success, stores the total count from a ShandouUserActionInfoResult through
 * ShandouManager. When the action earned a positive number, it also calls com.baidu.b.f.a with the
 * context and fixed arguments. Failure and finish are ignored.
 */
package com.oblanor.shandou;

import android.content.Context;

import com.oblanor.shanxiu.bean.ShandouUserActionInfoResult;
import com.oblanor.shanxiu.http.api.ApiCallback;

class ShandouPassCallback implements ApiCallback {

	private final Context context;

	ShandouPassCallback(Context context) {
		this.context = context;
	}

	@Override
	public void onSuccess(Object result) {
		// Any other result type throws ClassCastException here; a null result or null data is
		// skipped by the checks below.
		ShandouUserActionInfoResult resultObject = (ShandouUserActionInfoResult)result;

		if (resultObject != null && resultObject.getData() != null)
			ShandouManager.setShandouCount(new Integer(resultObject.getData().getTotalshandouNumber()).intValue());
		// A zero or negative number skips the call; for example, a getShandouNumber of 0 leaves
		// only the count update.
		if (resultObject != null && resultObject.getData() != null && resultObject.getData().getShandouNumber() > 0)
			com.baidu.b.f.a(context, "64", "pass", 1);
	}

	@Override
	public void onFailure(String message) {

	}

	@Override
	public void onFinish(Object result) {

	}
}
