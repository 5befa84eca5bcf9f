package com.oblanor.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the image crop library's screen (the library cannot be had), started by
 * {@link CropRequest}. It has no handles to drag: it writes the source image, cut to its centred
 * square when asked, as a JPEG to the output file and answers RESULT_OK with the output; when the
 * image cannot be read or written it answers RESULT_CANCELED with no data.
 */
public class CropActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent request = getIntent();
		Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		try (InputStream in = getContentResolver().openInputStream(request.getData())) {
			Bitmap image = BitmapFactory.decodeStream(in);
			if (image != null && output != null) {
				if (request.getBooleanExtra(CropRequest.EXTRA_SQUARE, false)) {
					int side = Math.min(image.getWidth(), image.getHeight());
					image = Bitmap.createBitmap(image, (image.getWidth() - side) / 2,
							(image.getHeight() - side) / 2, side, side);
				}
				try (OutputStream out = getContentResolver().openOutputStream(output)) {
					image.compress(Bitmap.CompressFormat.JPEG, 90, out);
				}
				setResult(RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, output));
			}
		} catch (IOException e) {
			Log.w("crop", "cannot crop " + request.getData(), e);
		}
		finish();
	}
}
