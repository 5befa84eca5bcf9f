/*
 * Collects a photo, a set of numbers and a greeting, then uploads them as one exclusive figure.
 * The photo always lives in one fixed file. The camera writes into it directly, a gallery pick is
 * copied into it, and submit sends a compressed copy of it. The photo's menu is handled by
 * PersonalDialogListener, while takePhoto and pickPhoto start the two ways of getting a photo.
 */
package com.oblanor.shanxiu.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.oblanor.shandou.ImageSaver;
import com.oblanor.shandou.PhoneNumberFormatter;
import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.R;
import com.oblanor.shanxiu.http.api.ShanShowAPI;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Makes an exclusive figure: a photo (taken or picked), the numbers that are to see it and a
 * greeting, sent to the server.
 */
public class PersonalActivity extends Activity implements View.OnClickListener {

	static final int REQUEST_CAMERA = 1;
	static final int REQUEST_GALLERY = 2;

	/**
	 * Both sources share one fixed path, so only the last photo chosen is kept and submitted.
	 */
	private final File photo = new File(App.getPhotoPath("exclusive.jpg"));
	private ImageView photoView;
	private EditText numbersEdit;
	private EditText tweetEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personal);
		// Deleting any photo left from an earlier visit means submit cannot pass until this visit
		// has chosen one.
		photo.delete();
		photoView = (ImageView) findViewById(R.id.personal_photo);
		photoView.setOnClickListener(this);
		numbersEdit = (EditText) findViewById(R.id.personal_numbers);
		tweetEdit = (EditText) findViewById(R.id.personal_tweet);
		findViewById(R.id.personal_submit).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == photoView) {
			new AlertDialog.Builder(this).setItems(new String[] { "拍照", "从相册选择" },
					new PersonalDialogListener(this)).show();
			return;
		}
		List<String> numbers = new ArrayList<String>();
		// The input is split on ASCII or full-width commas, and blank pieces are dropped. For
		// example, "x， ,y" gives two normalized entries, and the blank middle piece is skipped.
		for (String number : numbersEdit.getText().toString().split("[,，]")) {
			if (number.trim().length() > 0) {
				numbers.add(PhoneNumberFormatter.normalizeNumber(number));
			}
		}
		// A photo and at least one number are required, while the greeting may be empty.
		if (!photo.exists() || numbers.isEmpty()) {
			Toast.makeText(this, "请选择照片并填写号码", Toast.LENGTH_SHORT).show();
			return;
		}
		ShanShowAPI.createPrivateFigure(App.getPhoneNumber(), new File(ImageSaver.getCompressedPath(photo.getPath())),
				numbers.toArray(new String[0]), tweetEdit.getText().toString(), new PrivateFigureCreateCallback(this), this);
	}

	void takePhoto(int requestCode) {
		// EXTRA_OUTPUT makes the camera write to the photo file, so the result is read from that
		// file and not from the returned Intent.
		startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
				.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo)), requestCode);
	}

	void pickPhoto(int requestCode) {
		startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), requestCode);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode != RESULT_OK) {
			return;
		}
		// Only a gallery pick needs copying, because a camera shot is already in the file.
		if (requestCode == REQUEST_GALLERY) {
			try (InputStream in = getContentResolver().openInputStream(data.getData());
					OutputStream out = new FileOutputStream(photo)) {
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) != -1;) {
					out.write(buffer, 0, n);
				}
			} catch (IOException e) {
				Log.w("PersonalActivity", "cannot read " + data.getData(), e);
			}
		}
		// The preview shows the compressed copy, which is the same one submit sends.
		if (photo.exists()) {
			photoView.setImageBitmap(BitmapFactory.decodeFile(ImageSaver.getCompressedPath(photo.getPath())));
		}
	}
}
