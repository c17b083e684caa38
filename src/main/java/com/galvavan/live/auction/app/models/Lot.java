/*
 * Holds one auction lot as a flat record of string fields, with a nested Auction in saleList,
 * filled from JSON by Gson and read back through getters. Gson reads and writes the fields
 * directly, so the normalising in the setters only applies when code calls them. The getters do
 * the rest: they uppercase the artist name, strip commas from the estimates and sold price, and
 * swap null for "" or "0". getPriceSoldCurValue is the one getter that changes state: when no sold
 * value is set, it copies estimate fields into both the sold value and the sold currency.
 * Serializing a Lot also serializes its saleList, so that object's class must be serializable too.
 */
package com.galvavan.live.auction.app.models;

import com.galvavan.live.auction.app.iface.Item;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Item as a plain entry: isSection returns false whatever the section fields hold. Gson
 * builds instances through the implicit no-arg constructor, which is why field initialisers such
 * as sectionCount = -1 take effect for keys missing from the JSON.
 */
public class Lot implements Item, Serializable {

    /**
     * Fields with no SerializedName annotation are matched by their exact Java name under Gson's
     * default naming, so renaming a field silently stops it from being filled by the existing JSON
     * key.
     */
    private String artistOriginYear;
    private String artistIdx;
    /**
     * Gson sets this field by reflection and does not call setArtistName, so a name parsed from
     * JSON keeps any "<br>" or "&nbsp;" text. getArtistName still uppercases it and turns null
     * into "".
     */
    private String artistName;
    private String artistSigned;
    private String artStyle;
    private String bidStatus;
    private String bidStatusValue;
    private String category;
    private String codeMark;
    private String conditionReport;
    private String enabled;
    /**
     * Kept exactly as received, thousands separators included; only getEstimateHigh removes them,
     * and Gson writes this raw form back out on serialization.
     */
    private String estimateHigh;
    private String estimateHighCurrency;
    private String estimateHighCurValue;
    private String estimateLow;
    private String estimateLowCurrency;
    private String estimateLowCurValue;
    private String exhibited;
    private String idx;
    private String imageFile;
    private String imageUrl;
    private String keywords;
    private String listBidStatus;
    private String literature;

    /**
     * Filled from the JSON key "loc_imageFile"; renaming the Java field does not change the key
     * while the annotation stays.
     */
    @SerializedName("loc_imageFile")
    private String locImageFile;

    /**
     * Filled from "loc_imageUrl"; getLocImageUrlLarge derives a second path from this value.
     */
    @SerializedName("loc_imageUrl")
    private String locImageUrl;
    private String lotUrl;
    private String medium;
    private String otherDescription;
    private String paging;
    /**
     * Unlike priceSold, this bid price has no getter-side normalisation, so any commas or null
     * come through unchanged.
     */
    private String priceBid;
    private String priceSold;
    private String priceSoldCurrency;
    private String priceSoldCurValue;
    private String procCnt;
    private String provenance;
    private String result0HammerPrice;
    private String result0State;
    private String saleInfoIdx;

    /**
     * The only non-string field from JSON: the "saleList" key is parsed as a whole Auction object
     * rather than a string.
     */
    @SerializedName("saleList")
    private Auction saleList;

    /**
     * Filled from the JSON key "sub_keyword" while the Java side uses camel case.
     */
    @SerializedName("sub_keyword")
    private String subKeyword;

    private String saleLotNum;
    private String searchText;
    private String similarCnt;
    private String size;
    private String soldCnt;
    private String soldTotal;
    /**
     * Underscored names such as mat_count are used verbatim as JSON keys; the accessors keep the
     * underscore too, as in getMat_count.
     */
    private String mat_count;
    private String mat_esLowUSD;
    private String premPriceSold;
    private String statusWork;
    private String sync2LIVE;
    private String vendorCd;
    private String vendorName;
    private String verify;
    private String workTitle;
    private String yearExecuted;

    /**
     * Flat, underscored values read from keys of the same names. Nothing in this class links them
     * to the nested saleList object, so the two can disagree and neither one updates the other.
     */
    private String reg_time;
    private String sale_idx;
    /**
     * The plain and numbered date-from fields (2, 3, 4, _ff, _ft) are stored side by side with no
     * conversion between them; each one is only what the JSON supplied.
     */
    private String sale_aucDateFrom;
    private String sale_aucDateFrom2;
    private String sale_aucDateFrom3;
    private String sale_aucDateFrom4;
    private String sale_aucDateFrom_ff;
    private String sale_aucDateFrom_ft;
    private String sale_aucDateTo;
    private String sale_aucImgURL;
    private String sale_aucName;
    private String sale_aucTimeFrom;
    private String sale_aucTimeTo;
    private String sale_aucURL;
    private String sale_castDateFrom;
    private String sale_castDateTo;
    private String sale_castEndYN;
    private String sale_castIdx;
    private String sale_castLog;
    private String sale_castStartYN;
    private String sale_castStatus;
    private String sale_castStatusName;
    private String sale_customCode;
    private String sale_enabled;
    private String sale_estimateHighTotal;
    private String sale_estimateLowTotal;
    private String sale_locCity;
    private String sale_locCityDetail;
    private String sale_locTimeZone;
    private String sale_lotCnt;
    /**
     * Lot-number ranges kept as four independent From/To string pairs; no ordering or numeric
     * check is applied to them.
     */
    private String sale_lotNumFrom;
    private String sale_lotNumFrom2;
    private String sale_lotNumFrom3;
    private String sale_lotNumFrom4;
    private String sale_lotNumTo;
    private String sale_lotNumTo2;
    private String sale_lotNumTo3;
    private String sale_lotNumTo4;
    private String sale_priceSold;
    private String sale_priceSoldCurrency;
    private String sale_priceSoldCurValue;
    private String sale_procCnt;
    private String sale_reg_time;
    private String sale_saleNumber;
    private String sale_soldCnt;
    private String sale_vendorIdx;
    private String sale_vendorUri;
    private String sale_viewTime;

    /**
     * The counts below are strings, not numbers, so a caller must parse them and handle null
     * itself.
     */
    private String saleResultLotTotalCount;
    private String lowCount;
    private String highCount;
    private String unSoldCount;
    private String withDrawnCount;
    private String saleReadyCount;
    private String estimateChk;
    private String estimateChkDesc;
    private String rankLot;
    private String filterDay;
    private String galleryIdx;



    private String section;
    /**
     * Starts at -1 rather than 0, so a lot whose count was never set, or whose JSON lacked it,
     * reads as -1 and stays distinguishable from a real count of 0.
     */
    private int sectionCount = -1;
    private String galleryTitle;
    private String showImg_list;
    private String showImg_detail;
    private String galleryURL;
    private String noResult;
    private String logoChk;
    /**
     * The boolean fields default to false when the JSON omits them; the field's Gson key is
     * "isBlack" even though the bean accessors are isBlack and setBlack.
     */
    private boolean isBlack;
    private boolean isWarning;
    private String onlineSaleType;
    private boolean showLocCity;


    /**
     * Set only through setStartCountDown; the explicit false matches the default a missing JSON
     * key would leave.
     */
    private boolean startCountDown = false;
    public boolean isStartCountDown() {
        return startCountDown;
    }
    public void setStartCountDown(boolean startCountDown) {
        this.startCountDown = startCountDown;
    }

    public String getArtistIdx() {
        return artistIdx;
    }

    public void setArtistIdx(String artistIdx) {
        this.artistIdx = artistIdx;
    }

    /**
     * Never returns null, but the result is uppercased with the default locale. For example,
     * setArtistName("Kim&nbsp;Lee") stores "KimLee", which this getter returns as "KIMLEE".
     */
    public String getArtistName() {
        if(this.artistName == null)
            return "";
        else
            return this.artistName.toUpperCase();
    }

    /**
     * Removes the literal "<br>" and "&nbsp;" text instead of replacing it with a space, so
     * "A&nbsp;B" is stored as "AB". A null name is stored as null, and getArtistName then turns it
     * into "".
     */
    public void setArtistName(String artistName) {
        // replaceAll takes a regular expression, but "<br>" and "&nbsp;" contain no
        // metacharacters, so both match literally. Matching is case-sensitive, so "<BR>" or
        // "<br/>" are kept.
        this.artistName = artistName!=null?artistName.replaceAll("<br>", "").replaceAll("&nbsp;", ""):artistName;
    }

    public String getArtistOriginYear() {
        return artistOriginYear;
    }

    public void setArtistOriginYear(String artistOriginYear) {
        this.artistOriginYear = artistOriginYear;
    }

    public String getArtistSigned() {
        return artistSigned;
    }

    public void setArtistSigned(String artistSigned) {
        this.artistSigned = artistSigned;
    }

    public String getArtStyle() {
        return artStyle;
    }

    public void setArtStyle(String artStyle) {
        this.artStyle = artStyle;
    }

    public String getBidStatus() {
        return bidStatus;
    }

    public void setBidStatus(String bidStatus) {
        this.bidStatus = bidStatus;
    }

    public String getBidStatusValue() {
        return bidStatusValue;
    }

    public void setBidStatusValue(String bidStatusValue) {
        this.bidStatusValue = bidStatusValue;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCodeMark() {
        return codeMark;
    }

    public void setCodeMark(String codeMark) {
        this.codeMark = codeMark;
    }

    public String getConditionReport() {
        return conditionReport;
    }

    public void setConditionReport(String conditionReport) {
        this.conditionReport = conditionReport;
    }

    public String getEnabled() {
        return enabled;
    }

    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    /**
     * Removes every comma but leaves any other characters, and returns "" for null. For example, a
     * stored "1,200,000" comes back as "1200000", ready for numeric parsing.
     */
    public String getEstimateHigh() {
        if(this.estimateHigh == null)
            return "";
        else
            return this.estimateHigh.replaceAll(",", "");
    }

    /**
     * Stores the value raw, so the commas removed by the getter are still in the field.
     */
    public void setEstimateHigh(String estimateHigh) {
        this.estimateHigh = estimateHigh;
    }

    public String getEstimateHighCurrency() {
        return estimateHighCurrency;
    }

    public void setEstimateHighCurrency(String estimateHighCurrency) {
        this.estimateHighCurrency = estimateHighCurrency;
    }

    public String getEstimateHighCurValue() {
        return estimateHighCurValue;
    }

    public void setEstimateHighCurValue(String estimateHighCurValue) {
        this.estimateHighCurValue = estimateHighCurValue;
    }

    /**
     * Same rule as getEstimateHigh: a stored "350,000" returns "350000", and null returns "".
     */
    public String getEstimateLow() {
        if(this.estimateLow == null)
            return "";
        else
            return this.estimateLow.replaceAll(",", "");
    }

    public void setEstimateLow(String estimateLow) {
        this.estimateLow = estimateLow;
    }

    public String getEstimateLowCurrency() {
        return estimateLowCurrency;
    }

    public void setEstimateLowCurrency(String estimateLowCurrency) {
        this.estimateLowCurrency = estimateLowCurrency;
    }

    public String getEstimateLowCurValue() {
        return estimateLowCurValue;
    }

    public void setEstimateLowCurValue(String estimateLowCurValue) {
        this.estimateLowCurValue = estimateLowCurValue;
    }

    public String getExhibited() {
        return exhibited;
    }

    public void setExhibited(String exhibited) {
        this.exhibited = exhibited;
    }

    public String getIdx() {
        return idx;
    }

    public void setIdx(String idx) {
        this.idx = idx;
    }

    public String getImageFile() {
        return imageFile;
    }

    public void setImageFile(String imageFile) {
        this.imageFile = imageFile;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getListBidStatus() {
        return listBidStatus;
    }

    public void setListBidStatus(String listBidStatus) {
        this.listBidStatus = listBidStatus;
    }

    public String getLiterature() {
        return literature;
    }

    public void setLiterature(String literature) {
        this.literature = literature;
    }

    public String getLocImageFile() {
        return locImageFile;
    }

    public void setLocImageFile(String locImageFile) {
        this.locImageFile = locImageFile;
    }

    public String getLocImageUrl() {
        return locImageUrl;
    }

    /**
     * locImageUrl must be set before this is called. String.replace is literal and rewrites every
     * "/org/" segment, so "img/org/123.jpg" becomes "img/L600/123.jpg"; a path with no such
     * segment is returned unchanged.
     */
    public String getLocImageUrlLarge(){
        return locImageUrl.replace("/org/", "/L600/");
    }

    public void setLocImageUrl(String locImageUrl) {
        this.locImageUrl = locImageUrl;
    }

    public String getLotUrl() {
        return lotUrl;
    }

    public void setLotUrl(String lotUrl) {
        this.lotUrl = lotUrl;
    }

    public String getMedium() {
        return medium;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

    public String getOtherDescription() {
        return otherDescription;
    }

    public void setOtherDescription(String otherDescription) {
        this.otherDescription = otherDescription;
    }

    public String getPaging() {
        return paging;
    }

    public void setPaging(String paging) {
        this.paging = paging;
    }

    public String getPriceBid() {
        return priceBid;
    }

    public void setPriceBid(String priceBid) {
        this.priceBid = priceBid;
    }

    /**
     * Null maps to "0" here, not "" as with the estimates, so callers can parse the result without
     * an empty-string check. For example, "35,000" returns "35000".
     */
    public String getPriceSold() {
        if(this.priceSold ==null)
            return "0";
        else
            return this.priceSold.replaceAll(",", "");
    }

    /**
     * Stored raw, with commas; only the getter strips them.
     */
    public void setPriceSold(String priceSold) {
        this.priceSold = priceSold;
    }

    /**
     * What this returns depends on call order: once getPriceSoldCurValue has filled in a missing
     * sold value, it has overwritten this currency with estimateHighCurrency.
     */
    public String getPriceSoldCurrency() {
        return priceSoldCurrency;
    }

    public void setPriceSoldCurrency(String priceSoldCurrency) {
        this.priceSoldCurrency = priceSoldCurrency;
    }

    /**
     * Lazily fills in a missing sold value. With priceSoldCurValue null and estimateLowCurValue
     * "5000", the first call stores and returns "5000" and sets the sold currency from the high
     * estimate. Later calls return the stored copy even if the estimates change. If
     * estimateLowCurValue is also null, nothing sticks and the copy runs again on the next call.
     */
    public String getPriceSoldCurValue() {
        if(this.priceSoldCurValue == null) {
            this.priceSoldCurValue = this.estimateLowCurValue;
            // This assignment runs whenever the sold value was missing, so it replaces any sold
            // currency set earlier, including with null.
            this.priceSoldCurrency = this.estimateHighCurrency;
        }
        return priceSoldCurValue;
    }

    /**
     * Passing null here makes the next getPriceSoldCurValue call copy the estimate fields again.
     */
    public void setPriceSoldCurValue(String priceSoldCurValue) {
        this.priceSoldCurValue = priceSoldCurValue;
    }

    public String getProcCnt() {
        return procCnt;
    }

    public void setProcCnt(String procCnt) {
        this.procCnt = procCnt;
    }

    public String getProvenance() {
        return provenance;
    }

    public void setProvenance(String provenance) {
        this.provenance = provenance;
    }

    public String getResult0HammerPrice() {
        return result0HammerPrice;
    }

    public void setResult0HammerPrice(String result0HammerPrice) {
        this.result0HammerPrice = result0HammerPrice;
    }

    public String getResult0State() {
        return result0State;
    }

    public void setResult0State(String result0State) {
        this.result0State = result0State;
    }

    public String getSaleInfoIdx() {
        return saleInfoIdx;
    }

    public void setSaleInfoIdx(String saleInfoIdx) {
        this.saleInfoIdx = saleInfoIdx;
    }

    public String getSaleLotNum() {
        return saleLotNum;
    }

    public void setSaleLotNum(String saleLotNum) {
        this.saleLotNum = saleLotNum;
    }

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public String getSimilarCnt() {
        return similarCnt;
    }

    public void setSimilarCnt(String similarCnt) {
        this.similarCnt = similarCnt;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getSoldCnt() {
        return soldCnt;
    }

    public void setSoldCnt(String soldCnt) {
        this.soldCnt = soldCnt;
    }

    public String getSoldTotal() {
        return soldTotal;
    }

    public void setSoldTotal(String soldTotal) {
        this.soldTotal = soldTotal;
    }

    public String getMat_count() {
        return mat_count;
    }

    public void setMat_count(String mat_count) {
        this.mat_count = mat_count;
    }

    public String getMat_esLowUSD() {
        return mat_esLowUSD;
    }

    public void setMat_esLowUSD(String mat_esLowUSD) {
        this.mat_esLowUSD = mat_esLowUSD;
    }

    public String getPremPriceSold() {
        return premPriceSold;
    }

    public void setPremPriceSold(String premPriceSold) {
        this.premPriceSold = premPriceSold;
    }

    public String getStatusWork() {
        return statusWork;
    }

    public void setStatusWork(String statusWork) {
        this.statusWork = statusWork;
    }

    public String getSubKeyword() {
        return subKeyword;
    }

    public void setSubKeyword(String subKeyword) {
        this.subKeyword = subKeyword;
    }

    public String getSync2LIVE() {
        return sync2LIVE;
    }

    public void setSync2LIVE(String sync2LIVE) {
        this.sync2LIVE = sync2LIVE;
    }

    public String getVendorCd() {
        return vendorCd;
    }

    public void setVendorCd(String vendorCd) {
        this.vendorCd = vendorCd;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public String getVerify() {
        return verify;
    }

    public void setVerify(String verify) {
        this.verify = verify;
    }

    public String getWorkTitle() {
        return workTitle;
    }

    public void setWorkTitle(String workTitle) {
        // Strips "<br>" and "&nbsp;" the same way setArtistName does, with nothing put in their
        // place. Unlike the artist name, getWorkTitle returns the stored value as it is, including
        // null.
        this.workTitle = workTitle!=null?workTitle.replaceAll("<br>", "").replaceAll("&nbsp;", ""):workTitle;
    }

    public String getYearExecuted() {
        return yearExecuted;
    }

    public void setYearExecuted(String yearExecuted) {
        this.yearExecuted = yearExecuted;
    }

    public String getReg_time() {
        return reg_time;
    }

    public void setReg_time(String reg_time) {
        this.reg_time = reg_time;
    }

    /**
     * Numbered date variants are independent fields; setting one does not update the plain
     * sale_aucDateFrom.
     */
    public String getSale_aucDateFrom2(){
        return sale_aucDateFrom2;
    }

    public void setSale_aucDateFrom2(String sale_aucDateFrom2){
        this.sale_aucDateFrom2 = sale_aucDateFrom2;
    }

    public String getSale_aucDateFrom3(){
        return sale_aucDateFrom3;
    }

    public void setSale_aucDateFrom3(String sale_aucDateFrom3){
        this.sale_aucDateFrom3 = sale_aucDateFrom3;
    }

    public String getSale_aucDateFrom4(){
        return sale_aucDateFrom4;
    }

    public void setSale_aucDateFrom4(String sale_aucDateFrom4){
        this.sale_aucDateFrom4 = sale_aucDateFrom4;
    }

    public String getSale_aucDateFrom() {
        return sale_aucDateFrom;
    }

    public void setSale_aucDateFrom(String sale_aucDateFrom) {
        this.sale_aucDateFrom = sale_aucDateFrom;
    }

    public String getSale_aucDateFrom_ff() {
        return sale_aucDateFrom_ff;
    }

    public void setSale_aucDateFrom_ff(String sale_aucDateFrom_ff) {
        this.sale_aucDateFrom_ff = sale_aucDateFrom_ff;
    }

    public String getSale_aucDateFrom_ft() {
        return sale_aucDateFrom_ft;
    }

    public void setSale_aucDateFrom_ft(String sale_aucDateFrom_ft) {
        this.sale_aucDateFrom_ft = sale_aucDateFrom_ft;
    }

    public String getSale_aucDateTo() {
        return sale_aucDateTo;
    }

    public void setSale_aucDateTo(String sale_aucDateTo) {
        this.sale_aucDateTo = sale_aucDateTo;
    }

    public String getSale_aucImgURL() {
        return sale_aucImgURL;
    }

    public void setSale_aucImgURL(String sale_aucImgURL) {
        this.sale_aucImgURL = sale_aucImgURL;
    }

    public String getSale_aucName() {
        return sale_aucName;
    }

    public void setSale_aucName(String sale_aucName) {
        this.sale_aucName = sale_aucName;
    }

    public String getSale_aucTimeFrom() {
        return sale_aucTimeFrom;
    }

    public void setSale_aucTimeFrom(String sale_aucTimeFrom) {
        this.sale_aucTimeFrom = sale_aucTimeFrom;
    }

    public String getSale_aucTimeTo() {
        return sale_aucTimeTo;
    }

    public void setSale_aucTimeTo(String sale_aucTimeTo) {
        this.sale_aucTimeTo = sale_aucTimeTo;
    }

    public String getSale_aucURL() {
        return sale_aucURL;
    }

    public void setSale_aucURL(String sale_aucURL) {
        this.sale_aucURL = sale_aucURL;
    }

    public String getSale_castDateFrom() {
        return sale_castDateFrom;
    }

    public void setSale_castDateFrom(String sale_castDateFrom) {
        this.sale_castDateFrom = sale_castDateFrom;
    }

    public String getSale_castDateTo() {
        return sale_castDateTo;
    }

    public void setSale_castDateTo(String sale_castDateTo) {
        this.sale_castDateTo = sale_castDateTo;
    }

    public String getSale_castEndYN() {
        return sale_castEndYN;
    }

    public void setSale_castEndYN(String sale_castEndYN) {
        this.sale_castEndYN = sale_castEndYN;
    }

    public String getSale_castIdx() {
        return sale_castIdx;
    }

    public void setSale_castIdx(String sale_castIdx) {
        this.sale_castIdx = sale_castIdx;
    }

    public String getSale_castLog() {
        return sale_castLog;
    }

    public void setSale_castLog(String sale_castLog) {
        this.sale_castLog = sale_castLog;
    }

    public String getSale_castStartYN() {
        return sale_castStartYN;
    }

    public void setSale_castStartYN(String sale_castStartYN) {
        this.sale_castStartYN = sale_castStartYN;
    }

    public String getSale_castStatus() {
        return sale_castStatus;
    }

    public void setSale_castStatus(String sale_castStatus) {
        this.sale_castStatus = sale_castStatus;
    }

    public String getSale_castStatusName() {
        return sale_castStatusName;
    }

    public void setSale_castStatusName(String sale_castStatusName) {
        this.sale_castStatusName = sale_castStatusName;
    }

    public String getSale_customCode() {
        return sale_customCode;
    }

    public void setSale_customCode(String sale_customCode) {
        this.sale_customCode = sale_customCode;
    }

    public String getSale_enabled() {
        return sale_enabled;
    }

    public void setSale_enabled(String sale_enabled) {
        this.sale_enabled = sale_enabled;
    }

    public String getSale_estimateHighTotal() {
        return sale_estimateHighTotal;
    }

    public void setSale_estimateHighTotal(String sale_estimateHighTotal) {
        this.sale_estimateHighTotal = sale_estimateHighTotal;
    }

    public String getSale_estimateLowTotal() {
        return sale_estimateLowTotal;
    }

    public void setSale_estimateLowTotal(String sale_estimateLowTotal) {
        this.sale_estimateLowTotal = sale_estimateLowTotal;
    }

    public String getSale_idx() {
        return sale_idx;
    }

    public void setSale_idx(String sale_idx) {
        this.sale_idx = sale_idx;
    }

    public String getSale_locCity() {
        return sale_locCity;
    }

    public void setSale_locCity(String sale_locCity) {
        this.sale_locCity = sale_locCity;
    }

    public String getSale_locCityDetail() {
        return sale_locCityDetail;
    }

    public void setSale_locCityDetail(String sale_locCityDetail) {
        this.sale_locCityDetail = sale_locCityDetail;
    }

    public String getSale_locTimeZone() {
        return sale_locTimeZone;
    }

    public void setSale_locTimeZone(String sale_locTimeZone) {
        this.sale_locTimeZone = sale_locTimeZone;
    }

    public String getSale_lotCnt() {
        return sale_lotCnt;
    }

    public void setSale_lotCnt(String sale_lotCnt) {
        this.sale_lotCnt = sale_lotCnt;
    }

    /**
     * One-line accessors for the numbered lot-range starts; they behave exactly like the
     * multi-line ones.
     */
    public String getSale_lotNumFrom2() { return sale_lotNumFrom2; }

    public void setSale_lotNumFrom2(String sale_lotNumFrom2) { this.sale_lotNumFrom2 = sale_lotNumFrom2; }

    public String getSale_lotNumFrom3() { return sale_lotNumFrom3; }

    public void setSale_lotNumFrom3(String sale_lotNumFrom3) { this.sale_lotNumFrom3 = sale_lotNumFrom3; }

    public String getSale_lotNumFrom4() { return sale_lotNumFrom4; }

    public void setSale_lotNumFrom4(String sale_lotNumFrom4) { this.sale_lotNumFrom4 = sale_lotNumFrom4; }

    public String getSale_lotNumFrom() {
        return sale_lotNumFrom;
    }

    public void setSale_lotNumFrom(String sale_lotNumFrom) {
        this.sale_lotNumFrom = sale_lotNumFrom;
    }

    public String getSale_lotNumTo2() {
        return sale_lotNumTo2;
    }

    public void setSale_lotNumTo2(String sale_lotNumTo2) {
        this.sale_lotNumTo2 = sale_lotNumTo2;
    }

    public String getSale_lotNumTo3() {
        return sale_lotNumTo3;
    }

    public void setSale_lotNumTo3(String sale_lotNumTo3) {
        this.sale_lotNumTo3 = sale_lotNumTo3;
    }

    public String getSale_lotNumTo4() {
        return sale_lotNumTo4;
    }

    public void setSale_lotNumTo4(String sale_lotNumTo4) {
        this.sale_lotNumTo4 = sale_lotNumTo4;
    }

    public String getSale_lotNumTo() {
        return sale_lotNumTo;
    }

    public void setSale_lotNumTo(String sale_lotNumTo) {
        this.sale_lotNumTo = sale_lotNumTo;
    }

    public String getSale_priceSold() {
        return sale_priceSold;
    }

    public void setSale_priceSold(String sale_priceSold) {
        this.sale_priceSold = sale_priceSold;
    }

    public String getSale_priceSoldCurrency() {
        return sale_priceSoldCurrency;
    }

    public void setSale_priceSoldCurrency(String sale_priceSoldCurrency) {
        this.sale_priceSoldCurrency = sale_priceSoldCurrency;
    }

    public String getSale_priceSoldCurValue() {
        return sale_priceSoldCurValue;
    }

    public void setSale_priceSoldCurValue(String sale_priceSoldCurValue) {
        this.sale_priceSoldCurValue = sale_priceSoldCurValue;
    }

    public String getSale_procCnt() {
        return sale_procCnt;
    }

    public void setSale_procCnt(String sale_procCnt) {
        this.sale_procCnt = sale_procCnt;
    }

    public String getSale_reg_time() {
        return sale_reg_time;
    }

    public void setSale_reg_time(String sale_reg_time) {
        this.sale_reg_time = sale_reg_time;
    }

    public String getSale_saleNumber() {
        return sale_saleNumber;
    }

    public void setSale_saleNumber(String sale_saleNumber) {
        this.sale_saleNumber = sale_saleNumber;
    }

    public String getSale_soldCnt() {
        return sale_soldCnt;
    }

    public void setSale_soldCnt(String sale_soldCnt) {
        this.sale_soldCnt = sale_soldCnt;
    }

    public String getSale_vendorIdx() {
        return sale_vendorIdx;
    }

    public void setSale_vendorIdx(String sale_vendorIdx) {
        this.sale_vendorIdx = sale_vendorIdx;
    }

    public String getSale_vendorUri() {
        return sale_vendorUri;
    }

    public void setSale_vendorUri(String sale_vendorUri) {
        this.sale_vendorUri = sale_vendorUri;
    }

    public String getSale_viewTime() {
        return sale_viewTime;
    }

    public void setSale_viewTime(String sale_viewTime) {
        this.sale_viewTime = sale_viewTime;
    }

    /**
     * The result counts are passed through as strings, without checking that they add up to
     * saleResultLotTotalCount.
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

    public String getWithDrawnCount() {
        return withDrawnCount;
    }

    public void setWithDrawnCount(String withDrawnCount) {
        this.withDrawnCount = withDrawnCount;
    }

    public String getSaleReadyCount() {
        return saleReadyCount;
    }

    public void setSaleReadyCount(String saleReadyCount) {
        this.saleReadyCount = saleReadyCount;
    }

    /**
     * Plain pass-through; this class never derives estimateChk from the estimate fields.
     */
    public String getEstimateChk() {
        return estimateChk;
    }

    public void setEstimateChk(String estimateChk) {
        this.estimateChk = estimateChk;
    }

    public String getEstimateChkDesc() {
        return estimateChkDesc;
    }

    public void setEstimateChkDesc(String estimateChkDesc) {
        this.estimateChkDesc = estimateChkDesc;
    }

    public String getRankLot() {
        return rankLot;
    }

    public void setRankLot(String rankLot) {
        this.rankLot = rankLot;
    }

    public String getFilterDay() {
        return filterDay;
    }

    public void setFilterDay(String filterDay) {
        this.filterDay = filterDay;
    }

    /**
     * Returns false even when section or sectionCount hold values, so an Item consumer never
     * treats a Lot as a section entry.
     */
    @Override
    public boolean isSection() {
        return false;
    }

    /**
     * Returns the stored Auction object itself, so changes made through it are seen by every
     * holder of this lot.
     */
    public Auction getSaleList() {
        return saleList;
    }

    public void setSaleList(Auction saleList) {
        this.saleList = saleList;
    }

    /**
     * Stored for callers only; isSection does not read this field.
     */
    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    /**
     * Returns -1 until a count is set; see the field initialiser.
     */
    public int getSectionCount() {
        return sectionCount;
    }

    public void setSectionCount(int sectionCount) {
        this.sectionCount = sectionCount;
    }

    public String getGalleryTitle() {
        return galleryTitle;
    }

    public void setGalleryTitle(String galleryTitle) {
        this.galleryTitle = galleryTitle;
    }

    public String getShowImg_list() {
        return showImg_list;
    }

    public void setShowImg_list(String showImg_list) {
        this.showImg_list = showImg_list;
    }

    public String getShowImg_detail() {
        return showImg_detail;
    }

    public void setShowImg_detail(String showImg_detail) {
        this.showImg_detail = showImg_detail;
    }

    public String getGalleryURL() {
        return galleryURL;
    }

    public void setGalleryURL(String galleryURL) {
        this.galleryURL = galleryURL;
    }

    public String getNoResult() {
        return noResult;
    }

    public void setNoResult(String noResult) {
        this.noResult = noResult;
    }

    public String getGalleryIdx() {
        return galleryIdx;
    }

    public void setGalleryIdx(String galleryIdx) {
        this.galleryIdx = galleryIdx;
    }

    public String getLogoChk() {
        return logoChk;
    }

    public void setLogoChk(String logoChk) {
        this.logoChk = logoChk;
    }

    /**
     * Bean-style accessor pair for the isBlack field; the property name seen by bean tools is
     * "black".
     */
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

    public String getOnlineSaleType() {
        return onlineSaleType;
    }

    public void setOnlineSaleType(String onlineSaleType) {
        this.onlineSaleType = onlineSaleType;
    }

    /**
     * Defaults to false when the value is never set.
     */
    public boolean isShowLocCity() {
        return showLocCity;
    }

    public void setShowLocCity(boolean showLocCity) {
        this.showLocCity = showLocCity;
    }
}
