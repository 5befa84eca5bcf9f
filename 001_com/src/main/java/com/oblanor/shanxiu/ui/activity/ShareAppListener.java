package com.oblanor.shanxiu.ui.activity;

import android.content.Context;
import android.widget.Toast;

import com.oblanor.shandou.ShandouManager;
import com.oblanor.shanxiu.bean.ShandouUserActionInfo;
import com.oblanor.shanxiu.bean.ShandouUserActionInfoResult;
import com.oblanor.shanxiu.http.api.ApiCallback;

/**
 * The server's answer to a share reported for the signed-in user: the new balance is kept and
 * the reward told.
 */
class ShareAppListener implements ApiCallback {

	final Context owner;

	ShareAppListener(Context act) {
		owner = act;
	}

	@Override
	public void onSuccess(Object result) {
		ShandouUserActionInfo info = ((ShandouUserActionInfoResult) result).getData();
		ShandouManager.setShandouCount(Integer.parseInt(info.getTotalshandouNumber()));
		if (info.getShandouNumber() != 0) {
			Toast.makeText(owner, info.getToastMessage(), Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onFailure(String message) {
	}

	@Override
	public void onFinish(Object result) {
	}
}
