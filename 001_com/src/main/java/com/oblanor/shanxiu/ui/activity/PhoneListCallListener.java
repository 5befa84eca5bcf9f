/*
 * Opens MarkDialogFragment for a call-log row under the tag "dialog". It passes the row's number,
 * the fixed type string "100" where the mark list passes a stored type, and a null third argument.
 */
package com.oblanor.shanxiu.ui.activity;

import android.view.View;

import com.oblanor.shanxiu.database.orm.PhoneListInfo;

/**
 * 手机通话记录中弹出号码对话框
 */
class PhoneListCallListener implements View.OnClickListener {
    private final PhoneListInfo phoneInfo;
    final PhoneListAdapter adapter;

    PhoneListCallListener(PhoneListAdapter adapter, PhoneListInfo phoneInfo) {
        this.adapter = adapter;
        this.phoneInfo = phoneInfo;
    }

    @Override
    public void onClick(View v) {
        MarkDialogFragment markDialogFragment = MarkDialogFragment.newInstance(phoneInfo.getNumber(), "100",null);
        markDialogFragment.show(adapter.owner.getActivity().getSupportFragmentManager(), "dialog");
    }
}
