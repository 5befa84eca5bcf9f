/*
 * Checks that every control method on the TriggerBridge that ShowRL hands out reaches the host's
 * listener under its own tag. A sent-message control also carries the number of the chosen
 * message.
 */
package com.oblanor.shanxiu.theme.inter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The trigger bridge: what a theme's controls call, as the host's listener hears it.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowRLTest {

	/**
	 * A minimal ShowRL. show answers no layout and setMode does nothing, so only the listener path
	 * is exercised.
	 */
	static class Screen extends ShowRL {

		@Override
		public RelativeLayout show(Context context, Info info) {
			return null;
		}

		@Override
		public void setMode(int mode) {
		}
	}

	@Test
	public void eachControlReachesTheListenerUnderItsTag() {
		Screen screen = new Screen();
		// No bridge exists until a listener is set.
		assertNull(screen.getmListener());
		List<String> heard = new ArrayList<>();
		// For HANGUP_MSG the listener appends getCurentSms(). The expected "HANGUP_MSG1" to
		// "HANGUP_MSG4" therefore show that sendsmsN stores N as the current message before it
		// fires the tag.
		screen.setOnTriggerListener((context, v, tag, indeed) ->
				heard.add(tag + (tag.equals("HANGUP_MSG") ? screen.getCurentSms() : "")));
		TriggerBridge controls = screen.getmListener();
		controls.doAnswer();
		controls.doHandup();
		controls.hide();
		controls.doKeyboard();
		controls.sendsms1();
		controls.sendsms2();
		controls.sendsms3();
		controls.sendsms4();
		assertEquals(Arrays.asList("ANSWER", "HANGUP", "HIDE", "OTHERNUMBER",
				"HANGUP_MSG1", "HANGUP_MSG2", "HANGUP_MSG3", "HANGUP_MSG4"), heard);
	}
}
