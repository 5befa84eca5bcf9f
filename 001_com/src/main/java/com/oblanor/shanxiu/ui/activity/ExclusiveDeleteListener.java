/*
 * Holds one row's number and hands it to the activity's deleteFigure on a click, which sends the
 * delete request.
 */
package com.oblanor.shanxiu.ui.activity;

import android.view.View;

/**
 * Deletes the exclusive figure made for one number.
 */
class ExclusiveDeleteListener implements View.OnClickListener {

	final ExclusiveActivity owner;
	private final String msisdn;

	ExclusiveDeleteListener(ExclusiveActivity owner, String msisdn) {
		this.owner = owner;
		this.msisdn = msisdn;
	}

	@Override
	public void onClick(View v) {
		owner.deleteFigure(msisdn);
	}
}
