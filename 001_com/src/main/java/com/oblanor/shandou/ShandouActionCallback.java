/*
 * Handles the server's reply to an atlas download report. On success it stores the returned total
 * as the local count through ShandouManager. When this action changed the balance, it shows the
 * server's toast text and makes one further call with the context. Failure and finish do nothing.
 */
package com.oblanor.shandou;

import android.content.Context;
import android.widget.Toast;

import com.oblanor.shanxiu.bean.ShandouUserActionInfo;
import com.oblanor.shanxiu.bean.ShandouUserActionInfoResult;
import com.oblanor.shanxiu.http.api.ApiCallback;

class ShandouActionCallback implements ApiCallback {
    private final Context context;

    ShandouActionCallback(Context context){
        this.context = context;
    }
    @Override
    public void onSuccess(Object result) {
        // The result must be a ShandouUserActionInfoResult; any other type throws
        // ClassCastException here.
        ShandouUserActionInfoResult actionResult = (ShandouUserActionInfoResult) result;
        ShandouUserActionInfo actionInfo = actionResult.getData();
        ShandouManager.setShandouCount(new Integer(actionInfo.getTotalshandouNumber()));
        // A shandouNumber of 0 means this action changed nothing, so no toast is shown.
        if (actionInfo.getShandouNumber() != 0) {
            Toast.makeText(context,
                    actionInfo.getToastMessage(), Toast.LENGTH_LONG).show();
            com.baidu.b.f.a(context, "68", "pass",1);
        }
    }

    @Override
    public void onFailure(String message) {

    }

    @Override
    public void onFinish(Object result) {

    }
}
