package com.oblanor.shanxiu.ui.window;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.oblanor.shanxiu.R;
import com.oblanor.shanxiu.TestServer;
import com.oblanor.shanxiu.database.orm.MarkInfo;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Caller ID: the server's name and mark for a calling number reach the open call window.
 */
@RunWith(RobolectricTestRunner.class)
public class CallerIdTest {

	@Test
	public void anIncomingCallFromANumberTheServerKnowsShowsItsNameAndMark() throws Exception {
		Field instance = DisplayWindow.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		MarkInfo.clean();
		TestServer server = new TestServer();
		try {
			server.answer("/v1/marks/recognition",
					"{\"data\":[{\"msisdn\":\"13912345678\",\"name\":\"顺丰速运\",\"mark\":[\"快递\"]}]}");
			RuntimeEnvironment.getApplication().sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
					.putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
					.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "13912345678"));
			server.await("GET /v1/marks/recognition?msisdn=13912345678");

			TextView name = (TextView) DisplayWindow.getInstance(RuntimeEnvironment.getApplication()).displayView
					.findViewById(R.id.id_name_text);
			for (int i = 0; i < 100 && name.getText().toString().equals("13912345678"); i++) {
				Thread.sleep(10);
				shadowOf(Looper.getMainLooper()).idle();
			}
			assertEquals("顺丰速运  快递", name.getText().toString());
		} finally {
			server.stop();
		}
	}
}
