/*
 * Binds each figure JSON object to a recycled row, reading the msisdn, tweet and firendFigure keys
 * by name; a missing key shows as blank text. Each bind gives the delete button a fresh listener
 * that carries that row's number.
 */
package com.oblanor.shanxiu.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.oblanor.shanxiu.R;

import org.json.JSONObject;

import java.util.List;

/**
 * Rows of the exclusive figures: image, number, greeting and a delete button.
 */
class ExclusiveAdapter extends ArrayAdapter<JSONObject> {

	final ExclusiveActivity owner;

	ExclusiveAdapter(ExclusiveActivity owner, List<JSONObject> figures) {
		// Resource id 0 is passed because getView inflates rows itself and never lets ArrayAdapter
		// build one.
		super(owner, 0, figures);
		this.owner = owner;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView != null ? convertView
				: LayoutInflater.from(owner).inflate(R.layout.exclusive_lv_item, parent, false);
		JSONObject figure = getItem(position);
		((TextView) row.findViewById(R.id.exclusive_item_number)).setText(figure.optString("msisdn"));
		((TextView) row.findViewById(R.id.exclusive_item_tweet)).setText(figure.optString("tweet"));
		ImageLoader.getInstance().displayImage(figure.optString("firendFigure"),
				(ImageView) row.findViewById(R.id.exclusive_item_image));
		// The listener is replaced on every bind, so a recycled row deletes the number it now
		// shows, not the one it showed before.
		row.findViewById(R.id.exclusive_item_delete).setOnClickListener(
				new ExclusiveDeleteListener(owner, figure.optString("msisdn")));
		return row;
	}
}
