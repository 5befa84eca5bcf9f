/*
 * Universal Image Loader displayer that redraws a loaded bitmap into a new ARGB_8888 bitmap with
 * rounded corners before setting it on the view. roundCorners picks the source and destination
 * rectangles from the view's scale type and size. getRoundedCornerBitmap then draws a rounded mask
 * and paints the bitmap through it. If the view is gone, the scale type is null or memory runs
 * out, the bitmap is shown unrounded.
 */
package com.oblanor.shanxiu.ui.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.utils.L;

public class RoundedBitmapDisplayer
  implements BitmapDisplayer
{
  private final int cornerRadius;

  /**
   * The radius is in pixels and used for both the x and the y radius.
   */
  public RoundedBitmapDisplayer(int cornerRadius)
  {
    this.cornerRadius = cornerRadius;
  }

  /**
   * The result's size follows the computed target, which isn't always the view's size. A view
   * width or height of 0 or less falls back to the bitmap's own.
   */
  public static Bitmap roundCorners(Bitmap bitmap, ImageViewAware imageAware, int cornerRadius)
  {
    ImageView imageView = imageAware.getWrappedView();
    if (imageView == null)
    {
      L.w("View is collected probably. Can't round bitmap corners without view properties.");
    }
    else
    {
      int width = bitmap.getWidth();
      int height = bitmap.getHeight();
      int targetWidth = imageAware.getWidth();
      int targetHeight = imageAware.getHeight();
      if (targetWidth <= 0)
        targetWidth = width;
      if (targetHeight <= 0)
        targetHeight = height;
      ImageView.ScaleType scaleType = imageView.getScaleType();
      if (scaleType != null)
      {
        Rect destRect;
        Rect srcRect;
        // Source and destination rectangles follow the view's scale type
        switch (scaleType)
        {
        // Shrinks the bitmap to fit inside the view, never enlarges it, and centers it. Example: a
        // 400×200 bitmap in a 100×100 view: the view ratio 1 isn't above 2, so width 100 and
        // height 200/(400/100) = 50. It is placed at (0,25)-(100,75) in a 100×100 output.
        case CENTER_INSIDE:
        {
          int scaledHeight;
          int scaledWidth;
          if ((float)targetWidth / targetHeight > (float)width / height)
          {
            scaledHeight = Math.min(targetHeight, height);
            scaledWidth = (int)(width / ((float)height / scaledHeight));
          }
          else
          {
            scaledWidth = Math.min(targetWidth, width);
            scaledHeight = (int)(height / ((float)width / scaledWidth));
          }
          int left = (targetWidth - scaledWidth) / 2;
          int top = (targetHeight - scaledHeight) / 2;
          srcRect = new Rect(0, 0, width, height);
          destRect = new Rect(left, top, scaledWidth + left, scaledHeight + top);
          break;
        }
        // Takes the largest middle part with the view's aspect ratio, without scaling, and the
        // output is that part's size. Example: 400×200 in 100×100: the width becomes 200/100×100 =
        // 200 and left is (400−200)/2 = 100. The source is (100,0)-(300,200) and the output
        // 200×200.
        case CENTER_CROP:
        {
          int top;
          int left;
          if ((float)targetWidth / targetHeight > (float)width / height)
          {
            // Example for a tall bitmap, 200×400 in 100×100: the crop height is 100×(200/100) =
            // 200 and top is 100. The source is (0,100)-(200,300) and the output 200×200.
            int cropHeight = (int)(targetHeight * ((float)width / targetWidth));
            top = (height - cropHeight) / 2;
            left = 0;
            height = cropHeight;
            targetWidth = width;
          }
          else
          {
            targetWidth = (int)((float)height / targetHeight * targetWidth);
            left = (width - targetWidth) / 2;
            top = 0;
          }
          srcRect = new Rect(left, top, left + targetWidth, top + height);
          destRect = new Rect(0, 0, targetWidth, height);
          // targetHeight takes the cropped height, so the output bitmap matches destRect.
          targetHeight = height;
          break;
        }
        // Stretches the whole bitmap to the view's size.
        case FIT_XY:
          srcRect = new Rect(0, 0, width, height);
          destRect = new Rect(0, 0, targetWidth, targetHeight);
          break;
        // Cuts out the middle part up to the view's size, with no scaling. Example: 400×200 in
        // 100×100 gives the source (150,50)-(250,150).
        case CENTER:
        case MATRIX:
        {
          targetWidth = Math.min(targetWidth, width);
          targetHeight = Math.min(targetHeight, height);
          int left = (width - targetWidth) / 2;
          int top = (height - targetHeight) / 2;
          srcRect = new Rect(left, top, left + targetWidth, top + targetHeight);
          destRect = new Rect(0, 0, targetWidth, targetHeight);
          break;
        }
        // Other scale types shrink one target side to keep the bitmap's ratio: 400×200 into
        // 100×100 gives 100×50.
        default:
          if ((float)targetWidth / targetHeight > (float)width / height)
            targetWidth = (int)(width / ((float)height / targetHeight));
          else
            targetHeight = (int)(height / ((float)width / targetWidth));
          srcRect = new Rect(0, 0, width, height);
          destRect = new Rect(0, 0, targetWidth, targetHeight);
          break;
        }
        // If createBitmap throws OutOfMemoryError, bitmap is never reassigned, so the original is
        // returned.
        Bitmap source = bitmap;
        try
        {
          bitmap = getRoundedCornerBitmap(source, cornerRadius, srcRect, destRect, targetWidth, targetHeight);
        }
        catch (OutOfMemoryError e)
        {
          L.e(e, "Can't create bitmap with rounded corners. Not enough memory.");
        }
      }
    }
    return bitmap;
  }

  private static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int cornerRadius, Rect srcRect, Rect destRect, int width, int height)
  {
    Bitmap roundedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(roundedBitmap);
    Paint paint = new Paint();
    RectF destRectF = new RectF(destRect);
    paint.setAntiAlias(true);
    // Clearing to fully transparent makes everything outside the rounded rectangle transparent in
    // the result.
    canvas.drawARGB(0, 0, 0, 0);
    paint.setColor(Color.BLACK);
    canvas.drawRoundRect(destRectF, cornerRadius, cornerRadius, paint);
    // SRC_IN keeps the bitmap's pixels only where the mask was drawn, with the mask's alpha. This
    // gives the rounded edge, smoothed by the antialiased paint.
    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    canvas.drawBitmap(bitmap, srcRect, destRectF, paint);
    return roundedBitmap;
  }

  @Override
  public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom)
  {
    // Only an ImageViewAware carries the ImageView whose scale type roundCorners needs; anything
    // else throws.
    if (!(imageAware instanceof ImageViewAware))
      throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
    bitmap = roundCorners(bitmap, (ImageViewAware)imageAware, this.cornerRadius);
    imageAware.setImageBitmap(bitmap);
  }
}
