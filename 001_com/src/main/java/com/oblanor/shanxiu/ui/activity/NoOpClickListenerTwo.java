/*
 * Has the same click behaviour as NoOpClickListenerOne, kept as its own type for the other prompt.
 */
package com.oblanor.shanxiu.ui.activity;

import android.widget.TextView;

/**
 * The "more" text of the exclusive figure's invite prompt: does nothing.
 */
class NoOpClickListenerTwo extends NoOpClickListenerOne {

	NoOpClickListenerTwo(InviteDialog dialog, TextView more) {
		super(dialog, more);
	}
}
