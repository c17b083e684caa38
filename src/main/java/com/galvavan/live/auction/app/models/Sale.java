/*
 * Holds one sale's data as a mutable, serializable bean in which every field is a String,
 * including dates, lot numbers, prices, counts and flags. Nothing is computed or checked here:
 * each getter returns its field as stored and each setter overwrites it. Values therefore stay
 * null until a setter runs, and any parsing, range checks or defaults fall to the code that reads
 * them. No field depends on another, so setters can be called in any order.
 */
package com.galvavan.live.auction.app.models;

import java.io.Serializable;

/**
 * Serializable with only String fields, so a serialized copy carries every field's text as is;
 * equality is the Object default, so two Sale objects holding the same values still compare
 * unequal.
 */
public class Sale  implements Serializable{

    /**
     * saleList and paging sit apart from the other fields and have their accessors at the end of
     * the class; this class gives them no structure beyond their text.
     */
    private String saleList;

    /**
     * idx and saleNumber are separate fields with separate setters; nothing here keeps them in
     * step or requires either to be set.
     */
    private String idx;
    private String saleNumber;
    private String vendorIdx;
    private String vendorName;
    private String vendorCd;
    private String vendorUri;
    /**
     * vendorCdArr is typed as one String; this class never splits or joins it.
     */
    private String vendorCdArr;
    private String exVendorChk;
    private String artStyleGroup;
    private String evenSale;
    private String aucName;
    private String aucURL;
    private String aucImgURL;
    /**
     * aucDateFrom has numbered siblings 2 to 4 plus KST, _ff and _ft variants, each an independent
     * field; setting one never updates another, so a caller that changes a date must set every
     * variant it relies on.
     */
    private String aucDateFrom;
    private String aucDateFrom2;
    private String aucDateFrom3;
    private String aucDateFrom4;
    private String aucDateFromKST;
    private String aucDateFrom_ff;
    private String aucDateFrom_ft;
    /**
     * aucDateTo, aucTimeFrom and aucTimeTo are separate strings with no enforced format, and
     * nothing checks that an end comes after its start.
     */
    private String aucDateTo;
    private String aucTimeFrom;
    private String aucTimeTo;
    /**
     * The four lotNumFrom and four lotNumTo slots are stored independently; nothing here pairs a
     * From with its To or checks that From is not greater than To.
     */
    private String lotNumFrom;
    private String lotNumFrom2;
    private String lotNumFrom3;
    private String lotNumFrom4;
    private String lotNumTo;
    private String lotNumTo2;
    private String lotNumTo3;
    private String lotNumTo4;
    /**
     * lastLotNum is text like the other lot numbers, so comparing them numerically needs parsing
     * first; plain string order puts "10" before "9".
     */
    private String lastLotNum;
    /**
     * The price and estimate fields are Strings, so no currency arithmetic or rounding happens
     * here, and priceSoldCurrency and priceSoldCurValue are set independently of priceSold and of
     * each other.
     */
    private String priceSoldCurrency;
    private String priceSoldCurValue;
    private String priceSold;
    private String estimateLowTotal;
    private String estimateHighTotal;
    /**
     * The prem fields sit beside priceSold and the estimate totals as separate values; the class
     * never derives one from another, so each must be filled by whatever builds the object.
     */
    private String premPriceSold;
    private String premEsLowTotal;
    private String premEsHighTotal;
    /**
     * locCity, locCityDetail and locTimeZone are free text; nothing here converts times using
     * locTimeZone.
     */
    private String locCity;
    private String locCityDetail;
    private String locTimeZone;
    private String viewTime;
    /**
     * viewTime and reg_time keep whatever text they are given; no date parsing or time zone
     * handling happens in this class.
     */
    private String reg_time;
    private String castDateFrom;
    /**
     * castStartYN and castEndYN are stored as text rather than boolean, so a reader must decide
     * how to treat null, empty or unexpected values.
     */
    private String castStartYN;
    private String castEndYN;
    private String castDesc;
    /**
     * castStatus and castStatusName are set independently and can disagree; StatusLiveCast in this
     * package accepts code or description strings, but this class never calls it.
     */
    private String castStatus;
    private String castStatusName;
    private String castIdx;
    private String customCode;
    /**
     * lotCnt, procCnt and soldCnt are counts held as Strings; they may be null, and a reader doing
     * sums must parse them and handle text that is not a number.
     */
    private String lotCnt;
    private String procCnt;
    private String soldCnt;
    private String castLog;
    private String enabled;
    private String logoChk;
    /**
     * lowCount through saleResultLotTotalCount are also String counts; no total is computed from
     * the others, so saleResultLotTotalCount need not equal their sum.
     */
    private String lowCount;
    private String highCount;
    private String unSoldCount;
    private String withDrawnCount;
    private String saleReadyCount;
    private String saleResultLotTotalCount;
    private String high_img;
    private String high_lot;
    private String gIdx;
    private String gList;
    private String groupList;
    private String pfTitle;
    /**
     * pf_currency and pf_curValue are separate from priceSoldCurrency and priceSoldCurValue;
     * setting one pair leaves the other untouched.
     */
    private String pf_currency;
    private String pf_curValue;
    /**
     * startPfDate and endPfDate are unchecked text; nothing enforces that the start precedes the
     * end.
     */
    private String startPfDate;
    private String endPfDate;

    private String paging;

    public String getIdx ()
    {
        return idx;
    }

    public void setIdx (String idx)
    {
        this.idx = idx;
    }

    public String getSaleNumber ()
    {
        return saleNumber;
    }

    /**
     * The parameter name Number does not affect callers; the value goes to saleNumber unchanged,
     * null included.
     */
    public void setSaleNumber (String Number)
    {
        this.saleNumber = Number;
    }

    public String getVendorIdx ()
    {
        return vendorIdx;
    }

    public void setVendorIdx (String vendorIdx)
    {
        this.vendorIdx = vendorIdx;
    }

    public String getVendorName ()
    {
        return vendorName;
    }

    public void setVendorName (String vendorName)
    {
        this.vendorName = vendorName;
    }

    public String getVendorCd ()
    {
        return vendorCd;
    }

    public void setVendorCd (String vendorCd)
    {
        this.vendorCd = vendorCd;
    }

    public String getVendorUri ()
    {
        return vendorUri;
    }

    public void setVendorUri (String vendorUri)
    {
        this.vendorUri = vendorUri;
    }

    public String getVendorCdArr() {return vendorCdArr;}

    public void setVendorCdArr(String vendorCdArr) {this.vendorCdArr = vendorCdArr;}

    public String getExVendorChk() {return exVendorChk;}

    public void setExVendorChk(String exVendorChk) {this.exVendorChk = exVendorChk;}

    public String getArtStyleGroup ()
    {
        return artStyleGroup;
    }

    public void setArtStyleGroup (String artStyleGroup)
    {
        this.artStyleGroup = artStyleGroup;
    }

    public String getEvenSale ()
    {
        return evenSale;
    }

    public void setEvenSale (String evenSale)
    {
        this.evenSale = evenSale;
    }

    public String getAucName ()
    {
        return aucName;
    }

    public void setAucName (String aucName)
    {
        this.aucName = aucName;
    }

    public String getAucURL ()
    {
        return aucURL;
    }

    public void setAucURL (String aucURL)
    {
        this.aucURL = aucURL;
    }

    public String getAucImgURL ()
    {
        return aucImgURL;
    }

    public void setAucImgURL (String aucImgURL)
    {
        this.aucImgURL = aucImgURL;
    }

    public String getAucDateFrom ()
    {
        return aucDateFrom;
    }

    public void setAucDateFrom (String aucDateFrom)
    {
        this.aucDateFrom = aucDateFrom;
    }

    public String getAucDateFrom2() {return aucDateFrom2;}

    public void setAucDateFrom2(String aucDateFrom2) {this.aucDateFrom2 = aucDateFrom2;}

    public String getAucDateFrom3() {return aucDateFrom3;}

    public void setAucDateFrom3(String aucDateFrom3) {this.aucDateFrom3 = aucDateFrom3;}

    public String getAucDateFrom4() {return aucDateFrom4;}

    public void setAucDateFrom4(String aucDateFrom4) {this.aucDateFrom4 = aucDateFrom4;}

    public String getAucDateFromKST() {return aucDateFromKST;}

    public void setAucDateFromKST(String aucDateFromKST) {this.aucDateFromKST = aucDateFromKST;}

    public String getAucDateFrom_ff() {return aucDateFrom_ff;}

    public void setAucDateFrom_ff(String aucDateFrom_ff) {this.aucDateFrom_ff = aucDateFrom_ff;}

    public String getAucDateFrom_ft() {return aucDateFrom_ft;}

    public void setAucDateFrom_ft(String aucDateFrom_ft) {this.aucDateFrom_ft = aucDateFrom_ft;}

    public String getAucDateTo ()
    {
        return aucDateTo;
    }

    public void setAucDateTo (String aucDateTo)
    {
        this.aucDateTo = aucDateTo;
    }

    public String getAucTimeFrom ()
    {
        return aucTimeFrom;
    }

    public void setAucTimeFrom (String aucTimeFrom)
    {
        this.aucTimeFrom = aucTimeFrom;
    }

    public String getAucTimeTo ()
    {
        return aucTimeTo;
    }

    public void setAucTimeTo (String aucTimeTo)
    {
        this.aucTimeTo = aucTimeTo;
    }

    public String getLotNumFrom ()
    {
        return lotNumFrom;
    }

    public void setLotNumFrom (String lotNumFrom)
    {
        this.lotNumFrom = lotNumFrom;
    }

    public String getLotNumFrom2() {return lotNumFrom2;}

    public void setLotNumFrom2(String lotNumFrom2) {this.lotNumFrom2 = lotNumFrom2;}

    public String getLotNumFrom3() {return lotNumFrom3;}

    public void setLotNumFrom3(String lotNumFrom3) {this.lotNumFrom3 = lotNumFrom3;}

    public String getLotNumFrom4() {return lotNumFrom4;}

    public void setLotNumFrom4(String lotNumFrom4) {this.lotNumFrom4 = lotNumFrom4;}

    public String getLotNumTo ()
    {
        return lotNumTo;
    }

    public void setLotNumTo (String lotNumTo)
    {
        this.lotNumTo = lotNumTo;
    }

    public String getLotNumTo2() {return lotNumTo2;}

    public void setLotNumTo2(String lotNumTo2) {this.lotNumTo2 = lotNumTo2;}

    public String getLotNumTo3() {return lotNumTo3;}

    public void setLotNumTo3(String lotNumTo3) {this.lotNumTo3 = lotNumTo3;}

    public String getLotNumTo4() {return lotNumTo4;}

    public void setLotNumTo4(String lotNumTo4) {this.lotNumTo4 = lotNumTo4;}

    public String getLastLotNum ()
    {
        return lastLotNum;
    }

    public void setLastLotNum (String lastLotNum)
    {
        this.lastLotNum = lastLotNum;
    }

    public String getPriceSoldCurrency() {return priceSoldCurrency;}

    public void setPriceSoldCurrency(String priceSoldCurrency) {this.priceSoldCurrency = priceSoldCurrency;}

    public String getPriceSoldCurValue() {return priceSoldCurValue;}

    public void setPriceSoldCurValue(String priceSoldCurValue) {this.priceSoldCurValue = priceSoldCurValue;}

    public String getPriceSold() {return priceSold;}

    public void setPriceSold(String priceSold) {this.priceSold = priceSold;}

    public String getEstimateLowTotal() {return estimateLowTotal;}

    public void setEstimateLowTotal(String estimateLowTotal) {this.estimateLowTotal = estimateLowTotal;}

    public String getEstimateHighTotal() {return estimateHighTotal;}

    public void setEstimateHighTotal(String estimateHighTotal) {this.estimateHighTotal = estimateHighTotal;}

    public String getPremPriceSold() {return premPriceSold;}

    public void setPremPriceSold(String premPriceSold) {this.premPriceSold = premPriceSold;}

    public String getPremEsLowTotal() {return premEsLowTotal;}

    public void setPremEsLowTotal(String premEsLowTotal) {this.premEsLowTotal = premEsLowTotal;}

    public String getPremEsHighTotal() {return premEsHighTotal;}

    public void setPremEsHighTotal(String premEsHighTotal) {this.premEsHighTotal = premEsHighTotal;}

    public String getLocCity ()
    {
        return locCity;
    }

    public void setLocCity (String locCity)
    {
        this.locCity = locCity;
    }

    public String getLocCityDetail() {return locCityDetail;}

    public void setLocCityDetail(String locCityDetail) {this.locCityDetail = locCityDetail;}

    public String getLocTimeZone ()
    {
        return locTimeZone;
    }

    public void setLocTimeZone (String locTimeZone)
    {
        this.locTimeZone = locTimeZone;
    }

    public String getViewTime ()
    {
        return viewTime;
    }

    public void setViewTime (String viewTime)
    {
        this.viewTime = viewTime;
    }

    public String getReg_time ()
    {
        return reg_time;
    }

    public void setReg_time (String reg_time)
    {
        this.reg_time = reg_time;
    }

    public String getCastDateFrom ()
    {
        return castDateFrom;
    }

    public void setCastDateFrom (String castDateFrom)
    {
        this.castDateFrom = castDateFrom;
    }

    public String getCastStartYN() {return castStartYN;}

    public void setCastStartYN(String castStartYN) {this.castStartYN = castStartYN;}

    public String getCastEndYN() {return castEndYN;}

    public void setCastEndYN(String castEndYN) {this.castEndYN = castEndYN;}

    public String getCastDesc () {return castDesc;}

    public void setCastDesc (String castDesc) {this.castDesc = castDesc;}

    public String getCastStatus() {return castStatus;}

    /**
     * The parameter is named status but sets castStatus only; castStatusName keeps its previous
     * value.
     */
    public void setCastStatus(String status) {this.castStatus = status;}

    public String getCastStatusName() {return castStatusName;}

    public void setCastStatusName(String castStatusName) {this.castStatusName = castStatusName;}

    public String getCastIdx() {return castIdx;}

    public void setCastIdx(String castIdx) {this.castIdx = castIdx;}

    public String getCustomCode ()
    {
        return customCode;
    }

    public void setCustomCode (String customCode)
    {
        this.customCode = customCode;
    }

    public String getLotCnt() {return lotCnt;}

    public void setLotCnt(String lotCnt) {this.lotCnt = lotCnt;}

    public String getProcCnt() {return procCnt;}

    public void setProcCnt(String procCnt) {this.procCnt = procCnt;}

    public String getSoldCnt() {return soldCnt;}

    public void setSoldCnt(String soldCnt) {this.soldCnt = soldCnt;}

    public String getCastLog ()
    {
        return castLog;
    }

    public void setCastLog (String castLog)
    {
        this.castLog = castLog;
    }

    public String getEnabled ()
    {
        return enabled;
    }

    public void setEnabled (String enabled)
    {
        this.enabled = enabled;
    }

    public String getLogoChk() {return logoChk;}

    public void setLogoChk(String logoChk) {this.logoChk = logoChk;}

    public String getHigh_img() {return high_img;}

    public void setHigh_img(String high_img) {this.high_img = high_img;}

    public String getHigh_lot() {return high_lot;}

    public void setHigh_lot(String high_lot) {this.high_lot = high_lot;}

    /**
     * The gIdx and gList accessors put a lower-case g after get or set, so code that looks them up
     * by accessor name must use getgIdx and setgList, not getGIdx or setGList.
     */
    public String getgIdx() {return gIdx;}

    public void setgIdx(String gIdx) {this.gIdx = gIdx;}

    public String getgList() {return gList;}

    public void setgList(String gList) {this.gList = gList;}

    public String getGroupList() {return groupList;}

    public void setGroupList(String groupList) {this.groupList = groupList;}

    public String getPfTitle() {return pfTitle;}

    public void setPfTitle(String pfTitle) {this.pfTitle = pfTitle;}

    public String getPf_currency() {return pf_currency;}

    public void setPf_currency(String pf_currency) {this.pf_currency = pf_currency;}

    public String getPf_curValue() {return pf_curValue;}

    public void setPf_curValue(String pf_curValue) {this.pf_curValue = pf_curValue;}

    public String getStartPfDate() {return startPfDate;}

    public void setStartPfDate(String startPfDate) {this.startPfDate = startPfDate;}

    public String getEndPfDate() {return endPfDate;}

    public void setEndPfDate(String endPfDate) {this.endPfDate = endPfDate;}

    /**
     * These count accessors follow the same pattern as the rest: the text that goes in is the text
     * that comes out, with no parsing.
     */
    public String getSaleResultLotTotalCount() {
        return saleResultLotTotalCount;
    }

    public void setSaleResultLotTotalCount(String saleResultLotTotalCount) {
        this.saleResultLotTotalCount = saleResultLotTotalCount;
    }

    public String getLowCount() {
        return lowCount;
    }

    public void setLowCount(String lowCount) {
        this.lowCount = lowCount;
    }

    public String getHighCount() {
        return highCount;
    }

    public void setHighCount(String highCount) {
        this.highCount = highCount;
    }

    public String getUnSoldCount() {
        return unSoldCount;
    }

    public void setUnSoldCount(String unSoldCount) {
        this.unSoldCount = unSoldCount;
    }

    public String getWithDrawnCount() { return withDrawnCount; }

    public void setWithDrawnCount(String withDrawnCount) { this.withDrawnCount = withDrawnCount; }

    public String getSaleReadyCount() { return saleReadyCount; }

    public void setSaleReadyCount(String saleReadyCount){ this.saleReadyCount = saleReadyCount; }

    /**
     * Returns the same String reference that setSaleList stored; the class never builds or updates
     * saleList from its other fields.
     */
    public String getSaleList() {
        return saleList;
    }

    public void setSaleList(String saleList) {
        this.saleList = saleList;
    }

    /**
     * paging is likewise only stored; nothing here advances or resets it.
     */
    public String getPaging() {
        return paging;
    }

    public void setPaging(String paging) {
        this.paging = paging;
    }
}
