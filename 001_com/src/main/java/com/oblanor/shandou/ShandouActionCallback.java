package com.oblanor.shandou;

import android.content.Context;
import android.widget.Toast;

import com.oblanor.shanxiu.bean.ShandouUserActionInfo;
import com.oblanor.shanxiu.bean.ShandouUserActionInfoResult;
import com.oblanor.shanxiu.http.api.ApiCallback;

class ShandouActionCallback implements ApiCallback {
    private final Context context;

    ShandouActionCallback(Context c){
        this.context = c;
    }
    @Override
    public void onSuccess(Object obj) {
        ShandouUserActionInfoResult result = (ShandouUserActionInfoResult) obj;
        ShandouUserActionInfo menuinfo = result.getData();
        ShandouManager.setShandouCount(new Integer(menuinfo.getTotalshandouNumber()));
        if (menuinfo.getShandouNumber() != 0) {
            Toast.makeText(context,
                    menuinfo.getToastMessage(), Toast.LENGTH_LONG).show();
            com.baidu.b.f.a(context, "68", "pass",1);
        }
    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void onFinish(Object result) {

    }
}
