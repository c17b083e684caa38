/*
 * Hosts a stack of child activities for tab index 3 and starts TabNewsActivity as its first child.
 * Back presses are swallowed. Results from other screens are routed by request code and then
 * result code to the child whose trace is at the top of getTraces(). When that child is already
 * the right kind of screen (type 5 is cast to LotListActivity, type 6 to LotDetailActivity), it is
 * called directly. Otherwise a new screen is opened through the inherited showLotList,
 * showLotDetail or showAuctionLive. A static field keeps the most recently created group.
 */
package com.galvavan.live.auction.app.view;

import android.content.Intent;
import android.os.Bundle;

import com.galvavan.live.auction.app.activity.LotDetailActivity;
import com.galvavan.live.auction.app.activity.LotListActivity;
import com.galvavan.live.auction.app.activity.MainActivity;
import com.galvavan.live.auction.app.activity.TabNewsActivity;
import com.galvavan.live.auction.app.iface.IApplyFilters;
import com.galvavan.live.auction.app.iface.ITabReload;
import com.galvavan.live.auction.app.models.AuctionObject;
import com.galvavan.live.auction.app.util.Trace;

import java.util.ArrayList;

public class NewsGroup extends ActivityTracer {
    private static NewsGroup instance;
    /**
     * Returns null until onCreate has run at least once. After that it returns the last created
     * group, since nothing here ever clears the field.
     */
    public static NewsGroup getInstanceOrNull() {
        return instance;
    }

    /**
     * Because super is not called, the default back handling, which finishes the activity, never
     * runs.
     */
    @Override
    public void onBackPressed() {
        // disable back button.
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        // mTabIndex is inherited; it is set before startChildActivity, which also receives it as
        // an argument.
        mTabIndex = 3;
        Intent i = new Intent(this, TabNewsActivity.class);
        startChildActivity(i, mTabIndex);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For request 10, both result branches read the "auction" extra, so data must not be null.
        // Result 36 is ignored when a lot list is already on top, and any other result code does
        // nothing.
        if (requestCode == 10) {

            if (resultCode == 36) {

                if (((Trace) getTraces().peek()).getActivityType() == 5) {
                    // the lot list is already shown.
                } else {
                    AuctionObject auction = (AuctionObject) data.getSerializableExtra("auction");
                    showLotList(auction.getIndex());
                }
            } else if (resultCode == 33) {
                AuctionObject auction = (AuctionObject) data.getSerializableExtra("auction");
                showAuctionLive(auction);
            }
        } else if (requestCode == 9) {
            if (resultCode == 36) {
                int action = data.getIntExtra("action", -1);
                int auctionIndex = data.getIntExtra("auctionIndex", -1);
                if (action == -1) {
                    // move to lot list without other actions.
                    if (((Trace) getTraces().peek()).getActivityType() == 5) {
                        // Reusing the lot list already on top avoids opening a second one. It is
                        // told with doAfterAuctionLive(-1, -1, 0).
                        LotListActivity activity = (LotListActivity) getLocalActivityManager().getActivity(
                                ((Trace) getTraces().peek()).getTag());
                        activity.doAfterAuctionLive(-1, -1, 0);
                    } else {
                        showLotList(auctionIndex);
                    }
                } else if (action == 1) {
                    int currentLotIndex = data.getIntExtra("currentLotIndex", -1);
                    int processLotCount = data.getIntExtra("processLotCount", 0);
                    if (((Trace) getTraces().peek()).getActivityType() == 5) {
                        LotListActivity activity = (LotListActivity) getLocalActivityManager().getActivity(
                                ((Trace) getTraces().peek()).getTag());
                        activity.doAfterAuctionLive(action, currentLotIndex, processLotCount);
                    } else {
                        // The argument order differs from doAfterAuctionLive. For example, action
                        // 1 with currentLotIndex 4 and processLotCount 2 becomes
                        // showLotList(auctionIndex, 4, 1, 2).
                        showLotList(auctionIndex, currentLotIndex, action, processLotCount);
                    }
                }
            } else if (resultCode == 31) {
                // handle lot detail reloading
                int auctionIndex = data.getIntExtra("auctionIndex", -1);
                int currentLotIndex = data.getIntExtra("currentLotIndex", -1);
                // A lot detail already on top is reloaded in place with the returned indexes, and
                // a null lookup is skipped. Otherwise a new detail screen is opened, with -1 for
                // any index extra that is missing.
                if (((Trace) getTraces().peek()).getActivityType() == 6) {

                    LotDetailActivity detail = (LotDetailActivity) getLocalActivityManager().getActivity(
                            ((Trace) getTraces().peek()).getTag());
                    if (detail != null) {
                        detail.tabReload(auctionIndex, currentLotIndex);
                    }

                } else {
                    showLotDetail(auctionIndex, currentLotIndex);
                }

            } else if (resultCode == 2) {
                // The cast is unchecked, so the top child must implement ITabReload or a
                // ClassCastException is thrown.
                ITabReload list = (ITabReload) getLocalActivityManager().getActivity(
                        ((Trace) getTraces().peek()).getTag());
                if (list != null) {
                    list.tabReload();
                }
            } else if(resultCode == 3){
                int auctionIndex = data.getIntExtra("auctionIndex", -1);
                // Stored websocket data for the auction is removed before the reload, so the
                // reloaded child no longer sees it. If the extra is missing, -1 is passed.
                MainActivity.getInstance().removeWebSocketData(auctionIndex);

                ITabReload list = (ITabReload) getLocalActivityManager().getActivity(
                        ((Trace) getTraces().peek()).getTag());
                if (list != null) {
                    list.tabReload();
                }
            }
        }
        else if (requestCode == 15) {
            // This is the only branch that checks data for null. The "items" list goes unchanged
            // to the top child, which must implement IApplyFilters.
            if(data != null) {
                ArrayList filterData = (ArrayList) data.getSerializableExtra("items");
                IApplyFilters list = (IApplyFilters) getLocalActivityManager().getActivity(
                        ((Trace) getTraces().peek()).getTag());
                if (list != null) {
                    list.applyFilters(filterData);
                }
            }
        }
    }
}
