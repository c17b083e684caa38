/*
 * Gson fills the annotated fields from the response keys named in @SerializedName; "list" maps to
 * arrLot. addLot appends lots from later responses onto the current array. isBlack and isWarning
 * have no annotation and are set through their setters here.
 */
package com.galvavan.live.auction.app.models;

import com.galvavan.live.auction.app.util.Util;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RespLotInfos implements Serializable {

    @SerializedName("page")
    PageInfo page;

    /**
     * Both count fields are typed PageInfo and are read through getLiveCountPage and
     * getReadyCountPage.
     */
    @SerializedName("intLiveCount")
    PageInfo intLiveCount;

    @SerializedName("intReadyCount")
    PageInfo intReadyCount;

    @SerializedName("success")
    String success;

    @SerializedName("saleInfoLotCount")
    Lot saleInfoLotCount;

    @SerializedName("premiumLotCount")
    Integer premiumLotCount;

    @SerializedName("galleryLots")
    GalleryLot galleryLots[];

    @SerializedName("galleryLot")
    GalleryLot galleryLot;

    @SerializedName("list")
    Lot arrLot[];

    private boolean isBlack;
    private boolean isWarning;

    public Lot[] getArrLot() {
        return arrLot;
    }

    public void setArrLot(Lot[] arrLot) {
        this.arrLot = arrLot;
    }
    public void addLot(Lot[] nextData) {
        // With a null or empty array, nextData is adopted as the same array reference. Otherwise
        // Util.combine builds the new array from the current lots and nextData.
        if (arrLot == null || arrLot.length == 0)
            arrLot = nextData;
        else
            arrLot = Util.combine(arrLot, nextData);
    }

    public PageInfo getPage() {
        return page;
    }

    public PageInfo getLiveCountPage() {
        return intLiveCount;
    }

    public PageInfo getReadyCountPage() {
        return intReadyCount;
    }



    public void setPage(PageInfo page) {
        this.page = page;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public Lot getSaleInfoLotCount() {
        return saleInfoLotCount;
    }

    public void setSaleInfoLotCount(Lot saleInfoLotCount) {
        this.saleInfoLotCount = saleInfoLotCount;
    }

    public boolean isBlack() {
        return isBlack;
    }

    public void setBlack(boolean black) {
        isBlack = black;
    }

    public boolean isWarning() {
        return isWarning;
    }

    public void setWarning(boolean warning) {
        isWarning = warning;
    }

    public GalleryLot[] getGalleryLots() {
        return galleryLots;
    }

    public void setGalleryLots(GalleryLot[] galleryLots) {
        this.galleryLots = galleryLots;
    }

    public GalleryLot getGalleryLot() {
        return galleryLot;
    }

    public void setGalleryLot(GalleryLot galleryLot) {
        this.galleryLot = galleryLot;
    }

    public int getPremiumLotCount() {
        // A null count is written back as 0, so the field stays non-null after the first call.
        if (premiumLotCount == null) {
            premiumLotCount = 0;
        }
        return premiumLotCount;
    }


    public void setPremiumLotCount(Integer premiumLotCount) {
        this.premiumLotCount = premiumLotCount;
    }
}
