/*
 * Keeps an ordered stack of Trace entries with the top at the end of the list, supporting push, a
 * peek-style pop and removal of the top, and hands out numeric tags that cycle from 0 to 999.
 */
package com.galvavan.live.auction.app.util;

import java.util.ArrayList;

public class GroupActivityManager {
    private int mIdCount = 0;
    private ArrayList<Trace> mTags = new ArrayList<>();

    public void clear() {
        mTags.clear();
    }

    public boolean isEmpty() {
        return mTags.isEmpty();
    }

    /**
     * Returns the current value, then increments it; after 999 is returned the counter is 1000, so
     * the next call resets it and returns 0.
     */
    public int getIncrementalCount() {
        if (mIdCount > 999) mIdCount = 0;
        return mIdCount++;
    }

    public String getNewTagAsString() {
        int count = getIncrementalCount();
        return Integer.toString(count);
    }

    public Trace get(int index) {
        return mTags.get(index);
    }

    public void push(Trace tags) {
        mTags.add(tags);

        showActivityTraces();
    }

    /**
     * Returns the top entry without removing it.
     */
    public Trace pop() {
        return mTags.get(getTopIndex());
    }

    /**
     * Removes the top and returns the new top; with a single entry the list becomes empty and
     * get(-1) throws IndexOutOfBoundsException.
     */
    public Trace removeAndPop() {
        int topIndex = getTopIndex();
        mTags.remove(topIndex);

        showActivityTraces();

        topIndex = getTopIndex();
        return mTags.get(topIndex);
    }

    public void removeTop() {
        int topIndex = getTopIndex();
        mTags.remove(topIndex);
    }

    public int getSize() {
        return mTags.size();
    }

    public int getTopIndex() {
        return mTags.size() - 1;
    }

    private void showActivityTraces() {
        LogMsg logMsg = LogMsg.getInstance();

        Trace tag;

        int len = mTags.size();
        for (int i = 0; i < len; i++) {
            tag = mTags.get(i);

            logMsg.e("[tag: " + tag.getTag() + "][ActivityType: " + tag.getActivityType() + "]");
        }
    }
}
