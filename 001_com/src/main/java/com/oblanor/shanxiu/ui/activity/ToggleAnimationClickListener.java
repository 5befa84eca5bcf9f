/*
 * Turns one small tool on or off when its switch is clicked. It picks the SmallToolState setter by
 * the activity's type, saves the state, then updates the switch image and the "try it" text's
 * enabled flag and starts one veil animator. The text's enabled flag is also the current on/off
 * value, so the two must stay in step.
 */
package com.oblanor.shanxiu.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nineoldandroids.animation.ObjectAnimator;
import com.oblanor.shanxiu.R;
import com.oblanor.shanxiu.database.orm.SmallToolState;

/**
 * The tool's switch: flips the tool's SmallToolState flag and saves it, shows the switch's new
 * image, enables "try it" only while the tool is on and fades the veil over the tool's picture
 * out (on) or in (off).
 */
class ToggleAnimationClickListener implements android.view.View.OnClickListener {

	final ToolDetailActivity activity;
	private final ObjectAnimator veilIn;
	private final TextView detailText;
	private final ImageView trigger;
	private final ObjectAnimator veilOut;

	ToggleAnimationClickListener(ToolDetailActivity activity, ObjectAnimator veilIn, TextView detailText,
			ImageView trigger, ObjectAnimator veilOut) {
		super();
		this.activity = activity;
		this.veilIn = veilIn;
		this.detailText = detailText;
		this.trigger = trigger;
		this.veilOut = veilOut;
	}

	@Override
	public void onClick(View v) {
		// "Try it" is enabled exactly while the tool is on.
		boolean on = !detailText.isEnabled();
		// Example: a disabled text means the tool is off, so this click turns it on and writes 1.
		int open = on ? 1 : 0;
		SmallToolState state = activity.toolState;
		String type = activity.type;
		if ("mianti".equals(type)) {
			state.setIsOpenMianti(open);
		} else if ("shanguang".equals(type)) {
			state.setIsOpenShanguang(open);
		} else if ("zhineng".equals(type)) {
			state.setIsOpenZhineng(open);
		} else if ("fanzhuan".equals(type)) {
			state.setIsOpenFanzhuan(open);
		} else if ("jianruo".equals(type)) {
			state.setIsOpenJianruo(open);
		}
		// Saved before the views change, so the stored flag already matches what the switch is
		// about to show.
		SmallToolState.setLocalThemeInfo(state);
		trigger.setImageResource(on ? R.drawable.toggle_on : R.drawable.toggle_off);
		detailText.setEnabled(on);
		(on ? veilOut : veilIn).start();
	}
}
