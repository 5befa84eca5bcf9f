package com.baidu.mobads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the Baidu ad banner view (the real SDK cannot be had). No network, so no ad is
 * ever loaded: the view stays empty and tells its listener that no ad came.
 */
public class b extends View {

	public b(Context context) {
		super(context);
	}

	/** Sets the listener, which hears at once that no ad was loaded. */
	public void setListener(AdListener listener) {
		listener.onAdFailed("no ad service on this machine");
	}
}
