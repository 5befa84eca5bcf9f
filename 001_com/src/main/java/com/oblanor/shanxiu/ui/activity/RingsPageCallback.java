/*
 * Applies one page reply to the rings screen's list and paging flags, then refreshes the adapter
 * and hides the loading view. Success and failure both end in done(), which clears loadingMore so
 * the screen may ask again.
 */
package com.oblanor.shanxiu.ui.activity;

import android.view.View;
import android.widget.Toast;

import com.oblanor.shanxiu.R;
import com.oblanor.shanxiu.bean.RingsInfo;
import com.oblanor.shanxiu.bean.RingsInfoResult;
import com.oblanor.shanxiu.http.api.ApiCallback;
import com.velmetia.event.RingsInfoAddEvent;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * One page of the ring list, asked for at offset. The first page replaces the stored list that the
 * screen opened with; later ones are appended. A page shorter than pageSize is the last: the
 * footer goes and no more pages are asked for. The whole list is then posted as a
 * RingsInfoAddEvent, which stores it for offline use.
 */
class RingsPageCallback implements ApiCallback {

	final RingsActivity owner;
	private final int offset;

	RingsPageCallback(RingsActivity act, int offset) {
		owner = act;
		this.offset = offset;
	}

	@Override
	public void onSuccess(Object result) {
		List<RingsInfo> page = ((RingsInfoResult) result).getData();
		if (offset == 0) {
			owner.ringsInfos.clear();
		}
		if (page != null) {
			owner.ringsInfos.addAll(page);
		}
		// With a pageSize of 20, a page of 7 ends paging. A full last page of 20 leaves paging
		// open, and the next page, empty or null, ends it.
		if (page == null || page.size() < owner.pageSize) {
			owner.endReached = true;
			owner.listView.removeFooterView(owner.footerView);
		}
		owner.ringsAdapter.notifyDataSetChanged();
		// A copy is posted, so later changes to ringsInfos do not alter the event's list.
		EventBus.getDefault().post(new RingsInfoAddEvent(new ArrayList<RingsInfo>(owner.ringsInfos)));
		done();
	}

	@Override
	public void onFailure(String message) {
		Toast.makeText(owner, R.string.network_toast_msg, Toast.LENGTH_SHORT).show();
		done();
	}

	@Override
	public void onFinish(Object result) {
		onFailure(null);
	}

	private void done() {
		owner.loadingMore = false;
		owner.loadingView.clearAnimation();
		owner.loadingView.setVisibility(View.GONE);
	}
}
