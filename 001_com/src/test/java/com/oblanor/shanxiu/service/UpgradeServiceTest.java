/*
 * Checks the software upgrade path against StandInServer, which is started before each test and
 * stopped after it. Setting up Main makes the app start UpgradeService. The test then runs that
 * service with the recorded intent and waits until it starts an install activity, whose file must
 * match the server's apk byte for byte. A second test points the download at a missing file and
 * expects a failure notification and no activity.
 */
package com.oblanor.shanxiu.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;

import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.TestDevice;
import com.oblanor.shanxiu.ui.activity.Main;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class UpgradeServiceTest {

	@Before
	public void setUp() throws Exception {
		StandInServer.start();
	}

	@After
	public void tearDown() {
		StandInServer.stop();
	}

	@Test
	public void aNewerVersionIsDownloadedAndOfferedForInstall() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Robolectric.buildActivity(Main.class).setup();
		// Robolectric only records started services, so the recorded intent is taken and the
		// service is run by hand with it.
		TestDevice.await(() -> shadowOf(app).peekNextStartedService() != null);
		Intent start = shadowOf(app).getNextStartedService();
		assertEquals(UpgradeService.class.getName(), start.getComponent().getClassName());

		// Flags 0 and start id 1.
		Robolectric.buildService(UpgradeService.class, start).create().startCommand(0, 1);
		TestDevice.await(() -> shadowOf(app).peekNextStartedActivity() != null);
		Intent install = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The downloaded file is compared with the resource StandInServer's class loads for the
		// same path.
		try (InputStream apk = StandInServer.class.getResourceAsStream("/stubserver/files/apps/hishow.apk")) {
			assertArrayEquals(apk.readAllBytes(), Files.readAllBytes(Paths.get(install.getData().getPath())));
		}
		// Installed, the server's version is no longer newer, nor is this one.
		String latest = TestDevice.get("/v1/software/latest").getJSONObject("data").getString("version");
		// isVersionNewer is false for equal versions, and also for the server's version against
		// the app's own.
		assertFalse(App.isVersionNewer(latest, latest));
		assertFalse(App.isVersionNewer(latest, App.getVersionName()));
	}

	@Test
	public void aFailedDownloadIsNotifiedAsFailed() throws Exception {
		// No intent is given, so the service downloads from the URL set here.
		App.setLatestSoftwareUrl(StandInServer.BASE + "/files/apps/missing.apk");
		Robolectric.buildService(UpgradeService.class).create().startCommand(0, 1);
		NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
		// The failure is expected in the text of notification 0.
		TestDevice.await(() -> "下载失败".equals(shadowOf(shadowOf(manager).getNotification(0)).getContentText()));
		// A failed download starts no install activity.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
	}
}
