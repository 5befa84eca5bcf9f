/*
 * Turns a list of file paths into square, recycled grid cells, and the image loader fills each
 * cell through a file URI.
 */
package com.oblanor.shanxiu.ui.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Image files as square cells of a three-column grid, loaded by the image loader.
 */
class ImageGridAdapter extends ArrayAdapter<String> {

	ImageGridAdapter(Context context, List<String> images) {
		super(context, 0, images);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView image = (ImageView) convertView;
		if (image == null) {
			image = new ImageView(getContext());
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// Each side is a third of the screen width, computed only when a cell is first made.
			// On a screen 1080 px wide, each cell is 360 by 360.
			int side = parent.getResources().getDisplayMetrics().widthPixels / 3;
			image.setLayoutParams(new AbsListView.LayoutParams(side, side));
		}
		ImageLoader.getInstance().displayImage("file://" + getItem(position), image);
		return image;
	}
}
