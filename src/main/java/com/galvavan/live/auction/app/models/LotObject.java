/*
 * Converts one raw auction Lot record into a serializable lot model that screens can read without
 * further parsing. The constructor is the only place most fields are filled: every value goes
 * through a Util helper. Strings go through getString, numbers through getIntegerOrMinus1,
 * getIntegerOrZero, getDoubleOrZero or getDoubleOrMinus1, chosen per field. A few values are
 * derived once from raw codes: the estimate-display rule, the logo flag and the StatusBid and
 * StatusLiveCast objects. The two setters that change those codes rebuild the matching status
 * object so it stays in step with its code. The remaining methods return stored values, apart from
 * the image URL helpers, which join the stored path and file name.
 */
package com.galvavan.live.auction.app.models;

import android.text.TextUtils;

import com.galvavan.live.auction.app.util.Util;

import java.io.Serializable;

import junit.framework.Assert;

/**
 * Holds the lot's own details, its artist and price data, and a flattened copy of the sale it
 * belongs to (the sale_ fields), plus an optional nested AuctionObject. It implements
 * Serializable, so every field type it keeps must also be serializable for the whole object to be
 * written out.
 */
public class LotObject implements Serializable {
    public static final String ESTIMATE_UPON_REQUEST = "Estimate Upon Request";
    /**
     * The five rule constants, 0 to 4, are the only values the constructor ever stores in
     * ruleOfEstimatedPrices. NO_RULE is the fallback for any estimate code that matches none of
     * the four known strings, an empty code included.
     */
    public static final int NO_RULE = 0;
    public static final int HAVE_ALL_ESTIMATED_PRICES_BUT_WE_CAN_NOT_SHOW = 1;
    public static final int HAVE_ONLY_LOWEST_ESTIMATED_PRICE = 2;
    public static final int HAVE_ONLY_HIGHEST_ESTIMATED_PRICE = 3;
    public static final int NO_ESTIMATED_PRICES = 4;

    /**
     * The -1 initializer does not survive construction, because the constructor always overwrites
     * it with lot.getSectionCount() copied as returned, without a Util helper.
     */
    private int sectionCount = -1;

    /**
     * Copied straight from lot.isStartCountDown() in the constructor, with no conversion.
     */
    private boolean startCountDown = false;
    /**
     * Cached result of Util.getBoolByStrNY(logoChk), so isLogo does no string parsing. logoChk has
     * no setter, so the cached flag cannot fall out of step with it.
     */
    private boolean bLogo = false;

    private int index;
    private String statusWork;
    private String auctionHouseName;
    private String auctionHouseCode;
    private String lotUrlOfAuctionHouse;
    private String imageUrlOfAuctionHouse;

    private String lotImageUrlPath;
    private String lotImageFileName;
    private String imageFile;

    private int auctionIndex;// 속해 있는 auction 인덱스
    private String saleLotNumber;
    private String artistName;
    private String nationalityAndBirthDeathYearOfArtist;
    private String workTitle;// 작품명
    private String currencyCodeOfLowestEstimatedPrice;
    private String currencySymbolOfLowestEstimatedPrice;
    /**
     * Filled through getDoubleOrZero, like highestEstimatedPrice and bidPrice.
     */
    private double lowestEstimatedPrice;
    private String currencyCodeOfHighestEstimatedPrice;
    private String currencySymbolOfHighestEstimatedPrice;
    private double highestEstimatedPrice;
    private String currencyCodeOfSalePrice;
    private String currencySymbolOfSalePrice;
    /**
     * Filled through getDoubleOrMinus1 rather than the getDoubleOrZero used for the estimates. An
     * absent sale price and an absent estimate therefore need not share the same fallback value,
     * so callers must test against the helper this field uses.
     */
    private double salePrice;// 최종 가격
    private String listBidStatus;
    /**
     * Raw bid status code. statusBid is built from this value, and setBidStatusCode keeps the two
     * together.
     */
    private String bidStatusCode;
    private String bidStatusDescription;
    private double bidPrice;
    private String sync2LIVE;
    private String verify;
    private String result0State;
    private String result0HammerPrice;

    private String category;
    private String medium;
    private String workSize;
    private String yearExecuted;
    private String artistSigned;
    private String otherDescription;
    private String provenance;
    private String exhibited;
    private String literature;
    private String conditionReport;

    private String keywords;
    private String similarCnt;// 유사한 작품수
    private String artStyle;
    private String codeMark;

    private String searchText;

    private int artistIndex;
    private int soldLotsCount;
    private int progressedLotsCount;
    private int soldTotal;
    private int matchingLotsCount;
    /**
     * These two are boxed Doubles, yet the constructor fills both through Util.getDoubleOrZero
     * like the primitive price fields.
     */
    private Double lowestEstimatedPriceByUsdInMatchingLots;
    private Double premiumSalePrice;

    private String subKeyword;
    private String enabled;
    private String paging;
    private String reg_time;
    private String sale_idx;
    private String sale_saleNumber;
    private String sale_vendorIdx;
    private String sale_vendorUri;
    private String sale_aucName;
    private String sale_aucURL;
    private String sale_aucImgURL;

    /**
     * Filled from lot.getSale_aucDateFrom(), so the field and getter names differ from the source
     * getter. It is one of only two sale fields that can be replaced after construction.
     */
    private String sale_BeginDateOfAuction;
    private String sale_aucDateFrom2;
    private String sale_aucDateFrom3;
    private String sale_aucDateFrom4;
    private String sale_aucDateFrom_ff;
    private String sale_aucDateFrom_ft;
    private String sale_aucDateTo;
    private String sale_aucTimeFrom;
    private String sale_aucTimeTo;
    private String sale_lotNumFrom;// 경매첫Lot
    private String sale_lotNumFrom2;
    private String sale_lotNumFrom3;
    private String sale_lotNumFrom4;
    private String sale_lotNumTo;// 경매마지막Lot
    private String sale_lotNumTo2;
    private String sale_lotNumTo3;
    private String sale_lotNumTo4;
    private String sale_priceSoldCurrency;
    private String sale_priceSoldCurValue;
    private String sale_priceSold;
    private String sale_lotCnt;// 경매물품수
    private String sale_procCnt;// 진행Lot수
    private String sale_soldCnt;// 판매물품수
    private String sale_estimateLowTotal;// 추정가총액
    private String sale_estimateHighTotal;// 추정가총액상한
    private String sale_HostCityName;// 개최도시
    private String sale_locCityDetail;// 상세지역
    /**
     * Filled from lot.getSale_locTimeZone() and replaceable through its setter; nothing else is
     * derived from it.
     */
    private String sale_TimeZoneOfHostCity;
    private String sale_viewTime;
    private String sale_reg_time;
    private String sale_castDateFrom;// 전송시작
    private String sale_castDateTo;// 전송마지막
    private String sale_castStartYN;
    private String sale_castEndYN;
    /**
     * Filled from lot.getSale_castStatus(). statusLiveCast is built from this code, and
     * setSale_LiveCastStatusCode rebuilds it whenever the code is replaced.
     */
    private String sale_LiveCastStatusCode;
    private String sale_castStatusName;
    private String sale_castIdx;
    private String sale_customCode;
    private String sale_castLog;
    private String sale_enabled;

    private String saleResultLotTotalCount;
    private String lowCount;
    private String highCount;
    private String unSoldCount;
    private String withDrawnCount;
    /**
     * The only sale-result count kept as an int, through getIntegerOrZero. The neighbouring counts
     * stay as strings.
     */
    private int saleReadyCount;
    /**
     * Filled from lot.getEstimateChk(). The constructor maps this code onto ruleOfEstimatedPrices
     * once, and nothing re-maps it later.
     */
    private String codeOfRuleOfEstimatedPrice;
    private String descriptionOfRuleOfEstimatedPrice;

    private String rankLot;

    private String filterDay;
    private String section;
    /**
     * Null when the source Lot had no sale list, otherwise a new AuctionObject wrapping it. This
     * is why its getter carries the OrNull suffix.
     */
    private AuctionObject saleList;
    private String galleryTitle;

    private String galleryImageUrlUsingAtList;
    private String galleryImageUrlUsingAtDetail;
    private String noResult;
    private String galleryUrl;
    private String galleryIndex;
    /**
     * Raw flag string kept alongside bLogo, which holds its parsed form.
     */
    private String logoChk;

    private String onlineSaleType;

    private boolean showLocCity;

    /**
     * Always one of the five rule constants declared above, set once in the constructor from
     * codeOfRuleOfEstimatedPrice.
     */
    private int ruleOfEstimatedPrices;
    /**
     * Package-private status objects derived from sale_LiveCastStatusCode and bidStatusCode. They
     * are rebuilt, not mutated, when either code is replaced.
     */
    StatusLiveCast statusLiveCast;
    StatusBid statusBid;

    /**
     * Copies every value from lot in one pass; there is no other constructor, and most fields have
     * no setter. A null lot reaches junit.framework.Assert.assertFalse with a true condition,
     * which throws AssertionFailedError before any field is touched. The derived values are
     * computed at the end, because they read fields that must already be filled: bLogo needs
     * logoChk, the rule needs codeOfRuleOfEstimatedPrice, and the status objects need the two
     * status codes.
     */
    public LotObject(Lot lot) {
        if (lot == null)
            Assert.assertFalse("Lot is null", true);

        index = Util.getIntegerOrMinus1(lot.getIdx());
        statusWork = Util.getString(lot.getStatusWork());
        auctionHouseName = Util.getString(lot.getVendorName());
        auctionHouseCode = Util.getString(lot.getVendorCd());
        lotUrlOfAuctionHouse = Util.getString(lot.getLotUrl());
        imageUrlOfAuctionHouse = Util.getString(lot.getImageUrl());

        lotImageUrlPath = Util.getString(lot.getLocImageUrl());
        lotImageFileName = Util.getString(lot.getLocImageFile());
        imageFile = Util.getString(lot.getImageFile());

        auctionIndex = Util.getIntegerOrMinus1(lot.getSaleInfoIdx());
        saleLotNumber = Util.getString(lot.getSaleLotNum());
        artistName = Util.getString(lot.getArtistName());
        nationalityAndBirthDeathYearOfArtist = Util.getString(lot.getArtistOriginYear());
        workTitle = Util.getString(lot.getWorkTitle());
        currencyCodeOfLowestEstimatedPrice = Util.getString(lot.getEstimateLowCurrency());
        currencySymbolOfLowestEstimatedPrice = Util.getString(lot.getEstimateLowCurValue());
        lowestEstimatedPrice = Util.getDoubleOrZero(lot.getEstimateLow());
        currencyCodeOfHighestEstimatedPrice = Util.getString(lot.getEstimateHighCurrency());
        currencySymbolOfHighestEstimatedPrice = Util.getString(lot.getEstimateHighCurValue());
        highestEstimatedPrice = Util.getDoubleOrZero(lot.getEstimateHigh());
        currencyCodeOfSalePrice = Util.getString(lot.getPriceSoldCurrency());
        currencySymbolOfSalePrice = Util.getString(lot.getPriceSoldCurValue());
        // The one price that uses the Minus1 helper; see the field note on salePrice.
        salePrice = Util.getDoubleOrMinus1(lot.getPriceSold());
        listBidStatus = Util.getString(lot.getListBidStatus());
        bidStatusCode = Util.getString(lot.getBidStatus());
        bidStatusDescription = Util.getString(lot.getBidStatusValue());
        bidPrice = Util.getDoubleOrZero(lot.getPriceBid());
        sync2LIVE = Util.getString(lot.getSync2LIVE());
        verify = Util.getString(lot.getVerify());
        result0State = Util.getString(lot.getResult0State());
        result0HammerPrice = Util.getString(lot.getResult0HammerPrice());
        category = Util.getString(lot.getCategory());
        medium = Util.getString(lot.getMedium());
        workSize = Util.getString(lot.getSize());
        yearExecuted = Util.getString(lot.getYearExecuted());
        artistSigned = Util.getString(lot.getArtistSigned());
        otherDescription = Util.getString(lot.getOtherDescription());
        provenance = Util.getString(lot.getProvenance());
        exhibited = Util.getString(lot.getExhibited());
        literature = Util.getString(lot.getLiterature());
        conditionReport = Util.getString(lot.getConditionReport());
        keywords = Util.getString(lot.getKeywords());
        similarCnt = Util.getString(lot.getSimilarCnt());
        artStyle = Util.getString(lot.getArtStyle());
        codeMark = Util.getString(lot.getCodeMark());
        searchText = Util.getString(lot.getSearchText());
        artistIndex = Util.getIntegerOrMinus1(lot.getArtistIdx());
        soldLotsCount = Util.getIntegerOrMinus1(lot.getSoldCnt());
        progressedLotsCount = Util.getIntegerOrMinus1(lot.getProcCnt());
        soldTotal = Util.getIntegerOrMinus1(lot.getSoldTotal());
        // Unlike the other lot counts above, which use getIntegerOrMinus1, the matching-lot count
        // goes through getIntegerOrZero.
        matchingLotsCount = Util.getIntegerOrZero(lot.getMat_count());
        lowestEstimatedPriceByUsdInMatchingLots = Util.getDoubleOrZero(lot.getMat_esLowUSD());
        premiumSalePrice = Util.getDoubleOrZero(lot.getPremPriceSold());

        subKeyword = Util.getString(lot.getSubKeyword());
        enabled = Util.getString(lot.getEnabled());
        paging = Util.getString(lot.getPaging());
        reg_time = Util.getString(lot.getReg_time());
        sale_idx = Util.getString(lot.getSale_idx());
        sale_saleNumber = Util.getString(lot.getSale_saleNumber());
        sale_vendorIdx = Util.getString(lot.getSale_vendorIdx());
        sale_vendorUri = Util.getString(lot.getSale_vendorUri());
        sale_aucName = Util.getString(lot.getSale_aucName());
        sale_aucURL = Util.getString(lot.getSale_aucURL());
        sale_aucImgURL = Util.getString(lot.getSale_aucImgURL());
        // Source and target names differ here and at the host city, time zone and cast status
        // lines below. Searching for one name will not find the other.
        sale_BeginDateOfAuction = Util.getString(lot.getSale_aucDateFrom());
        sale_aucDateFrom2 = Util.getString(lot.getSale_aucDateFrom2());
        sale_aucDateFrom3 = Util.getString(lot.getSale_aucDateFrom3());
        sale_aucDateFrom4 = Util.getString(lot.getSale_aucDateFrom4());
        sale_aucDateFrom_ff = Util.getString(lot.getSale_aucDateFrom_ff());
        sale_aucDateFrom_ft = Util.getString(lot.getSale_aucDateFrom_ft());
        sale_aucDateTo = Util.getString(lot.getSale_aucDateTo());
        sale_aucTimeFrom = Util.getString(lot.getSale_aucTimeFrom());
        sale_aucTimeTo = Util.getString(lot.getSale_aucTimeTo());
        sale_lotNumFrom = Util.getString(lot.getSale_lotNumFrom());
        sale_lotNumFrom2 = Util.getString(lot.getSale_lotNumFrom2());
        sale_lotNumFrom3 = Util.getString(lot.getSale_lotNumFrom3());
        sale_lotNumFrom4 = Util.getString(lot.getSale_lotNumFrom4());
        sale_lotNumTo = Util.getString(lot.getSale_lotNumTo());
        sale_lotNumTo2 = Util.getString(lot.getSale_lotNumTo2());
        sale_lotNumTo3 = Util.getString(lot.getSale_lotNumTo3());
        sale_lotNumTo4 = Util.getString(lot.getSale_lotNumTo4());
        sale_priceSoldCurrency = Util.getString(lot.getSale_priceSoldCurrency());
        sale_priceSoldCurValue = Util.getString(lot.getSale_priceSoldCurValue());
        sale_priceSold = Util.getString(lot.getSale_priceSold());
        sale_lotCnt = Util.getString(lot.getSale_lotCnt());
        sale_procCnt = Util.getString(lot.getSale_procCnt());
        sale_soldCnt = Util.getString(lot.getSale_soldCnt());
        sale_estimateLowTotal = Util.getString(lot.getSale_estimateLowTotal());
        sale_estimateHighTotal = Util.getString(lot.getSale_estimateHighTotal());
        sale_HostCityName = Util.getString(lot.getSale_locCity());
        sale_locCityDetail = Util.getString(lot.getSale_locCityDetail());
        sale_TimeZoneOfHostCity = Util.getString(lot.getSale_locTimeZone());
        sale_viewTime = Util.getString(lot.getSale_viewTime());
        sale_reg_time = Util.getString(lot.getSale_reg_time());
        sale_castDateFrom = Util.getString(lot.getSale_castDateFrom());
        sale_castDateTo = Util.getString(lot.getSale_castDateTo());
        sale_castStartYN = Util.getString(lot.getSale_castStartYN());
        sale_castEndYN = Util.getString(lot.getSale_castEndYN());
        sale_LiveCastStatusCode = Util.getString(lot.getSale_castStatus());
        sale_castStatusName = Util.getString(lot.getSale_castStatusName());
        sale_castIdx = Util.getString(lot.getSale_castIdx());
        sale_customCode = Util.getString(lot.getSale_customCode());
        sale_castLog = Util.getString(lot.getSale_castLog());
        sale_enabled = Util.getString(lot.getSale_enabled());
        saleResultLotTotalCount = Util.getString(lot.getSaleResultLotTotalCount());
        lowCount = Util.getString(lot.getLowCount());
        highCount = Util.getString(lot.getHighCount());
        unSoldCount = Util.getString(lot.getUnSoldCount());
        withDrawnCount = Util.getString(lot.getWithDrawnCount());
        saleReadyCount = Util.getIntegerOrZero(lot.getSaleReadyCount());
        codeOfRuleOfEstimatedPrice = Util.getString(lot.getEstimateChk());
        descriptionOfRuleOfEstimatedPrice = Util.getString(lot.getEstimateChkDesc());
        rankLot = Util.getString(lot.getRankLot());
        filterDay = Util.getString(lot.getFilterDay());
        section = Util.getString(lot.getSection());
        // Assigned without a Util helper, unlike its neighbours, so whatever the Lot returns is
        // stored as is.
        sectionCount = lot.getSectionCount();
        // Wraps the nested sale in its own AuctionObject so that this lot holds the converted
        // model, not the raw one. A missing sale is kept as null rather than replaced with an
        // empty object.
        if (lot.getSaleList() == null)
            saleList = null;
        else
            saleList = new AuctionObject(lot.getSaleList());

        // Both booleans here and showLocCity below are read straight from the Lot's is-methods.
        startCountDown = lot.isStartCountDown();
        galleryTitle = Util.getString(lot.getGalleryTitle());
        galleryImageUrlUsingAtList = Util.getString(lot.getShowImg_list());
        galleryImageUrlUsingAtDetail = Util.getString(lot.getShowImg_detail());
        noResult = Util.getString(lot.getNoResult());
        galleryUrl = Util.getString(lot.getGalleryURL());
        galleryIndex = Util.getString(lot.getGalleryIdx());
        logoChk = Util.getString(lot.getLogoChk());
        // Must run after logoChk is assigned on the previous line, since it parses that field
        // rather than reading the Lot again.
        bLogo = Util.getBoolByStrNY(logoChk);
        onlineSaleType = Util.getString(lot.getOnlineSaleType());
        showLocCity = lot.isShowLocCity();

        // Maps the estimate code onto a rule constant by exact, case-sensitive string match. For
        // example, "esHigh" stores 2 (HAVE_ONLY_LOWEST_ESTIMATED_PRICE), "esLow" stores 3
        // (HAVE_ONLY_HIGHEST_ESTIMATED_PRICE), and "ESNONE" or an empty code falls through to
        // NO_RULE (0). The equals calls are made on the stored code, so this relies on it having
        // been set by Util.getString just above.
        if (codeOfRuleOfEstimatedPrice.equals("esAll"))
            ruleOfEstimatedPrices = HAVE_ALL_ESTIMATED_PRICES_BUT_WE_CAN_NOT_SHOW;
        else if (codeOfRuleOfEstimatedPrice.equals("esHigh"))
            ruleOfEstimatedPrices = HAVE_ONLY_LOWEST_ESTIMATED_PRICE;
        else if (codeOfRuleOfEstimatedPrice.equals("esLow"))
            ruleOfEstimatedPrices = HAVE_ONLY_HIGHEST_ESTIMATED_PRICE;
        else if (codeOfRuleOfEstimatedPrice.equals("esNone"))
            ruleOfEstimatedPrices = NO_ESTIMATED_PRICES;
        else
            ruleOfEstimatedPrices = NO_RULE;

        // Built last, from the already-normalized codes. Their setters repeat this construction,
        // so the object and its code stay in step.
        statusLiveCast= new StatusLiveCast(sale_LiveCastStatusCode);
        statusBid=new StatusBid(bidStatusCode);
    }

    /**
     * Plain concatenation of path and file name, with no empty check. A path "img/org/p/" and file
     * "a.jpg" give "img/org/p/a.jpg". If one part is empty, the other part alone is returned,
     * unlike the two variants below, which return "".
     */
    public String getLotImageUrl() {
        return lotImageUrlPath + lotImageFileName;
    }

    /**
     * Returns "" when either part is empty. Otherwise, every "/org/" in the path (String.replace
     * replaces all occurrences) becomes "/L160/" before the file name is appended. For example,
     * "img/org/p/" plus "a.jpg" gives "img/L160/p/a.jpg". A path without "/org/" is returned
     * unchanged with the file name appended.
     */
    public String getLotImageUrlReplaceByL160() {
        if (TextUtils.isEmpty(lotImageUrlPath) || TextUtils.isEmpty(lotImageFileName))
            return "";
        return lotImageUrlPath.replace("/org/", "/L160/") + lotImageFileName;
    }

    /**
     * Same steps as the L160 variant, with "/L600/" as the replacement: "img/org/p/" plus "a.jpg"
     * gives "img/L600/p/a.jpg", and either part empty gives "".
     */
    public String getLotImageUrlReplaceByL600() {
        if (TextUtils.isEmpty(lotImageUrlPath) || TextUtils.isEmpty(lotImageFileName))
            return "";
        return lotImageUrlPath.replace("/org/", "/L600/") + lotImageFileName;
    }

    public int getIndex() {
        return index;
    }

    public String getStatusWork() {
        return statusWork;
    }

    public String getAuctionHouseName() {
        return auctionHouseName;
    }

    public String getAuctionHouseCode() {
        return auctionHouseCode;
    }

    public String getLotUrlOfAuctionHouse() {
        return lotUrlOfAuctionHouse;
    }

    public String getImageUrlOfAuctionHouse() {
        return imageUrlOfAuctionHouse;
    }

    public String getLotImageUrlPath() {
        return lotImageUrlPath;
    }

    public String getLotImageFileName() {
        return lotImageFileName;
    }

    public String getImageFile() {
        return imageFile;
    }

    public int getAuctionIndex() {
        return auctionIndex;
    }

    public String getSaleLotNumber() {
        return saleLotNumber;
    }

    public String getArtistName() {
        return artistName;
    }

    public String getNationalityAndBirthDeathYearOfArtist() {
        return nationalityAndBirthDeathYearOfArtist;
    }

    public String getWorkTitle() {
        return workTitle;
    }

    public String getCurrencyCodeOfLowestEstimatedPrice() {
        return currencyCodeOfLowestEstimatedPrice;
    }

    public String getCurrencySymbolOfLowestEstimatedPrice() {
        return currencySymbolOfLowestEstimatedPrice;
    }

    public double getLowestEstimatedPrice() {
        return lowestEstimatedPrice;
    }

    public String getCurrencyCodeOfHighestEstimatedPrice() {
        return currencyCodeOfHighestEstimatedPrice;
    }

    public String getCurrencySymbolOfHighestEstimatedPrice() {
        return currencySymbolOfHighestEstimatedPrice;
    }

    public double getHighestEstimatedPrice() {
        return highestEstimatedPrice;
    }

    public String getCurrencyCodeOfSalePrice() {
        return currencyCodeOfSalePrice;
    }

    public String getCurrencySymbolOfSalePrice() {
        return currencySymbolOfSalePrice;
    }

    /**
     * May hold the getDoubleOrMinus1 fallback, not 0, when the source had no usable sale price.
     */
    public double getSalePrice() {
        return salePrice;
    }

    public String getListBidStatus() {
        return listBidStatus;
    }

    public String getBidStatusCode() {
        return bidStatusCode;
    }

    /**
     * Replaces the code and rebuilds statusBid so that getStatusBid reflects it.
     * bidStatusDescription and listBidStatus are left as they were, so they can disagree with the
     * new code.
     */
    public void setBidStatusCode(String bidStatusCode) {
        this.bidStatusCode = bidStatusCode;
        statusBid=new StatusBid(bidStatusCode);
    }

    public String getBidStatusDescription() {
        return bidStatusDescription;
    }

    public double getBidPrice() {
        return bidPrice;
    }

    public String getSync2LIVE() {
        return sync2LIVE;
    }

    public String getVerify() {
        return verify;
    }

    public String getResult0State() {
        return result0State;
    }

    public String getResult0HammerPrice() {
        return result0HammerPrice;
    }

    public String getCategory() {
        return category;
    }

    public String getMedium() {
        return medium;
    }

    public String getWorkSize() {
        return workSize;
    }

    public String getYearExecuted() {
        return yearExecuted;
    }

    public String getArtistSigned() {
        return artistSigned;
    }

    public String getOtherDescription() {
        return otherDescription;
    }

    public String getProvenance() {
        return provenance;
    }

    public String getExhibited() {
        return exhibited;
    }

    public String getLiterature() {
        return literature;
    }

    public String getConditionReport() {
        return conditionReport;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getSimilarCnt() {
        return similarCnt;
    }

    public String getArtStyle() {
        return artStyle;
    }

    public String getCodeMark() {
        return codeMark;
    }

    public String getSearchText() {
        return searchText;
    }

    public int getArtistIndex() {
        return artistIndex;
    }

    public int getSoldLotsCount() {
        return soldLotsCount;
    }

    public int getProgressedLotsCount() {
        return progressedLotsCount;
    }

    public int getSoldTotal() {
        return soldTotal;
    }

    /**
     * Comes from getIntegerOrZero, so an absent count reads the same as a real count of zero.
     */
    public int getMatchingLotsCount() {
        return matchingLotsCount;
    }

    /**
     * Returns the boxed value assigned in the constructor from getDoubleOrZero.
     */
    public Double getLowestEstimatedPriceByUsdInMatchingLots() {
        return lowestEstimatedPriceByUsdInMatchingLots;
    }

    public Double getPremiumSalePrice() {
        return premiumSalePrice;
    }

    public String getSubKeyword() {
        return subKeyword;
    }

    public String getEnabled() {
        return enabled;
    }

    public String getPaging() {
        return paging;
    }

    public String getReg_time() {
        return reg_time;
    }

    public String getSale_idx() {
        return sale_idx;
    }

    public String getSale_saleNumber() {
        return sale_saleNumber;
    }

    public String getSale_vendorIdx() {
        return sale_vendorIdx;
    }

    public String getSale_vendorUri() {
        return sale_vendorUri;
    }

    public String getSale_aucName() {
        return sale_aucName;
    }

    public String getSale_aucURL() {
        return sale_aucURL;
    }

    public String getSale_aucImgURL() {
        return sale_aucImgURL;
    }

    public String getSale_BeginDateOfAuction() {
        return sale_BeginDateOfAuction;
    }

    /**
     * Only the string is replaced; nothing else in this class is derived from the begin date.
     */
    public void setSale_BeginDateOfAuction(String sale_BeginDateOfAuction) {
        this.sale_BeginDateOfAuction = sale_BeginDateOfAuction;
    }

    public String getSale_aucDateFrom2() {
        return sale_aucDateFrom2;
    }

    public String getSale_aucDateFrom3() {
        return sale_aucDateFrom3;
    }

    public String getSale_aucDateFrom4() {
        return sale_aucDateFrom4;
    }

    public String getSale_aucDateFrom_ff() {
        return sale_aucDateFrom_ff;
    }

    public String getSale_aucDateFrom_ft() {
        return sale_aucDateFrom_ft;
    }

    public String getSale_aucDateTo() {
        return sale_aucDateTo;
    }

    public String getSale_aucTimeFrom() {
        return sale_aucTimeFrom;
    }

    public String getSale_aucTimeTo() {
        return sale_aucTimeTo;
    }

    public String getSale_lotNumFrom() {
        return sale_lotNumFrom;
    }

    public String getSale_lotNumTo() {
        return sale_lotNumTo;
    }

    public String getSale_lotNumFrom2() {
        return sale_lotNumFrom2;
    }

    public String getSale_lotNumTo2() {
        return sale_lotNumTo2;
    }

    public String getSale_lotNumFrom3() {
        return sale_lotNumFrom3;
    }

    public String getSale_lotNumTo3() {
        return sale_lotNumTo3;
    }

    public String getSale_lotNumFrom4() {
        return sale_lotNumFrom4;
    }

    public String getSale_lotNumTo4() {
        return sale_lotNumTo4;
    }

    public String getSale_priceSoldCurrency() {
        return sale_priceSoldCurrency;
    }

    public String getSale_priceSoldCurValue() {
        return sale_priceSoldCurValue;
    }

    public String getSale_priceSold() {
        return sale_priceSold;
    }

    public String getSale_lotCnt() {
        return sale_lotCnt;
    }

    public String getSale_procCnt() {
        return sale_procCnt;
    }

    public String getSale_soldCnt() {
        return sale_soldCnt;
    }

    public String getSale_estimateLowTotal() {
        return sale_estimateLowTotal;
    }

    public String getSale_estimateHighTotal() {
        return sale_estimateHighTotal;
    }

    public String getSale_HostCityName() {
        return sale_HostCityName;
    }

    public String getSale_locCityDetail() {
        return sale_locCityDetail;
    }

    public String getSale_TimeZoneOfHostCity() {
        return sale_TimeZoneOfHostCity;
    }

    /**
     * Only the string is replaced; no derived state depends on the time zone here.
     */
    public void setSale_TimeZoneOfHostCity(String sale_TimeZoneOfHostCity) {
        this.sale_TimeZoneOfHostCity = sale_TimeZoneOfHostCity;
    }

    public String getSale_viewTime() {
        return sale_viewTime;
    }

    public String getSale_reg_time() {
        return sale_reg_time;
    }

    public String getSale_castDateFrom() {
        return sale_castDateFrom;
    }

    public String getSale_castDateTo() {
        return sale_castDateTo;
    }

    public String getSale_castStartYN() {
        return sale_castStartYN;
    }

    public String getSale_castEndYN() {
        return sale_castEndYN;
    }

    public String getSale_LiveCastStatusCode() {
        return sale_LiveCastStatusCode;
    }

    /**
     * Rebuilds statusLiveCast from the new code so that getStatusLiveCast matches it.
     * sale_castStatusName is not touched, so the stored name can still describe the old code.
     */
    public void setSale_LiveCastStatusCode(String sale_LiveCastStatusCode) {
        this.sale_LiveCastStatusCode = sale_LiveCastStatusCode;
        statusLiveCast= new StatusLiveCast(sale_LiveCastStatusCode);
    }

    /**
     * The constructor and setter both assign statusLiveCast. The null check rebuilds it from the
     * stored code if the field is ever found null, so callers always get an object built from
     * sale_LiveCastStatusCode.
     */
    public StatusLiveCast getStatusLiveCast() {
        if(statusLiveCast==null)
            statusLiveCast= new StatusLiveCast(sale_LiveCastStatusCode);
        return statusLiveCast;
    }

    public String getSale_castStatusName() {
        return sale_castStatusName;
    }

    public String getSale_castIdx() {
        return sale_castIdx;
    }

    public String getSale_customCode() {
        return sale_customCode;
    }

    public String getSale_castLog() {
        return sale_castLog;
    }

    public String getSale_enabled() {
        return sale_enabled;
    }

    public String getSaleResultLotTotalCount() {
        return saleResultLotTotalCount;
    }

    public String getLowCount() {
        return lowCount;
    }

    public String getHighCount() {
        return highCount;
    }

    public String getUnSoldCount() {
        return unSoldCount;
    }

    public String getWithDrawnCount() {
        return withDrawnCount;
    }

    /**
     * Comes from getIntegerOrZero, unlike the string-typed result counts above it.
     */
    public int getSaleReadyCount() {
        return saleReadyCount;
    }

    public String getCodeOfRuleOfEstimatedPrice() {
        return codeOfRuleOfEstimatedPrice;
    }

    public String getDescriptionOfRuleOfEstimatedPrice() {
        return descriptionOfRuleOfEstimatedPrice;
    }

    public String getRankLot() {
        return rankLot;
    }

    public String getFilterDay() {
        return filterDay;
    }

    public String getSection() {
        return section;
    }

    public int getSectionCount() {
        return sectionCount;
    }

    /**
     * Returns null when the source Lot carried no sale list, so callers must check before use.
     */
    public AuctionObject getSaleListOrNull() {
        return saleList;
    }

    public boolean isStartCountDown() {
        return startCountDown;
    }

    public String getGalleryTitle() {
        return galleryTitle;
    }

    public String getGalleryImageUrlUsingAtList() {
        return galleryImageUrlUsingAtList;
    }

    public String getGalleryImageUrlUsingAtDetail() {
        return galleryImageUrlUsingAtDetail;
    }

    public String getNoResult() {
        return noResult;
    }

    public String getGalleryUrl() {
        return galleryUrl;
    }

    public String getGalleryIndex() {
        return galleryIndex;
    }

    public String getLogoChk() {
        return logoChk;
    }

    /**
     * Returns the flag parsed once in the constructor from logoChk; there is no way to change it
     * afterwards.
     */
    public boolean isLogo() {
        return bLogo;
    }

    /**
     * Always one of NO_RULE to NO_ESTIMATED_PRICES, fixed at construction from the estimate code.
     */
    public int getRuleOfEstimatedPrices() {
        return ruleOfEstimatedPrices;
    }

    /**
     * Unlike getStatusLiveCast, this has no null fallback. It returns whatever the constructor or
     * setBidStatusCode last built.
     */
    public StatusBid getStatusBid() {
        return statusBid;
    }

    public String getOnlineSaleType() {
        return onlineSaleType;
    }

    /**
     * Returns the value copied from lot.isShowLocCity(); there is no setter.
     */
    public boolean isShowLocCity() {
        return showLocCity;
    }
}
