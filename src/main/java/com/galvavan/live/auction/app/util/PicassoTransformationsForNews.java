/*
 * Per-instance variant of the resizing transformations that also reports each result size to an
 * optional Handler. The target size and the handler are instance fields, set through setTargetSize
 * and setHandler before a load; only the activity used for the display width is static. After
 * resizing, the custom transformation posts two size messages and the thumbnail one posts one,
 * each with the width in arg1 and the height in arg2.
 */
package com.galvavan.live.auction.app.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.squareup.picasso.Transformation;

public class PicassoTransformationsForNews {
  private static final String   TAG = "PicassoTransformationsForNews";

  private int targetWidth = 0;
  private int targetHeight = 0;

  private static Activity mActivity = null;
  public static void setActivity(Activity activity) {
    mActivity = activity;
  }

  private Handler mHandler = null;
  public void setHandler(Handler handler) {
    mHandler = handler;
  }

  /**
   * Same aspect-ratio math as resizeFromHeight below, solved for height from width and truncated;
   * source is recycled when a new bitmap is made.
   */
  public Bitmap resizeFromWidth(Bitmap source, int targetWidth) {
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

  public Bitmap resizeFromHeight(Bitmap source, int targetHeight) {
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

  public Transformation resizeCustomTransformation = new Transformation() {

    @Override
    public Bitmap transform(Bitmap source) {
      Bitmap target = null;

      // Get the height and width value of the source
      int width = source.getWidth();
      int height = source.getHeight();
      if (width > targetWidth && height > targetHeight) {
        double                widthPer = width / (double) targetWidth;
        double                heightPer = height / (double) targetHeight;
        if (widthPer > heightPer) {
          // Calculate the target height with the given width
          target = resizeFromWidth(source, targetWidth);
        }
        else {
          // Calculate the target width with the given height
          target = resizeFromHeight(source, targetHeight);
        }
      }
      else {
        if (width > targetWidth) {
          target = resizeFromWidth(source, targetWidth);
        }
        else if (height > targetHeight) {
          target = resizeFromHeight(source, targetHeight);
        }
        else {
          double widthPer = targetWidth / (double) width;
          double heightPer = targetHeight / (double) height;
          if (widthPer < heightPer) {
            // Calculate the target height with the given width
            target = resizeFromWidth(source, targetWidth);
          }
          else {
            // Calculate the target width with the given height
            target = resizeFromHeight(source, targetHeight);
          }
        }
      }

      // The handler gets two messages per transform: what MESSAGE_CODE_BITMAP_SIZE here, then what
      // 0 below, both carrying the result width and height.
      sendResultMessage(target.getWidth(), target.getHeight());

      if (mHandler != null) {
        // Send the message to thread handler
        Message msg = new Message();
        msg.what = 0;
        msg.arg1 = target.getWidth();
        msg.arg2 = target.getHeight();
        mHandler.sendMessage(msg);
      }

      return target;
    }

    @Override
    public String key() {
      return "resizeTransformation#" + System.currentTimeMillis();
    }
  };

  public void setTargetSize(int width, int height) {
    targetWidth = width;
    targetHeight = height;
  }

  public Transformation resizeThumbTransformation = new Transformation() {

    @Override
    public Bitmap transform(Bitmap source) {
      // Needs setActivity called first; the result is as wide as the display and its height keeps
      // the source's aspect ratio.
      int width = Util.getDisplayWidth(mActivity);
      Bitmap target = resizeFromWidth(source, width);
      sendResultMessage(target.getWidth(), target.getHeight());
      return target;
    }

    @Override
    public String key() {
      return "resizeTransformation#" + System.currentTimeMillis();
    }
  };

  private static final int MESSAGE_CODE_BITMAP_SIZE = 1409;
  /**
   * Does nothing when no handler is set; otherwise the size is queued as a message for the
   * handler's thread.
   */
  private void sendResultMessage(int width, int height) {
    if (mHandler != null) {
      // Send the message to thread handler
      Message msg = new Message();
      msg.what = MESSAGE_CODE_BITMAP_SIZE;
      msg.arg1 = width;
      msg.arg2 = height;
      mHandler.sendMessage(msg);
    }
  }
}
