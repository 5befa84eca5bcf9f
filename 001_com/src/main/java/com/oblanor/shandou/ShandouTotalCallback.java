/*
 * ApiCallback that, on success, only copies the total from a ShandouUserActionInfoResult into
 * ShandouManager; failure and finish do nothing.
 */
package com.oblanor.shandou;

import com.oblanor.shanxiu.bean.ShandouUserActionInfoResult;
import com.oblanor.shanxiu.http.api.ApiCallback;

class ShandouTotalCallback implements ApiCallback {

	@Override
	public void onSuccess(Object result) {
		ShandouUserActionInfoResult resultObject = (ShandouUserActionInfoResult)result;
		// A non-null result with non-null data is required; otherwise this line throws and the
		// count stays unchanged.
		ShandouManager.setShandouCount(new Integer(resultObject.getData().getTotalshandouNumber()).intValue());
	}

	@Override
	public void onFailure(String message) {

	}

	@Override
	public void onFinish(Object result) {

	}
}
