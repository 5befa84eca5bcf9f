/*
 * Blacklists a call-log entry. It builds a new mark record of type "99" from the entry, saves it
 * and calls PhoneListInfo.deleteMarkGroup with the number. It then reports the number as a user
 * action and reloads the call list.
 */
package com.oblanor.shanxiu.ui.activity;

import android.view.View;
import android.widget.Toast;

import com.oblanor.shanxiu.bean.UserAction;
import com.oblanor.shanxiu.database.orm.MarkNumberNew;
import com.oblanor.shanxiu.database.orm.PhoneListInfo;
import com.oblanor.shanxiu.http.api.ShanShowAPI;

import java.util.ArrayList;

/**
 * 手机通话记中加入黑名单
 */
class PhoneListBlacklistListener implements View.OnClickListener {
    private final PhoneListInfo phoneInfo;
    final PhoneListAdapter adapter;

    PhoneListBlacklistListener(PhoneListAdapter adapter, PhoneListInfo phoneInfo) {
        this.adapter = adapter;
        this.phoneInfo = phoneInfo;
    }

    @Override
    public void onClick(View v) {
        MarkNumberNew markNumber = new MarkNumberNew();
        // The contact name is stored in the record's area field, which MarkNumberAdapter shows in
        // its area text.
        markNumber.setArea(phoneInfo.getName());
        markNumber.setPhoneNumber(phoneInfo.getNumber());
        markNumber.setDate(phoneInfo.getDate());
        markNumber.setType("99");
        MarkNumberNew.setMarkNumber(markNumber);
        PhoneListInfo.deleteMarkGroup(phoneInfo.getNumber());
        Toast.makeText(adapter.owner.getActivity(), "成功添加到黑名单", Toast.LENGTH_SHORT).show();
        ArrayList<String>signphonenumber = new ArrayList<String>();
        signphonenumber.add(phoneInfo.getNumber());
        UserAction useraction = new UserAction();
        useraction.setSignphonenumber(signphonenumber);
        ShanShowAPI.reportUserAction(useraction,adapter.owner.getActivity());
        // The reload comes last so that it reads the table after deleteMarkGroup has run.
        adapter.owner.loadPhoneList();
    }
}
