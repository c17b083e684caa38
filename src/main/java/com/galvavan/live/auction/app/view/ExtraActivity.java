/*
 * Keeps an ordered list of activities added by callers, so they can be removed one at a time,
 * looked up as the newest, or all finished at once.
 */
package com.galvavan.live.auction.app.view;

import android.app.Activity;

import com.galvavan.live.auction.app.util.LogMsg;

import java.util.ArrayList;

public class ExtraActivity {

    ArrayList<Activity> mExtraActivities = new ArrayList<>();

    public void addExtraActivity(Activity activity) {
        mExtraActivities.add(activity);
        LogMsg.getInstance().e("extraActivity: " + mExtraActivities.size());
    }

    /**
     * Matches by reference and removes only the first match; an activity not in the list leaves it
     * unchanged.
     */
    public void removeExtraActivity(Activity activity){
        for (int i=0; i< mExtraActivities.size(); i++){
            if (mExtraActivities.get(i) == activity) {
                mExtraActivities.remove(i);
                break;
            }
        }
        LogMsg.getInstance().e("extraActivity: " + mExtraActivities.size());
    }

    public void clearAll() {
        // Finishes from newest to oldest, but does not empty the list; entries stay until
        // removeExtraActivity drops them.
        for (int i = mExtraActivities.size() - 1; i > -1; i--) {
            try {
                mExtraActivities.get(i).finish();
            } catch (Exception e) {
                LogMsg.getInstance().e(e);
            }
        }
    }

    public int size() {
        return mExtraActivities.size();
    }


    /**
     * Returns the most recently added activity, or null when the list is empty.
     */
    public Activity getCurrentActivityOrNull(){
        return mExtraActivities.size() > 0 ? mExtraActivities.get(size() - 1) : null;
    }
}
