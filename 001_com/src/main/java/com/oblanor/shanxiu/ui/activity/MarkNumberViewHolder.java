/*
 * Holds the views of one listview_item row for MarkNumberAdapter. They are found once when the row
 * is inflated and stored as the view's tag, so recycled rows skip the lookups.
 */
package com.oblanor.shanxiu.ui.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 标记事件记录ViewHolder
 */
class MarkNumberViewHolder {
    TextView callView;
    TextView blacklistView;
    TextView deleteView;
    TextView typeText;
    TextView numberText;
    TextView areaText;
    TextView extraText;
    TextView dateText;
    TextView phoneText;
    LinearLayout expandLayout;
    ImageView iconView;
}
