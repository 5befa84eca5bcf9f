/*
 * Encodes a bitmap as lossless PNG bytes in memory and can recycle the bitmap afterwards. A
 * recycled bitmap must not be used again by the caller.
 */
package com.obnoto.hishow.wxapi;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapPngEncoder
{
  public static byte[] compressToPng(Bitmap bitmap, boolean recycle)
  {
    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
    // PNG ignores the quality value 100. Recycling waits until after compress, because a recycled
    // bitmap cannot be compressed.
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
    if (recycle)
      bitmap.recycle();
    byte[] bytes = outputStream.toByteArray();
    try
    {
      outputStream.close();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return bytes;
  }
}
