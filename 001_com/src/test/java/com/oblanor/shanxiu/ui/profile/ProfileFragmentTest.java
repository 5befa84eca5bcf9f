/*
 * Tests the profile page that Main shows, against StandInServer, which is started before each test
 * and stopped after it. setUp also mounts external storage, turns the first-run guide off and
 * clears Main.feedbackAgent, so each test starts from the same state. The avatar tests follow the
 * whole chain of screens by taking each started intent from the shadow, building the next activity
 * from it, and handing the crop's result back to Main. Uploads run off the main thread, so the
 * tests poll the server's record of the user's figure with TestDevice.await rather than asserting
 * at once.
 */
package com.oblanor.shanxiu.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.GridView;
import android.widget.TextView;

import com.oblanor.crop.CropActivity;
import com.oblanor.crop.CropRequest;
import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.R;
import com.oblanor.shanxiu.TestDevice;
import com.oblanor.shanxiu.ui.activity.HelpActivity;
import com.oblanor.shanxiu.ui.activity.Main;
import com.oblanor.shanxiu.ui.activity.PhoneNumberVerification;
import com.oblanor.shanxiu.ui.activity.PhotoActivity;
import com.oblanor.shanxiu.ui.activity.ShowImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import stubserver.StandInServer;

/**
 * Main with the profile as its content, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileFragmentTest {

	/**
	 * Set on App by the tests that upload; it is also the user segment of the server path whose
	 * figure record they read back.
	 */
	static final String NUMBER = "13800000001";

	@Before
	public void setUp() throws Exception {
		StandInServer.start();
		// Mounted so that files under external storage, such as the gallery photo and the camera's
		// output, can be written and read.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		App.setFirstShouye(false);
		// A static field, so it is cleared here to keep one test's value out of the next.
		Main.feedbackAgent = null;
	}

	@After
	public void tearDown() {
		StandInServer.stop();
	}

	private static ActivityController<Main> start() {
		ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
		// Drains the work Main posts while it loads, so the profile's views are filled before the
		// test reads them.
		shadowOf(Looper.getMainLooper()).idle();
		return controller;
	}

	@Test
	public void mainShowsTheProfileAndItsMenuButtonTogglesTheMenuWhoseEntriesOpenTheirScreens() {
		Main main = start().get();
		// The placeholder shown while no signature has been set.
		assertEquals("点击输入个性签名！", ((TextView) main.findViewById(R.id.text_signature)).getText().toString());
		assertNotNull(((ImageView) main.findViewById(R.id.avatar_image)).getDrawable());

		View menu = main.findViewById(R.id.main_menu);
		// The same button opens the menu on its first click and closes it on the second.
		main.findViewById(R.id.imgbtn_feedback).performClick();
		assertEquals(View.VISIBLE, menu.getVisibility());
		main.findViewById(R.id.imgbtn_feedback).performClick();
		assertEquals(View.GONE, menu.getVisibility());

		main.findViewById(R.id.menu_help).performClick();
		Intent help = shadowOf(main).getNextStartedActivity();
		assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
		Activity helpScreen = Robolectric.buildActivity(HelpActivity.class, help).setup().get();
		// The help screen's content is a scroll view whose first child is the text checked below.
		ViewGroup scroll = (ViewGroup) ((ViewGroup) helpScreen.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(((TextView) scroll.getChildAt(0)).getText().toString().contains("专属形象"));

		main.findViewById(R.id.feedback).performClick();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void withNoNumberTheAvatarEndsTheFirstRunGuideAndOpensVerification() {
		// With the guide on, the menu button leaves the menu closed; once the avatar click ends
		// the guide, the same button opens it.
		App.setFirstShouye(true);
		Main main = start().get();
		main.findViewById(R.id.imgbtn_feedback).performClick();
		assertEquals(View.GONE, main.findViewById(R.id.main_menu).getVisibility());

		main.findViewById(R.id.avatar_image).performClick();
		IntentForResult verification = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(PhoneNumberVerification.class.getName(), verification.intent.getComponent().getClassName());
		// Fragments pack their own index into the upper 16 bits of the request code, so only the
		// lower 16 bits are the code that was asked for.
		assertEquals(1000, verification.requestCode & 0xffff);
		assertEquals(View.GONE, main.findViewById(R.id.mask_title2).getVisibility());
		assertFalse(App.isFirstShouye());
		main.findViewById(R.id.imgbtn_feedback).performClick();
		assertEquals(View.VISIBLE, main.findViewById(R.id.main_menu).getVisibility());
	}

	/** A 300x200 image, left half red and right half blue, saved at the path. */
	private static File image(File file) throws Exception {
		// Two colours, so the crop and the round clip have visible content; a 300x200 source is
		// expected to upload as a 200x200 square.
		Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.RED);
		for (int x = 150; x < 300; x++)
			for (int y = 0; y < 200; y++)
				bitmap.setPixel(x, y, Color.BLUE);
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality argument of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	/** Runs the crop that the profile asked Main for and waits for the upload of its result. */
	private static void cropAndAwaitUpload(Main main) throws Exception {
		IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
		// The crop request must come back to Main with the crop's code, so the result can be
		// routed to it.
		assertEquals(CropRequest.REQUEST_CROP, crop.requestCode);
		Activity cropScreen = Robolectric.buildActivity(CropActivity.class, crop.intent).create().get();
		// Created only, then its result code and intent are handed to Main as the framework would
		// do when the crop finishes.
		shadowOf(main).receiveResult(crop.intent, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());
		// Waits until the server's figure record holds the "firendFigure" key and the round photo
		// file has bytes.
		TestDevice.await(() -> TestDevice.get("/v1/users/" + NUMBER + "/figure").getJSONObject("data").has("firendFigure"));
		TestDevice.await(() -> new File(App.getPhotoPath("round")).length() > 0);

		Bitmap shown = ((BitmapDrawable) ((ImageView) main.findViewById(R.id.avatar_image)).getDrawable()).getBitmap();
		assertEquals(shown.getWidth(), shown.getHeight());
		// A transparent corner and an opaque centre show the picture is clipped round: on a 200
		// square the corner lies about 141 from the centre, beyond the radius of 100.
		assertEquals(0, Color.alpha(shown.getPixel(0, 0)));
		assertEquals(255, Color.alpha(shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2)));
		String url = TestDevice.get("/v1/users/" + NUMBER + "/figure").getJSONObject("data").getString("firendFigure");
		// Downloads the image the server recorded, to check the size that was uploaded.
		try (InputStream in = new URL(url).openStream()) {
			Bitmap uploaded = BitmapFactory.decodeStream(in);
			assertEquals(200, uploaded.getWidth());
			assertEquals(200, uploaded.getHeight());
		}
	}

	@Test
	public void theAvatarIsPickedFromTheGalleryCroppedSquareShownRoundAndUploaded() throws Exception {
		App.setPhoneNumber(NUMBER);
		File photo = image(new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/a.png"));
		// Registered under MediaStore's authority so gallery queries return this one photo in the
		// Camera bucket, and the folder list holds one entry.
		TestDevice.Rows gallery = Robolectric.setupContentProvider(TestDevice.Rows.class, MediaStore.AUTHORITY);
		ContentValues row = new ContentValues();
		row.put(MediaStore.Images.Media.DATA, photo.getPath());
		row.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Camera");
		gallery.rows.add(row);
		Main main = start().get();

		main.findViewById(R.id.avatar_image).performClick();
		// In the avatar dialog, btn_cancel leads to the gallery, as the started PhotoActivity
		// shows.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
		Intent folders = shadowOf(main).getNextStartedActivity();
		assertEquals(PhotoActivity.class.getName(), folders.getComponent().getClassName());
		PhotoActivity photos = Robolectric.buildActivity(PhotoActivity.class, folders).setup().get();
		ListView list = (ListView) ((ViewGroup) photos.findViewById(android.R.id.content)).getChildAt(0);
		// Picks the first folder and then the first image; the image grid finishing means it
		// returned the pick.
		list.performItemClick(null, 0, 0);
		Intent images = shadowOf(photos).getNextStartedActivityForResult().intent;
		ShowImageActivity grid = Robolectric.buildActivity(ShowImageActivity.class, images).setup().get();
		((GridView) ((ViewGroup) grid.findViewById(android.R.id.content)).getChildAt(0)).performItemClick(null, 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(grid.isFinishing());

		cropAndAwaitUpload(main);
	}

	@Test
	public void theAvatarIsTakenWithTheCameraCroppedShownAndUploaded() throws Exception {
		App.setPhoneNumber(NUMBER);
		// Registered with no rows, so gallery queries succeed but find nothing.
		Robolectric.setupContentProvider(TestDevice.Rows.class, MediaStore.AUTHORITY);
		Main main = start().get();

		main.findViewById(R.id.avatar_image).performClick();
		// In the avatar dialog, btn_finished leads to the camera.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_finished).performClick();
		IntentForResult camera = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		// Writes the picture to the "output" URI the capture intent names, as a camera app would,
		// and reports success with an empty intent.
		image(new File(((Uri) camera.intent.getParcelableExtra("output")).getPath()));
		shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());

		cropAndAwaitUpload(main);
	}

	@Test
	public void theSignatureIsEditedAndUploadedAndAnEmptyOneKeepsThePlaceholder() throws Exception {
		App.setPhoneNumber(NUMBER);
		Main main = start().get();
		TextView signature = (TextView) main.findViewById(R.id.text_signature);
		EditText edit = (EditText) main.findViewById(R.id.edit_signature);

		main.findViewById(R.id.textview_signature).performClick();
		assertEquals(View.VISIBLE, edit.getVisibility());
		edit.setText("今天 很好");
		main.findViewById(R.id.btn_confirm).performClick();
		// The space typed in is expected to be removed before the signature is shown.
		assertEquals("今天很好", signature.getText().toString());
		// The upload finishes off the main thread, so the saved text is polled for.
		TestDevice.await(() -> "今天很好".equals(App.getSignText()));
		assertEquals("今天很好", TestDevice.get("/v1/users/" + NUMBER + "/figure").getJSONObject("data").getString("tweet"));

		main.findViewById(R.id.imgbtn_edit_signature).performClick();
		assertEquals("今天很好", edit.getText().toString());
		// An empty signature must reach the server as an empty tweet, while App keeps the
		// placeholder and a new Main shows it.
		edit.setText("");
		main.findViewById(R.id.btn_confirm).performClick();
		TestDevice.await(() -> TestDevice.get("/v1/users/" + NUMBER + "/figure").getJSONObject("data").getString("tweet").isEmpty());
		TestDevice.await(() -> "点击输入个性签名！".equals(App.getSignText()));

		Main again = start().get();
		assertEquals("点击输入个性签名！", ((TextView) again.findViewById(R.id.text_signature)).getText().toString());
	}

	@Test
	public void aFeedbackReplyMarksTheButtonWhichThenOpensFeedback() {
		App.setReplyFeedEnabled(true);
		Main main = start().get();

		// With a reply waiting, the menu button opens the feedback dialog instead of the menu and
		// clears the flag.
		main.findViewById(R.id.imgbtn_feedback).performClick();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals(View.GONE, main.findViewById(R.id.main_menu).getVisibility());
		assertFalse(App.isReplyFeedEnabled());
	}
}
