/*
 * Callback passed to ShanShowAPI.deleteMarks by MarkNumberDeleteListener. Every method body is
 * empty, so neither a reply nor a failure message reaches the list.
 */
package com.oblanor.shanxiu.ui.activity;

import com.oblanor.shanxiu.http.api.ApiCallback;

class MarkNumberDeleteCallback implements ApiCallback {

    final MarkNumberDeleteListener owner;

    MarkNumberDeleteCallback(MarkNumberDeleteListener owner) {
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
