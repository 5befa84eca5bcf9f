/*
 * ApiCallback that updates ShandouManager's count from the result's total. When this action
 * changed the number, it shows the result's toast message and calls com.baidu.b.f.a. Failure and
 * finish are ignored.
 */
package com.oblanor.shandou;

import android.content.Context;
import android.widget.Toast;

import com.oblanor.shanxiu.bean.ShandouUserActionInfo;
import com.oblanor.shanxiu.bean.ShandouUserActionInfoResult;
import com.oblanor.shanxiu.http.api.ApiCallback;

class ShandouToastCallback implements ApiCallback {

	private final Context context;

	ShandouToastCallback(Context context) {
		this.context = context;
	}

	@Override
	public void onSuccess(Object result) {
		// Unlike ShandouPassCallback there is no null check, so a null result or null data throws
		// NullPointerException before anything is stored.
		ShandouUserActionInfoResult actionResult = (ShandouUserActionInfoResult) result;
		ShandouUserActionInfo shandouUserActionInfo = actionResult.getData();
		ShandouManager
				.setShandouCount(new Integer(shandouUserActionInfo
						.getTotalshandouNumber()).intValue());
		// Any non-zero number, negative included, shows the toast, while 0 shows nothing;
		// ShandouPassCallback reacts only to positive numbers.
		if (shandouUserActionInfo.getShandouNumber() != 0) {
			Toast.makeText(context,
					shandouUserActionInfo.getToastMessage(),
					Toast.LENGTH_LONG).show();
			com.baidu.b.f.a(context, "67", "pass", 1);
		}
	}

	@Override
	public void onFailure(String message) {

	}

	@Override
	public void onFinish(Object result) {

	}
}
