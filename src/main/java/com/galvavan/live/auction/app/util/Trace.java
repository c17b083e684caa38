package com.galvavan.live.auction.app.util;

import android.content.Intent;

/**
 * One entry of a tab's activity stack: the LocalActivityManager tag the child was started under,
 * its activity type (Config.ACTIVITY_INDEX_*) and the intent that started it.
 */
public class Trace {
    private final String tag;
    private final int activityType;
    private final Intent intent;

    public Trace(String tag, int activityType, Intent intent) {
        this.tag = tag;
        this.activityType = activityType;
        this.intent = intent;
    }

    public String getTag() {
        return tag;
    }

    public int getActivityType() {
        return activityType;
    }

    public Intent getIntent() {
        return intent;
    }
}
