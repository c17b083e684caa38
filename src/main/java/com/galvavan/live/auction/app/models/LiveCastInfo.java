/*
 * Holds one live-cast status message as Gson reads it: every server key carries a p prefix and
 * maps onto a String field, while bidTime has no annotation and so binds to a key of its own name.
 * Four count and amount getters turn the literal text "null" into "0", so callers can parse them
 * as numbers. getCount and getSoldCnt also write that "0" back into the field, whereas getTotal
 * and getPremTotal leave the field as it was.
 */
package com.galvavan.live.auction.app.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LiveCastInfo implements Serializable {
    @SerializedName("pCastStatus")
    private String castStatus;
    @SerializedName("pCastStatusValue")
    private String castStatusValue;
    @SerializedName("pCount")
    private String count;
    @SerializedName("pCurrency")
    private String currency;
    @SerializedName("pDate")
    private String date;
    @SerializedName("pLotIdx")
    private String lotIdx;
    @SerializedName("pNextLotIdx")
    private String nextLotIdx;
    @SerializedName("pPrice")
    private String price;
    @SerializedName("pSaleLotNo")
    private String saleLotNo;
    @SerializedName("pSaleNo")
    private String saleNo;
    @SerializedName("pSoldCnt")
    private String soldCnt;
    @SerializedName("pTime")
    private String time;
    @SerializedName("pTotal")
    private String total;
    @SerializedName("pPremTotal")
    private String premTotal;
    @SerializedName("pType")
    private String pType;

    // Auction Bid Time
    private long bidTime;

    public String getCastStatus() {
        return castStatus;
    }

    public void setCastStatus(String castStatus) {
        this.castStatus = castStatus;
    }

    public String getCastStatusValue() {
        return castStatusValue;
    }

    public void setCastStatusValue(String castStatusValue) {
        this.castStatusValue = castStatusValue;
    }

    /**
     * count must not be a null reference here, because equals is called on it; a count of "null"
     * becomes "0" and stays "0" on later calls.
     */
    public String getCount() {
        if (count.equals("null")) {
            count = "0";
        }
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getLotIdx() {
        return lotIdx;
    }

    public void setLotIdx(String lotIdx) {
        this.lotIdx = lotIdx;
    }

    public String getNextLotIdx() {
        return nextLotIdx;
    }

    public void setNextLotIdx(String nextLotIdx) {
        this.nextLotIdx = nextLotIdx;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSaleLotNo() {
        return saleLotNo;
    }

    public void setSaleLotNo(String saleLotNo) {
        this.saleLotNo = saleLotNo;
    }

    public String getSaleNo() {
        return saleNo;
    }

    public void setSaleNo(String saleNo) {
        this.saleNo = saleNo;
    }

    public String getSoldCnt() {
        if (soldCnt.equals("null")) {
            soldCnt = "0";
        }
        return soldCnt;
    }

    public void setSoldCnt(String soldCnt) {
        this.soldCnt = soldCnt;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Unlike getCount, the substitution happens only in the return value: total still holds "null"
     * afterwards, so toString prints null for it.
     */
    public String getTotal() {
        if (total.equals("null")) {
            return "0";
        }
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getPremTotal() {
        if (premTotal.equals("null")) {
            return "0";
        }
        return premTotal;
    }

    public void setPremTotal(String premTotal) {
        this.premTotal = premTotal;
    }

    /**
     * The getter and setter keep the lowercase p of the field name; the field is bound to the
     * pType key.
     */
    public String getpType() {
        return pType;
    }

    public void setpType(String pType) {
        this.pType = pType;
    }

    public long getBidTime() {
        return bidTime;
    }

    /**
     * bidTime is a primitive long, so it reads 0 until it is set here or supplied under its own
     * key.
     */
    public void setBidTime(long bidTime) {
        this.bidTime = bidTime;
    }

    @Override
    public String toString() {
        // Prints a subset of the fields for logging: date, time, castStatusValue, nextLotIdx and
        // bidTime are left out, and count appears under the label getSerial. Fields are printed
        // raw, without the "null" to "0" substitution that the getters apply.
        return "LiveCastInfo "
                + "castStatus : " + castStatus + " // "
                + "saleNo : " + saleNo + " // "
                + "saleLotNo : " + saleLotNo + " // "
                + "lotIdx : " + lotIdx + " // "
                + "pType : " + pType + " // "
                + "currency : " + currency + " // "
                + "price : " + price + " // "
                + "total : " + total + " // "
                + "premTotal : " + premTotal + " // "
                + "getSerial : " + count + " // "
                + "soldCnt : " + soldCnt;
    }
}
