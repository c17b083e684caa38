/*
 * Converts an Auction from elsewhere in the app into a flat model for list screens, copying each
 * field, most through Util converters. Nested data is handled three ways: lot infos are kept by
 * reference, live-cast and currency info are wrapped in their own object types, and the group list
 * is turned recursively into child AuctionObjects. The live-cast status code and its
 * StatusLiveCast wrapper are shared state that the constructor, setLiveCastStatusCode and
 * getStatusLiveCast keep in step. clone() replaces the three wrapper objects with their own clones
 * and leaves everything else shared.
 */
package com.galvavan.live.auction.app.models;

import com.galvavan.live.auction.app.iface.ExpandableListItem;
import com.galvavan.live.auction.app.presentation.entity.LiveArtEstimateStatus;
import com.galvavan.live.auction.app.util.Util;

import java.io.Serializable;

/**
 * Cloneable lets clone() below call super.clone(). Because the class is Serializable, each nested
 * object reachable from it must also be serializable whenever it is non-null, or writing the
 * object fails.
 */
public class AuctionObject implements Serializable, ExpandableListItem, Cloneable {

    /**
     * Fixed at 1, so adding or removing fields does not change the stream identifier. Java
     * deserialization does not run field initializers here, so fields absent from an older stream
     * come back as 0, false or null rather than the declared defaults.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Index-like ints start at -1, text at an empty string and counts and prices at 0. A caller
     * sees exactly these values when the constructor returns early on a null Auction.
     */
    private int index = -1;
    private String saleNumber = "";
    private int auctionHouseIndex = -1;
    private String auctionHouseName = "";
    private String auctionHouseCode = "";
    private String auctionHouseUrl = "";
    private String auctionName = "";
    private String auctionUrl = "";
    private String auctionImageUrl = "";
    private String aucDateFrom_ff = "";
    private String aucDateFrom_ft = "";
    private String beginDateOfAuction = "";
    private String endDateOfAuction = "";
    /**
     * The first session uses beginDateOfAuction with beginLotNumber/endLotNumber. Sessions two to
     * four use these numbered date and lot-range fields.
     */
    private String dateOf2ndSession = "";
    private String dateOf3rdSession = "";
    private String dateOf4thSession = "";
    private String beginTimeOfAuction = "";
    private String endTimeOfAuction = "";
    private String beginLotNumber = "";
    private String endLotNumber = "";
    private String beginLotNumberOf2ndSession = "";
    private String beginLotNumberOf3rdSession = "";
    private String beginLotNumberOf4thSession = "";
    private String endLotNumberOf2ndSession = "";
    private String endLotNumberOf3rdSession = "";
    private String endLotNumberOf4thSession = "";
    private String currencyCodeOfSalePrice = "";
    private String currencySymbolOfSalePrice = "";
    private double totalSalePrice = 0;
    private String hostCityName = "";
    private String detailOfHostCity = "";
    private String timeZoneOfHostCity = "";
    private String exhibitionTime = "";
    private String beginTimeOfLiveCast = "";
    private String endTimeOfLiveCast = "";
    /**
     * Set from the cast start/end indicators. setLiveCastBegin and setLiveCastEnd can change them
     * later without touching liveCastStatusCode or statusLiveCast.
     */
    private boolean bLiveCastBegin = false;
    private boolean bLiveCastEnd = false;
    private String liveCastStatusCode = "";
    private String liveCastStatusDescription = "";
    private int liveCastIndex = -1;
    private String customCode = "";
    private String liveCastDescription = "";
    private int totalLotCount = 0;
    private int progressedLotCount = 0;
    private int soldLotCount = 0;
    /**
     * The low and high estimate totals are copied straight from the Auction, while the premium
     * totals further down pass through getDoubleOrZero.
     */
    private double lowestEstimatedTotalPrice = 0;
    private double highestEstimatedTotalPrice = 0;
    private String UpdatedTimeOfResult = "";
    /**
     * Holds the Auction's own RespLotInfos object, not a wrapper, so the original and any clone of
     * it share this one instance.
     */
    private RespLotInfos lotInfos = null;
    private LiveCastInfoObject liveCastInfo = null;
    /**
     * Child auctions built from the Auction's group list. Null when the source had no list, and an
     * empty array when the list was empty.
     */
    private AuctionObject[] performanceGroup = null;
    private boolean isRequestingLotList = false;

    private boolean expandStatus = false;
    private boolean startCountDown = false;
    private String sectionTitle = "";
    private String vendorColor = "";
    private boolean bLogo = false;
    private CurrencyInfoObject currencyInfo = null;
    /**
     * Public as well as exposed through isSoonStart(), so other code can change it directly
     * without a setter.
     */
    public boolean isSoonStart = false;
    private String highlightImage = "";
    private String highlightLot = "";
    private String liveCastSubType = "";
    private String sort = "";

    private String beginDateOfPerformances = "";
    private String endDateOfPerformances = "";
    private String titleOfPerformances = "";
    private String currencyCodeOfPerformances = "";
    private String currencySymbolOfPerformances = "";
    private double premiumTotalSalePrice = 0;


    private double lowestEstimatedPremiumTotalPrice = 0;
    private double highestEstimatedPremiumTotalPrice = 0;
    private int performanceGroupIndex = -1;
    private int withDrawnCount = 0;

    /**
     * Every AuctionObject reports item type 0, whatever its content.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    public AuctionObject(Auction auction) {
        // On a null source every field keeps its declared default. statusLiveCast and
        // onlineSaleType also stay null; getStatusLiveCast() builds the wrapper later, from the
        // empty status code.
        if (auction == null) return;
        // Ids go through getIntegerOrMinus1. auctionHouseIndex on the next line and the three lot
        // counts below are copied as plain ints with no converter.
        index = Util.getIntegerOrMinus1(auction.getIdx());
        saleNumber = Util.getString(auction.getSaleNumber());
        auctionHouseIndex = auction.getVendorIdx();
        auctionHouseName = Util.getString(auction.getVendorName());
        auctionHouseCode = Util.getString(auction.getVendorCd());
        auctionHouseUrl = Util.getString(auction.getVendorUri());
        auctionName = Util.getString(auction.getAucName());
        auctionUrl = Util.getString(auction.getAucURL());
        auctionImageUrl = Util.getString(auction.getAucImgURL());
        aucDateFrom_ff = Util.getString(auction.getAucDateFrom_ff());
        aucDateFrom_ft = Util.getString(auction.getAucDateFrom_ft());
        beginDateOfAuction = Util.getString(auction.getAucDateFrom());
        endDateOfAuction = Util.getString(auction.getAucDateTo());
        dateOf2ndSession = Util.getString(auction.getAucDateFrom2());
        dateOf3rdSession = Util.getString(auction.getAucDateFrom3());
        dateOf4thSession = Util.getString(auction.getAucDateFrom4());
        beginTimeOfAuction = Util.getString(auction.getAucTimeFrom());
        endTimeOfAuction = Util.getString(auction.getAucTimeTo());
        beginLotNumber = Util.getString(auction.getLotNumFrom());
        endLotNumber = Util.getString(auction.getLotNumTo());
        beginLotNumberOf2ndSession = Util.getString(auction.getLotNumFrom2());
        beginLotNumberOf3rdSession = Util.getString(auction.getLotNumFrom3());
        beginLotNumberOf4thSession = Util.getString(auction.getLotNumFrom4());
        endLotNumberOf2ndSession = Util.getString(auction.getLotNumTo2());
        endLotNumberOf3rdSession = Util.getString(auction.getLotNumTo3());
        endLotNumberOf4thSession = Util.getString(auction.getLotNumTo4());

        currencyCodeOfSalePrice = Util.getString(auction.getPriceSoldCurrency());
        currencySymbolOfSalePrice = Util.getString(auction.getPriceSoldCurValue());
        totalSalePrice = Util.getDoubleOrZero(auction.getPriceSold());
        hostCityName = Util.getString(auction.getLocCity());
        detailOfHostCity = Util.getString(auction.getLocCityDetail());
        timeZoneOfHostCity = Util.getString(auction.getLocTimeZone());
        exhibitionTime = Util.getString(auction.getViewTime());
        beginTimeOfLiveCast = Util.getString(auction.getCastDateFrom());
        endTimeOfLiveCast = Util.getString(auction.getCastDateTo());
        // The begin and end flags use getBoolByStr0And1, while the logo flag below uses
        // getBoolByStrNY. Each source flag must be read with the helper that matches its own
        // encoding.
        bLiveCastBegin = Util.getBoolByStr0And1(auction.getCastStartYN());
        bLiveCastEnd = Util.getBoolByStr0And1(auction.getCastEndYN());
        liveCastStatusCode = Util.getString(auction.getCastStatus());
        liveCastStatusDescription = Util.getString(auction.getCastStatusName());
        liveCastIndex = Util.getIntegerOrMinus1(auction.getCastIdx());
        customCode = Util.getString(auction.getCustomCode());
        liveCastDescription = Util.getString(auction.getCastDesc());
        totalLotCount = auction.getLotCnt();
        progressedLotCount = auction.getProcCnt();
        soldLotCount = auction.getSoldCnt();
        lowestEstimatedTotalPrice = auction.getEstimateLowTotal();
        highestEstimatedTotalPrice = auction.getEstimateHighTotal();
        UpdatedTimeOfResult = Util.getString(auction.getResult_time());
        // onlineSaleType and showLocCity are declared after the constructor. Java runs all field
        // initializers before the constructor body, so the values set here are kept.
        onlineSaleType = Util.getString(auction.getOnlineSaleType());
        showLocCity = auction.isShowLocCity();

        // Built right after liveCastStatusCode is set so the wrapper reflects the same code;
        // setLiveCastStatusCode repeats this pairing.
        statusLiveCast = new StatusLiveCast(liveCastStatusCode);

        RespLotInfos auctionLotInfos = auction.getLotInfos();
        if (auctionLotInfos != null) {
            this.lotInfos = auctionLotInfos;
        }

        LiveCastInfo castInfo = auction.getLiveCastInfo();
        if (castInfo != null) {
            // Left null when the source has no cast info, so callers of getLiveCastInfoOrNull must
            // check for null. Currency info below is handled the same way.
            this.liveCastInfo = new LiveCastInfoObject(castInfo);
        }
        Auction[] auctionClientModels = auction.getGroupList();
        if (auctionClientModels != null) {
            // Each group entry goes through this same constructor, so nested group lists are
            // converted recursively. A null entry becomes an AuctionObject holding only defaults,
            // not a null slot. For example, a group list of 3 Auctions gives a 3-element array in
            // the same order.
            performanceGroup = new AuctionObject[auctionClientModels.length];
            for (int i = 0; i < auctionClientModels.length; i++) {
                performanceGroup[i] = new AuctionObject(auctionClientModels[i]);
            }
        }

        // Copied once at construction, and there is no setter here, so it keeps the source flag as
        // it was at conversion time.
        this.isRequestingLotList = auction.isRequestingLotList();
        this.sectionTitle = Util.getString(auction.getSectionTitle());
        this.vendorColor = Util.getString(auction.getVendorColor());
        this.bLogo = Util.getBoolByStrNY(auction.getLogoChk());

        CurrencyInfo currencyDataModel = auction.getCurrencyInfo();
        if (currencyDataModel != null) {
            this.currencyInfo = new CurrencyInfoObject(currencyDataModel);
        }
        // Read from a public field of Auction, not through a getter.
        this.isSoonStart = auction.isSoonStart;
        this.highlightImage = Util.getString(auction.getHigh_img());
        this.highlightLot = Util.getString(auction.getHigh_lot());
        this.liveCastSubType = Util.getString(auction.getpType());
        this.sort = Util.getString(auction.getSort());

        //Performances

        this.beginDateOfPerformances = Util.getString(auction.getStartPfDate());
        this.endDateOfPerformances = Util.getString(auction.getEndPfDate());
        this.titleOfPerformances = Util.getString(auction.getPfTitle());
        this.currencyCodeOfPerformances = Util.getString(auction.getPf_currency());
        this.currencySymbolOfPerformances = Util.getString(auction.getPf_curValue());
        this.premiumTotalSalePrice = Util.getDoubleOrZero(auction.getPremPriceSold());

        this.lowestEstimatedPremiumTotalPrice = Util.getDoubleOrZero(auction.getPremEsLowTotal());
        this.highestEstimatedPremiumTotalPrice = Util.getDoubleOrZero(auction.getPremEsHighTotal());
        this.performanceGroupIndex = Util.getIntegerOrMinus1(auction.getgIdx());
        this.withDrawnCount = auction.getWithDrawnCount();
        // Overrides the NONE initializer, which ran before this body. If the Auction returns null,
        // the field becomes null.
        this.estimateStatus = auction.getEstimateStatus();
    }


    /**
     * super.clone() copies every field as-is, then liveCastInfo, currencyInfo and statusLiveCast
     * are replaced by their own clones. lotInfos, the performanceGroup array and its child objects
     * stay shared with the original. The throws clause covers the nested clone calls, which
     * declare it.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        AuctionObject copy = (AuctionObject) super.clone();
        if (liveCastInfo != null) {
            copy.liveCastInfo = (LiveCastInfoObject) liveCastInfo.clone();
        }
        if (currencyInfo != null) {
            copy.currencyInfo = (CurrencyInfoObject) currencyInfo.clone();
        }
        if (statusLiveCast != null) {
            copy.statusLiveCast = (StatusLiveCast) statusLiveCast.clone();
        }
        return copy;
    }

    public int getIndex() {
        return index;
    }

    public String getSaleNumber() {
        return saleNumber;
    }

    public int getAuctionHouseIndex() {
        return auctionHouseIndex;
    }

    public String getAuctionHouseName() {
        return auctionHouseName;
    }

    public String getAuctionHouseCode() {
        return auctionHouseCode;
    }

    public String getAuctionHouseUrl() {
        return auctionHouseUrl;
    }

    public String getAuctionName() {
        return auctionName;
    }

    public String getAuctionUrl() {
        return auctionUrl;
    }

    public String getAuctionImageUrl() {
        return auctionImageUrl;
    }

    public String getAucDateFrom_ff() {
        return aucDateFrom_ff;
    }

    public String getAucDateFrom_ft() {
        return aucDateFrom_ft;
    }

    public String getBeginDateOfAuction() {
        return beginDateOfAuction;
    }

    public void setBeginDateOfAuction(String beginDateOfAuction) {
        this.beginDateOfAuction = beginDateOfAuction;
    }

    public String getEndDateOfAuction() {
        return endDateOfAuction;
    }

    public String getDateOf2ndSession() {
        return dateOf2ndSession;
    }

    public String getDateOf3rdSession() {
        return dateOf3rdSession;
    }

    public String getDateOf4thSession() {
        return dateOf4thSession;
    }

    public String getBeginTimeOfAuction() {
        return beginTimeOfAuction;
    }

    public String getEndTimeOfAuction() {
        return endTimeOfAuction;
    }

    public String getBeginLotNumber() {
        return beginLotNumber;
    }

    public String getEndLotNumber() {
        return endLotNumber;
    }

    public String getBeginLotNumberOf2ndSession() {
        return beginLotNumberOf2ndSession;
    }

    public String getBeginLotNumberOf3rdSession() {
        return beginLotNumberOf3rdSession;
    }

    public String getBeginLotNumberOf4thSession() {
        return beginLotNumberOf4thSession;
    }

    public String getEndLotNumberOf2ndSession() {
        return endLotNumberOf2ndSession;
    }

    public String getEndLotNumberOf3rdSession() {
        return endLotNumberOf3rdSession;
    }

    public String getEndLotNumberOf4thSession() {
        return endLotNumberOf4thSession;
    }

    public String getCurrencyCodeOfSalePrice() {
        return currencyCodeOfSalePrice;
    }

    public String getCurrencySymbolOfSalePrice() {
        return currencySymbolOfSalePrice;
    }

    public double getTotalSalePrice() {
        return totalSalePrice;
    }

    public String getHostCityName() {
        return hostCityName;
    }

    public String getDetailOfHostCity() {
        return detailOfHostCity;
    }

    public String getTimeZoneOfHostCity() {
        return timeZoneOfHostCity;
    }

    public void setTimeZoneOfHostCity(String timeZoneOfHostCity) {
        this.timeZoneOfHostCity = timeZoneOfHostCity;
    }

    public String getExhibitionTime() {
        return exhibitionTime;
    }

    public String getBeginTimeOfLiveCast() {
        return beginTimeOfLiveCast;
    }

    public String getEndTimeOfLiveCast() {
        return endTimeOfLiveCast;
    }

    public boolean isbLiveCastBegin() {
        return bLiveCastBegin;
    }

    public boolean isbLiveCastEnd() {
        return bLiveCastEnd;
    }

    public void setLiveCastBegin(boolean bLiveCastBegin) {
        this.bLiveCastBegin = bLiveCastBegin;
    }

    public void setLiveCastEnd(boolean bLiveCastEnd) {
        this.bLiveCastEnd = bLiveCastEnd;
    }

    public String getLiveCastStatusCode() {
        return liveCastStatusCode;
    }

    /**
     * Rebuilds the StatusLiveCast wrapper too, so getStatusLiveCast() matches the new code. The
     * description and the begin and end flags are not updated here and must be set separately.
     */
    public void setLiveCastStatusCode(String liveCastStatusCode) {
        this.liveCastStatusCode = liveCastStatusCode;
        statusLiveCast = new StatusLiveCast(liveCastStatusCode);
    }

    public void setLiveCastStatusDescription(String liveCastStatusDescription) {
        this.liveCastStatusDescription = liveCastStatusDescription;
    }

    public String getLiveCastStatusDescription() {
        return liveCastStatusDescription;
    }

    public int getLiveCastIndex() {
        return liveCastIndex;
    }

    public String getCustomCode() {
        return customCode;
    }

    public String getLiveCastDescription() {
        return liveCastDescription;
    }

    public int getTotalLotCount() {
        return totalLotCount;
    }

    public int getProgressedLotCount() {
        return progressedLotCount;
    }

    public int getSoldLotCount() {
        return soldLotCount;
    }

    public double getLowestEstimatedTotalPrice() {
        return lowestEstimatedTotalPrice;
    }

    public double getHighestEstimatedTotalPrice() {
        return highestEstimatedTotalPrice;
    }

    public String getUpdatedTimeOfResult() {
        return UpdatedTimeOfResult;
    }

    public RespLotInfos getLotInfosOrNull() {
        return lotInfos;
    }

    public LiveCastInfoObject getLiveCastInfoOrNull() {
        return liveCastInfo;
    }

    /**
     * A null argument is ignored and the previous info kept, so this setter cannot clear the
     * field. A non-null argument is stored as the result of its clone(), not as the passed object.
     * If clone throws, the stack trace is printed and the old value stays.
     */
    public void setLiveCastInfo(LiveCastInfoObject liveCastInfo) {
        if (liveCastInfo != null) {
            try {
                this.liveCastInfo = (LiveCastInfoObject) liveCastInfo.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * Returns the internal array itself, so changes made to its elements are seen by this object
     * and, after clone(), by the copy as well.
     */
    public AuctionObject[] getPerformanceGroupOrNull() {
        return performanceGroup;
    }

    public boolean isRequestingLotList() {
        return isRequestingLotList;
    }

    public boolean isExpandStatus() {
        return expandStatus;
    }

    public boolean isStartCountDown() {
        return startCountDown;
    }

    public void setStartCountDown(boolean startCountDown) {
        this.startCountDown = startCountDown;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    public String getVendorColor() {
        return vendorColor;
    }

    public boolean isLogo() {
        return bLogo;
    }

    public CurrencyInfoObject getCurrencyInfoOrNull() {
        return currencyInfo;
    }

    public boolean isSoonStart() {
        return isSoonStart;
    }

    public String getHighlightImage() {
        return highlightImage;
    }

    public String getHighlightLot() {
        return highlightLot;
    }

    public String getLiveCastSubType() {
        return liveCastSubType;
    }

    public String getSort() {
        return sort;
    }

    public String getBeginDateOfPerformances() {
        return beginDateOfPerformances;
    }

    public String getEndDateOfPerformances() {
        return endDateOfPerformances;
    }

    public String getTitleOfPerformances() {
        return titleOfPerformances;
    }

    public String getCurrencyCodeOfPerformances() {
        return currencyCodeOfPerformances;
    }

    public String getCurrencySymbolOfPerformances() {
        return currencySymbolOfPerformances;
    }

    public double getPremiumTotalSalePrice() {
        return premiumTotalSalePrice;
    }

    public double getLowestEstimatedPremiumTotalPrice() {
        return lowestEstimatedPremiumTotalPrice;
    }

    public double getHighestEstimatedPremiumTotalPrice() {
        return highestEstimatedPremiumTotalPrice;
    }

    public int getPerformanceGroupIndexOrMinus1() {
        return performanceGroupIndex;
    }

    public int getWithDrawnCount() {
        return withDrawnCount;
    }

    /**
     * Package-private and declared after the constructor. Its null initializer runs before the
     * constructor body, so the assignment made in the constructor stands.
     */
    StatusLiveCast statusLiveCast = null;

    /**
     * Builds the wrapper on demand while it is still null, which happens when the constructor
     * returned early on a null Auction. In that case it is built from the default empty status
     * code.
     */
    public StatusLiveCast getStatusLiveCast() {
        if (statusLiveCast == null) {
            statusLiveCast = new StatusLiveCast(liveCastStatusCode);
        }
        return statusLiveCast;
    }

    /**
     * Keeps NONE only for objects built from a null Auction; otherwise the constructor overwrites
     * it with the Auction's value.
     */
    private LiveArtEstimateStatus estimateStatus = LiveArtEstimateStatus.NONE;
    private String onlineSaleType;
    private boolean showLocCity;

    public String getOnlineSaleType() {
        return onlineSaleType;
    }

    public boolean isShowLocCity() {
        return showLocCity;
    }

    public LiveArtEstimateStatus getEstimateStatus() {
        return estimateStatus;
    }

    public void setEstimateStatus(LiveArtEstimateStatus estimateStatus) {
        this.estimateStatus = estimateStatus;
    }
}
