/*
 * Hosts the settings tab (tab index 4). onCreate starts TabSettingsActivity as its first child.
 * onActivityResult routes child results by request code 10, 9 or 15 and then by result code. Most
 * branches check the activity type or tag of the top Trace from getTraces(). That check decides
 * whether to call into the activity already on top, such as LotListActivity, LotDetailActivity,
 * ITabReload or IApplyFilters, or to open a new screen through showLotList, showLotDetail or
 * showAuctionLive. A static reference set in onCreate makes the running instance reachable from
 * elsewhere.
 */
package com.galvavan.live.auction.app.view;

import android.content.Intent;
import android.os.Bundle;

import com.galvavan.live.auction.app.activity.LotDetailActivity;
import com.galvavan.live.auction.app.activity.LotListActivity;
import com.galvavan.live.auction.app.activity.MainActivity;
import com.galvavan.live.auction.app.activity.TabSettingsActivity;
import com.galvavan.live.auction.app.iface.IApplyFilters;
import com.galvavan.live.auction.app.iface.ITabReload;
import com.galvavan.live.auction.app.models.AuctionObject;
import com.galvavan.live.auction.app.util.Trace;

import java.util.ArrayList;

public class SettingsGroup extends ActivityTracer
{
	/**
	 * Null until onCreate runs; getInstanceOrNull returns whatever was last stored here.
	 */
	private static SettingsGroup instance;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		instance = this;
		mTabIndex = 4;

		Intent intent = new Intent(this, TabSettingsActivity.class);
		// Uses the same tab index 4 that was just stored in mTabIndex.
		startChildActivity(intent, 4);
	}

	/**
	 * The empty body consumes the back key, so pressing back does nothing at this level.
	 */
	@Override
	public void onBackPressed()
	{
	}

	public static SettingsGroup getInstanceOrNull()
	{
		return instance;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// For request 10, result 36 opens the lot list for the returned auction and result 33
		// shows that auction live; any other result is ignored.
		if (requestCode == 10)
		{
			if (resultCode == 36)
			{
				int activityType = ((Trace) getTraces().peek()).getActivityType();

				// Skips opening the lot list when the top activity already has type 5.
				if (activityType != 5)
					showLotList(((AuctionObject) data.getSerializableExtra("auction")).getIndex());
			}
			else if (resultCode == 33)
			{
				AuctionObject auctionObject = (AuctionObject) data.getSerializableExtra("auction");
				showAuctionLive(auctionObject);
			}

			return;
		}

		if (requestCode == 9)
		{
			if (resultCode == 36)
			{
				int action = data.getIntExtra("action", -1);
				int liveAuctionIndex = data.getIntExtra("auctionIndex", -1);

				// An action extra of -1, which is also the default when the extra is absent,
				// either notifies the LotListActivity on top with (-1, -1, 0) or opens the lot
				// list for liveAuctionIndex.
				if (action == -1)
				{
					if (((Trace) getTraces().peek()).getActivityType() == 5)
					{
						LotListActivity activity = (LotListActivity) getLocalActivityManager().getActivity((((Trace) getTraces().peek()).getTag()));
						activity.doAfterAuctionLive(-1, -1, 0);
					}
					else
					{
						showLotList(liveAuctionIndex);
					}
				}
				else if (action == 1)
				{
					int liveLotIndex = data.getIntExtra("currentLotIndex", -1);
					// processLotCount defaults to 0 when the extra is absent.
					int processLotCount = data.getIntExtra("processLotCount", 0);

					if (((Trace) getTraces().peek()).getActivityType() == 5)
					{
						LotListActivity activity = (LotListActivity) getLocalActivityManager().getActivity((((Trace) getTraces().peek()).getTag()));
						activity.doAfterAuctionLive(action, liveLotIndex, processLotCount);
					}
					else
					{
						showLotList(liveAuctionIndex, liveLotIndex, action, processLotCount);
					}
				}
			}
			else if (resultCode == 31)
			{
				int auctionIndex = data.getIntExtra("auctionIndex", -1);
				int lotIndex = data.getIntExtra("currentLotIndex", -1);
				
				// Opens a new detail screen unless the top activity has type 6; in that case the
				// existing LotDetailActivity is reloaded in place with the new indices.
				if (((Trace) getTraces().peek()).getActivityType() != 6)
				{
					showLotDetail(auctionIndex, lotIndex);
				}
				else
				{
					LotDetailActivity activity = (LotDetailActivity) getLocalActivityManager().getActivity((((Trace) getTraces().peek()).getTag()));

					if (activity != null)
						activity.tabReload(auctionIndex, lotIndex);
				}
			}
			else if(resultCode == 2)
			{
				// The top child activity must implement ITabReload, otherwise this cast throws
				// ClassCastException.
				ITabReload activity = (ITabReload) getLocalActivityManager().getActivity((((Trace) getTraces().peek()).getTag()));

				if(activity != null)
				{
					activity.tabReload();
				}
			}
			else if (resultCode == 3)
			{
				int auctionIndex = data.getIntExtra("auctionIndex", -1);
				
				MainActivity p = MainActivity.getInstance();

				// Removes the websocket data that MainActivity holds for this auction, then
				// reloads the top child.
				p.removeWebSocketData(auctionIndex);

				ITabReload activity = (ITabReload) getLocalActivityManager().getActivity((((Trace) getTraces().peek()).getTag()));

				if(activity != null)
				{
					activity.tabReload();
				}
			}

			return;
		}

		if (requestCode == 15)
		{
			// A null result leaves the current filters unchanged.
			if (data != null)
			{
				// The raw list is passed through unchanged to the top activity's applyFilters.
				ArrayList filters = (ArrayList) data.getSerializableExtra("items");

				IApplyFilters cur_activity = (IApplyFilters) getLocalActivityManager().getActivity((((Trace) getTraces().peek()).getTag()));
				if (cur_activity != null)
					cur_activity.applyFilters(filters);
			}

			return;
		}
	}
}
