/*
 * Response model in which Gson maps the "result" key to arrLot. It uses the same append logic as
 * RespLotInfos, and its premium count reads as 0 when absent.
 */
package com.galvavan.live.auction.app.models;

import com.galvavan.live.auction.app.util.Util;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RespMatLotInfos implements Serializable  {
    @SerializedName("premiumLotCount")
    Integer premiumLotCount;

    @SerializedName("result")
    Lot arrLot[];


    public Lot[] getArrLot() {
        return arrLot;
    }

    public void setArrLot(Lot[] arrLot) {
        this.arrLot = arrLot;
    }
    public void addLot(Lot[] nextData) {
        if (arrLot == null || arrLot.length == 0)
            arrLot = nextData;
        else
            arrLot = Util.combine(arrLot, nextData);
    }
    public int getPremiumLotCount() {
        // Unlike RespLotInfos, returns 0 without writing it back, so the field itself stays null.
        return premiumLotCount == null ? 0 : premiumLotCount;
    }


    public void setPremiumLotCount(Integer premiumLotCount) {
        this.premiumLotCount = premiumLotCount;
    }
}
