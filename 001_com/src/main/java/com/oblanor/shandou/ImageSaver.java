/*
 * Checks for image files and writes smaller JPEG copies: getCompressedPath measures the image,
 * picks a power-of-two sample size, decodes at that size and hands the bitmap to saveBitmap.
 */
package com.oblanor.shandou;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image files on the phone's storage.
 */
public class ImageSaver {

	/** The longest side of a compressed copy, in pixels. */
	private static final int COMPRESSED_SIDE = 480;

	public static boolean isFileExist(String path) {
		return new File(path).exists();
	}

	/**
	 * Writes a smaller JPEG copy of the image beside it (at most COMPRESSED_SIDE pixels a side,
	 * halving its size as often as needed) and returns the copy's path.
	 */
	public static String getCompressedPath(String path) {
		String compressed = path + "_compressed.jpg";
		BitmapFactory.Options options = new BitmapFactory.Options();
		// A bounds-only decode fills outWidth and outHeight without allocating pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		options.inSampleSize = 1;
		// Example: a 2000 by 1500 image gives 2000, 1000 and 500 at sizes 1, 2 and 4, all over
		// 480, then 250 at 8, so inSampleSize ends at 8.
		while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > COMPRESSED_SIDE) {
			options.inSampleSize *= 2;
		}
		// Must be reset, or the second decode would again return only bounds.
		options.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		try {
			saveBitmap(compressed, bitmap, 70);
		} catch (IOException e) {
			Log.w("ImageSaver", "cannot write " + compressed, e);
		}
		// The copy's path is returned even when writing failed; the failure is only logged.
		return compressed;
	}

	/** Writes the bitmap to the path as a JPEG of the given quality (0 to 100). */
	public static void saveBitmap(String path, Bitmap bitmap, int quality) throws IOException {
		try (FileOutputStream out = new FileOutputStream(path)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
		}
	}
}
