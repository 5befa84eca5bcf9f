/*
 * Checks under Robolectric that a ringing call's bare number in the call window gives way to what
 * StandInServer holds for it. The first case broadcasts the phone-state change itself and polls
 * until the name text changes. The second rings through TestDevice, with a local mark also on the
 * number, and waits for MarkInfo to hold the number's group. The server is stopped in finally,
 * even when an assertion fails.
 */
package com.oblanor.shanxiu.ui.window;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.R;
import com.oblanor.shanxiu.StandInReads;
import com.oblanor.shanxiu.TestDevice;
import com.oblanor.shanxiu.database.orm.MarkInfo;
import com.oblanor.shanxiu.database.orm.MarkNumberNew;
import com.oblanor.shanxiu.http.api.ShanShowAPI;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StandInServer;

/**
 * Caller ID: the server's name and mark for a calling number reach the open call window.
 */
@RunWith(RobolectricTestRunner.class)
public class CallerIdTest {

	@Test
	public void anIncomingCallFromANumberTheServerKnowsShowsItsNameAndMark() throws Exception {
		// Nulls DisplayWindow's private static instance by reflection, so no window from an
		// earlier test is kept in it.
		Field instance = DisplayWindow.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		MarkInfo.clean();
		App.setUseMini(true);
		StandInServer.start();
		try {
			// Someone has marked the bank's number, which the server knows by name.
			ShanShowAPI.addMarkRecords("95555", "13800000000", new String[] { "推销" }, null, null);
			StandInReads.marks("95555", "推销", true);
			RuntimeEnvironment.getApplication().sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
					.putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
					.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "95555"));
			shadowOf(Looper.getMainLooper()).idle();
			TextView name = (TextView) DisplayWindow.getInstance(RuntimeEnvironment.getApplication()).displayView
					.findViewById(R.id.id_name_text);
			// Polls for at most 500 rounds of 20 ms, about 10 s, while the text is still the bare
			// number; if it never changes, the assert below fails showing 95555.
			for (int i = 0; i < 500 && name.getText().toString().equals("95555"); i++) {
				Thread.sleep(20);
				shadowOf(Looper.getMainLooper()).idle();
			}
			assertEquals("招商银行客服  推销", name.getText().toString());

			// A number that the user marked 快递, as the server has it: the name line shows the mark once.
			MarkNumberNew mine = new MarkNumberNew();
			mine.setPhoneNumber("057188880001");
			mine.setType("3");
			MarkNumberNew.setMarkNumber(mine);
			ShanShowAPI.addMarkRecords("057188880001", "13800000000", new String[] { "快递" }, null, null);
			StandInReads.marks("057188880001", "快递", true);
			TestDevice.ring("057188880001");
			TestDevice.await(() -> MarkInfo.getMarkGroup("057188880001") != null);
			shadowOf(Looper.getMainLooper()).idle();
			DisplayWindow window = DisplayWindow.getInstance(RuntimeEnvironment.getApplication());
			// The mark must appear once, although it comes both from the server and from the local
			// type 3, which is the type NumberMarkWindowTest's 快递 choice saves.
			assertEquals("057188880001 | 快递", window.nameText.getText() + "" + window.groupLabel.getText());
		} finally {
			StandInServer.stop();
		}
	}
}
