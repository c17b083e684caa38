/*
 * Holds the data for one auction sale: vendor, venue, dates, lot ranges, prices, live-cast state
 * and the UI flags that go with it. Most members are plain accessors; setAucName and getPriceSold
 * clean their text on the way in or out. The lot list is built up in lotInfos. setLotInfos stores
 * the first page, ignores a repeated page and merges a new page with part of the old one.
 * setLiveCastInfo takes a live-cast event for this sale, copies its cast status onto the auction
 * and then updates the bid status of the one matching lot in lotInfos, so lots must be loaded
 * first for that part to take effect.
 */
package com.galvavan.live.auction.app.models;

import android.text.TextUtils;

import com.galvavan.live.auction.app.iface.Item;
import com.galvavan.live.auction.app.presentation.entity.LiveArtEstimateStatus;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Implements Item so it can be placed in the same lists as other Item types, and Serializable so
 * it can go through standard Java serialization.
 */
public class Auction implements Item, Serializable {

    /**
     * A fixed value; changing it makes earlier serialized Auction streams fail to load with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * setLiveCastInfo calls equals on this value, so it must be non-null before any live-cast info
     * is applied.
     */
    private String idx;
    private String saleNumber;
    private int vendorIdx;
    private String vendorName;              //경매회사명
    private String vendorCd;                //경매회사코드
    private String vendorUri;               //경매 URL
    private String aucName;                 //경매장 명칭
    private String aucURL;                  //경매장 인서트URL
    private String aucImgURL;               //경매장 이미지URL
    private String aucDateFrom;             //경매 시작일(화면출력)
    private String aucDateFrom_ff;          //경매 시작일
    private String aucDateFrom_ft;          //경매 시작일
    private String aucDateTo;               //경매 종료일
    private String aucTimeFrom;             //경매 시작시간(경매장 GMT)
    private String aucTimeTo;               //경매 종료시간(경매장 GMT)
    private String lotNumFrom;              //경매 시작 LOT
    private String lotNumTo;                //경매 끝 LOT
    private String priceSoldCurrency;       //낙찰금액 통화(KRW,EUR,...)
    private String priceSoldCurValue;       //낙찰금액 통화귄(₩,€,...)
    private String priceSold;               //낙찰금액 기준통화(KRW)
    private String locCity;                 //시, 경매장이 위치한 국가/도시명
    private String locCityDetail;           // 상세 정보
    private String locTimeZone;             //UTC 시간대 주위
    private String viewTime;                //디바이스 기준 경매장 시간
    private String castDateFrom;            //라이브캐스트 시작시간(디바이스 기준)
    private String castDateTo;              //라이브캐스트 종료시간(디바이스 기준)
    private String castStartYN;             //현재 방송상태 Y:방송중, N:방송준비중
    private String castEndYN;               //현재 방송상태 Y:방송종료
    /**
     * These two are overwritten by setLiveCastInfo from the event's cast status and status value,
     * as well as by their own setters.
     */
    private String castStatus;
    private String castStatusName;
    private String castIdx;                 //LiveCast 인벤트 idx
    private String customCode;              //고객경매코드
    private String castDesc;                //라이브CAST 부가설명
    private int lotCnt;                     //경매 출품수
    private int procCnt;                    //경매 진행한 LOT
    private int soldCnt;                    //경매 낙찰수
    /**
     * Both totals are longs, while the premium-based totals further down (premEsLowTotal,
     * premEsHighTotal) are kept as Strings.
     */
    private long estimateLowTotal;          //예상낙찰가 하한선
    private long estimateHighTotal;         //예상낙찰가 상한선
    private String aucDateFrom2;            //경매 시작일(화면출력)
    private String aucDateFrom3;            //경매 시작일(화면출력)
    private String aucDateFrom4;            //경매 시작일(화면출력)
    private String lotNumFrom2;             //경매 시작 LOT
    private String lotNumTo2;               //경매 끝 LOT
    private String lotNumFrom3;             //경매 시작 LOT
    private String lotNumTo3;               //경매 끝 LOT
    private String lotNumFrom4;             //경매 시작 LOT
    private String lotNumTo4;               //경매 끝 LOT
    private String result_time;
    /**
     * Starts null; setLotInfos replaces or merges it, and setLiveCastInfo changes the bid status
     * and price of the Lot objects held inside it.
     */
    private RespLotInfos lotInfos = null;
    /**
     * Only assigned through setLiveCastInfo, and only when the event's sale number equals idx.
     */
    private LiveCastInfo liveCastInfo = null;
    /**
     * The annotation maps the JSON key "groupList" onto this array of nested Auction objects; it
     * may stay null when the key is absent, and toString prints that as "null".
     */
    @SerializedName("groupList")
    private Auction[] groupList;
    /**
     * Never read inside this class; it is only exposed through isRequestingLotList and
     * setIsRequestingLotList.
     */
    private boolean isRequestingLotList = false;
    private boolean expandStatus = false;
    private boolean startCountDown = false;
    private String sectionTitle;
    private String vendorColor;
    private String logoChk;
    private CurrencyInfo currencyInfo = null;
    /**
     * Public field with no accessor, read and written directly by callers; toString includes it.
     */
    public boolean isSoonStart = false;

    private String high_img;
    private String high_lot;
    private String pType;
    private String sort;

    private String startPfDate;
    private String endPfDate;
    private String pfTitle;
    private String pf_currency;
    private String pf_curValue;
    private String premPriceSold;
    private String premEsLowTotal;
    private String premEsHighTotal;
    private String gIdx;
    private int withDrawnCount;

    private String onlineSaleType;
    private boolean showLocCity;

    public CurrencyInfo getCurrencyInfo() {
        return currencyInfo;
    }

    public void setCurrencyInfo(CurrencyInfo currencyInfo) {
        this.currencyInfo = currencyInfo;
    }

    public boolean isRequestingLotList() {
        return isRequestingLotList;
    }

    public void setIsRequestingLotList(boolean isRequestingLotList) {
        this.isRequestingLotList = isRequestingLotList;
    }

    public String getVendorColor() {
        return vendorColor;
    }

    public void setVendorColor(String vendorColor) {
        this.vendorColor = vendorColor;
    }

    public LiveCastInfo getLiveCastInfo() {
        return liveCastInfo;
    }

    /**
     * Applies one live-cast event to this auction. The event must be non-null and carry a sale
     * number equal to idx, or nothing changes. On a match the event is stored, its cast status is
     * copied, and then the first lot whose idx or sale lot number matches the event gets a new bid
     * status.
     */
    public void setLiveCastInfo(LiveCastInfo liveCastInfo) {
        // A null or empty sale number returns at once, so no field of this auction is touched.
        if (TextUtils.isEmpty(liveCastInfo.getSaleNo())) return;
        // Events for other sales are dropped silently; idx being null here throws
        // NullPointerException.
        if (this.idx.equals(liveCastInfo.getSaleNo())) {
            this.liveCastInfo = liveCastInfo;
            // Status is copied before the lot checks, so the auction's cast status updates even
            // when no lots are loaded yet or no lot matches.
            setCastStatus(liveCastInfo.getCastStatus());
            setCastStatusName(liveCastInfo.getCastStatusValue());
            // With no lot list or an empty one, only the cast info and status above are kept.
            if (lotInfos == null || lotInfos.getArrLot().length <= 0) return;
            // A linear scan over the current lot array; because every switch branch returns, at
            // most one lot is changed per call, the first match in array order.
            for (int inx=0, length=lotInfos.getArrLot().length; inx<length; inx++) {
                Lot lot = lotInfos.getArrLot()[inx];
                // Either identifier is enough: a lot with a different idx but the same sale lot
                // number still matches. Both getIdx and getSaleLotNum are called with equals, so
                // they must be non-null for each lot reached.
                if (lot.getIdx().equals(liveCastInfo.getLotIdx()) || lot.getSaleLotNum().equals(liveCastInfo.getSaleLotNo())) {
                    // A switch on a String; a null pType from the event throws
                    // NullPointerException at this point.
                    switch (liveCastInfo.getpType()) {
                        // Example: an event with pType "PASSED" for lot 12 leaves lot 12 with bid
                        // status "LOT_4" and status value "PASSED".
                        case "PASSED": this.lotInfos.getArrLot()[inx].setBidStatus("LOT_4");this.lotInfos.getArrLot()[inx].setBidStatusValue("PASSED");return;
                        case "WITHDRAWN": this.lotInfos.getArrLot()[inx].setBidStatus("LOT_3");this.lotInfos.getArrLot()[inx].setBidStatusValue("WITHDRAWN");return;
                        // START falls through to BID, so both give bid status "LOT_2" with the
                        // status value "START".
                        case "START":
                        case "BID": this.lotInfos.getArrLot()[inx].setBidStatus("LOT_2");this.lotInfos.getArrLot()[inx].setBidStatusValue("START");return;
                        // SOLD is the only case that also copies a price, taking the event's price
                        // into the lot's sold price.
                        case "SOLD": this.lotInfos.getArrLot()[inx].setBidStatus("LOT_5");this.lotInfos.getArrLot()[inx].setBidStatusValue("SOLD");this.lotInfos.getArrLot()[inx].setPriceSold(liveCastInfo.getPrice());return;
                        // Unknown types return with the lot unchanged, although the cast status
                        // fields above were already updated.
                        default: return;
                    }
                }
            }
        }
    }

    public RespLotInfos getLotInfos() {
        return lotInfos;
    }

    /**
     * Stores or merges one page of lots. The first call keeps the response as it is. A response
     * whose page equals the stored page is ignored, so a repeated load adds no duplicate lots. Any
     * other page builds a merged array and the new response object becomes the stored one. Once a
     * list is stored, the argument and its page must be non-null.
     */
    public void setLotInfos(RespLotInfos lotInfos) {
        if (this.lotInfos == null) {
            this.lotInfos = lotInfos;
        } else if (this.lotInfos.getPage().getPage() ==  lotInfos.getPage().getPage()){
            // 같은 page는 더 이상 추가하지 않고 return;
            return;
        } else {
            int originPage = Integer.valueOf(this.lotInfos.getPage().getPage()).intValue();
            int targetPage = Integer.valueOf(lotInfos.getPage().getPage()).intValue();

            // 기존 목록(20개 초과분)에 새 page의 lot을 이어 붙임
            Lot[] mergedArray = null;
            // The merged array always has the new page's length plus 20 slots; slots left unfilled
            // stay null.
            int nextRowCnt = lotInfos.getArrLot().length;
            // Example: 30 stored lots and a new page of 20 give 40 slots. Stored lots 20..29 fill
            // slots 0..9, the new lots fill 10..29, and 30..39 stay null.
            mergedArray = new Lot[nextRowCnt + 20];
            int funcPosition = 0;
            // With more than 20 stored lots only those from index 20 on are carried over; the
            // first 20 are left out of the merged array.
            if (20 < this.lotInfos.getArrLot().length) {
                for (int j = 20; j < this.lotInfos.getArrLot().length; j++) {
                    mergedArray[funcPosition] = this.lotInfos.getArrLot()[j];
                    funcPosition++;
                }
            } else {
                // With 20 or fewer stored lots every one is copied, in order, ahead of the new
                // page's lots.
                for (Lot lot : this.lotInfos.getArrLot()) {
                    mergedArray[funcPosition] = lot;
                    funcPosition++;
                }
            }
            // The new page's lots always follow the carried-over lots, keeping their own order.
            for (Lot lot : lotInfos.getArrLot()) {
                mergedArray[funcPosition] = lot;
                funcPosition++;
            }
            // The merged array is written into the incoming response, so that response's page
            // number is what the next same-page check compares against.
            lotInfos.setArrLot(mergedArray);
            this.lotInfos = null;
            this.lotInfos = lotInfos;
        }
    }

    public String getSectionTitle() { return sectionTitle; }

    public void setSectionTitle(String sectionTitle) { this.sectionTitle = sectionTitle; }

    /**
     * Always false, so an Auction is never reported as a section entry, even when sectionTitle is
     * set.
     */
    @Override
    public boolean isSection() {
        return false;
    }

    public boolean isStartCountDown() { return startCountDown; }

    public void setStartCountDown(boolean startCountDown) {
        this.startCountDown = startCountDown;
    }

    public boolean isExpandStatus() {
        return expandStatus;
    }

    public void setExpandStatus(boolean expandStatus) {
        this.expandStatus = expandStatus;
    }

    public String getIdx() {
        return idx;
    }

    public void setIdx(String idx) {
        this.idx = idx;
    }

    public String getSaleNumber() {
        return saleNumber;
    }

    public void setSaleNumber(String saleNumber) {
        this.saleNumber = saleNumber;
    }

    public int getVendorIdx() {
        return vendorIdx;
    }

    public void setVendorIdx(int vendorIdx) {
        this.vendorIdx = vendorIdx;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public String getVendorCd() {
        return vendorCd;
    }

    public void setVendorCd(String vendorCd) {
        this.vendorCd = vendorCd;
    }

    public String getVendorUri() {
        return vendorUri;
    }

    public void setVendorUri(String vendorUri) {
        this.vendorUri = vendorUri;
    }

    public String getAucName() {
        return aucName;
    }

    /**
     * Removes <br> and &nbsp; markup from the name before storing it. For example,
     * "Spring<br>Sale" becomes "SpringSale". A null name is stored as null.
     */
    public void setAucName(String aucName) {
        // replaceAll treats its first argument as a regular expression; these two patterns have no
        // special characters, so they match literally, and only the exact lowercase "<br>" form is
        // removed (a "<br/>" stays).
        if(aucName != null) {
            aucName = aucName.replaceAll("<br>","");
            aucName = aucName.replaceAll("&nbsp;","");
        }
        this.aucName = aucName;
    }

    public String getAucURL() {
        return aucURL;
    }

    public void setAucURL(String aucURL) {
        this.aucURL = aucURL;
    }

    public String getAucImgURL() {
        return aucImgURL;
    }

    public void setAucImgURL(String aucImgURL) {
        this.aucImgURL = aucImgURL;
    }

    public String getAucDateFrom() {
        return aucDateFrom;
    }

    public void setAucDateFrom(String aucDateFrom) {
        this.aucDateFrom = aucDateFrom;
    }

    public String getAucDateFrom_ff() {
        return aucDateFrom_ff;
    }

    public void setAucDateFrom_ff(String aucDateFrom_ff) {
        this.aucDateFrom_ff = aucDateFrom_ff;
    }

    public String getAucDateFrom_ft() {
        return aucDateFrom_ft;
    }

    public void setAucDateFrom_ft(String aucDateFrom_ft) {
        this.aucDateFrom_ft = aucDateFrom_ft;
    }

    public String getAucDateTo() {
        return aucDateTo;
    }

    public void setAucDateTo(String aucDateTo) {
        this.aucDateTo = aucDateTo;
    }

    public String getAucTimeFrom() {
        return aucTimeFrom;
    }

    public void setAucTimeFrom(String aucTimeFrom) {
        this.aucTimeFrom = aucTimeFrom;
    }

    public String getAucTimeTo() {
        return aucTimeTo;
    }

    public void setAucTimeTo(String aucTimeTo) {
        this.aucTimeTo = aucTimeTo;
    }

    public String getLotNumFrom() {
        return lotNumFrom;
    }

    public void setLotNumFrom(String lotNumFrom) {
        this.lotNumFrom = lotNumFrom;
    }

    public String getLotNumTo() {
        return lotNumTo;
    }

    public void setLotNumTo(String lotNumTo) {
        this.lotNumTo = lotNumTo;
    }

    public String getPriceSoldCurrency() {
        return priceSoldCurrency;
    }

    public void setPriceSoldCurrency(String priceSoldCurrency) {
        this.priceSoldCurrency = priceSoldCurrency;
    }

    public String getPriceSoldCurValue() {
        return priceSoldCurValue;
    }

    public void setPriceSoldCurValue(String priceSoldCurValue) {
        this.priceSoldCurValue = priceSoldCurValue;
    }


    /**
     * Returns a digits-only form for callers. A null or empty stored value gives "", never null.
     */
    public String getPriceSold() {
        if(TextUtils.isEmpty(priceSold)) return "";
        // Example: a stored "1,250,000" is returned as "1250000"; other characters such as dots
        // are kept.
        return priceSold.replaceAll(",","");
    }

    /**
     * Stored as given, commas included; only the getter strips them, and toString prints this raw
     * value.
     */
    public void setPriceSold(String priceSold) {
        this.priceSold = priceSold;
    }

    public String getLocCity() {
        return locCity;
    }

    public void setLocCity(String locCity) {
        this.locCity = locCity;
    }

    public String getLocCityDetail() {
        return locCityDetail;
    }

    public void setLocCityDetail(String locCityDetail) {
        this.locCityDetail = locCityDetail;
    }

    public String getLocTimeZone() {
        return locTimeZone;
    }

    public void setLocTimeZone(String locTimeZone) {
        this.locTimeZone = locTimeZone;
    }

    public String getViewTime() {
        return viewTime;
    }

    public void setViewTime(String viewTime) {
        this.viewTime = viewTime;
    }

    public String getCastDateFrom() {
        return castDateFrom;
    }

    public void setCastDateFrom(String castDateFrom) {
        this.castDateFrom = castDateFrom;
    }

    public String getCastDateTo() {
        return castDateTo;
    }

    public void setCastDateTo(String castDateTo) {
        this.castDateTo = castDateTo;
    }

    public String getCastStartYN() {
        return castStartYN;
    }

    public void setCastStartYN(String castStartYN) {
        this.castStartYN = castStartYN;
    }

    public String getCastEndYN() {
        return castEndYN;
    }

    public void setCastEndYN(String castEndYN) {
        this.castEndYN = castEndYN;
    }

    public String getCastStatus() {
        return castStatus;
    }

    public void setCastStatus(String castStatus) {
        this.castStatus = castStatus;
    }

    public String getCastStatusName() {
        return castStatusName;
    }

    public void setCastStatusName(String castStatusName) {
        this.castStatusName = castStatusName;
    }

    public String getCastIdx() {
        return castIdx;
    }

    public void setCastIdx(String castIdx) {
        this.castIdx = castIdx;
    }

    public String getCustomCode() {
        return customCode;
    }

    public void setCustomCode(String customCode) {
        this.customCode = customCode;
    }

    public String getCastDesc() {
        return castDesc;
    }

    public void setCastDesc(String castDesc) {
        this.castDesc = castDesc;
    }

    public int getLotCnt() {
        return lotCnt;
    }

    public void setLotCnt(int lotCnt) {
        this.lotCnt = lotCnt;
    }

    public int getProcCnt() {
        return procCnt;
    }

    public void setProcCnt(int procCnt) {
        this.procCnt = procCnt;
    }

    public int getSoldCnt() {
        return soldCnt;
    }

    public void setSoldCnt(int soldCnt) {
        this.soldCnt = soldCnt;
    }

    public long getEstimateLowTotal() {
        return estimateLowTotal;
    }

    public void setEstimateLowTotal(long estimateLowTotal) {
        this.estimateLowTotal = estimateLowTotal;
    }

    public long getEstimateHighTotal() {
        return estimateHighTotal;
    }

    public void setEstimateHighTotal(long estimateHighTotal) {
        this.estimateHighTotal = estimateHighTotal;
    }

    public String getAucDateFrom2() {
        return aucDateFrom2;
    }

    public void setAucDateFrom2(String aucDateFrom2) {
        this.aucDateFrom2 = aucDateFrom2;
    }

    public String getAucDateFrom3() {
        return aucDateFrom3;
    }

    public void setAucDateFrom3(String aucDateFrom3) {
        this.aucDateFrom3 = aucDateFrom3;
    }

    public String getAucDateFrom4() {
        return aucDateFrom4;
    }

    public void setAucDateFrom4(String aucDateFrom4) {
        this.aucDateFrom4 = aucDateFrom4;
    }

    public String getLotNumFrom2() {
        return lotNumFrom2;
    }

    public void setLotNumFrom2(String lotNumFrom2) {
        this.lotNumFrom2 = lotNumFrom2;
    }

    public String getLotNumTo2() {
        return lotNumTo2;
    }

    public void setLotNumTo2(String lotNumTo2) {
        this.lotNumTo2 = lotNumTo2;
    }

    public String getLotNumFrom3() {
        return lotNumFrom3;
    }

    public void setLotNumFrom3(String lotNumFrom3) {
        this.lotNumFrom3 = lotNumFrom3;
    }

    public String getLotNumTo3() {
        return lotNumTo3;
    }

    public void setLotNumTo3(String lotNumTo3) {
        this.lotNumTo3 = lotNumTo3;
    }

    public String getLotNumFrom4() {
        return lotNumFrom4;
    }

    public void setLotNumFrom4(String lotNumFrom4) {
        this.lotNumFrom4 = lotNumFrom4;
    }

    public String getLotNumTo4() {
        return lotNumTo4;
    }

    public void setLotNumTo4(String lotNumTo4) {
        this.lotNumTo4 = lotNumTo4;
    }

    public String getHigh_img() {
        return high_img;
    }

    public void setHigh_img(String high_img) {
        this.high_img = high_img;
    }

    public String getHigh_lot() {
        return high_lot;
    }

    public void setHigh_lot(String high_lot) {
        this.high_lot = high_lot;
    }

    public String getpType() {
        return pType;
    }

    public void setpType(String pType) {
        this.pType = pType;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    /**
     * Returns the stored array itself, so changes a caller makes to its elements show up in this
     * object.
     */
    public Auction[] getGroupList() {
        return groupList;
    }

    public void setGroupList(Auction[] groupList) {
        this.groupList = groupList;
    }

    public String getStartPfDate() {
        return startPfDate;
    }

    public void setStartPfDate(String startPfDate) {
        this.startPfDate = startPfDate;
    }

    public String getEndPfDate() {
        return endPfDate;
    }

    public void setEndPfDate(String endPfDate) {
        this.endPfDate = endPfDate;
    }

    public String getPfTitle() {
        return pfTitle;
    }

    public void setPfTitle(String pfTitle) {
        this.pfTitle = pfTitle;
    }

    public String getPf_currency() {
        return pf_currency;
    }

    public void setPf_currency(String pf_currency) {
        this.pf_currency = pf_currency;
    }

    public String getPf_curValue() {
        return pf_curValue;
    }

    public void setPf_curValue(String pf_curValue) {
        this.pf_curValue = pf_curValue;
    }

    public String getPremPriceSold() {
        return premPriceSold;
    }

    public void setPremPriceSold(String premPriceSold) {
        this.premPriceSold = premPriceSold;
    }

    public String getPremEsLowTotal() {
        return premEsLowTotal;
    }

    public void setPremEsLowTotal(String premEsLowTotal) {
        this.premEsLowTotal = premEsLowTotal;
    }

    public String getPremEsHighTotal() {
        return premEsHighTotal;
    }

    public void setPremEsHighTotal(String premEsHighTotal) {
        this.premEsHighTotal = premEsHighTotal;
    }

    public String getgIdx() {
        return gIdx;
    }

    public void setgIdx(String gIdx) {
        this.gIdx = gIdx;
    }

    public int getWithDrawnCount() {
        return withDrawnCount;
    }

    public void setWithDrawnCount(int withDrawnCount) {
        this.withDrawnCount = withDrawnCount;
    }

    public String getLogoChk() {
        return logoChk;
    }

    public void setLogoChk(String logoChk) {
        this.logoChk = logoChk;
    }

    public String getResult_time() {
        return result_time;
    }

    public void setResult_time(String result_time) {
        this.result_time = result_time;
    }

    public String getOnlineSaleType() {
        return onlineSaleType;
    }

    public void setOnlineSaleType(String onlineSaleType) {
        this.onlineSaleType = onlineSaleType;
    }

    public boolean isShowLocCity() {
        return showLocCity;
    }

    public void setShowLocCity(boolean showLocCity) {
        this.showLocCity = showLocCity;
    }

    /**
     * Returns NONE unless setEstimateStatus has been called, because the field is initialised to
     * NONE.
     */
    public LiveArtEstimateStatus getEstimateStatus() {
        return estimateStatus;
    }

    public void setEstimateStatus(LiveArtEstimateStatus estimateStatus) {
        this.estimateStatus = estimateStatus;
    }

    /**
     * Declared after its accessors, but as an instance initializer it is still set to NONE when
     * each Auction is constructed.
     */
    private LiveArtEstimateStatus estimateStatus = LiveArtEstimateStatus.NONE;

    /**
     * Prints the fields up to withDrawnCount; onlineSaleType, showLocCity and estimateStatus are
     * not printed. Nested objects rely on their own toString, and groupList uses Arrays.toString,
     * which calls toString on each nested Auction in turn.
     */
    @Override
    public String toString() {
        return "Auction{" +
                "idx='" + idx + '\'' +
                ", saleNumber='" + saleNumber + '\'' +
                ", vendorIdx=" + vendorIdx +
                ", vendorName='" + vendorName + '\'' +
                ", vendorCd='" + vendorCd + '\'' +
                ", vendorUri='" + vendorUri + '\'' +
                ", aucName='" + aucName + '\'' +
                ", aucURL='" + aucURL + '\'' +
                ", aucImgURL='" + aucImgURL + '\'' +
                ", aucDateFrom='" + aucDateFrom + '\'' +
                ", aucDateFrom_ff='" + aucDateFrom_ff + '\'' +
                ", aucDateFrom_ft='" + aucDateFrom_ft + '\'' +
                ", aucDateTo='" + aucDateTo + '\'' +
                ", aucTimeFrom='" + aucTimeFrom + '\'' +
                ", aucTimeTo='" + aucTimeTo + '\'' +
                ", lotNumFrom='" + lotNumFrom + '\'' +
                ", lotNumTo='" + lotNumTo + '\'' +
                ", priceSoldCurrency='" + priceSoldCurrency + '\'' +
                ", priceSoldCurValue='" + priceSoldCurValue + '\'' +
                ", priceSold='" + priceSold + '\'' +
                ", locCity='" + locCity + '\'' +
                ", locCityDetail='" + locCityDetail + '\'' +
                ", locTimeZone='" + locTimeZone + '\'' +
                ", viewTime='" + viewTime + '\'' +
                ", castDateFrom='" + castDateFrom + '\'' +
                ", castDateTo='" + castDateTo + '\'' +
                ", castStartYN='" + castStartYN + '\'' +
                ", castEndYN='" + castEndYN + '\'' +
                ", castStatus='" + castStatus + '\'' +
                ", castStatusName='" + castStatusName + '\'' +
                ", castIdx='" + castIdx + '\'' +
                ", customCode='" + customCode + '\'' +
                ", castDesc='" + castDesc + '\'' +
                ", lotCnt=" + lotCnt +
                ", procCnt=" + procCnt +
                ", soldCnt=" + soldCnt +
                ", estimateLowTotal=" + estimateLowTotal +
                ", estimateHighTotal=" + estimateHighTotal +
                ", aucDateFrom2='" + aucDateFrom2 + '\'' +
                ", aucDateFrom3='" + aucDateFrom3 + '\'' +
                ", aucDateFrom4='" + aucDateFrom4 + '\'' +
                ", lotNumFrom2='" + lotNumFrom2 + '\'' +
                ", lotNumTo2='" + lotNumTo2 + '\'' +
                ", lotNumFrom3='" + lotNumFrom3 + '\'' +
                ", lotNumTo3='" + lotNumTo3 + '\'' +
                ", lotNumFrom4='" + lotNumFrom4 + '\'' +
                ", lotNumTo4='" + lotNumTo4 + '\'' +
                ", result_time='" + result_time + '\'' +
                ", lotInfos=" + lotInfos +
                ", liveCastInfo=" + liveCastInfo +
                ", groupList=" + Arrays.toString(groupList) +
                ", isRequestingLotList=" + isRequestingLotList +
                ", expandStatus=" + expandStatus +
                ", startCountDown=" + startCountDown +
                ", sectionTitle='" + sectionTitle + '\'' +
                ", vendorColor='" + vendorColor + '\'' +
                ", logoChk='" + logoChk + '\'' +
                ", currencyInfo=" + currencyInfo +
                ", isSoonStart=" + isSoonStart +
                ", high_img='" + high_img + '\'' +
                ", high_lot='" + high_lot + '\'' +
                ", pType='" + pType + '\'' +
                ", sort='" + sort + '\'' +
                ", startPfDate='" + startPfDate + '\'' +
                ", endPfDate='" + endPfDate + '\'' +
                ", pfTitle='" + pfTitle + '\'' +
                ", pf_currency='" + pf_currency + '\'' +
                ", pf_curValue='" + pf_curValue + '\'' +
                ", premPriceSold='" + premPriceSold + '\'' +
                ", premEsLowTotal='" + premEsLowTotal + '\'' +
                ", premEsHighTotal='" + premEsHighTotal + '\'' +
                ", gIdx='" + gIdx + '\'' +
                ", withDrawnCount=" + withDrawnCount +
                '}';
    }
}
