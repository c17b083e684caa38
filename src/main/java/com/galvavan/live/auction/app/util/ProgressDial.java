/*
 * Shows a progress view after a delay while any work flag is set, then polls at a fixed interval
 * and hides the view once all flags are removed or about 40 seconds of polling have passed.
 * Callers add a flag per pending job with addFlag, remove it with removeFlag when the job is done,
 * and start the cycle with periodicTaskToCheckProgressDial. clear stops the polling, hides the
 * view and drops all flags.
 */
package com.galvavan.live.auction.app.util;

import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

public class ProgressDial {
  private RelativeLayout      mRlDialView;

  private boolean             mbShowingProgressDial = false;

  private int                 FIRST_DELAY_IN_MS = 0;
  private int                 DELAY_IN_MS = 0;
  private int                 MAX_IN_MS = 40000;
  private int                 mMaxCount = 0;
  private int                 mCount = 0;

  /**
   * Built with the no-argument constructor, so it posts to the Looper of the thread that creates
   * this object; the view changes need that to be the UI thread.
   */
  private Handler             mPeriodicTaskHandler = new Handler();
  private Runnable showProgressDial = new Runnable() {
    @Override
    public void run() {
      // If every flag was removed before the first delay ended, the view is never shown.
      if (isAllDone()) {
        clear();
      }
      else {
        mRlDialView.setVisibility(View.VISIBLE);

        mPeriodicTaskHandler.postDelayed(mUpdateProgressDial, DELAY_IN_MS);
      }
    }
  };
  private Runnable mUpdateProgressDial = new Runnable() {
    @Override
    public void run() {
      if (isAllDone() || mCount > mMaxCount) {
        // No need to poll again
        clear();
      }
      else {
        mCount++;
        mPeriodicTaskHandler.postDelayed(mUpdateProgressDial, DELAY_IN_MS);
      }
    }
  };

  public ProgressDial(RelativeLayout relativeLayout, int firstDelayInMs, int delayInMs) {
    mRlDialView = relativeLayout;

    FIRST_DELAY_IN_MS = firstDelayInMs;

    // Clamping to 1 keeps the mMaxCount division from dividing by zero; e.g. delayInMs 200 gives
    // mMaxCount 40000 / 200 = 200 polls.
    if (delayInMs < 1) {
      DELAY_IN_MS = 1;
    }
    else {
      DELAY_IN_MS = delayInMs;
    }

    mCount = 0;
    mMaxCount = MAX_IN_MS / DELAY_IN_MS;
  }

  private int                 mFlags = 0;
  private boolean isAllDone() {
    return (mFlags == 0);
  }

  public void periodicTaskToCheckProgressDial() {
    // Repeat starts are ignored while a cycle is active; only clear resets this flag.
    if (!mbShowingProgressDial) {
      mbShowingProgressDial = true;
      mCount = 0;
      mPeriodicTaskHandler.postDelayed(showProgressDial, FIRST_DELAY_IN_MS);
    }
  }

  public void periodicTaskToCheckProgressDial(int delayInMs) {
    if (!mbShowingProgressDial) {
      mbShowingProgressDial = true;
      mCount = 0;
      mPeriodicTaskHandler.postDelayed(showProgressDial, delayInMs);
    }
  }

  public void clear() {
    // A pending showProgressDial is removed too, so it cannot show the view after this call.
    mPeriodicTaskHandler.removeCallbacks(showProgressDial);
    mPeriodicTaskHandler.removeCallbacks(mUpdateProgressDial);
    mRlDialView.setVisibility(View.GONE);
    mbShowingProgressDial = false;

    mFlags = 0;
  }

  public void addFlag(int flag) {
    mFlags = mFlags | flag;
  }

  public void removeFlag(int flag) {
    mFlags = mFlags & ~flag;
  }

  public int getFlags() {
    return mFlags;
  }
}
