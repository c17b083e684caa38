/*
 * Shows the paged lot list of one auction and keeps it in step with the auction's live-cast state.
 * A first load fetches the auction, then its lot count info and a first page of lots, and builds
 * the list, toolbar and header in onCreateAfterApiCall only after all three have arrived. Each
 * REST call answers on its own Handler, where msg.what 0 means success, 1 or 2 bring up an
 * internet dialog or notice, 3 shows the blacklist dialog, and the handler first clears its
 * request bit from the shared ProgressDial. Pull-to-refresh prepends or appends pages, tracked by
 * the lowest, highest and total page fields. Live-cast pushes arrive in updateLiveCast, which
 * compares them with the last state seen for the auction and then reloads everything, refreshes
 * the lot count or refreshes a single lot.
 */
package com.galvavan.live.auction.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvavan.live.auction.app.LiveAuctionArtApplication;
import com.galvavan.live.auction.app.R;
import com.galvavan.live.auction.app.adapter.LotListAdapter;
import com.galvavan.live.auction.app.extension.ExtensionsKt;
import com.galvavan.live.auction.app.extension.InsetsKt;
import com.galvavan.live.auction.app.extension.analytics.AnalyticsManager;
import com.galvavan.live.auction.app.models.AnalyticsLog;
import com.galvavan.live.auction.app.models.AuctionObject;
import com.galvavan.live.auction.app.models.BannerObject;
import com.galvavan.live.auction.app.models.LiveCastInfoObject;
import com.galvavan.live.auction.app.models.LiveCastProcess;
import com.galvavan.live.auction.app.models.Lot;
import com.galvavan.live.auction.app.models.LotObject;
import com.galvavan.live.auction.app.models.PageInfo;
import com.galvavan.live.auction.app.models.PageInfoObject;
import com.galvavan.live.auction.app.models.RespLotInfos;
import com.galvavan.live.auction.app.models.StatusLiveCast;
import com.galvavan.live.auction.app.presentation.entity.LiveArtEstimateStatus;
import com.galvavan.live.auction.app.util.Config;
import com.galvavan.live.auction.app.util.DialogSet;
import com.galvavan.live.auction.app.util.ProgressDial;
import com.galvavan.live.auction.app.util.Util;
import com.galvavan.live.auction.app.view.ActivityTracer;
import com.galvavan.live.auction.app.view.LotListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.HashMap;

import junit.framework.Assert;

public class LotListActivity extends BaseActivity {

	/**
	 * Progress bits are distinct powers of two, so each kind of pending request holds its own flag
	 * in the progress dial. Each response handler removes its bit. BIT_CREATED is added in
	 * onCreate and removed only in onCreateAfterApiCall.
	 */
	private static final int BIT_AUCTION = 1;
	private static final int BIT_LOTS_IN_AUCTION = 2;		
	private static final int BIT_LOT_COUNT_INFO = 4;
    private static final int BIT_CREATED = 8;
    private static final int BIT_LOT = 16;

    /*
     * Intent Data
     */
    private int mPageIncludingLotOr1 = -1;
	private int mLotIndex = -1;
	/**
	 * mAction tells the next load what to do. 0 makes the first lot request use tab type 3, 1
	 * scrolls to mLotIndex once the list is built, 4 opens that lot's detail, 5 marks a pending
	 * tab change, and -1 means nothing is pending. mProcessLotCount is used only to pick the page
	 * when mAction is 1.
	 */
	private int mAction;
	private AuctionObject mAuction;
	private int mProcessLotCount = 0;
	private LiveArtEstimateStatus estimateStatus;
    private LinearLayout llLotListEstimatedValue;

	/* List Data */
	private LotObject mSaleInfoLotCount = null;
	private LotListAdapter mAdapter;
	private LinearLayoutManager mLayoutManager;
	/**
	 * Rows shown by the adapter: adapter position 0 is a header, so lot i of this list sits at
	 * adapter position i + 1. getPositionByLotIndex, invalidateLot and the notifyItemRangeInserted
	 * calls all add that offset. The list is cleared and refilled in place, never reassigned,
	 * because this same object is handed to the adapter.
	 */
	private ArrayList<LotObject> mItems = new ArrayList<>();
	private LotListView mListView;
	private RelativeLayout mToolbarLayout;
	private RelativeLayout mToolbarWatchLiveLayout;
	private RelativeLayout mToolbarWatchLiveButtonLayout;
	private TextView tvWaiting;
	private TextView tvWatchLive;
	private TextView tvWatchLiveLot;
	/**
	 * Height of the header title block, measured the first time it appears during a scroll; -1
	 * means it has not been measured yet.
	 */
	private int topLayoutHeight=-1;
	private RelativeLayout mTopInfoLayout;

	/**
	 * Lowest and highest page currently loaded, plus the server's page count. setPageInfo sets
	 * both bounds to the current page, a pull-down moves mPreviousPage down by one and a pull-up
	 * moves mNextPage up by one.
	 */
	private int mPreviousPage = 0;
	private int mNextPage = 0;
	private int mTotalPage = 0;

	/**
	 * Set on every scroll to whether adapter position 0 is the first visible row, and read by the
	 * touch listener.
	 */
	private boolean firstItemVisibleFlag = false;
	private boolean lastItemVisibleFlag = false;
	
	private boolean actionDragFlag = false;
	private float startYPosition = 0;
	private float endYPosition = 0;
	private float moveYPosition = 0;

	private int mAuctionIndex;
	
	/**
	 * Completion flags for the three first-load requests. getAuction1stTime resets all of them,
	 * isApiCallsFinished needs all three to be true, and retryAfterCheckInternet reissues only the
	 * requests whose flag is still false.
	 */
	private boolean mbAuctionLoaded = false;
	private boolean mbLotsInAuctionLoaded = false;
	private boolean mbLotCountInfoLoaded = false;

	/* Button Tab */
	private LinearLayout llTab1Bar;
	private LinearLayout llTab2Bar;
	private LinearLayout llTab3Bar;
	private LinearLayout llTab4Bar;
	private LinearLayout llTab5Bar;
	private RelativeLayout llTab1;
	private ConstraintLayout llTab2;
	private ConstraintLayout llTab3;
	private RelativeLayout llTab4;
	private RelativeLayout llTab5;
	private TextView tvTab1Name;
	private TextView tvTab2Name;
	private TextView tvTab3Name;
	private TextView tvTab4Name;
	private TextView tvTab5Name;

	/**
	 * Current tab, 0 to 3. setTabType copies the old value into mPreviousTabType, so recoveryTab
	 * can return to the last tab when loading a new tab fails.
	 */
	private int mTabType = 0;
	private int mPreviousTabType = 0;

	private PageInfoObject mPageInfo = null;

	/**
	 * Copy of the auction taken when leaving for the sale info or live screen. The onResume check
	 * compares the refreshed auction's live-cast status index with it.
	 */
	private AuctionObject mPrevAuction = null;

	/**
     *  Event 
	 */
	private Handler mApiHandlerForAuction1stTime = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			// The bit is cleared before the switch, so it is released on success, failure and
			// blacklist alike.
			mProgressDial.removeFlag(BIT_AUCTION);
            switch (msg.what) {
                // On success this stores the auction and picks a page, then fires the count-info
                // and lot-page requests together. Both handlers check isApiCallsFinished, so
                // whichever of them answers last builds the UI.
                case 0 : {
                    Bundle data = msg.getData();
                    AuctionObject auction = (AuctionObject)data.getSerializable("auctionObject");
                    mAuction = auction;
                    if (mAdapter != null) {
                        mAdapter.setAuction(mAuction);
                    }
                    // The page is derived from the processed count at 20 lots per page. For
                    // example, 45 processed lots give 45 / 20 = 2 in integer division, plus 1, so
                    // page 3 is requested. Any other action asks for page 1.
                    if (mAction == 1) {
                        // 20 lots per page
                        mPageIncludingLotOr1 = (mProcessLotCount / 20) + 1;
                        mLogMsg.w("mAction: " + mAuction + " mPageIncludingLotOr1: " + mPageIncludingLotOr1 + " processedCount: " + mProcessLotCount + " mLotIndex" + mLotIndex);
                    } else {
                        mPageIncludingLotOr1 = 1;
                    }
                    // A successful auction load resets the retry budget, so later failures get the
                    // full number of retries again.
                    retryInternetCheckCount = 0;
                    mbAuctionLoaded = true;
                    getLotCountInfo1stTime();
                    getLotsInAuction1stTime();
                }
                break;
                case 1 :
                // The retry button of this dialog goes to mDialogHandlerToRetryForAuction, which
                // repeats only the auction request.
                case 2 : {
                    DialogSet.getInstance().showCheckYourInternet(mDialogHandlerToRetryForAuction, mActivityTracer);
                }
                break;
                case 3 : {
                    showBlackListDialog(mActivityTracer);
                }
                break;
                default : {
                    // assertFalse with a true condition always throws, so any unexpected response
                    // code stops here.
                    Assert.assertFalse("this type is not available", true);
                }
            }

			// Returning false lets the Handler go on to its own handleMessage, which does nothing
			// for a plain Handler.
			return false;
		}
	});
	
	/**
	 * Answers the auction request sent from onResume. It reloads everything only when mPrevAuction
	 * is set, both auctions carry a live-cast status, and the status indexes differ. For example,
	 * a stored status of 0 and a new status of 1 trigger getAuction1stTime. If no prior copy
	 * exists, a success changes nothing.
	 */
	private Handler mApiHandlerForAuctionToCheck = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			mProgressDial.removeFlag(BIT_AUCTION);
			switch (msg.what) {
			    case 0 : {
			        Bundle data = msg.getData();
			        AuctionObject auction = (AuctionObject)data.getSerializable("auctionObject");
			
			        if (mPrevAuction != null && auction != null && mPrevAuction.getStatusLiveCast() != null &&
			                auction.getStatusLiveCast() != null && mPrevAuction.getStatusLiveCast().getStatusIndex() != auction.getStatusLiveCast().getStatusIndex()) {
			            mAuction = auction;
			            mPrevAuction = auction;
			            getAuction1stTime();
			        }
			    }
			    break;
			    case 1 :
			    case 2 : {
			        DialogSet.getInstance().showCheckYourInternet(mDialogHandlerToRetryForAuction, mActivityTracer);
			    }
			    break;
			    case 3 : {
			        showBlackListDialog(mActivityTracer);
			    }
	            break;
			    default : {
			        Assert.assertFalse("this type is not available", true);
			    }
			}

			return false;
		}
	});
	
	private Handler mDialogHandlerToRetryForAuction = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			// what 1 is the retry choice. The check allows a retry while the count is 0, 1, 2 or
			// 3, so there are four retries before the quit dialog appears.
			if (msg.what == 1) {
                if (retryInternetCheckCount <= 3) {
                    retryInternetCheckCount++;

                    mProgressDial.addFlag(BIT_AUCTION);
                    mProgressDial.periodicTaskToCheckProgressDial();
                    // The auction request goes back to the first-time handler, so a success
                    // continues with the count and lot requests as usual.
                    mRestManager.getAuction(mApiHandlerForAuction1stTime, mAuctionIndex);
                } else {
                    DialogSet.getInstance().showQuitDialogBecauseNotOnline(mActivityTracer);
                }
			} else {
                Assert.assertFalse("this type is not available", true);
            }

			return false;
		}
	});

    /**
     * Keeps a second retry dialog from stacking up when both the count and the lot first-time
     * requests fail. It is cleared once the dialog answers.
     */
    private boolean mbShowingRetryDialog = false;
	private Handler mDialogHandlerToRetry = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			if (msg.what == 1) {
                // The same four-retry budget as the auction path, shared through
                // retryInternetCheckCount.
                if (retryInternetCheckCount <= 3) {
                    retryInternetCheckCount++;
                    retryAfterCheckInternet();
                } else {
					DialogSet.getInstance().showQuitDialogBecauseNotOnline(mActivityTracer);
                }
                mbShowingRetryDialog = false;
			} else {
                Assert.assertFalse("this type is not available", true);
            }
			
			return false;
		}
	});
	
	/**
	 * First-time lot page handler. It replaces the list with the one-argument setLotListItems,
	 * records page bounds and marks the lots as loaded. Failures go to the single shared retry
	 * dialog.
	 */
	private Handler mApiHandlerGetLotsInAuction1stTime = new Handler(new Handler.Callback() {
        @Override
		public boolean handleMessage(Message msg) {
			mProgressDial.removeFlag(BIT_LOTS_IN_AUCTION);
			switch (msg.what) {
			    case 0 : {
			        Bundle data = msg.getData();
			        RespLotInfos l = (RespLotInfos)data.getSerializable("respLotInfos");

			        // setPageInfo must run before setLotListItems, because the latter sets the
			        // pull mode from the page fields.
			        setPageInfo(l.getPage());
			        setLotListItems(l.getArrLot());
			
			        mbLotsInAuctionLoaded = true;
			        if (isApiCallsFinished()) {
			            onCreateAfterApiCall();
			        }
			    }
    			break;
			    case 1 :
			    case 2 : {
			        showRetryDialog();
			    }
			    break;
			    case 3 : {
			        showBlackListDialog(mActivityTracer);
			    }
                break;
			    default : {
			        Assert.assertFalse("this type is not available", true);
			    }
			}

			// Ends any pull-to-refresh spinner whatever the response code. mListView is still null
			// before the first build.
			if (mListView != null) {
				mListView.onRefreshComplete();
			}
			
			return false;
		}
	});
	
	/**
	 * Handler for all-lots (tab 0) page loads. appendingPosition 1 replaces the list, 0 prepends
	 * an earlier page and 2 appends a later one. The page received becomes the new bound, so the
	 * next pull asks for the page beyond it. For example, with mNextPage 3 a pull-up requests 4,
	 * and this sets mNextPage to 4.
	 */
	private Handler mApiHandlerGetLotsInAuction = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			mProgressDial.removeFlag(BIT_LOTS_IN_AUCTION);
			// Resets the list background to the normal grey, which the typed handler's
			// empty-result path may have changed.
			findViewById(R.id.lot_list_rl_view).setBackgroundColor(Color.parseColor("#a6a8b4"));
			switch (msg.what) {
			    case 0 : {
			        Bundle data = msg.getData();
			        RespLotInfos l = (RespLotInfos)data.getSerializable("respLotInfos");
			        int pos = data.getInt("appendingPosition");
			        int page = data.getInt("page");
			        if (pos == 1) {
			            setLotList(l);
			        } else {
			            if (pos == 0) {
			                mPreviousPage = page;
			            } else if (pos == 2) {
			                mNextPage = page;
			            }
			            setLotListItems(l.getArrLot(), pos);
			        }
			    }
			    break;
			    case 1 :
			    case 2 : {
					// A failed tab load returns to the previous tab and shows a passing notice
					// instead of the blocking retry dialog.
					recoveryTab();
			        showNoInternetNotice();
			    }
			    break;
			    case 3 : {
			        showBlackListDialog(mActivityTracer);
			    }
			    break;
			    default : {
			        Assert.assertFalse("this type is not available", true);
			    }
			}
			
			if (mListView != null) {
				mListView.onRefreshComplete();
			}
			
			return false;
		}
	});
	
	/**
	 * Handler for loads on tabs other than 0. It differs from the all-lots handler only when the
	 * server returns an empty lot array.
	 */
	private Handler mApiHandlerGetLotsInAuctionWithType = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			mProgressDial.removeFlag(BIT_LOTS_IN_AUCTION);
			findViewById(R.id.lot_list_rl_view).setBackgroundColor(Color.parseColor("#a6a8b4"));
			switch (msg.what) {
			    case 0 : {
			        Bundle data = msg.getData();
			        RespLotInfos l = (RespLotInfos)data.getSerializable("respLotInfos");
			        int pos = data.getInt("appendingPosition");
			        int page = data.getInt("page");

			        // An empty replacement page gets one placeholder Lot carrying a no-result
			        // message, so the list shows text instead of nothing. Tabs 1 and 2 have
			        // messages; on other tabs the placeholder is added without text.
			        if (l.getArrLot() != null && l.getArrLot().length == 0) {
			            if (pos == 1) {
			                // Lighter background behind the placeholder row; the next response
			                // resets it to grey.
			                findViewById(R.id.lot_list_rl_view).setBackgroundColor(Color.parseColor("#eaeced"));
			                Lot lt = new Lot();
			                if (getTabType() == 1) {
			                    lt.setNoResult("Theres's no best Lot.");
			                } else if (getTabType() == 2) {
			                    lt.setNoResult("Theres's no worst Lot.");
			                }
			
			                l.addLot(new Lot[]{lt});
			                setLotList(l);
			            } else {
							// An empty earlier or later page still moves the page bound, so the
							// same page is not requested again.
							if (pos == 0) {
								mPreviousPage = page;
							} else if (pos == 2) {
			                    mNextPage = page;
			                }
			                setLotListItems(l.getArrLot(), pos);
			            }
			        } else {
	                    if (pos == 1) {
							setLotList(l);
						} else {
							if (pos == 0) {
								mPreviousPage = page;
							} else if (pos == 2) {
								mNextPage = page;
							}
							setLotListItems(l.getArrLot(), pos);
						}
					}
			    }
			    break;
			    case 1 :
			    case 2 : {
					recoveryTab();
			        showNoInternetNotice();
			    }
			    break;
			    case 3 : {
			        showBlackListDialog(mActivityTracer);
			    }
			    break;
			    default : {
			        Assert.assertFalse("this type is not available", true);
			    }
			}
			
			if (mListView != null) {
				mListView.onRefreshComplete();
			}
			
			return false;
		}
	});
	
	/**
	 * First-time count info. A null lot clears the value. The adapter is usually still null here,
	 * so the value reaches it later through the LotListAdapter constructor in
	 * onCreateAfterApiCall.
	 */
	private Handler mApiHandlerGetLotCountInfo1stTime = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			mProgressDial.removeFlag(BIT_LOT_COUNT_INFO);
			switch (msg.what) {
			    case 0 : {
			        Bundle data = msg.getData();
			        Lot saleInfoApi = (Lot)data.getSerializable("saleInfoLotCount");

			        if (saleInfoApi == null) {
			            mSaleInfoLotCount = null;
			        } else {
			            mSaleInfoLotCount = new LotObject(saleInfoApi);
			            if (mAdapter != null) {
			                mAdapter.setSaleInfoLotCount(mSaleInfoLotCount);
			            }
			        }

			        // Unlike the later refresh handler, this one takes part in the three-flag
			        // completion check.
			        mbLotCountInfoLoaded = true;
			        if (isApiCallsFinished()) {
			            onCreateAfterApiCall();
			        }
			    }
    			break;
    		    case 1 :
    		    case 2 : {
    		        showRetryDialog();
    		    }
    			break;
			    case 3 : {
			        showBlackListDialog(mActivityTracer);
			    }
                break;
    		    default : {
    		        Assert.assertFalse("this type is not available", true);
    		    }
			}
			
			return false;
		}
	});
	
	/**
	 * Count refresh after the list exists, called on tab changes and live-cast progress. It calls
	 * updateLotCount on the adapter and leaves the loaded flags alone.
	 */
	private Handler mApiHandlerGetLotCountInfo = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			mProgressDial.removeFlag(BIT_LOT_COUNT_INFO);
			switch (msg.what) {
			    case 0 : {
			        Bundle data = msg.getData();
			        Lot saleInfoApi = (Lot)data.getSerializable("saleInfoLotCount");

			        if (saleInfoApi == null) {
			            mSaleInfoLotCount = null;
			        } else {
			            mSaleInfoLotCount = new LotObject(saleInfoApi);
			            if (mAdapter != null) {
			                mAdapter.updateLotCount(mSaleInfoLotCount);
			            }
			        }
			    }
    			break;
    		    case 1 :
    		    case 2 : {
    		        showRetryDialog();
    		    }
    			break;
			    case 3 : {
			        showBlackListDialog(mActivityTracer);
			    }
                break;
    		    default : {
    		        Assert.assertFalse("this type is not available", true);
    		    }
			}
			
			return false;
		}
	});
	
	/**
	 * Messages from the adapter. what 31 opens lot detail with arg1 as auction and arg2 as lot, 0
	 * is a header tab click with arg1 as tab (4 opens search), 33 opens the live view and 39 shows
	 * a banner. Other codes are ignored.
	 */
	private Handler mAdapterHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			if (msg.what == 31) {
				int auctionIndex = msg.arg1;
				int lotIndex = msg.arg2;

				showLotDetail(auctionIndex, lotIndex, estimateStatus);
			} else if (msg.what == 0) {
				int tabIndex = msg.arg1;
				if (tabIndex == 4) {
					showSearchInAuction();
				} else {
					changeTabAndGetLotsInAuction(tabIndex);
				}
			} else if (msg.what == 33) {
				showAuctionLive();
			} else if (msg.what == 39) {
				Bundle data = msg.getData();
				BannerObject banner = (BannerObject) data.getSerializable("banner");
				showBannerPopup(banner);
			}
			return false;
		}
	});
	
	/**
	 * Last live-cast info seen for each auction index, used by updateLiveCast as the previous
	 * state. onStop clears it, so the first push after a restart is compared with the auction's
	 * own status codes.
	 */
	private HashMap<Integer, LiveCastInfoObject> previousLiveCastInfos = new HashMap<Integer, LiveCastInfoObject>();

	/**
	 * Single-lot refresh after a live-cast change. When arg1 is 1, the first row of mItems with
	 * the same lot index is replaced and redrawn if it is on screen. A lot not in the current page
	 * is ignored.
	 */
	private Handler mApiHandlerGetLotToRefresh = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			mProgressDial.removeFlag(BIT_LOT);
			switch (msg.what) {
			    case 0 : {
			        if (msg.arg1 == 1) {
			            Bundle data = msg.getData();
			            LotObject updatedLot = (LotObject)data.getSerializable("lot");
			
			            int lotIndex = updatedLot.getIndex();
			
			            int i = 0;
			
			            for(LotObject lot : mItems) {
			                if(lot.getIndex() == lotIndex) {
			                    mItems.set(i, updatedLot);
			                    invalidateLot(i);
			                    break;
			                }
			                i++;
			            }
			        }
			    }
    		    break;
			    case 1 :
			    case 2 : {
			        showRetryDialog();
			    }
			    break;
			    case 3 : {
			        showBlackListDialog(mActivityTracer);
			    }
                break;
			    default : {
			        Assert.assertFalse("this type is not available", true);
			    }
			}
			
			return false;
		}
	});

	private Handler mHandlerShare = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			// what 1 is the user confirming the share dialog.
			if (msg.what == 1) {
				goToPermissionCheck();
			}

			return false;
		}
	});

	RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			super.onScrollStateChanged(recyclerView, newState);
		}
		
		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			View v = recyclerView.getChildAt(0);
			if (v != null) {
				// Approximate scroll distance, assuming equal row heights: first visible position
				// times the first child's height minus its top. For example, position 2 with
				// height 300 and top -50 gives 600 + 50 = 650.
				int offset = mLayoutManager.findFirstVisibleItemPosition() * v.getHeight() - v.getTop();

				LinearLayout totalLayout = v.findViewById(R.id.lot_list_top_info_ll_title);
				// The title block exists only in the header row, so its height is cached the first
				// time the header is seen.
				if(topLayoutHeight==-1 && totalLayout != null){
					topLayoutHeight = totalLayout.getHeight();
				}
				// The floating toolbar appears once the scroll passes the title height, or
				// whenever the first visible row has no title block, meaning the header is off
				// screen.
				if (totalLayout == null || (topLayoutHeight < offset && mToolbarLayout.getVisibility() == View.GONE)) {
					mToolbarLayout.setVisibility(View.VISIBLE);
				}

				// The top info bar appears past 200 px and hides below it after its animation
				// ends. An offset of exactly 200 changes neither state. The visibility checks keep
				// the animation from restarting on every scroll event.
				if (200 < offset && mTopInfoLayout.getVisibility() == View.GONE) {
					mTopInfoLayout.setVisibility(View.VISIBLE);
					Animation animation = AnimationUtils.loadAnimation(LotListActivity.this, R.anim.fade_out);
					mTopInfoLayout.startAnimation(animation);
				}
				if (200 > offset && mTopInfoLayout.getVisibility() == View.VISIBLE) {
					Animation animation = AnimationUtils.loadAnimation(LotListActivity.this, R.anim.fade_in);
					mTopInfoLayout.startAnimation(animation);
					animation.setAnimationListener(new Animation.AnimationListener() {

						@Override
						public void onAnimationStart(Animation animation) {

						}

						@Override
						public void onAnimationRepeat(Animation animation) {

						}

						@Override
						public void onAnimationEnd(Animation animation) {
							mTopInfoLayout.setVisibility(View.GONE);
						}
					});
				}

				// Scrolling back into the header hides the floating toolbar again.
				if (totalLayout != null && topLayoutHeight > offset && mToolbarLayout.getVisibility() == View.VISIBLE) {
					mToolbarLayout.setVisibility(View.GONE);
				}

			}
			
			firstItemVisibleFlag = mLayoutManager.findFirstVisibleItemPosition() == 0;
			
		}
	};
	
	View.OnTouchListener touchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Records drag start and movement for the gesture check on release. The listener
			// always returns false, so the RecyclerView still receives every touch.
			switch(event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				startYPosition = event.getY();
				actionDragFlag = false;
				break;
			case MotionEvent.ACTION_UP:
				endYPosition = event.getY();
				if(!actionDragFlag || lastItemVisibleFlag || firstItemVisibleFlag ||
						(startYPosition > endYPosition && (startYPosition - endYPosition) > 10) ||
						startYPosition < endYPosition) {
				}
				endYPosition = 0;
				actionDragFlag = false;
				break;
			case MotionEvent.ACTION_MOVE:
				actionDragFlag = true;
				moveYPosition = event.getY();
				break;
			}
			
			return false;
		}
	};
	
	View.OnClickListener toolbarClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
            // Fast repeated taps are dropped.
            if (isDoubleClick()) {
                return;
            }
            int tabIndex = 0;
            Message msg = new Message();
            msg.arg1 = v.getId();
            switch(v.getId()) {
                // The four toolbar tabs map to tab indexes 0 to 3. The fifth opens search instead
                // of loading lots.
                case R.id.lot_list_top_info_toolbar_ll_tab1:
                    tabIndex = 0;
					changeTabAndGetLotsInAuction(tabIndex);
                    break;
                case R.id.lot_list_top_info_toolbar_ll_tab2:
                    tabIndex = 1;
					changeTabAndGetLotsInAuction(tabIndex);
                    break;
                case R.id.lot_list_top_info_toolbar_ll_tab3:
                    tabIndex = 2;
					changeTabAndGetLotsInAuction(tabIndex);
                    break;
                case R.id.lot_list_top_info_toolbar_ll_tab4:
                    tabIndex = 3;
					changeTabAndGetLotsInAuction(tabIndex);
                    break;
                case R.id.lot_list_top_info_toolbar_ll_tab5:
					showSearchInAuction();
                    break;
				case R.id.lot_list_top_info_toolbar_rl_watch_live:
					showAuctionLive();
					break;
            }
		}
	};
	
	PullToRefreshBase.OnRefreshListener2 refreshListener = new PullToRefreshBase.OnRefreshListener2() {
		@Override
		public void onPullDownToRefresh(PullToRefreshBase refreshView) {
			// Pull-down loads the page before the lowest loaded one into position 0. For example,
			// mPreviousPage 3 requests page 2. At page 1 there is nothing earlier, so the bound is
			// clamped and the spinner ends.
			int pageIndex = mPreviousPage-1;
			
			if (pageIndex < 1) {
				mPreviousPage = 1;
				mListView.onRefreshComplete();
			} else {
				getLotsInAuctionByPage(pageIndex, 0);

				AnalyticsLog.getInstance().goPreviousPage("lot list");
			}
		}
		
		@Override
		public void onPullUpToRefresh(PullToRefreshBase refreshView) {
			// Pull-up loads the page after the highest loaded one. Past the total it clamps to
			// mTotalPage and ends the spinner.
			int pageIndex = mNextPage+1;

			if (pageIndex > mTotalPage) {
				mNextPage = mTotalPage;
				mListView.onRefreshComplete();
			} else {
				getLotsInAuctionByPage(pageIndex, 2);

				AnalyticsLog.getInstance().goNextPage("lot list");
			}
		}
	};

	/**
	 * One-second ticker for remaining-time display. It keeps rescheduling itself only while the
	 * activity is not finishing and MainActivity's current tab is this activity's tab; otherwise
	 * it removes itself. onResume and onCreateAfterApiCall start it again.
	 */
	Handler mRemainingTimeHandler = new Handler();
	Runnable mRemainingTimeRunnable = new Runnable() {
		
		@Override
		public void run() {
			if(!isFinishing() && MainActivity.getInstance().getTabIndexCurrent() == mActivityTracer.mTabIndex) {
				updateRemainingTime();
				mRemainingTimeHandler.postDelayed(mRemainingTimeRunnable, 1000);
			}
			else {
				mRemainingTimeHandler.removeCallbacks(mRemainingTimeRunnable);
			}
				
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Only the layout, progress dial and intent extras are prepared here; network loading
		// waits for startAfterAnimation.
		super.onCreate(savedInstanceState);		

        setContentView(R.layout.layout_lot_list);
		ExtensionsKt.setTranslucentStatusBar(this);
		InsetsKt.addSystemTopPadding(findViewById(R.id.rl_lot_list), findViewById(R.id.rl_lot_list));
		
		// The parent is cast to ActivityTracer, so this activity must run as a child of one. The
		// tracer is used for dialogs and for child screens.
		mActivityTracer = (ActivityTracer)getParent();
		
		rlNotice = (RelativeLayout)findViewById(R.id.lot_list_notice_layout);
		RelativeLayout dialLayout = (RelativeLayout)findViewById(R.id.lot_list_progress_dial);
		dialLayout.setOnClickListener(this);
		dialLayout.setVisibility(View.GONE);
		mProgressDial = new ProgressDial(dialLayout, 1000, 200);
        // The created bit keeps the progress dial pending until the first full build in
        // onCreateAfterApiCall removes it.
        mProgressDial.addFlag(BIT_CREATED);
		mProgressDial.periodicTaskToCheckProgressDial(0);
		
		Intent intent = getIntent();
		mAuctionIndex = intent.getIntExtra("auctionIndex", -1);
		mAction = intent.getIntExtra("action", -1);
		mLotIndex = intent.getIntExtra("lotIndex", -1);
		mProcessLotCount = intent.getIntExtra("processLotCount", 0);
		// A missing estimate status defaults to NONE, so estimateStatus is never null after
		// onCreate.
		if(intent.getSerializableExtra("EXTRA_ESTIMATE_STATUS") != null) {
			estimateStatus = (LiveArtEstimateStatus) intent.getSerializableExtra("EXTRA_ESTIMATE_STATUS");
		} else {
			estimateStatus = LiveArtEstimateStatus.NONE;
		}
	}

	@Override
	public void startAfterAnimation() {
		super.startAfterAnimation();
		
		getAuction1stTime();
	}

	/**
	 * Re-enters with a new action, such as scrolling to a lot, and reloads everything so the
	 * action runs after the rebuild.
	 */
	public void doAfterAuctionLive(int action, int lotIndex, int processLotCount) {
		mAction = action;
		mLotIndex = lotIndex;
		mProcessLotCount = processLotCount;
		getAuction1stTime();
	}
	
	private void getAuction1stTime() {
		// Resetting the three flags makes a reload, such as one after a live-cast status change,
		// rebuild the whole UI through onCreateAfterApiCall once all three responses arrive.
		retryInternetCheckCount = 0;
		
		mbAuctionLoaded = false;
		mbLotsInAuctionLoaded = false;
		mbLotCountInfoLoaded = false;
		
		mProgressDial.addFlag(BIT_AUCTION);
		mProgressDial.periodicTaskToCheckProgressDial();
		
		mRestManager.getAuction(mApiHandlerForAuction1stTime, mAuctionIndex);
	}

	private void showRetryDialog() {
	    if (!mbShowingRetryDialog) {
            mbShowingRetryDialog = true;
            DialogSet.getInstance().showCheckYourInternet(mDialogHandlerToRetry, mActivityTracer);
        }
	}

	private void retryAfterCheckInternet() {
		// The auction itself is already loaded when this runs, so only the two dependent requests
		// are repeated, and only if they have not finished.
		if (!mbLotsInAuctionLoaded) {
			getLotsInAuction1stTime();
		}

		if(!mbLotCountInfoLoaded) {
			getLotCountInfo1stTime();
		}
	}
	
	private void getLotsInAuction1stTime() {
		mProgressDial.addFlag(BIT_LOTS_IN_AUCTION);
		mProgressDial.periodicTaskToCheckProgressDial();
		
		// Action 0 opens on tab type 3 at page 1 and is then consumed, so later first-time loads
		// use the all-lots path. Both calls pass appending position 1, meaning replace.
		if (mAction == 0) {
			setTabType(3);
			mRestManager.getLotsInAuctionByTabType(mApiHandlerGetLotsInAuction1stTime, 3, mAuctionIndex, 1, 1);
			mAction = -1;
		} else {
			setTabType(0);
			mRestManager.getLotsInAuction(mApiHandlerGetLotsInAuction1stTime, mAuctionIndex, mPageIncludingLotOr1, 1);
		}
	}
	
	/**
	 * This and getLotCountInfo send the same request but answer on different handlers: this one
	 * feeds the first-build check, the other only updates the adapter.
	 */
	private void getLotCountInfo1stTime() {
		mProgressDial.addFlag(BIT_LOT_COUNT_INFO);
		mProgressDial.periodicTaskToCheckProgressDial();
		
		mRestManager.getLotCountInfo(mApiHandlerGetLotCountInfo1stTime, mAuctionIndex);
	}
	
	private void getLotCountInfo() {
		mProgressDial.addFlag(BIT_LOT_COUNT_INFO);
		mProgressDial.periodicTaskToCheckProgressDial();
		
		mRestManager.getLotCountInfo(mApiHandlerGetLotCountInfo, mAuctionIndex);
	}
	
	/**
	 * Reloads the current tab as a replacement. Tab 0 uses mPageIncludingLotOr1; other tabs always
	 * start at page 1.
	 */
	private void getLotsInAuction() {
		int tabIndex = getTabType();
		
		mProgressDial.addFlag(BIT_LOTS_IN_AUCTION);
		mProgressDial.periodicTaskToCheckProgressDial();
		
		if (tabIndex == 0) {
			mRestManager.getLotsInAuction(mApiHandlerGetLotsInAuction, mAuctionIndex, mPageIncludingLotOr1, 1);
		} else {
			mRestManager.getLotsInAuctionByTabType(mApiHandlerGetLotsInAuctionWithType, tabIndex, mAuctionIndex, 1, 1);
		}
	}
	
	/**
	 * loc is the appending position: 0 prepends the page and 2 appends it.
	 */
	private void getLotsInAuctionByPage(int pageIndex, int loc) {
		int tabIndex = getTabType();
		
		mProgressDial.addFlag(BIT_LOTS_IN_AUCTION);
		mProgressDial.periodicTaskToCheckProgressDial();
		
		if (tabIndex == 0) {
			mRestManager.getLotsInAuction(mApiHandlerGetLotsInAuction, mAuctionIndex, pageIndex, loc);
		} else {
			mRestManager.getLotsInAuctionByTabType(mApiHandlerGetLotsInAuctionWithType, tabIndex, mAuctionIndex, pageIndex, loc);
		}
	}

	private void showNoInternetNotice() {
		// Uses a separate double-click guard so repeated failures do not stack notices.
		if (mCheckNoInternetNotice.isDoubleClick()) {
			return;
		}
		DialogSet.getInstance().showNoticeNoInternet(mActivityTracer, rlNotice);
	}

	@Override
	public void onCreateAfterApiCall() {
        mProgressDial.removeFlag(BIT_CREATED);

        mListView = (LotListView) findViewById(R.id.lot_list_pv_list);

		mLayoutManager = new LinearLayoutManager(this, LinearLayout.VERTICAL, false);

		mListView.getRefreshableView().setLayoutManager(mLayoutManager);

		// The adapter receives the shared mItems list and the count info gathered before it
		// existed.
		mAdapter = new LotListAdapter(mAdapterHandler, this, mAuction, mItems, mSaleInfoLotCount, estimateStatus);
		mAdapter.setTabType(getTabType());

		mListView.setMode(PullToRefreshBase.Mode.BOTH);
		mListView.getRefreshableView().setOnScrollListener(scrollListener);
		mListView.getRefreshableView().setOnTouchListener(touchListener);
		mListView.setOnRefreshListener(refreshListener);
		mListView.getRefreshableView().setAdapter(mAdapter);

		mToolbarLayout = (RelativeLayout)findViewById(R.id.lot_list_rl_toolbar_include);
		View ll = mToolbarLayout.findViewById(R.id.lot_list_toolbar_include);
		mToolbarWatchLiveLayout = ll.findViewById(R.id.lot_list_top_info_toolbar_rl_watch_live);
		mToolbarWatchLiveLayout.setOnClickListener(toolbarClickListener);

		mToolbarWatchLiveButtonLayout = ll.findViewById(R.id.lot_list_top_info_toolbar_rl_watch_live_button);
		tvWaiting = ll.findViewById(R.id.lot_list_top_info_toolbar_tv_waiting_txt);
		tvWatchLive = ll.findViewById(R.id.lot_list_top_info_toolbar_tv_watch_live_button_txt);
		tvWatchLiveLot = ll.findViewById(R.id.lot_list_top_info_toolbar_tv_watch_live_button_lot);

		llTab1 = ll.findViewById(R.id.lot_list_top_info_toolbar_ll_tab1);
		llTab2 = ll.findViewById(R.id.lot_list_top_info_toolbar_ll_tab2);
		llTab3 = ll.findViewById(R.id.lot_list_top_info_toolbar_ll_tab3);
		llTab4 = ll.findViewById(R.id.lot_list_top_info_toolbar_ll_tab4);
		llTab5 = ll.findViewById(R.id.lot_list_top_info_toolbar_ll_tab5);
		tvTab1Name = ll.findViewById(R.id.lot_list_top_info_toolbar_tv_tab1_name);
		tvTab2Name = ll.findViewById(R.id.lot_list_top_info_toolbar_tv_tab2_name);
		tvTab3Name = ll.findViewById(R.id.lot_list_top_info_toolbar_tv_tab3_name);
		tvTab4Name = ll.findViewById(R.id.lot_list_top_info_toolbar_tv_tab4_name);
		tvTab5Name = ll.findViewById(R.id.lot_list_top_info_toolbar_tv_tab5_name);
		llTab1Bar = ll.findViewById(R.id.lot_list_top_info_toolbar_ll_tab1_bar);
		llTab2Bar = ll.findViewById(R.id.lot_list_top_info_toolbar_ll_tab2_bar);
		llTab3Bar = ll.findViewById(R.id.lot_list_top_info_toolbar_ll_tab3_bar);
		llTab4Bar = ll.findViewById(R.id.lot_list_top_info_toolbar_ll_tab4_bar);
		llTab5Bar = ll.findViewById(R.id.lot_list_top_info_toolbar_ll_tab5_bar);

		llTab1.setOnClickListener(toolbarClickListener);
		llTab2.setOnClickListener(toolbarClickListener);
		llTab3.setOnClickListener(toolbarClickListener);
		llTab4.setOnClickListener(toolbarClickListener);
		llTab5.setOnClickListener(toolbarClickListener);

		mTopInfoLayout = (RelativeLayout)findViewById(R.id.lot_list_top_info2);

		llLotListEstimatedValue = ll.findViewById(R.id.ll_lot_list_estimated_value);

		mTopInfoLayout.setVisibility(View.GONE);
		mToolbarLayout.setVisibility(View.GONE);
		updateToolBar();
		ViewGroup topInfo = (ViewGroup)findViewById(R.id.lot_list_top_info);
		ViewGroup topInfo2 = (ViewGroup)findViewById(R.id.lot_list_top_info2);
		TextView tv_vendor = (TextView)findViewById(R.id.lot_list_top_info__tv_vendor);
		TextView tv_date = (TextView)findViewById(R.id.lot_list_top_info_tv_date);
		TextView tv_time = (TextView)findViewById(R.id.lot_list_top_info_tv_time);
		TextView tv_name = (TextView)findViewById(R.id.lot_list_top_info__tv_name2);
		TextView tv_vendor2 = (TextView)findViewById(R.id.lot_list_top_info__tv_vendor2);

		ImageView ivBack = (ImageView)findViewById(R.id.lot_list_top_info_iv_back);
		ImageView ivBack2 = (ImageView)findViewById(R.id.lot_list_top_info_iv_back2);
		TextView tvDetail = (TextView)findViewById(R.id.lot_list_top_info_tv_detail);
		TextView tvDetail2 = (TextView)findViewById(R.id.lot_list_top_info_tv_detail2);
		RelativeLayout rlDetail = (RelativeLayout)findViewById(R.id.lot_list_top_info_rl_detail);
		RelativeLayout rlDetail2 = (RelativeLayout)findViewById(R.id.lot_list_top_info_rl_detail2);
		RelativeLayout rlShare = (RelativeLayout)findViewById(R.id.lot_list_top_info_rl_share);
		ImageView rlShare2 = (ImageView)findViewById(R.id.lot_list_top_info_iv_share2);

		// format 0: date, format 1: time
		String date_text = Util.formatDateTimeUS(mAuction.getBeginDateOfAuction(), 0);
		String time_text = Util.formatDateTimeUS(mAuction.getBeginDateOfAuction(), 1);

		tv_date.setText(date_text);
		tv_time.setText(time_text);
		tv_name.setText(mAuction.getAuctionName());
		// Vendor line: with house A, city B and sale type C, showLocCity gives "A, B, C" and
		// otherwise "A, C". With no sale type it is always "A, B".
		if (!TextUtils.isEmpty(mAuction.getOnlineSaleType())) {
			if (mAuction.isShowLocCity()) {
				tv_vendor.setText(mAuction.getAuctionHouseName() + ", "
						+ mAuction.getHostCityName() + ", "
						+ mAuction.getOnlineSaleType());
				tv_vendor2.setText(mAuction.getAuctionHouseName() + ", "
						+ mAuction.getHostCityName() + ", "
						+ mAuction.getOnlineSaleType());
			} else {
				tv_vendor.setText(mAuction.getAuctionHouseName() + ", "
						+ mAuction.getOnlineSaleType());
				tv_vendor2.setText(mAuction.getAuctionHouseName() + ", "
						+ mAuction.getOnlineSaleType());
			}
		} else {
			tv_vendor.setText(mAuction.getAuctionHouseName() + ", "
					+ mAuction.getHostCityName());
			tv_vendor2.setText(mAuction.getAuctionHouseName() + ", "
					+ mAuction.getHostCityName());
		}

		ivBack.setOnClickListener(this);
		ivBack2.setOnClickListener(this);
		rlDetail.setOnClickListener(this);
		rlDetail2.setOnClickListener(this);
		rlShare.setOnClickListener(this);
		rlShare2.setOnClickListener(this);

		// The full header starts visible and the compact top bar hidden; the scroll listener
		// toggles the compact bar later.
		topInfo.setVisibility(View.VISIBLE);
		topInfo2.setVisibility(View.GONE);

		// Mode BOTH was set above only as a start; this narrows it to the directions that actually
		// have more pages.
		setPullToRefreshModeByPage();

		updateTab();

		findViewById(R.id.lot_list_rl_view).setVisibility(View.VISIBLE);

		// The scroll to the target lot is delayed 200 ms so the new adapter has laid out its rows.
		// Clearing the action and page afterwards makes later reloads start at the top of page 1.
		// Action 4 opens the lot after 100 ms.
		if (mAction == 1) {
			scrollToPositionWithOffsetAfterDelay(200, getPositionByLotIndex(mLotIndex));
			mAction = -1;
			mPageIncludingLotOr1 = 1;
		} else if (mAction == 4) {
			showLotDetailAfterDelay(100);
			mAction = -1;
		}
		
		super.onCreateAfterApiCall();

		startPeriodicTaskRemainingTime();
		// Passing the current tab again pushes it to the new adapter. Because setTabType copies
		// the old value, the previous tab now equals the current one.
		changeTab(getTabType());
	}

	private void updateToolBar() {
		// WebSocket data is used only while the auction's status index is 1; otherwise the
		// auction's own codes are used. If those codes are missing, the method returns and the
		// toolbar keeps its layout defaults.
		LiveCastInfoObject liveCastInfo;
		if (mAuction.getStatusLiveCast().getStatusIndex() == 1) {
			liveCastInfo = MainActivity.getInstance().getWebSocketDataOrNull(mAuction.getIndex());
		} else {
			liveCastInfo = null;
		}

		int statusIndex;
		int processIndex;

		if (liveCastInfo == null) {
			if (mAuction == null || mAuction.getLiveCastStatusCode() == null || mAuction.getLiveCastSubType() == null)
				return;
			statusIndex = new StatusLiveCast(mAuction.getLiveCastStatusCode()).getStatusIndex();
			processIndex = new LiveCastProcess(mAuction.getLiveCastSubType()).getProcessIndex();
		} else {
			statusIndex = liveCastInfo.getStatusLiveCast().getStatusIndex();
			processIndex = liveCastInfo.getLiveCastProcess().getProcessIndex();
		}

		if (statusIndex == 1) {
			mToolbarWatchLiveLayout.setVisibility(View.VISIBLE);
			// Process 1 to 4 shows the watch-live button, with the current lot number when the
			// socket supplies one. Process 0 shows the waiting text instead. Any other process
			// hides the whole watch-live area.
			if (processIndex == 1 || processIndex == 2 || processIndex == 3 || processIndex == 4) {
				mToolbarWatchLiveButtonLayout.setVisibility(View.VISIBLE);
				tvWaiting.setVisibility(View.GONE);
				if (liveCastInfo != null && liveCastInfo.getSaleLotNumber() != null) {
					tvWatchLiveLot.setText("current Lot " + liveCastInfo.getSaleLotNumber());
					tvWatchLiveLot.setVisibility(View.VISIBLE);
				} else {
					tvWatchLiveLot.setVisibility(View.GONE);
				}
			} else if (processIndex == 0) {
				mToolbarWatchLiveButtonLayout.setVisibility(View.GONE);
				tvWaiting.setVisibility(View.VISIBLE);
			} else {
				mToolbarWatchLiveLayout.setVisibility(View.GONE);
			}
		} else {
			mToolbarWatchLiveLayout.setVisibility(View.GONE);
		}

		// Tab visibility by status: 1, 2, 3, 5 and 6 show tabs 1, 2, 3 and 5. Status 0, 4 and 7
		// show tabs 1 and 5, plus tab 4 only when the auction has a highlight image. Any other
		// status leaves visibility unchanged.
		if (statusIndex == 1) {
			llTab1.setVisibility(View.VISIBLE);
			llTab2.setVisibility(View.VISIBLE);
			llTab3.setVisibility(View.VISIBLE);
			llTab4.setVisibility(View.GONE);
			llTab5.setVisibility(View.VISIBLE);
		} else if (statusIndex == 0 || statusIndex == 4 || statusIndex == 7) {
			llTab1.setVisibility(View.VISIBLE);
			llTab2.setVisibility(View.GONE);
			llTab3.setVisibility(View.GONE);
			llTab5.setVisibility(View.VISIBLE);
			if (TextUtils.isEmpty(mAuction.getHighlightImage())) {
				llTab4.setVisibility(View.GONE);
			} else {
				llTab4.setVisibility(View.VISIBLE);
			}
		} else if (statusIndex == 2 || statusIndex == 3 || statusIndex == 5 || statusIndex == 6) {
			llTab1.setVisibility(View.VISIBLE);
			llTab2.setVisibility(View.VISIBLE);
			llTab3.setVisibility(View.VISIBLE);
			llTab4.setVisibility(View.GONE);
			llTab5.setVisibility(View.VISIBLE);
		}

		if (estimateStatus == LiveArtEstimateStatus.AVAILABLE) {
			llLotListEstimatedValue.setVisibility(View.VISIBLE);
		} else {
			llLotListEstimatedValue.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Returns the adapter position, which is the list index plus 1 for the header, or -1 when the
	 * lot is not in the loaded pages.
	 */
	private int getPositionByLotIndex(int lotIndex) {
		for(int i = 0; i < mItems.size(); i++) {
            LotObject l = mItems.get(i);
			if(l.getIndex() == lotIndex) {
				return i+1;
			}
		}
		
		return -1;
	}
	
	public void setPageInfo(PageInfo page) {
		// Both bounds are set to the current page, so after a replacement the loaded range is that
		// single page.
		mPageInfo = new PageInfoObject(page);
		mPreviousPage  = mPageInfo.getCurrenctPageIndex();
		mNextPage = mPageInfo.getCurrenctPageIndex();
		mTotalPage = mPageInfo.getTotalPageCount();
	}
	
	public PageInfoObject getPageInfo() {
		return mPageInfo;
	}
	
	public void setLotList(RespLotInfos obj) {
		setPageInfo(obj.getPage());
		setLotListItems(obj.getArrLot(), 1);
	}

	public void setLotListItems(Lot[] api) {
		// The rows are built in a scratch list first and then copied into mItems, keeping the
		// adapter's list object the same.
		ArrayList<LotObject> arr = new ArrayList<>(32);
		arr.clear();

		for(int i = 0; i < api.length; i++) {
			arr.add(new LotObject(api[i]));
		}

		mItems.clear();
		mItems.addAll(arr);

		// Before the first build the adapter is null, so only the data is stored. Once it exists,
		// the list either scrolls to the target lot for action 1 or returns to the top.
		if (mAdapter != null) {
			mAdapter.notifyDataSetChanged();
			if (mAction == 1) {
				scrollToPositionWithOffsetAfterDelay(200, getPositionByLotIndex(mLotIndex));
				mAction = -1;
				mPageIncludingLotOr1 = 1;
			} else {
				scrollToPositionAfterDelay(100, 0);
			}
		}

		setPullToRefreshModeByPage();
	}
	
	// pos 1: replace the list, 0: prepend a previous page, 2: append a next page
	public void setLotListItems(Lot[] api, int pos) {
		// The rows are built first so the prepend and append branches know how many rows to
		// report.
		ArrayList<LotObject> arr = new ArrayList<>(32);
		arr.clear();
		Lot a;

		for(int i = 0; i < api.length; i++) {
			a = api[i];
			arr.add(new LotObject(a));	
		}

		int i = 0;
		// Logs the lot index of each received row in order.
		for (LotObject lot : arr) {
			mLogMsg.e("[" + i++ + "] lotIndex: " + lot.getIndex());
		}
		
		if (pos == 1) {
			mItems.clear();
			mItems.addAll(arr);		
			
			if (mAdapter != null) {
				mAdapter.notifyDataSetChanged();
				// A completed replacement consumes the pending tab-change action.
				if (mAction == 5) {
					mAction = -1;
				}
				mLayoutManager.scrollToPositionWithOffset(0, 0);
			}
		} else if(pos == 0) {
			// Prepended rows start at adapter position 1, after the header. Scrolling to
			// arr.size() + 1 keeps the row that was first in view; for example, 20 new lots put it
			// at adapter position 21. The later -46 dp smooth scroll then shows a little of the
			// new page.
			mItems.addAll(0, arr);
	
			if (mAdapter != null) {
		        mAdapter.notifyItemRangeInserted(1, arr.size());
		        scrollToPositionAfterDelay(100, arr.size()+1);

		        smoothScrollByAfterDelay(300, -46);
			}
		} else if(pos == 2) {
			// New rows start right after the old last row, at adapter position old size + 1. For
			// example, 40 rows mean insertion begins at adapter position 41. A 46 dp smooth scroll
			// then reveals the start of the new page.
			int lastPosition = mItems.size();
			mItems.addAll(arr);
			
			if (mAdapter != null) {	
				mAdapter.notifyItemRangeInserted(lastPosition+1, arr.size());
				
				smoothScrollByAfterDelay(100, 46);
			}
		} else {
			Assert.assertFalse("this type is not available", true);
		}

		setPullToRefreshModeByPage();
	}

	public void scrollToPositionAfterDelay(long delay, final int position) {
		// new Handler() binds to the calling thread's looper, here the main thread. Any failure in
		// the delayed scroll, such as a null list, is logged and ignored.
		final Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				try {
					((RecyclerView) mListView.getRefreshableView()).scrollToPosition(position);
				} catch (Exception e) {
					mLogMsg.e(e);
				}
			}
		}, delay);
	}

	public void smoothScrollToPositionAfterDelay(long delay, final int position) {
		final Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				try {
					((RecyclerView) mListView.getRefreshableView()).smoothScrollToPosition(position);
				} catch (Exception e) {
					mLogMsg.e(e);
				}
			}
		}, delay);
	}
	
	/**
	 * Scrolls a row to just below the toolbar, using the toolbar's measured height as the offset.
	 * When the target is past the first row, the compact top bar is shown, and if live-cast data
	 * exists the live toolbar is shown with the current lot number. It returns early if the
	 * toolbar views have not been built yet.
	 */
	public void scrollToPositionWithOffsetAfterDelay(long delay, final int position) {
		final Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				try {
					if(mItems.size() > 1 && position > 1) {
						mTopInfoLayout.setVisibility(View.VISIBLE);
					} else {
						mTopInfoLayout.setVisibility(View.GONE);
					}

					LiveCastInfoObject liveCastInfo = MainActivity.getInstance().getWebSocketDataOrNull(mAuctionIndex);
					if(liveCastInfo != null) {
						if(mToolbarLayout == null || mToolbarWatchLiveLayout == null || mToolbarWatchLiveButtonLayout == null
								|| tvWaiting == null || tvWatchLiveLot == null) {
							return;
						}

						if(mItems.size() > 1 && position > 1) {
							mToolbarLayout.setVisibility(View.VISIBLE);

							mToolbarWatchLiveLayout.setVisibility(View.VISIBLE);
							mToolbarWatchLiveButtonLayout.setVisibility(View.VISIBLE);

							String txt = "current Lot " + liveCastInfo.getSaleLotNumber();

							if(TextUtils.isEmpty(liveCastInfo.getSaleLotNumber())) tvWatchLiveLot.setVisibility(View.GONE);
							else {
								tvWatchLiveLot.setText(txt);
								tvWatchLiveLot.setVisibility(View.VISIBLE);
							}

							tvWaiting.setVisibility(View.GONE);
						} else {
							mToolbarLayout.setVisibility(View.GONE);
						}
					}
					int toolbar_height = findViewById(R.id.lot_list_top_info_toolbar_ll_toolbar).getMeasuredHeight();
					mLayoutManager.scrollToPositionWithOffset(position, toolbar_height);
					mLogMsg.e("scroll position: " + position + " height: " + toolbar_height);
				} catch (Exception e) {
					mLogMsg.e(e);
				}
			}
		}, delay);
		
	}
	
	/**
	 * dip is converted to pixels with Util.dp2px, so the distance is the same on every screen
	 * density.
	 */
	public void smoothScrollByAfterDelay(long delay, final int dip) {
		final Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				try {
					((RecyclerView) mListView.getRefreshableView()).smoothScrollBy(0, Util.dp2px(LotListActivity.this, dip));
				} catch (Exception e) {
					mLogMsg.e(e);
				}
			}
		}, delay);
	}
	
	private boolean isApiCallsFinished() {
		// True only when the auction, lot page and count info responses have all succeeded since
		// the last reset.
		if(mbLotsInAuctionLoaded && mbLotCountInfoLoaded && mbAuctionLoaded) return true;
		
		return false;
	}

	public void showLotDetailAfterDelay(long delay) {
		final Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// mAuctionIndex and mLotIndex are read when the delay ends, and this overload logs
				// no analytics event.
				showLotDetail(mAuctionIndex, mLotIndex);
			}
		}, delay);
	}
	
	@Override
	protected void onStop() {
		// Forgetting the previous live-cast states makes the next push compare against the
		// auction's status codes.
		previousLiveCastInfos.clear();
		super.onStop();
	}

	@Override
	public void updateLiveCast(LiveCastInfoObject liveCastInfo) {

		int auctionIndex = liveCastInfo.getAuctionIndex();
		// Pushes for other auctions are ignored.
		if (auctionIndex != mAuctionIndex) {	
			return;
		}

		LiveCastInfoObject previousInfo = previousLiveCastInfos.get(mAuctionIndex);
		int statusIndex;
		int processIndex;
		int previousStatusIndex;
		int previousProcessIndex;

		statusIndex = liveCastInfo.getStatusLiveCast().getStatusIndex();
		processIndex = liveCastInfo.getLiveCastProcess().getProcessIndex();

		// With no earlier push, the baseline comes from the auction's own codes. If those are
		// missing, the method returns without recording this push, so the next push uses the same
		// fallback.
		if (previousInfo == null) {
			if (mAuction == null || mAuction.getLiveCastStatusCode() == null || mAuction.getLiveCastSubType() == null)
                return;
			previousStatusIndex = new StatusLiveCast(mAuction.getLiveCastStatusCode()).getStatusIndex();
            previousProcessIndex = new LiveCastProcess(mAuction.getLiveCastSubType()).getProcessIndex();
		} else {
			previousStatusIndex = previousInfo.getStatusLiveCast().getStatusIndex();
			previousProcessIndex = previousInfo.getLiveCastProcess().getProcessIndex();
		}

		// A status change reloads everything. Within live status 1, moving to process 1 from 0 or
		// -1 shows the watch button, while moving to process 1 from 2 to 4 only updates the lot
		// number. Process 2 to 4 refreshes the header, the count and the lot in play. For example,
		// previous status 1 process 0 followed by status 1 process 1 shows the button.
		if (statusIndex != previousStatusIndex) {
			getAuction1stTime();
		} else if (statusIndex == 1) {
			if (processIndex == 1) {
				if (previousProcessIndex == 0 || previousProcessIndex == -1) {
					showWatchLiveButton(liveCastInfo);
				} else if (previousProcessIndex == 2 || previousProcessIndex == 3 || previousProcessIndex == 4) {
					updateLotNumberByLiveCast(liveCastInfo);
					if (mAdapter != null) {
						mAdapter.updateLotNumberByLiveCast(liveCastInfo);
					}
				}
			} else if (processIndex == 2 || processIndex == 3 || processIndex == 4) {
				if (mAdapter != null) {
					mAdapter.updateHeader(liveCastInfo);
				}
				getLotCountInfo();
				updateLotStatus(liveCastInfo.getLotIndex());
			}
		}

		// Stored under the push's own auction index, which equals mAuctionIndex after the check at
		// the top.
		previousLiveCastInfos.put(liveCastInfo.getAuctionIndex(), liveCastInfo);
	}

	private void updateLotStatus(int lotIndex) {
		// A lot is fetched again only if it is on a loaded page; otherwise the push changes no
		// row.
		for(LotObject lot : mItems) {
			if(lot.getIndex() == lotIndex) {
				getLotToRefresh(lotIndex);
				return;
			}
		}
	}

	private void getLotToRefresh(int lotIndex) {
		mProgressDial.addFlag(BIT_LOT);
		mProgressDial.periodicTaskToCheckProgressDial();

		mRestManager.getLotInAuction(mApiHandlerGetLotToRefresh, mAuctionIndex, lotIndex);
	}

	/**
	 * position is an mItems index; the header shifts it by one in the adapter. Only rows on screen
	 * are redrawn. For example, first visible 5 with 8 children and item 6 gives wanted position
	 * 7, which is child 2.
	 */
	private void invalidateLot(int position) {
		int firstVisiblePosition = mLayoutManager.findFirstVisibleItemPosition();
		int childCount = mLayoutManager.getChildCount();
		int wantedChild = position + 1;
		if (wantedChild < firstVisiblePosition || wantedChild >= firstVisiblePosition + childCount) {
			return;
		}

		View wantedView = mLayoutManager.getChildAt(wantedChild - firstVisiblePosition);
		RecyclerView.ViewHolder viewHolder = mListView.getRefreshableView().getChildViewHolder(wantedView);
		mAdapter.invalidateLot(viewHolder, position);
	}

	private void showWatchLiveButton(LiveCastInfoObject liveCastInfo) {
		// These views exist only after onCreateAfterApiCall, so pushes arriving earlier are
		// dropped here.
		if(mToolbarWatchLiveButtonLayout == null || tvWaiting == null) return;
		if(tvWatchLiveLot == null) return;
		if (mToolbarWatchLiveLayout == null) return;
		
		String txt = liveCastInfo.getSaleLotNumber();
		
		if(TextUtils.isEmpty(txt)) tvWatchLiveLot.setVisibility(View.GONE);
		else {
			txt = "current Lot " + txt;
			tvWatchLiveLot.setText(txt);
			tvWatchLiveLot.setVisibility(View.VISIBLE);
		}

		mToolbarWatchLiveButtonLayout.setVisibility(View.VISIBLE);
		tvWaiting.setVisibility(View.GONE);

		if(mAdapter != null) mAdapter.showWatchLiveButton(liveCastInfo);
		
		// The click listener is bound again because the toolbar may have been built before the
		// live cast started.
		mToolbarWatchLiveLayout.setOnClickListener(toolbarClickListener);
	}
	
	private void updateLotNumberByLiveCast(LiveCastInfoObject liveCastInfo) {
		// Only the lot label changes; the button's visibility is left as it is.
		if(tvWatchLiveLot == null) return;
		
		String txt = liveCastInfo.getSaleLotNumber();

		if(TextUtils.isEmpty(txt)) tvWatchLiveLot.setVisibility(View.GONE);
		else {
			txt = "current Lot " + txt;
			tvWatchLiveLot.setText(txt);
			tvWatchLiveLot.setVisibility(View.VISIBLE);
		}
	}
	
	private void setPullToRefreshModeByPage() {
        if (mListView != null) {
            // Paging applies only to the all-lots tab. A pull-down is allowed when earlier pages
            // exist and a pull-up when later ones do. For example, previous 1, next 3 and total 5
            // give PULL_FROM_END. Other tabs disable pulling.
            if (getTabType() == 0) {
                if (mPreviousPage == 1) {
                    if (mNextPage == mTotalPage) {
                        mListView.setMode(PullToRefreshBase.Mode.DISABLED);
                    } else {
                        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                    }
                } else {
                    if (mNextPage == mTotalPage) {
                        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    } else {
                        mListView.setMode(PullToRefreshBase.Mode.BOTH);
                    }
                }
            } else {
                mListView.setMode(PullToRefreshBase.Mode.DISABLED);
            }
        }
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onClick(View v) {
        // Fast repeated taps are dropped before the base class sees the click.
        if (isDoubleClick()) {
            return;
        }

		super.onClick(v);
		
		switch(v.getId()) {
		case R.id.lot_list_top_info_iv_back:
		case R.id.lot_list_top_info_iv_back2:
			backPressed();
			break;
		case R.id.lot_list_top_info_rl_detail:
		case R.id.lot_list_top_info_rl_detail2:
			showSaleInfo();
			break;
			case R.id.lot_list_top_info_rl_share:
			case R.id.lot_list_top_info_iv_share2:
				AnalyticsLog.getInstance().tryToShareAuction("lot list", mAuctionIndex);

				// When sharing is already allowed, it goes straight to the permission check.
				// Otherwise a dialog asks first, and its confirmation arrives at mHandlerShare.
				if (LiveAuctionArtApplication.getInstance().isAllowingShare()) {
					goToPermissionCheck();
				} else {
					DialogSet.getInstance().showShareDialog(mHandlerShare, mActivityTracer);
				}
				break;
		// The progress overlay takes clicks only so they do not reach the views below it.
		case R.id.lot_list_progress_dial:
			break;
		default:
			Assert.assertFalse("this resourceId is not available", true);
			break;
		}
	}

	public void updateTab() {
        int tabIndex = getTabType();
        // Highlights the name and bar of tabs 0 to 3. Any other value leaves the tab styling
        // unchanged.
        if(tabIndex == 0) {
            tvTab1Name.setTextColor(getResources().getColor(R.color.tab_color_bold));
            tvTab2Name.setTextColor(getResources().getColor(R.color.tab_color_normal));
            tvTab3Name.setTextColor(getResources().getColor(R.color.tab_color_normal));
            tvTab4Name.setTextColor(getResources().getColor(R.color.tab_color_normal));
            tvTab5Name.setTextColor(getResources().getColor(R.color.tab_color_normal));
            llTab1Bar.setVisibility(View.VISIBLE);
			llTab2Bar.setVisibility(View.GONE);
			llTab3Bar.setVisibility(View.GONE);
			llTab4Bar.setVisibility(View.GONE);
			llTab5Bar.setVisibility(View.GONE);
        } else if(tabIndex == 1) {
            tvTab1Name.setTextColor(getResources().getColor(R.color.tab_color_normal));
            tvTab2Name.setTextColor(getResources().getColor(R.color.tab_color_bold));
            tvTab3Name.setTextColor(getResources().getColor(R.color.tab_color_normal));
            tvTab4Name.setTextColor(getResources().getColor(R.color.tab_color_normal));
            tvTab5Name.setTextColor(getResources().getColor(R.color.tab_color_normal));
            llTab1Bar.setVisibility(View.GONE);
			llTab2Bar.setVisibility(View.VISIBLE);
			llTab3Bar.setVisibility(View.GONE);
			llTab4Bar.setVisibility(View.GONE);
			llTab5Bar.setVisibility(View.GONE);
		} else if(tabIndex == 2) {
            tvTab1Name.setTextColor(getResources().getColor(R.color.tab_color_normal));
            tvTab2Name.setTextColor(getResources().getColor(R.color.tab_color_normal));
            tvTab3Name.setTextColor(getResources().getColor(R.color.tab_color_bold));
            tvTab4Name.setTextColor(getResources().getColor(R.color.tab_color_normal));
            tvTab5Name.setTextColor(getResources().getColor(R.color.tab_color_normal));
            llTab1Bar.setVisibility(View.GONE);
			llTab2Bar.setVisibility(View.GONE);
			llTab3Bar.setVisibility(View.VISIBLE);
			llTab4Bar.setVisibility(View.GONE);
			llTab5Bar.setVisibility(View.GONE);
		} else if(tabIndex == 3) {
            tvTab1Name.setTextColor(getResources().getColor(R.color.tab_color_normal));
            tvTab2Name.setTextColor(getResources().getColor(R.color.tab_color_normal));
            tvTab3Name.setTextColor(getResources().getColor(R.color.tab_color_normal));
            tvTab4Name.setTextColor(getResources().getColor(R.color.tab_color_bold));
            tvTab5Name.setTextColor(getResources().getColor(R.color.tab_color_normal));
            llTab1Bar.setVisibility(View.GONE);
			llTab2Bar.setVisibility(View.GONE);
			llTab3Bar.setVisibility(View.GONE);
			llTab4Bar.setVisibility(View.VISIBLE);
			llTab5Bar.setVisibility(View.GONE);
		}

		// The estimated-value view depends only on the intent's estimate status, not on the tab.
		if (estimateStatus == LiveArtEstimateStatus.AVAILABLE) {
			llLotListEstimatedValue.setVisibility(View.VISIBLE);
		} else {
			llLotListEstimatedValue.setVisibility(View.GONE);
		}
	}

	private void changeTab(int tabIndex) {
		// Updates the tab styling and the adapter without fetching anything.
		setTabType(tabIndex);
		updateTab();

		if (mAdapter != null) {
			mAdapter.setTabType(tabIndex);
			mAdapter.updateTab();
		}
	}

	private void changeTabAndGetLotsInAuction(int tabIndex) {
		setTabType(tabIndex);
		updateTab();

		if (mAdapter != null) {
			mAdapter.setTabType(tabIndex);
			mAdapter.updateTab();
		}

		// Action 5 marks the pending tab change. The replacement page that follows clears it, and
		// the count and the tab's first page are requested together.
		mAction = 5;
		getLotCountInfo();
		getLotsInAuction();
	}

	private void recoveryTab() {
		// Because setTabType copies the current value, the tab that failed becomes the previous
		// tab after recovery.
		int prevTabIndex = getPreviousTabType();
		setTabType(prevTabIndex);
		updateTab();

		if (mAdapter != null) {
			mAdapter.setTabType(prevTabIndex);
			mAdapter.updateTab();
		}
	}

	private void showSearchInAuction() {
		// Search needs the network, so offline taps only show the notice.
		if (!LiveAuctionArtApplication.getInstance().isOnline()) {
			showNoInternetNotice();
			return;
		}
		Intent intent = new Intent(this, SearchInAuctionActivity.class);
		intent.putExtra("auctionIndex", mAuctionIndex);
		intent.putExtra("auctionName", mAuction.getAuctionName());
		mActivityTracer.startChildActivity(intent, 14);
	}

	private void setTabType(int tabType) {
		mPreviousTabType = mTabType;
		mTabType = tabType;
	}

	private int getTabType() {
		return mTabType;
	}

	private int getPreviousTabType() {
		return mPreviousTabType;
	}

	@Override
	protected void onResume() {
		super.onResume();

		mLogMsg.e("trace: LotListActivity/onResume");
		
		if(mbCreated) {
			// mbCreated is checked so the adapter is used only once it exists. The ticker restarts
			// and the auction is fetched through the check handler, which reloads only if the
			// live-cast status changed while the screen was away.
			mAdapter.notifyDataSetChanged();

			startPeriodicTaskRemainingTime();
			mProgressDial.addFlag(BIT_AUCTION);
			mProgressDial.periodicTaskToCheckProgressDial();

			MainActivity.getInstance().getWebSocketDataOrNull(mAuctionIndex);
			mRestManager.getAuction(mApiHandlerForAuctionToCheck, mAuctionIndex);
		}
	}
	
	@Override
	protected void onPause() {
		// Stops the one-second ticker while the screen is not in the foreground.
		stopPeriodicTaskRemainingTime();

		mLogMsg.e("trace: LotListActivity/onPause");
		super.onPause();
	}
	
	@Override
	public void onBackPressed() {
		// Back presses use a global double-click guard so a fast second press is ignored.
		if (Config.getInstance().mCheckBackPressed.isDoubleClick()) {
			return;
		}
		
		backPressed();
	}
	
	public void startPeriodicTaskRemainingTime() {
		mRemainingTimeHandler.postDelayed(mRemainingTimeRunnable, 100);
	}

	public void stopPeriodicTaskRemainingTime() {
		mRemainingTimeHandler.removeCallbacks(mRemainingTimeRunnable);
	}

	private void updateRemainingTime() {
		// Needs the adapter, so the ticker is started only from onCreateAfterApiCall and onResume.
		mAdapter.showRemainingTime();
	}
	
	private void showLotDetail(int auctionIndex, int lotIndex) {
		if (isNotOnline())
			return;
		mActivityTracer.showLotDetail(auctionIndex, lotIndex);
	}
	
	private void showLotDetail(int auctionIndex, int lotIndex, LiveArtEstimateStatus estimateStatus) {
		if (isNotOnline())
			return;

		String tab = null;
		// The analytics tab name follows the adapter's tab: 0 all, 1 best, 2 worst. Tab 3 logs a
		// null tab.
		if (mAdapter.getTabType() == 0) {
			tab = "mobile_menu_lots_auction_all";
		} else if (mAdapter.getTabType() == 1) {
			tab = "mobile_menu_lots_auction_best";
		} else if (mAdapter.getTabType() == 2) {
			tab = "mobile_menu_lots_auction_worst";
		}

		AnalyticsManager.INSTANCE.logEvent("Lot Page Viewed",
				AnalyticsManager.INSTANCE.getLotPageViewedProperty(String.valueOf(auctionIndex),
						null, String.valueOf(lotIndex), null, tab, String.valueOf(lotIndex)));

		mActivityTracer.showLotDetail(auctionIndex, lotIndex, estimateStatus);
	}
	
	private void showSaleInfo() {
		AuctionObject a = null;
		// Two clones are made. One goes to the sale info screen with live data attached, and the
		// other becomes mPrevAuction for the status check on resume. If cloning fails, nothing
		// opens.
		try {
			a = (AuctionObject) mAuction.clone();
			mPrevAuction = (AuctionObject) mAuction.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
			return;
		}
		LiveCastInfoObject info = MainActivity.getInstance().getWebSocketDataOrNull(mAuction.getIndex());
		if(info != null) {
			a.setLiveCastInfo(info);
		}

		AnalyticsManager.INSTANCE.logEvent("Auction Details Viewed",
				AnalyticsManager.INSTANCE.getAuctionDetailsViewedProperty(String.valueOf(mAuction.getIndex()),
						mAuction.getAuctionName(), "lot list in auction"));
		mActivityTracer.showSaleInfo(a);
	}

	private void showAuctionLive() {
		if (isNotOnline())
			return;
		AuctionObject a = null;
		try {
			a = (AuctionObject) mAuction.clone();
			mPrevAuction = (AuctionObject) mAuction.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
			return;
		}
		LiveCastInfoObject info = MainActivity.getInstance().getWebSocketDataOrNull(mAuction.getIndex());
		// The live view opens only when socket data exists; without it the tap is only logged.
		if (info != null) {
			a.setLiveCastInfo(info);
			mActivityTracer.showAuctionLive(a);
		} else {
			mLogMsg.e("No socket data");
		}
	}

	private void goToPermissionCheck() {
		if (isNotOnline())
			return;
		String viewName;
		// The analytics view name comes from the status index: 1 is live, 0 is upcoming, and
		// anything else is past.
		int statusIndex = mAuction.getStatusLiveCast().getStatusIndex();
		if (statusIndex == 1) {
			viewName = "live";
		} else if (statusIndex == 0) {
			viewName = "upcoming";
		} else {
			viewName = "past";
		}

		Intent intent = new Intent(mActivityTracer, PermissionCheckActivity.class);
		intent.putExtra("activityIndex", 5);
		intent.putExtra("auctionIndex", mAuction.getIndex());
		intent.putExtra("auctionName", mAuction.getAuctionName());
		intent.putExtra("permission", "android.permission.READ_CONTACTS");
		intent.putExtra("viewName", viewName);
		this.startActivity(intent);
	}

	public void showBannerPopup(BannerObject banner) {
		if (isNotOnline())
			return;
		mActivityTracer.showBannerPopup(banner);
	}

}
