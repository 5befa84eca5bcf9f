/*
 * Runs the exclusive-figures flow against StandInServer, with NUMBER as the app's phone number and
 * mounted storage. It opens ExclusiveActivity, follows its add button into PersonalActivity and
 * takes a photo through a faked camera result. It then submits two numbers with a tweet and checks
 * the refreshed list. Last, it deletes a row and reads the server's private_figures list for
 * NUMBER directly, to confirm the deletion reached the server.
 */
package com.oblanor.shanxiu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.R;
import com.oblanor.shanxiu.TestDevice;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import stubserver.StandInServer;

/**
 * The user's exclusive figures against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ExclusiveActivityTest {

	static final String NUMBER = "13800000003";

	@Before
	public void setUp() throws Exception {
		StandInServer.start();
		// The stored phone number decides whose figures the screen loads and the server keeps.
		App.setPhoneNumber(NUMBER);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	@After
	public void tearDown() {
		StandInServer.stop();
	}

	@Test
	public void figuresAreListedAddedWithAPhotoAndDeleted() throws Exception {
		ActivityController<ExclusiveActivity> controller = Robolectric.buildActivity(ExclusiveActivity.class).setup();
		ExclusiveActivity screen = controller.get();
		ListView list = (ListView) screen.findViewById(R.id.exclusive_list);
		// The adapter stays null until the first server answer arrives, so this waits for the
		// empty list to load.
		TestDevice.await(() -> list.getAdapter() != null);
		assertEquals(View.VISIBLE, screen.findViewById(R.id.exclusive_empty).getVisibility());

		screen.findViewById(R.id.exclusive_add).performClick();
		Intent add = shadowOf(screen).getNextStartedActivity();
		PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class, add).setup().get();
		// The photo flow queries the media store, so a TestDevice.Rows provider answers under its
		// authority.
		Robolectric.setupContentProvider(TestDevice.Rows.class, MediaStore.AUTHORITY);
		personal.findViewById(R.id.personal_photo).performClick();
		// The first dialog item starts the camera, which the next line reads as an activity
		// started for a result.
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
		IntentForResult camera = shadowOf(personal).getNextStartedActivityForResult();
		File photo = new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		// Writes a 40×30 JPEG to the camera's EXTRA_OUTPUT path, as a camera app would, before
		// delivering RESULT_OK.
		try (FileOutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		shadowOf(personal).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
		((EditText) personal.findViewById(R.id.personal_numbers)).setText("139 0000 0001，13900000002");
		((EditText) personal.findViewById(R.id.personal_tweet)).setText("接电话呀");
		// The numbers field set above mixes a space and a full-width comma. Submitting must turn
		// it into two figures, 13900000001 and 13900000002, as the row and server checks below
		// show.
		personal.findViewById(R.id.personal_submit).performClick();
		TestDevice.await(() -> personal.isFinishing());

		// A pause and resume makes the screen load its list again, now with the two new figures.
		controller.pause().resume();
		TestDevice.await(() -> list.getAdapter().getCount() == 2);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("13900000001", ((TextView) row.findViewById(R.id.exclusive_item_number)).getText().toString());
		assertEquals("接电话呀", ((TextView) row.findViewById(R.id.exclusive_item_tweet)).getText().toString());
		assertEquals(View.GONE, screen.findViewById(R.id.exclusive_empty).getVisibility());

		row.findViewById(R.id.exclusive_item_delete).performClick();
		TestDevice.await(() -> list.getAdapter().getCount() == 1);
		// After the delete, the server holds one figure, the one for 13900000002.
		assertEquals(1, TestDevice.get("/v1/users/" + NUMBER + "/private_figures").getJSONArray("data").length());
		assertTrue(TestDevice.get("/v1/users/" + NUMBER + "/private_figures").toString().contains("13900000002"));
	}
}
