/*
 * Blacklists the number of a mark-list row when its blacklist button is clicked. The local record
 * is retyped and saved, and the number is reported as a user action. The server is asked to drop
 * its marks under the user's own number, and then the fragment reloads its list.
 */
package com.oblanor.shanxiu.ui.activity;

import android.view.View;
import android.widget.Toast;

import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.bean.UserAction;
import com.oblanor.shanxiu.database.orm.MarkGroupNew;
import com.oblanor.shanxiu.database.orm.MarkNumberNew;
import com.oblanor.shanxiu.http.api.ShanShowAPI;

import java.util.ArrayList;

/**
 * 记录中加入黑名单
 */
class MarkNumberBlacklistListener implements View.OnClickListener {
    private final MarkNumberNew number;
    private final MarkGroupNew group;
    final MarkNumberAdapter adapter;

    MarkNumberBlacklistListener(MarkNumberAdapter adapter, MarkNumberNew number, MarkGroupNew group) {
        this.adapter = adapter;
        this.number = number;
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        // Type "99" is written to the same record object the row shows, and it is saved before
        // loadMarkNumbers runs so that the reload reads the new type.
        number.setType("99");
        MarkNumberNew.setMarkNumber(number);
        ArrayList<String>signphonenumber = new ArrayList<String>();
        signphonenumber.add(number.getPhoneNumber());
        UserAction useraction = new UserAction();
        useraction.setSignphonenumber(signphonenumber);
        ShanShowAPI.reportUserAction(useraction,adapter.owner.getActivity());
        // A row whose type has no mark group has no label to send.
        ShanShowAPI.deleteMarks(number.getPhoneNumber(), App.getPhoneNumber(), group == null ? new String[0] : new String[]{group.getName()}, new MarkNumberBlacklistCallback(this), adapter.owner.getActivity());
        adapter.owner.loadMarkNumbers();
        // The toast follows right after the calls, whatever their outcome, because the callback
        // ignores the result.
        Toast.makeText(adapter.owner.getActivity(), "成功添加到黑名单", Toast.LENGTH_SHORT).show();
    }
}
