package com.oblanor.shandou;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Images kept on the phone's storage.
 */
public class ImageSaver {

	/** Writes the bitmap to the path as a JPEG of the given quality (0 to 100). */
	public static void saveBitmap(String path, Bitmap bitmap, int quality) throws IOException {
		FileOutputStream out = new FileOutputStream(path);
		try {
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
		} finally {
			out.close();
		}
	}
}
