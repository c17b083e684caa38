/*
 * Wraps a Firebase RemoteMessage. The constructor copies seven data-map values, keyed by
 * mItemNames, into mItems at the same indexes. It then classifies the message by which keys are
 * present and logs both the extracted items and the raw data map. The ITEM_INDEX_* constants index
 * mItemNames and mItems in parallel, so their order must match.
 */
package com.galvavan.live.auction.app.models;

import com.galvavan.live.auction.app.util.LogMsg;
import com.google.firebase.messaging.RemoteMessage;

public class PushNotification {

    /**
     * FLAG_NUM is read by PushUserInfo as the number of notification flags it sends.
     */
    public static final int FLAG_INDEX_WORK = 0;
    public static final int FLAG_INDEX_ARTIST = 1;
    public static final int FLAG_INDEX_NEWS = 2;
    public static final int FLAG_NUM = 3;

    public static final int ITEM_INDEX_TITLE = 0;
    public static final int ITEM_INDEX_BODY = 1;
    public static final int ITEM_INDEX_NEWSIDX = 2;
    public static final int ITEM_INDEX_SALEIDX = 3;
    public static final int ITEM_INDEX_SALEINFOIDX = 4;
    public static final int ITEM_INDEX_LOTIDX = 5;
    public static final int ITEM_INDEX_RESULTYN = 6;
    /**
     * Loops run ITEM_NUM times over mItemNames, so this count must not exceed that array's length.
     */
    public static final int ITEM_NUM = 7;

    public static final String[] mItemNames = {
            "title", "body", "newsIdx", "saleIdx", "saleInfoIdx", "lotIdx", "resultYn",
    };


    private String[] mItems;


    /**
     * Not read anywhere in this class.
     */
    public static final String pushType = "pushType";


    public static final int TYPE_NEWS = 0;
    public static final int TYPE_ARTIST = 1;
    public static final int TYPE_LOT_SCHEDULED = 2;
    public static final int TYPE_LOT_DONE = 3;
    public static final int TYPE_NONE = 4;

    private int type;

    public PushNotification(RemoteMessage remoteMessage) {
        setItems(remoteMessage);
        setType();
        showAllItems();
        showRemoteMessage(remoteMessage);
    }

    public int getType() {
        return type;
    }

    /**
     * index should be an ITEM_INDEX_* constant. A key absent from the message yields null.
     */
    public String getItem(int index) {
        return mItems[index];
    }

    public String getItemName(int index) {
        return mItemNames[index];
    }

    private void setItems(RemoteMessage remoteMessage) {
        mItems = new String[ITEM_NUM];
        for( int i = 0; i < ITEM_NUM; i++ ) {
            // Map.get returns null for a missing key, so absent fields stay null instead of
            // failing.
            mItems[i] = remoteMessage.getData().get(mItemNames[i]);
        }
    }

    /**
     * newsIdx wins over saleIdx, which wins over resultYn. A resultYn of "Y", in any case, means
     * done; any other value means scheduled. For example, data with both saleIdx and resultYn=Y
     * gives TYPE_ARTIST, and none of the three keys gives TYPE_NONE.
     */
    private void setType() {
        type = TYPE_NONE;
        if( mItems[ITEM_INDEX_NEWSIDX] != null ) {
            type = TYPE_NEWS;
        } else if( mItems[ITEM_INDEX_SALEIDX] != null ) {
            type = TYPE_ARTIST;
        } else if( mItems[ITEM_INDEX_RESULTYN] != null ) {
            if( mItems[ITEM_INDEX_RESULTYN].equalsIgnoreCase("Y") ) {
                type = TYPE_LOT_DONE;
            } else {
                type = TYPE_LOT_SCHEDULED;
            }
        }
    }

    private void showAllItems() {
        LogMsg logMsg = LogMsg.getInstance();
        logMsg.d("(begin) FCM_NOTI");
        for( int i = 0; i < ITEM_NUM; i++ ) {
            logMsg.d("FCM_NOTI: " + mItemNames[i] + ": " + mItems[i]);
        }
        logMsg.d("(end) FCM_NOTI");
    }

    private void showRemoteMessage(RemoteMessage remoteMessage) {
        LogMsg logMsg = LogMsg.getInstance();
        logMsg.d("(begin) FCM_NOTI");
        logMsg.d("FCM_NOTI: " + remoteMessage.getData());
        logMsg.d("(end) FCM_NOTI");
    }

}
