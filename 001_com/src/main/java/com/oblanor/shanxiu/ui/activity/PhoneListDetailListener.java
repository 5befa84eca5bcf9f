/*
 * Opens the system contacts app for a call-list number. SHOW_OR_CREATE_CONTACT shows the matching
 * contact, or offers to add one when the number is unknown. The activity is reached through the
 * adapter's owning fragment.
 */
package com.oblanor.shanxiu.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;

import com.oblanor.shanxiu.database.orm.PhoneListInfo;

/**
 * 手机通话记录中查看详情: the phone's contact card for the number, or the offer to make one.
 */
class PhoneListDetailListener implements View.OnClickListener {
    private final PhoneListInfo phoneInfo;
    final PhoneListAdapter adapter;

    PhoneListDetailListener(PhoneListAdapter adapter, PhoneListInfo phoneInfo) {
        this.adapter = adapter;
        this.phoneInfo = phoneInfo;
    }

    @Override
    public void onClick(View v) {
        adapter.owner.getActivity().startActivity(new Intent(ContactsContract.Intents.SHOW_OR_CREATE_CONTACT,
                Uri.fromParts("tel", phoneInfo.getNumber(), null)));
    }
}
