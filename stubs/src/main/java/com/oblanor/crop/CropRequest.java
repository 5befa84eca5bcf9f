package com.oblanor.crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Stand-in for the image crop library's request (the library cannot be had): crops the source
 * image into the output file in {@link CropActivity}, whose result comes back to the starting
 * activity under {@link #REQUEST_CROP}.
 */
public class CropRequest {

	public static final int REQUEST_CROP = 6709;
	static final String EXTRA_SQUARE = "square";

	private final Intent intent = new Intent();

	public CropRequest(Uri source) {
		intent.setData(source);
	}

	public CropRequest output(Uri output) {
		intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
		return this;
	}

	public CropRequest asSquare() {
		intent.putExtra(EXTRA_SQUARE, true);
		return this;
	}

	public void start(Activity activity) {
		intent.setClass(activity, CropActivity.class);
		activity.startActivityForResult(intent, REQUEST_CROP);
	}

	/** The output file of a crop's result. */
	public static Uri getOutput(Intent result) {
		return result.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
	}
}
