/*
 * Hides a call-log entry by flag instead of removing it. isDelete becomes 1, the deletion time is
 * stored, the entry is saved, and the list reloads through getAllNotDelete.
 */
package com.oblanor.shanxiu.ui.activity;

import android.view.View;
import android.widget.Toast;

import com.oblanor.shanxiu.database.orm.PhoneListInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 手机通话记录中删除
 */
class PhoneListDeleteListener implements View.OnClickListener {
    private final PhoneListInfo phoneInfo;
    final PhoneListAdapter adapter;

    PhoneListDeleteListener(PhoneListAdapter adapter, PhoneListInfo phoneInfo) {
        this.adapter = adapter;
        this.phoneInfo = phoneInfo;
    }

    @Override
    public void onClick(View v) {
        phoneInfo.setIsDelete(1);
        // The pattern uses 24-hour HH, so a deletion at 3 pm is written with hour 15. The default
        // time zone of the device applies.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        String datestring = sdf.format(date);
        phoneInfo.setDeleteDate(datestring);
        PhoneListInfo.setMarkGroup(phoneInfo);
        adapter.owner.loadPhoneList();
        Toast.makeText(adapter.owner.getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
    }
}
