/*
 * Deletes a mark-list record when its delete button is clicked. The local entry is removed by
 * phone number, the server is asked to delete its marks under the user's own number, and then the
 * fragment reloads.
 */
package com.oblanor.shanxiu.ui.activity;

import android.view.View;
import android.widget.Toast;

import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.database.orm.MarkGroupNew;
import com.oblanor.shanxiu.database.orm.MarkNumberNew;
import com.oblanor.shanxiu.http.api.ShanShowAPI;

/**
 * 记录中删除
 */
class MarkNumberDeleteListener implements View.OnClickListener {
    private final MarkNumberNew number;
    private final MarkGroupNew group;
    final MarkNumberAdapter adapter;

    MarkNumberDeleteListener(MarkNumberAdapter adapter, MarkNumberNew number, MarkGroupNew group) {
        this.adapter = adapter;
        this.number = number;
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        // Removal goes by phone number, not by the record object. It happens before
        // loadMarkNumbers, so the reload runs after the local change.
        MarkNumberNew.deletePhoneExchange(number.getPhoneNumber());
        // A row whose type has no mark group has no label to send.
        ShanShowAPI.deleteMarks(number.getPhoneNumber(), App.getPhoneNumber(), group == null ? new String[0] : new String[]{group.getName()}, new MarkNumberDeleteCallback(this), adapter.owner.getActivity());
        adapter.owner.loadMarkNumbers();
        Toast.makeText(adapter.owner.getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
    }
}
