/*
 * Callback passed to ShanShowAPI.deleteMarks by MarkNumberBlacklistListener. All three methods are
 * empty, so neither success nor failure of the request changes anything on screen.
 */
package com.oblanor.shanxiu.ui.activity;

import com.oblanor.shanxiu.http.api.ApiCallback;

class MarkNumberBlacklistCallback implements ApiCallback {

    final MarkNumberBlacklistListener owner;

    MarkNumberBlacklistCallback(MarkNumberBlacklistListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object result) {

    }

    @Override
    public void onFinish(Object result) {

    }

    @Override
    public void onFailure(String message) {

    }
}
