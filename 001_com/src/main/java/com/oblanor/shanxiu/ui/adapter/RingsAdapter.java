/*
 * Binds RingsInfo items to rings_lvitem rows. Each row's play button and disc view go into two
 * maps owned by the caller, keyed by position, so the screen can change a row's icon or animation
 * without binding it again. Rows are recycled through convertView, so every view is set on each
 * call and not only when inflated.
 */
package com.oblanor.shanxiu.ui.adapter;

import android.content.Context;
import android.text.TextUtils.TruncateAt;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblanor.shanxiu.R;
import com.oblanor.shanxiu.bean.RingsInfo;

import java.util.HashMap;
import java.util.List;

/**
 * The rows of the rings screen. Each row shows its ring's playing and expanded state, and its
 * play button and disc are recorded by position in the two maps that the screen resets.
 */
public class RingsAdapter extends BaseAdapter {

	private final Context context;
	private final List<RingsInfo> ringsInfos;
	private final HashMap<Integer, ImageView> playImageViews;
	private final HashMap<Integer, ImageView> animImageViews;

	public RingsAdapter(Context context, List<RingsInfo> ringsInfos,
			HashMap<Integer, ImageView> playImageViews, HashMap<Integer, ImageView> animImageViews) {
		this.context = context;
		this.ringsInfos = ringsInfos;
		this.playImageViews = playImageViews;
		this.animImageViews = animImageViews;
	}

	@Override
	public int getCount() {
		return ringsInfos.size();
	}

	@Override
	public Object getItem(int position) {
		return ringsInfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is the id, so ids follow list order and change when items move.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.rings_lvitem, parent, false);
		}
		RingsInfo info = ringsInfos.get(position);
		ImageView playView = (ImageView) convertView.findViewById(R.id.child_disc_iamgeView);
		ImageView discView = (ImageView) convertView.findViewById(R.id.all_imageView);
		// Shows the stop icon while the ring plays and the start icon otherwise.
		playView.setImageResource(info.isPlaying() ? R.drawable.stop : R.drawable.start_paly);
		// A recycled view may still spin a disc from another row. Clearing the animation when this
		// ring isn't playing stops it, while a playing row keeps its animation.
		if (!info.isPlaying()) {
			discView.clearAnimation();
		}
		// Each bind overwrites the entry for its position, so the maps hold the views last bound
		// there.
		playImageViews.put(position, playView);
		animImageViews.put(position, discView);
		TextView textView = (TextView) convertView.findViewById(R.id.child_textView);
		textView.setText(info.getRingName());
		// A collapsed row shows one line ending in an ellipsis; an expanded row shows the whole
		// name over several lines.
		textView.setSingleLine(!info.isExpand());
		textView.setEllipsize(info.isExpand() ? null : TruncateAt.END);
		// The second play image and the right-hand content show only while the row is expanded.
		int expanded = info.isExpand() ? View.VISIBLE : View.GONE;
		convertView.findViewById(R.id.child_playImageView).setVisibility(expanded);
		convertView.findViewById(R.id.child_right_content_layout).setVisibility(expanded);
		return convertView;
	}
}
