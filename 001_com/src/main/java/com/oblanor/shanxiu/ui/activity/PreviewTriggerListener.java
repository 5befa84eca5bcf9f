/*
 * Turns every trigger from the previewed call screen, whatever its tag or flag, into the inherited
 * click handling with a null view, which closes the preview.
 */
package com.oblanor.shanxiu.ui.activity;

import android.content.Context;

import com.oblanor.shanxiu.theme.inter.ShowRL;

/**
 * A control of the previewed call screen (answer, hang up, ...) closes the preview: there is no
 * call to act on.
 */
class PreviewTriggerListener extends PreviewClickListener implements ShowRL.OnTriggerListener {

	PreviewTriggerListener(ThemeDetailActivity act) {
		super(act);
	}

	@Override
	public void onTrigger(Context context, Object v, String tag, boolean indeed) {
		onClick(null);
	}
}
