package com.oblanor.baidupush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.TestDevice;
import com.oblanor.shanxiu.bean.FestivalPushInfo;
import com.oblanor.shanxiu.database.orm.PersonalInfoNew;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StandInServer;

/**
 * The push service's messages as its stand-in delivers them to the app's receiver.
 */
@RunWith(RobolectricTestRunner.class)
public class BaiduPushReceiverTest {

	static final String FRIEND = "13800138000";

	Application app;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		StandInServer.start();
	}

	@After
	public void tearDown() {
		StandInServer.stop();
	}

	void message(String type, String content) {
		app.sendBroadcast(new Intent(com.baidu.a.a.a_2.ACTION_MESSAGE)
				.putExtra("message", "{\"type\":\"" + type + "\",\"content\":" + content + "}"));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void theBindingIsReportedToTheServer() throws Exception {
		App.setPhoneNumber(FRIEND);
		com.baidu.a.a_2.a(app);
		TestDevice.await(App::isBaiduBindSuccess);
		assertEquals("ok", android.preference.PreferenceManager.getDefaultSharedPreferences(app).getString("bind_flag", ""));
	}

	@Test
	public void aFestivalPackIsShownOnItsDateUntilDeleted() throws Exception {
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		message("festival", "{\"id\":\"f1\",\"date\":\"" + today + "\",\"displayTimes\":2,\"greeting\":\"新年快乐\","
				+ "\"resolution\":\"480x800\",\"size\":429,\"type\":\"1\",\"url\":\""
				+ StandInServer.BASE + "/files/festivals/spring.zip?spring.zip\"}");
		File pack = new File(FestivalPushInfo.getMarkGroup("f1").getUrl());
		TestDevice.await(() -> pack.list() != null && pack.list().length == 2);

		TestDevice.ring(FRIEND);
		assertEquals("新年快乐", TestDevice.bottomText());
		assertEquals(1, FestivalPushInfo.getMarkGroup("f1").getCountD());

		message("festivalDelete", "{\"id\":\"f1\"}");
		assertNull(FestivalPushInfo.getMarkGroup("f1"));
	}

	@Test
	public void aPrivateFigureIsShownForItsNumberUntilDeleted() throws Exception {
		String url = StandInServer.BASE + "/files/images/red.jpg?red.jpg";
		message("privateFigure", "{\"msisdn\":\"" + FRIEND + "\",\"url\":\"" + url + "\",\"tweet\":\"想你了\"}");
		TestDevice.await(() -> new File(App.getPersonalPhotoPath(url)).exists());

		TestDevice.ring(FRIEND);
		assertEquals("想你了", TestDevice.bottomText());

		message("privateFigureDelete", "{\"msisdn\":\"" + FRIEND + "\"}");
		assertNull(PersonalInfoNew.getMarkGroup(FRIEND));
	}

	@Test
	public void aNotificationTapOpensItsScreen() {
		String[][] screens = { { "atlas", "AltlasActivity" }, { "theme", "ThemeActivity" },
				{ "examine_personalImage", "Main" }, { "examine_exclusiveImage", "ExclusiveActivity" } };
		for (String[] screen : screens) {
			app.sendBroadcast(new Intent(com.baidu.a.a.a_2.ACTION_NOTIFICATION_CLICK)
					.putExtra("customContent", "{\"content\":{\"category\":\"" + screen[0] + "\"}}"));
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals("com.oblanor.shanxiu.ui.activity." + screen[1],
					shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
