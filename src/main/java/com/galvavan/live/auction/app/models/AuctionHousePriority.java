/*
 * Holds one entry for ordering: auction index, lot index, house name, priority index and date,
 * plus two static comparators. priorityComparator sorts by priority only, ascending.
 * priorityAndAuctionIndexComparator breaks priority ties by date, then by auction index.
 */
package com.galvavan.live.auction.app.models;

import java.util.Comparator;
import java.util.Date;

public class AuctionHousePriority {
    /**
     * These initial values are replaced, because the only constructor assigns every field.
     */
    private int mAuctionIndex = -1;
    private int mLotIndex = -1;
    private String mAuctionHouseName = "";
    private int mPriorityIndex = -1;
    private Date mDate = null;



    /**
     * The lot index parameter has the same name as its field, so this.mLotIndex is needed to
     * assign the field.
     */
    public AuctionHousePriority(int auctionIndex, int mLotIndex, String auctionHouseName, int priorityIndex, Date date) {
        this.mAuctionIndex = auctionIndex;
        this.mLotIndex = mLotIndex;
        this.mAuctionHouseName = auctionHouseName;
        this.mPriorityIndex = priorityIndex;
        this.mDate = date;
    }

    public void setAuctionHouseName(String auctionHouseName) {
        this.mAuctionHouseName = auctionHouseName;
    }

    public void setPriorityIndex(int priorityIndex) {
        this.mPriorityIndex = priorityIndex;
    }

    public int getAuctionIndex() {
        return mAuctionIndex;
    }

    public int getLotIndex() {
        return mLotIndex;
    }

    public String getAuctionHouseName() {
        return mAuctionHouseName;
    }

    public int getPriorityIndex() {
        return mPriorityIndex;
    }

    public Date getDate() {
        return mDate;
    }

    public static Comparator<AuctionHousePriority> priorityComparator = new Comparator<AuctionHousePriority>() {

        /*For Ascending order*/
        public int compare(AuctionHousePriority lhs, AuctionHousePriority rhs) {
            // Ascending by subtraction: priorities 2 and 5 give -3, so lhs sorts first.
            return lhs.mPriorityIndex - rhs.mPriorityIndex;
        }
    };

    public static Comparator<AuctionHousePriority> priorityAndAuctionIndexComparator = new Comparator<AuctionHousePriority>() {

        /*For Ascending order*/
        public int compare(AuctionHousePriority lhs, AuctionHousePriority rhs) {
            // When priorities are equal, both dates must be non-null, because getTime is called on
            // them. Example: priorities 4 and 4 with dates 1000 ms apart compare by date, so the
            // earlier date sorts first.
            long l_result = lhs.getPriorityIndex() - rhs.getPriorityIndex();
            if (l_result == 0) {
                l_result = lhs.getDate().getTime() - rhs.getDate().getTime();
                if (l_result == 0)
                    l_result = lhs.getAuctionIndex() - rhs.getAuctionIndex();
            }
            // The differences are held in a long because getTime returns a long; signum reduces
            // the result to -1, 0 or 1 so it fits the int return.
            return Long.signum(l_result);
        }
    };

}
