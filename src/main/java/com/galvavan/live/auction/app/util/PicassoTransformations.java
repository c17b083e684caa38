/*
 * Supplies Picasso Transformations that scale a loaded bitmap to sizes held in static fields, plus
 * the static scaling helpers they use. Before a load that uses them, callers set the size with
 * setTargetSize or setTargetHeight and the activity with setActivity. This state is shared by
 * every load and is read only when transform runs.
 */
package com.galvavan.live.auction.app.util;

import android.app.Activity;
import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

public class PicassoTransformations {
  private static final String   TAG = "PicassoTransformations";

  private static PicassoTransformations pObject;
  private static Activity mActivity = null;
  public static void setActivity(Activity activity) {
    mActivity = activity;
  }

  private static int targetWidth = 0;
  private static int targetHeight = 0;

  public static PicassoTransformations getInstance() {
    if (pObject == null) {
      pObject = new PicassoTransformations();
    }
    return pObject;
  }

  /**
   * Keeps the aspect ratio: the new height is height / width * targetWidth, truncated, so an
   * 800x600 source with targetWidth 400 gives ratio 0.75 and a 400x300 result. The source is
   * recycled whenever a new bitmap is returned, as Picasso requires of a transformation, so
   * callers must not use source afterwards.
   */
  public static Bitmap resizeFromWidth(Bitmap source, int targetWidth) {
    int width = source.getWidth();
    int height = source.getHeight();
    double                ratio = (double) height / (double) width;
    Double d = Double.valueOf(ratio * targetWidth);
    int targetHeight = d.intValue();

    Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);
    if (result != source) {
      // Same bitmap is returned if sizes are the same
      source.recycle();
    }
    return result;
  }

  /**
   * Mirror of resizeFromWidth: the new width is width / height * targetHeight, truncated, e.g.
   * 600x800 to height 400 gives 300x400.
   */
  public static Bitmap resizeFromHeight(Bitmap source, int targetHeight) {
    int width = source.getWidth();
    int height = source.getHeight();
    double                ratio = (double) width / (double) height;
    Double d = Double.valueOf(ratio * targetHeight);
    int targetWidth = d.intValue();

    Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);
    if (result != source) {
      // Same bitmap is returned if sizes are the same
      source.recycle();
    }
    return result;
  }

  public static Bitmap resizeFromBoth(Bitmap source, int targetWidth, int targetHeight) {
    Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);
    if (result != source) {
      // Same bitmap is returned if sizes are the same
      source.recycle();
    }
    return result;
  }

  public static Transformation resizeTransformation = new Transformation() {

    @Override
    public Bitmap transform(Bitmap source) {
      Bitmap target = resizeFromHeight(source, targetHeight);
      return target;
    }

    @Override
    public String key() {
      // Adding the current time makes each call return a different key.
      return "resizeTransformation#" + System.currentTimeMillis();
    }
  };

  public static Transformation resizeTitleTransformation = new Transformation() {

    @Override
    public Bitmap transform(Bitmap source) {
      // Uses the display width of the activity given to setActivity, which must be set before this
      // runs.
      int width = Util.getDisplayWidth(mActivity);
      Bitmap target = resizeFromWidth(source, width);
      return target;
    }

    @Override
    public String key() {
      return "resizeTransformation#" + System.currentTimeMillis();
    }
  };

  /**
   * Shrinks only. When both sides exceed the target, the side that overshoots by the larger factor
   * drives the scale so the result fits inside: 2000x1000 into 500x500 gives factors 4 and 2, so
   * width leads and the result is 500x250. Equal factors scale to exactly the target size. When
   * only one side is too big, that side sets the scale; when neither is, the source comes back
   * unchanged.
   */
  public static Transformation resizeCustomTransformation = new Transformation() {

    @Override
    public Bitmap transform(Bitmap source) {
      Bitmap target = null;

      // Get the height and width value of the source
      int width = source.getWidth();
      int height = source.getHeight();
      if (width > targetWidth && height > targetHeight) {
        double widthPer = width / (double) targetWidth;
        double heightPer = height / (double) targetHeight;
        if (widthPer > heightPer) {
          // Calculate the target height with the given width
          target = resizeFromWidth(source, targetWidth);
        }
        else if (widthPer < heightPer) {
          // Calculate the target width with the given height
          target = resizeFromHeight(source, targetHeight);
        }
        else {
          target = resizeFromBoth(source, targetWidth, targetHeight);
        }
      }
      else {
        if (width > targetWidth) {
          target = resizeFromWidth(source, targetWidth);
        }
        else if (height > targetHeight) {
          target = resizeFromHeight(source, targetHeight);
        }
      }

      if (target == null)
        return source;
      else
        return target;
    }

    @Override
    public String key() {
      return "resizeTransformation#" + System.currentTimeMillis();
    }
  };

  public static void setTargetSize(int width, int height) {
    targetWidth = width;
    targetHeight = height;
  }

  public static void setTargetHeight(int height) {
    targetHeight = height;
  }
}
