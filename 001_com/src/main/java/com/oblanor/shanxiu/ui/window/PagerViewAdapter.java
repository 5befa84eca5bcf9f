/*
 * Adapts a fixed list of already inflated views to a ViewPager, one page per view; the list passed
 * in is kept, not copied.
 */
package com.oblanor.shanxiu.ui.window;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

/**
 * viewPager的适配器
 *
 */
class PagerViewAdapter extends PagerAdapter {

	private final ArrayList<View> items;

	PagerViewAdapter(ArrayList<View> views) {
		this.items = views;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as its key, so an identity check matches a
		// page to its key.
		return view == object;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	/**
	 * Removes the same list view that instantiateItem added, so the view can be added again when
	 * that page returns.
	 */
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(items.get(position));
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(items.get(position));
		return items.get(position);
	}
}
