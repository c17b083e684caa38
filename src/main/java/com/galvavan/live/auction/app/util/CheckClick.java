/*
 * Rejects repeated clicks: isDoubleClick returns true when less than the interval (600 ms by
 * default, or the constructor's value) has passed since the last accepted click or since
 * construction.
 */
package com.galvavan.live.auction.app.util;

import android.os.SystemClock;

public class CheckClick
{
    private static final long MIN_CLICK_INTERVAL = 600;
    protected           long  mLastClickTime;
    private             long  mMinClickInterval = MIN_CLICK_INTERVAL;


    public CheckClick()
    {
        mLastClickTime = SystemClock.uptimeMillis();
    }

    public CheckClick(int millSecond)
    {
        mMinClickInterval = millSecond;
        mLastClickTime = SystemClock.uptimeMillis();
    }

    public boolean isDoubleClick()
    {
        boolean doubleClick;
        long currentTime = SystemClock.uptimeMillis();
        long elapsedTime = (currentTime - mLastClickTime);

        if(elapsedTime < mMinClickInterval)
            doubleClick = true;
        else
        {
            doubleClick = false;
            // Only accepted clicks move the mark: with 600 ms, clicks 700 and 1000 ms after it
            // give false, then true.
            mLastClickTime = currentTime;
        }
        LogMsg.getInstance().edi("isDoubleClick: " + doubleClick);
        return doubleClick;
    }
}
