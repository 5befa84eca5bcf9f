/*
 * Holds one call-log row's views for PhoneListAdapter, looked up once when the row is inflated and
 * kept as the row view's tag.
 */
package com.oblanor.shanxiu.ui.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 手机通话记录ViewHolder
 */
class PhoneListViewHolder {
    TextView callView;
    TextView blacklistView;
    TextView deleteView;
    TextView detailView;
    TextView extraText;
    TextView numberText;
    TextView nameText;
    TextView dateText;
    LinearLayout expandLayout;

}
