/*
 * Hosts the home tab's stack of child screens and routes the results they send back. onCreate
 * records the group in a static field, sets tab index 0 and starts AppActivity with the "HOME"
 * screen as the first child. onActivityResult switches on the request code and then the result
 * code. It either hands the data to the screen on top of the trace stack when that screen already
 * has the right type, or calls the inherited show methods to open a new one. The top entry of
 * getTraces() is used to look up the live child through getLocalActivityManager() by its tag.
 */
package com.galvavan.live.auction.app.view;

import android.content.Intent;
import android.os.Bundle;

import com.galvavan.live.auction.app.activity.LotDetailActivity;
import com.galvavan.live.auction.app.activity.LotListActivity;
import com.galvavan.live.auction.app.activity.MainActivity;
import com.galvavan.live.auction.app.iface.IApplyFilters;
import com.galvavan.live.auction.app.iface.ITabReload;
import com.galvavan.live.auction.app.models.AuctionObject;
import com.galvavan.live.auction.app.models.FilterItem;
import com.galvavan.live.auction.app.presentation.ui.global.AppActivity;
import com.galvavan.live.auction.app.util.LogMsg;

import java.util.ArrayList;

public class HomeGroup extends ActivityTracer {

    /**
     * Set on each onCreate and never cleared here, so getInstanceOrNull returns null until the
     * first onCreate and the latest group after that.
     */
    private static HomeGroup instance;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        instance = this;
        // Tab index 0 is passed to startChildActivity, so the home screen is registered under this
        // tab.
        mTabIndex = 0;

        LogMsg.getInstance().e("trace: HomeGroup/onCreate");

        Intent intent = new Intent(this, AppActivity.class);
        intent.putExtra("EXTRA_SCREEN", "HOME");
        startChildActivity(intent, mTabIndex);
    }

    public static HomeGroup getInstanceOrNull() {
        LogMsg.getInstance().e("trace: HomeGroup/getInstanceOrNull");
        return instance;
    }

    /**
     * Empty override with no super call, so the back key does nothing while this group is in
     * front.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10: result 36 opens the lot list for the returned auction's index, and result 33
        // opens the live view for that auction.
        if (requestCode == 10) {
            if (resultCode == 36) {
                AuctionObject auction = (AuctionObject) data.getSerializableExtra("auction");
                // 5: the top screen is already the lot list
                if (getTraces().peek().getActivityType() != 5) {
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

                // When action is -1 and a lot list is already on top, that list is reused through
                // doAfterAuctionLive(-1, -1, 0) instead of a second list being stacked.
                if (action == -1) {
                    if (getTraces().peek().getActivityType() == 5) {
                        LotListActivity activity = (LotListActivity) getLocalActivityManager().getActivity(getTraces().peek().getTag());
                        activity.doAfterAuctionLive(-1, -1, 0);
                    } else {
                        showLotList(auctionIndex);
                    }
                } else if (action == 1) {
                    int currentLotIndex = data.getIntExtra("currentLotIndex", -1);
                    int processLotCount = data.getIntExtra("processLotCount", 0);
                    if (getTraces().peek().getActivityType() == 5) {
                        LotListActivity activity = (LotListActivity) getLocalActivityManager().getActivity(getTraces().peek().getTag());
                        activity.doAfterAuctionLive(action, currentLotIndex, processLotCount);
                    } else {
                        showLotList(auctionIndex, currentLotIndex, action, processLotCount);
                    }
                }
            } else if (resultCode == 31) {
                int auctionIndex = data.getIntExtra("auctionIndex", -1);
                int currentLotIndex = data.getIntExtra("currentLotIndex", -1);
                // 6: the top screen is already the lot detail
                if (getTraces().peek().getActivityType() != 6) {
                    showLotDetail(auctionIndex, currentLotIndex);
                } else {
                    LotDetailActivity activity = (LotDetailActivity) getLocalActivityManager().getActivity(getTraces().peek().getTag());
                    if (activity != null) {
                        activity.tabReload(auctionIndex, currentLotIndex);
                    }
                }
            } else if (resultCode == 2) {
                // Result 2 reloads whichever screen is on top, which must implement ITabReload for
                // the cast to succeed.
                ITabReload activity = (ITabReload) getLocalActivityManager().getActivity(getTraces().peek().getTag());
                if (activity != null) {
                    activity.tabReload();
                }
            } else if (resultCode == 3) {
                int auctionIndex = data.getIntExtra("auctionIndex", -1);
                // The web-socket data for the auction is removed before the top screen reloads.
                MainActivity.getInstance().removeWebSocketData(auctionIndex);
                ITabReload activity = (ITabReload) getLocalActivityManager().getActivity(getTraces().peek().getTag());
                if (activity != null) {
                    activity.tabReload();
                }
            }
        } else if (requestCode == 15) {
            if (data != null) {
                ArrayList<FilterItem> category = (ArrayList<FilterItem>) data.getSerializableExtra("items");
                String startTimeString = data.getStringExtra("startYear");
                String endTimeString = data.getStringExtra("endYear");
                IApplyFilters activity = (IApplyFilters) getLocalActivityManager().getActivity(getTraces().peek().getTag());
                if (activity != null) {
                    activity.applyFilters(category, startTimeString, endTimeString);
                }
            }
        }
    }
}
