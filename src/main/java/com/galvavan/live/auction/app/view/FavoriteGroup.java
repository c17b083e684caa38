/*
 * Runs the favorites tab as an ActivityTracer group whose root child is AppActivity opened on the
 * MY_LIVE_ART screen. A static field exposes the created instance to other code. onActivityResult
 * handles results from screens started by the inherited helpers: request 10 comes from
 * showSaleInfo, 9 from showAuctionLive, and 15 from showFilter. For each result it reads the top
 * Trace's type and tag, and either updates the top child in place or pushes a new child. This
 * keeps the same list or detail screen from stacking twice.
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

/**
 * <p/>
 * Favorite section.
 */
public class FavoriteGroup extends ActivityTracer {

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // Set before the root child starts, so code running during the child's creation can
        // already reach it; it stays null until the first onCreate.
        instance = this;

        mTabIndex = 2;
        LogMsg.getInstance().e("trace: FavoriteGroup/onCreate");
        Intent intent = new Intent(this, AppActivity.class);
        intent.putExtra("EXTRA_SCREEN", "MY_LIVE_ART");
        // As the first child it sits at index 0, so it appears without animation and gets no
        // startAfterAnimation call.
        startChildActivity(intent, 2);
    }

    private static FavoriteGroup instance;

    public static FavoriteGroup getInstanceOrNull(){
        LogMsg.getInstance().e("trace: FavoriteGroup/getInstanceOrNull");
        return instance;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 10) {
            if (resultCode == 36) {
                // If a lot list (type 5) is already on top, no second list is pushed.
                if(getTraces().peek().getActivityType() == 5)
                    return;
                AuctionObject auction = (AuctionObject) data.getSerializableExtra("auction");
                showLotList(auction.getIndex());
            } else if (resultCode == 33) {
                AuctionObject auction = (AuctionObject) data.getSerializableExtra("auction");
                showAuctionLive(auction);
            }
        } else if (requestCode == 9) {
            if (resultCode == 36) {
                int action = data.getIntExtra("action", -1);
                int auctionIndex = data.getIntExtra("auctionIndex", -1);
                if (action == -1) {
                    // With no action extra (-1), a lot list on top is told to refresh in place;
                    // otherwise a new list is pushed. Action 1 does the same but also passes the
                    // current lot and processed-lot count, and other action values do nothing.
                    if(getTraces().peek().getActivityType() == 5)
                        ((LotListActivity)getLocalActivityManager().getActivity(getTraces().peek().getTag())).doAfterAuctionLive(-1, -1, 0);
                    else
                        showLotList(auctionIndex);
                } else if (action == 1) {
                    int currentLotIndex = data.getIntExtra("currentLotIndex", -1);
                    int processLotCount = data.getIntExtra("processLotCount", 0);
                    if(getTraces().peek().getActivityType() == 5)
                        ((LotListActivity)getLocalActivityManager().getActivity(getTraces().peek().getTag())).doAfterAuctionLive(action, currentLotIndex, processLotCount);
                    else
                        showLotList(auctionIndex, currentLotIndex, action, processLotCount);
                }
            } else if (resultCode == 31) {
                int auctionIndex = data.getIntExtra("auctionIndex", -1);
                int auctionLotIndex = data.getIntExtra("currentLotIndex", -1);

                // Type 6 is what showLotDetail pushes: a detail screen already on top reloads with
                // the new indexes, and otherwise a new detail is pushed.
                if(getTraces().peek().getActivityType() == 6){
                    LotDetailActivity lotDetailActivity = (LotDetailActivity)getLocalActivityManager().getActivity(getTraces().peek().getTag());
                    if(lotDetailActivity != null)
                        lotDetailActivity.tabReload(auctionIndex, auctionLotIndex);
                }else {
                    showLotDetail(auctionIndex, auctionLotIndex);
                }
            } else if(resultCode == 2){
                // The top child must implement ITabReload for this cast to succeed.
                ITabReload currentActivity = (ITabReload) getLocalActivityManager().getActivity(getTraces().peek().getTag());
                if (currentActivity != null){
                    currentActivity.tabReload();
                }
            } else if (resultCode == 3) {
                int auctionIndex = data.getIntExtra("auctionIndex", -1);
                // Drops the stored socket data for that auction before the top child reloads.
                MainActivity.getInstance().removeWebSocketData(auctionIndex);
                ITabReload currentActivity = (ITabReload) getLocalActivityManager().getActivity(getTraces().peek().getTag());
                if (currentActivity != null){
                    currentActivity.tabReload();
                }
            }
        } else if (requestCode == 15 && data != null) {
            ArrayList<FilterItem> items = (ArrayList<FilterItem>) data.getSerializableExtra("items");
            String startYear = data.getStringExtra("startYear");
            String endYear = data.getStringExtra("endYear");
            IApplyFilters currentActivity = (IApplyFilters) getLocalActivityManager().getActivity(getTraces().peek().getTag());
            if (currentActivity != null){
                currentActivity.applyFilters(items, startYear, endYear);
            }
        }
    }

    /**
     * Does nothing, so a back press routed here never finishes the group; back-key handling lives
     * in the inherited onKeyDown.
     */
    @Override
    public void onBackPressed() {
    }
}
