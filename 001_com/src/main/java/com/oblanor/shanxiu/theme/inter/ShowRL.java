/*
 * Links a theme's screen to the host through two objects: the listener the host sets, and the
 * TriggerBridge that the theme's controls call. setOnTriggerListener builds a new bridge each
 * time, the bridge calls back into trigger, and trigger passes the tag on, so the listener must be
 * set before the screen's controls are used.
 */
package com.oblanor.shanxiu.theme.inter;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * A theme's call screen. Theme plug-ins (com.inter.zhuti.ShowHm in a theme jar) extend it: the
 * host sets the mode and a trigger listener, then shows it for a call. The screen's controls call
 * getmListener(), which hands each action to the listener under its tag.
 */
public abstract class ShowRL {

	/** Hears the actions of the screen's controls, by tag: ANSWER, HANGUP, HIDE, OTHERNUMBER, HANGUP_MSG. */
	public interface OnTriggerListener {

		/**
		 * @param context null: the theme gives none
		 * @param v null: the theme gives none
		 * @param indeed true: the user did it
		 */
		void onTrigger(Context context, Object v, String tag, boolean indeed);
	}

	private OnTriggerListener onTriggerListener;

	/**
	 * Rebuilt at every setOnTriggerListener; a theme that keeps the bridge from an earlier call
	 * keeps the older object.
	 */
	private TriggerBridge mListener;

	/**
	 * Package-visible, so the bridge can store it before triggering HANGUP_MSG.
	 */
	int curentSms;

	public ShowRL() {
	}

	/** Builds the screen for the call and returns its root (a DisplayView). */
	public abstract RelativeLayout show(Context context, Info info);

	/** 1 while the call rings, 0 once it is going on. */
	public abstract void setMode(int mode);

	public void setOnTriggerListener(OnTriggerListener listener) {
		onTriggerListener = listener;
		mListener = listener == null ? null : new TriggerBridge(this);
	}

	/** What the screen's controls call; null while no listener is set. */
	public TriggerBridge getmListener() {
		return mListener;
	}

	/** The quick reply (1 to 4) of the last HANGUP_MSG. */
	public int getCurentSms() {
		return curentSms;
	}

	void trigger(String tag) {
		// Every action reaches the listener with a null context, a null view and indeed set to
		// true.
		onTriggerListener.onTrigger(null, null, tag, true);
	}
}
