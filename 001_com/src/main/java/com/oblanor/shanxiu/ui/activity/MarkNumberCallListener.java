/*
 * Opens MarkDialogFragment for a mark-list row, passing the row's phone number, its stored mark
 * type and a null third argument, and shows it under the tag "dialog" in the activity's support
 * fragment manager.
 */
package com.oblanor.shanxiu.ui.activity;

import android.view.View;

import com.oblanor.shanxiu.database.orm.MarkNumberNew;

/**
 * 记录中弹出号码对话框
 */
class MarkNumberCallListener implements View.OnClickListener {
    private final MarkNumberNew number;
    final MarkNumberAdapter adapter;

    MarkNumberCallListener(MarkNumberAdapter adapter, MarkNumberNew number) {
        this.adapter = adapter;
        this.number = number;
    }

    @Override
    public void onClick(View v) {
        MarkDialogFragment markDialogFragment = MarkDialogFragment.newInstance(number.getPhoneNumber(), number.getType(),null);
        markDialogFragment.show(adapter.owner.getActivity().getSupportFragmentManager(), "dialog");
    }
}
