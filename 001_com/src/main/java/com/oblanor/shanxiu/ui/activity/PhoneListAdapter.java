/*
 * Binds call-log entries (PhoneListInfo) to rows of the same listview_item layout the mark list
 * uses, for PhoneListFragment. setPhoneList copies the fragment's list, and getView reads each row
 * from that copy. getView shows or hides each row's detail area from the entry's expand flag and
 * attaches call, detail, blacklist and delete listeners. The listeners use the owner field to
 * reach the fragment's activity and its loadPhoneList.
 */
package com.oblanor.shanxiu.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblanor.shanxiu.R;
import com.oblanor.shanxiu.database.orm.PhoneListInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 手机通话记录Adapter
 */
class PhoneListAdapter extends BaseAdapter {

    final PhoneListFragment owner;
    /**
     * Null until setPhoneList runs, and getCount reports 0 in that case. The list is a copy, but
     * it holds the fragment's own PhoneListInfo objects, so expand flags set by
     * PhoneListFragment.expandItem show here after notifyDataSetChanged.
     */
    private List<PhoneListInfo> phoneList;

    public void setPhoneList(List<PhoneListInfo> phoneList) {
        this.phoneList = new ArrayList<PhoneListInfo>();
        this.phoneList.addAll(phoneList);
    }

    public PhoneListAdapter(PhoneListFragment owner) {
        this.owner = owner;
    }

    public List<PhoneListInfo> getPhoneList() {
        return phoneList;
    }

    @Override
    public int getCount() {
        return phoneList != null ? phoneList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return phoneList != null ? phoneList.get(position) : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PhoneListViewHolder holder;
        if (convertView == null) {
            holder = new PhoneListViewHolder();
            convertView = LayoutInflater.from(owner.getActivity()).inflate(
                    R.layout.listview_item, null);
            holder.callView = (TextView) convertView
                    .findViewById(R.id.call_text);
            holder.blacklistView = (TextView) convertView
                    .findViewById(R.id.blacklist_text);
            holder.expandLayout = (LinearLayout) convertView
                    .findViewById(R.id.detail_layout);
            holder.deleteView = (TextView) convertView
                    .findViewById(R.id.delete_text);
            // Field names do not match the view ids here. detailView is extra_text, extraText is
            // type_text (hidden on every bind), and nameText is area_text, which shows the contact
            // name in this list.
            holder.detailView = (TextView) convertView
                    .findViewById(R.id.extra_text);
            holder.extraText = (TextView) convertView
                    .findViewById(R.id.type_text);
            holder.numberText = (TextView) convertView
                    .findViewById(R.id.number_text);
            holder.nameText = (TextView) convertView
                    .findViewById(R.id.area_text);
            holder.dateText = (TextView) convertView
                    .findViewById(R.id.date_text);
            convertView.setTag(holder);
        } else {
            holder = (PhoneListViewHolder) convertView.getTag();
        }
        PhoneListInfo phoneListInfo = getPhoneList().get(position);
        // Set from the entry on every bind, because a recycled view may still show another row's
        // expand state.
        if (phoneListInfo.isExpand()) {// 展开
            holder.expandLayout.setVisibility(View.VISIBLE);
        } else
            holder.expandLayout.setVisibility(View.GONE);
        holder.extraText.setVisibility(View.GONE);
        holder.numberText.setText(phoneListInfo.getNumber());
        holder.nameText.setText(phoneListInfo.getName());
        holder.dateText.setText(phoneListInfo.getDate());
        // Listeners are rebuilt on every bind so that each button acts on the entry at this
        // position.
        holder.callView
                .setOnClickListener(new PhoneListCallListener(this, phoneListInfo));
        holder.detailView
                .setOnClickListener(new PhoneListDetailListener(this, phoneListInfo));
        holder.blacklistView
                .setOnClickListener(new PhoneListBlacklistListener(this, phoneListInfo));
        holder.deleteView
                .setOnClickListener(new PhoneListDeleteListener(this, phoneListInfo));
        convertView.bringToFront();
        return convertView;
    }
}
