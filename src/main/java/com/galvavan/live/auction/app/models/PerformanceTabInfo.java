/*
 * Holds one tab's auction-house code and display name, its index and the last horizontal scroll
 * offset recorded for it. All fields are mutable through setters.
 */
package com.galvavan.live.auction.app.models;

import java.io.Serializable;

public class PerformanceTabInfo implements Serializable{
    private int index;
    private String auctionHouseCode; // 경매 회사 코드
    private String auctionHouseName; // 경매 회사 이름
    private float scrollX; // 마지막에 갖는 스크롤 위치


    public PerformanceTabInfo(int index, String auctionHouseCode, String auctionHouseName) {
        this.index = index;
        this.auctionHouseCode = auctionHouseCode;
        this.auctionHouseName = auctionHouseName;
        // A new tab starts at scroll offset 0 and keeps it until setScrollX stores a later
        // position.
        this.scrollX = (float)0.0;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getAuctionHouseCode() {
        return auctionHouseCode;
    }

    public void setAuctionHouseCode(String auctionHouseCode) {
        this.auctionHouseCode = auctionHouseCode;
    }

    public String getAuctionHouseName() {
        return auctionHouseName;
    }

    public void setAuctionHouseName(String auctionHouseName) {
        this.auctionHouseName = auctionHouseName;
    }

    public float getScrollX() {
        return scrollX;
    }

    public void setScrollX(float scrollX) {
        this.scrollX = scrollX;
    }
}
