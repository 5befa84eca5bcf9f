/*
 * Decodes image files into compact bitmaps, blurs bitmaps with a two-pass weighted (stack) blur,
 * and crops bitmaps to a centred circle. Each public method works on its own argument and returns
 * a new bitmap. blurBitmap first runs a horizontal pass into per-channel arrays. A vertical pass
 * then reads those arrays and writes back into the pixel buffer. Both passes share one 41-entry
 * ring buffer and one offsets array.
 */
package com.oblanor.shandou;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import com.oblanor.shanxiu.http.StreamUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.lang.reflect.Array;

public class BitmapUtils {
	private static float radiusX = 8.0f;
	private static float radiusY = 8.0f;
	private static int radius = 8;

	public static Bitmap decodeBitmapFile(String pathName) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// RGB_565 stores two bytes per pixel and keeps no alpha, so decoded images use half the
		// memory of ARGB_8888. The purgeable and input-shareable flags are set together.
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inPurgeable = true;
		options.inInputShareable = true;
		File file = new File(pathName);
		FileInputStream fileInputStream = null;
		try {
			fileInputStream = new FileInputStream(file);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		Bitmap bitmap = BitmapFactory.decodeStream(fileInputStream, null, options);
		StreamUtils.close(fileInputStream);
		return bitmap;

	}

	/**
	 * Blurs a copy of the bitmap with a radius of 20 pixels.
	 */
	public static Bitmap blurBitmap(Bitmap bitmap) {
		// Works on a mutable copy in the source's config, so the caller's bitmap is left
		// unchanged.
		Bitmap newBitmap = bitmap.copy(bitmap.getConfig(), true);
		int width = newBitmap.getWidth();
		int height = newBitmap.getHeight();
		// Pixels are ARGB ints in row order, so the pixel at (x, y) sits at index y * width + x.
		int[] pixels = new int[(width * height)];
		newBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		int widthMax = width - 1;
		int heightMax = height - 1;
		int pixelCount = width * height;
		int[] reds = new int[pixelCount];
		int[] greens = new int[pixelCount];
		int[] blues = new int[pixelCount];
		// Caches clamped source positions: in the horizontal pass one column index per x, in the
		// vertical pass one row offset per y. Each is computed on the first row or column and
		// reused for the rest.
		int[] offsets = new int[Math.max(width, height)];
		// lookup table dividing the weighted sums by 21 * 21
		int[] divTable = new int[112896];
		// The weights run 1..21..1 and sum to 21 * 21 = 441, so the largest weighted sum is 255 *
		// 441 = 112455. That stays below the table size, and divTable[sum] is the weighted
		// average.
		for (int i = 0; i < 112896; i++) {
			divTable[i] = i / 441;
		}
		// A 41-slot ring buffer holds the RGB of every pixel in the current window: 20 on each
		// side plus the centre.
		int[][] stack = (int[][]) Array.newInstance(int.class, new int[] { 41,
				3 });
		int rowStart = 0;
		int index = 0;
		for (int y = 0; y < height; y++) {
			int blueInSum = 0;
			int redInSum = 0;
			int blueOutSum = 0;
			int greenOutSum = 0;
			int redOutSum = 0;
			int blueSum = 0;
			int greenSum = 0;
			int redSum = 0;
			int greenInSum = 0;
			// Seeds the window for the row's first pixel. Indices below 0 clamp to the row's first
			// pixel, so the left edge repeats; weight runs from 1 at i = -20 to 21 at i = 0. The
			// centre and everything left of it go into the out-sums, the right side into the
			// in-sums.
			for (int i = -20; i <= 20; i++) {
				int pixel = pixels[Math.min(widthMax, Math.max(i, 0)) + index];
				int[] entry = stack[i + 20];
				entry[0] = (0xff0000 & pixel) >> 16;
				entry[1] = (0xff00 & pixel) >> 8;
				entry[2] = pixel & 0xff;
				int weight = 21 - Math.abs(i);
				redSum += entry[0] * weight;
				greenSum += entry[1] * weight;
				blueSum += weight * entry[2];
				if (i > 0) {
					redInSum += entry[0];
					greenInSum += entry[1];
					blueInSum += entry[2];
				} else {
					redOutSum += entry[0];
					greenOutSum += entry[1];
					blueOutSum += entry[2];
				}
			}
			// Slot 20 is the centre of the window at the start of each row.
			int stackPointer = 20;
			// Each step writes the average and subtracts the out-sum, which lowers every left
			// weight by one. It then replaces the leftmost slot with the pixel 21 to the right and
			// adds that pixel to the in-sum. Adding the in-sum raises every right weight by one.
			// Finally the new centre moves from the in-sum to the out-sum.
			for (int x = 0; x < width; x++) {
				reds[index] = divTable[redSum];
				greens[index] = divTable[greenSum];
				blues[index] = divTable[blueSum];
				int newRedSum = redSum - redOutSum;
				int newGreenSum = greenSum - greenOutSum;
				int newBlueSum = blueSum - blueOutSum;
				int[] entry = stack[(stackPointer - 20 + 41) % 41];
				int newRedOutSum = redOutSum - entry[0];
				int newGreenOutSum = greenOutSum - entry[1];
				int newBlueOutSum = blueOutSum - entry[2];
				if (y == 0) {
					// The offset depends only on x, so it is filled on the first row. For width
					// 100 and x = 90 it gives min(111, 99) = 99, the row's last pixel.
					offsets[x] = Math.min(x + 20 + 1, widthMax);
				}
				int pixel = pixels[offsets[x] + rowStart];
				entry[0] = (0xff0000 & pixel) >> 16;
				entry[1] = (0xff00 & pixel) >> 8;
				entry[2] = pixel & 0xff;
				int newRedInSum = redInSum + entry[0];
				int newGreenInSum = greenInSum + entry[1];
				int newBlueInSum = blueInSum + entry[2];
				redSum = newRedSum + newRedInSum;
				greenSum = newGreenSum + newGreenInSum;
				blueSum = newBlueSum + newBlueInSum;
				stackPointer++;
				stackPointer %= 41;
				int[] nextEntry = stack[stackPointer % 41];
				redOutSum = newRedOutSum + nextEntry[0];
				greenOutSum = newGreenOutSum + nextEntry[1];
				blueOutSum = newBlueOutSum + nextEntry[2];
				redInSum = newRedInSum - nextEntry[0];
				greenInSum = newGreenInSum - nextEntry[1];
				blueInSum = newBlueInSum - nextEntry[2];
				index++;
			}
			rowStart += width;
		}
		// Vertical pass: the same sliding scheme runs down each column, reading the horizontal
		// results and writing the final colours.
		for (int x = 0; x < width; x++) {
			int blueInSum = 0;
			// Starts 20 rows above the image. Math.max clamps negative offsets to row 0, so the
			// top row repeats.
			int rowOffset = -20 * width;
			int redInSum = 0;
			int blueOutSum = 0;
			int greenOutSum = 0;
			int redOutSum = 0;
			int blueSum = 0;
			int greenSum = 0;
			int redSum = 0;
			int greenInSum = 0;
			for (int i = -20; i <= 20; i++) {
				int position = Math.max(0, rowOffset) + x;
				int[] entry = stack[i + 20];
				entry[0] = reds[position];
				entry[1] = greens[position];
				entry[2] = blues[position];
				int weight = 21 - Math.abs(i);
				redSum = reds[position] * weight + redSum;
				greenSum = greens[position] * weight + greenSum;
				blueSum = blues[position] * weight + blueSum;
				if (i > 0) {
					redInSum += entry[0];
					greenInSum += entry[1];
					blueInSum += entry[2];
				} else {
					redOutSum += entry[0];
					greenOutSum += entry[1];
					blueOutSum += entry[2];
				}
				// The offset stops growing at the last row. For height 5 (heightMax 4) it reaches
				// 4 * width after i = 3, so i = 4..20 all read the last row.
				if (i < heightMax) {
					rowOffset += width;
				}
			}
			int position = x;
			int stackPointer = 20;
			for (int y = 0; y < height; y++) {
				// Keeps each pixel's original alpha byte and replaces only the RGB bytes with the
				// averages.
				pixels[position] = ~0xffffff & pixels[position] | divTable[redSum] << 16 | divTable[greenSum] << 8 | divTable[blueSum];
				int newRedSum = redSum - redOutSum;
				int newGreenSum = greenSum - greenOutSum;
				int newBlueSum = blueSum - blueOutSum;
				int[] entry = stack[(stackPointer - 20 + 41) % 41];
				int newRedOutSum = redOutSum - entry[0];
				int newGreenOutSum = greenOutSum - entry[1];
				int newBlueOutSum = blueOutSum - entry[2];
				if (x == 0) {
					// Reused as the start offset of the row 21 below, clamped to the last row; it
					// is filled only while processing column 0.
					offsets[y] = Math.min(y + 21, heightMax) * width;
				}
				int source = offsets[y] + x;
				entry[0] = reds[source];
				entry[1] = greens[source];
				entry[2] = blues[source];
				int newRedInSum = redInSum + entry[0];
				int newGreenInSum = greenInSum + entry[1];
				int newBlueInSum = blueInSum + entry[2];
				redSum = newRedSum + newRedInSum;
				greenSum = newGreenSum + newGreenInSum;
				blueSum = newBlueSum + newBlueInSum;
				stackPointer++;
				stackPointer %= 41;
				int[] nextEntry = stack[stackPointer];
				redOutSum = newRedOutSum + nextEntry[0];
				greenOutSum = newGreenOutSum + nextEntry[1];
				blueOutSum = newBlueOutSum + nextEntry[2];
				redInSum = newRedInSum - nextEntry[0];
				greenInSum = newGreenInSum - nextEntry[1];
				blueInSum = newBlueInSum - nextEntry[2];
				position += width;
			}
		}
		newBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		return newBitmap;
	}

	/**
	 * The circle's diameter is the shorter side, rounded down to an even number. The source rect
	 * is the centred square of that side. For a 200x100 bitmap the radius is 50 and the source is
	 * (50, 0, 150, 100), drawn into a 100x100 target.
	 */
	public static Bitmap toCircleBitmap(Bitmap bitmap) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int circleRadius = width < height ? width / 2 : height / 2;
		Bitmap circleBitmap = Bitmap.createBitmap(circleRadius * 2, circleRadius * 2,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(circleBitmap);
		Paint paint = new Paint();
		Rect source = new Rect(width < height ? 0 : (width - height) / 2,
				width < height ? (height - width) / 2 : 0,
				width < height ? width : (width + height) / 2,
				width < height ? (height + width) / 2 : height);
		Rect target = new Rect(0, 0, circleRadius * 2, circleRadius * 2);
		RectF rectF = new RectF(target);
		paint.setAntiAlias(true);
		// Clears to transparent, then draws a round rect whose corner radius is half its side,
		// which is a full circle. SRC_IN then keeps bitmap pixels only where the circle was drawn.
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(-12434878);
		canvas.drawRoundRect(rectF, (float) circleRadius, (float) circleRadius, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, source, target, paint);
		return circleBitmap;
	}
}
