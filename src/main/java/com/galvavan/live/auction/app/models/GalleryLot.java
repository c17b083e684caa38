/*
 * Serializable record of one gallery lot: gallery, artist and work details, estimate, sale and bid
 * prices, and image locations, stored as nullable Integer and String fields. makeAsObj must run
 * once the fields are filled: it turns every remaining null into -1 or an empty string and derives
 * ruleOfEstimatedPrices from estimateChk. The image URL helpers and the rule getter depend on that
 * call, since before it loc_imageUrl may be null and the rule stays NO_RULE.
 */
package com.galvavan.live.auction.app.models;

import java.io.Serializable;

/*
 * art gallery
 */
public class GalleryLot implements Serializable {

	public static final String ESTIMATE_UPON_REQUEST = "Estimate Upon Request";

	/**
	 * Id fields use Integer so an absent value stays null, distinct from any number, until
	 * makeAsObj replaces it with -1.
	 */
	private Integer idx;
	private Integer galleryIdx;
	private String galleryName;
	private String galleryDivisionName;
	private String galleryEmail;
	private String lotUrl;
	private String imageUrl;
	/**
	 * Base path and file name joined by the L160 and L600 helpers; imageUrl and imageFile are a
	 * separate pair that those helpers do not read.
	 */
	private String loc_imageUrl;
	private String loc_imageFile;
	private String imageFile;
	private Integer artistIdx;
	private String artistName;
	private String originYear;
	private String workTitle;
	/**
	 * Prices and their currencies are kept as raw strings; nothing in this class parses them.
	 */
	private String estimateLowCurrency;
	private String estimateLow;
	private String estimateHighCurrency;
	private String estimateHigh;
	private String estimateChk;
	private String premiumChk;
	private String bidStatus;
	private String priceSoldCurrency;
	private String priceSold;
	private String premPriceSold;
	private String priceBid;
	private String category;
	private String artStyle;
	private String medium;
	private String size;
	private String yearExecuted;
	private String artistSigned;
	private String otherDescription;
	private String provenance;
	private String exhibited;
	private String literature;
	private String conditionReport;
	private String keywords;
	private String misc;
	private String codeMark;
	private String codeMark_result;
	private String reg_time;
	private String estimateLowUSD;

	// derived from estimateChk in makeAsObj()
	private int ruleOfEstimatedPrices = NO_RULE;

	/**
	 * The rule codes are not ordered by meaning: lowest-only is 2 and highest-only is 3, so
	 * compare against the names rather than the numbers.
	 */
	public static final int NO_RULE = 0;
	public static final int HAVE_ALL_ESTIMATED_PRICES_BUT_WE_CAN_NOT_SHOW = 1;
	public static final int HAVE_ONLY_HIGHEST_ESTIMATED_PRICE = 3;
	public static final int HAVE_ONLY_LOWEST_ESTIMATED_PRICE = 2;
	public static final int NO_ESTIMATED_PRICES = 4;


	/**
	 * Repeatable: a second call finds no nulls and derives the same rule from estimateChk, but it
	 * overwrites any value set through setRuleOfEstimatedPrices.
	 */
	public void makeAsObj() {

		// The three Integer ids fall back to -1, every String field to the empty string.
		if(null == idx) 					idx						= -1;

		if(null == galleryIdx) 				galleryIdx				= -1;

		if(null == galleryName) 			galleryName				= "";
		if(null == galleryDivisionName) 	galleryDivisionName		= "";
		if(null == galleryEmail) 			galleryEmail			= "";

		if(null == lotUrl) 					lotUrl					= "";
		if(null == imageUrl) 				imageUrl				= "";
		if(null == loc_imageUrl) 			loc_imageUrl			= "";
		if(null == loc_imageFile) 			loc_imageFile			= "";
		if(null == imageFile) 				imageFile				= "";

		if(null == artistIdx) 				artistIdx				= -1;
		if(null == artistName) 				artistName				= "";
		if(null == originYear) 				originYear				= "";
		if(null == workTitle) 				workTitle				= "";
		if(null == estimateLowCurrency) 	estimateLowCurrency		= "";
		if(null == estimateLow) 			estimateLow				= "";
		if(null == estimateHighCurrency) 	estimateHighCurrency	= "";
		if(null == estimateHigh) 			estimateHigh			= "";
		// This default keeps the equals calls on estimateChk below from throwing
		// NullPointerException.
		if(null == estimateChk) 			estimateChk				= "";
		if(null == premiumChk) 				premiumChk				= "";
		if(null == bidStatus) 				bidStatus				= "";
		if(null == priceSoldCurrency) 		priceSoldCurrency		= "";
		if(null == priceSold) 				priceSold				= "";
		if(null == premPriceSold) 			premPriceSold			= "";
		if(null == priceBid) 				priceBid				= "";
		if(null == category) 				category				= "";
		if(null == artStyle) 				artStyle				= "";
		if(null == medium) 					medium					= "";
		if(null == size) 					size					= "";
		if(null == yearExecuted) 			yearExecuted			= "";
		if(null == artistSigned) 			artistSigned			= "";
		if(null == otherDescription) 		otherDescription		= "";
		if(null == provenance) 				provenance				= "";
		if(null == exhibited) 				exhibited				= "";
		if(null == literature) 				literature				= "";
		if(null == conditionReport) 		conditionReport			= "";
		if(null == keywords) 				keywords				= "";
		if(null == misc) 					misc					= "";
		if(null == codeMark) 				codeMark				= "";
		if(null == codeMark_result) 		codeMark_result			= "";
		if(null == reg_time) 				reg_time				= "";
		// A new field needs its own line here, or it can remain null after makeAsObj.
		if(null == estimateLowUSD)			estimateLowUSD			= "";

		// Matching is exact and case-sensitive; an empty or unknown estimateChk yields NO_RULE
		// (0).
		if(estimateChk.equals("esAll") == true){
			ruleOfEstimatedPrices = HAVE_ALL_ESTIMATED_PRICES_BUT_WE_CAN_NOT_SHOW;
		}else if(estimateChk.equals("esHigh") == true){
			// esHigh maps to HAVE_ONLY_LOWEST_ESTIMATED_PRICE (2) and esLow to
			// HAVE_ONLY_HIGHEST_ESTIMATED_PRICE (3), so each flag pairs with the opposite-named
			// rule.
			ruleOfEstimatedPrices = HAVE_ONLY_LOWEST_ESTIMATED_PRICE;
		}else if(estimateChk.equals("esLow") == true){
			ruleOfEstimatedPrices = HAVE_ONLY_HIGHEST_ESTIMATED_PRICE;
		}else if(estimateChk.equals("esNone") == true){
			ruleOfEstimatedPrices = NO_ESTIMATED_PRICES;
		}else{
			ruleOfEstimatedPrices = NO_RULE;
		}

	}

	/**
	 * Swaps every /org/ segment of the location URL for /L160/ and appends the file name, so a
	 * base ending in /org/ with file a.jpg yields the same base ending in /L160/a.jpg; a base
	 * without /org/ is kept as is. Throws NullPointerException if makeAsObj has not run and
	 * loc_imageUrl is null.
	 */
	public String getLotImageUrlReplaceByL160() {
		return loc_imageUrl.replace("/org/", "/L160/") + loc_imageFile;
	}

	/**
	 * Same rewrite as the L160 helper, with /L600/ as the replacement segment.
	 */
	public String getLotImageUrlReplaceByL600() {
		return loc_imageUrl.replace("/org/","/L600/") + loc_imageFile;
	}

	/**
	 * Returns -1 for a missing id once makeAsObj has run, null before it.
	 */
	public Integer getIdx() {
		return idx;
	}

	public void setIdx(Integer idx) {
		this.idx = idx;
	}

	public Integer getGalleryIdx() {
		return galleryIdx;
	}

	public void setGalleryIdx(Integer galleryIdx) {
		this.galleryIdx = galleryIdx;
	}

	public String getGalleryName() {
		return galleryName;
	}

	public void setGalleryName(String galleryName) {
		this.galleryName = galleryName;
	}

	public String getGalleryDivisionName() {
		return galleryDivisionName;
	}

	public void setGalleryDivisionName(String galleryDivisionName) {
		this.galleryDivisionName = galleryDivisionName;
	}

	public String getGalleryEmail() {
		return galleryEmail;
	}

	public void setGalleryEmail(String galleryEmail) {
		this.galleryEmail = galleryEmail;
	}

	public String getLotUrl() {
		return lotUrl;
	}

	public void setLotUrl(String lotUrl) {
		this.lotUrl = lotUrl;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getLoc_imageUrl() {
		return loc_imageUrl;
	}

	public void setLoc_imageUrl(String loc_imageUrl) {
		this.loc_imageUrl = loc_imageUrl;
	}

	public String getLoc_imageFile() {
		return loc_imageFile;
	}

	public void setLoc_imageFile(String loc_imageFile) {
		this.loc_imageFile = loc_imageFile;
	}

	public String getImageFile() {
		return imageFile;
	}

	public void setImageFile(String imageFile) {
		this.imageFile = imageFile;
	}

	public Integer getArtistIdx() {
		return artistIdx;
	}

	public void setArtistIdx(Integer artistIdx) {
		this.artistIdx = artistIdx;
	}

	public String getWorkTitle() {
		return workTitle;
	}

	public void setWorkTitle(String workTitle) {
		this.workTitle = workTitle;
	}

	public String getEstimateLowCurrency() {
		return estimateLowCurrency;
	}

	public void setEstimateLowCurrency(String estimateLowCurrency) {
		this.estimateLowCurrency = estimateLowCurrency;
	}

	public String getEstimateLow() {
		return estimateLow;
	}

	public void setEstimateLow(String estimateLow) {
		this.estimateLow = estimateLow;
	}

	public String getEstimateHighCurrency() {
		return estimateHighCurrency;
	}

	public void setEstimateHighCurrency(String estimateHighCurrency) {
		this.estimateHighCurrency = estimateHighCurrency;
	}

	public String getEstimateHigh() {
		return estimateHigh;
	}

	public void setEstimateHigh(String estimateHigh) {
		this.estimateHigh = estimateHigh;
	}

	public String getEstimateChk() {
		return estimateChk;
	}

	/**
	 * Changing estimateChk here does not update ruleOfEstimatedPrices; call makeAsObj again to
	 * re-derive it.
	 */
	public void setEstimateChk(String estimateChk) {
		this.estimateChk = estimateChk;
	}

	public String getPremiumChk() {
		return premiumChk;
	}

	public void setPremiumChk(String premiumChk) {
		this.premiumChk = premiumChk;
	}

	public String getBidStatus() {
		return bidStatus;
	}

	public void setBidStatus(String bidStatus) {
		this.bidStatus = bidStatus;
	}

	public String getPriceSoldCurrency() {
		return priceSoldCurrency;
	}

	public void setPriceSoldCurrency(String priceSoldCurrency) {
		this.priceSoldCurrency = priceSoldCurrency;
	}

	public String getPriceSold() {
		return priceSold;
	}

	public void setPriceSold(String priceSold) {
		this.priceSold = priceSold;
	}

	public String getPremPriceSold() {
		return premPriceSold;
	}

	public void setPremPriceSold(String premPriceSold) {
		this.premPriceSold = premPriceSold;
	}

	public String getPriceBid() {
		return priceBid;
	}

	public void setPriceBid(String priceBid) {
		this.priceBid = priceBid;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getArtStyle() {
		return artStyle;
	}

	public void setArtStyle(String artStyle) {
		this.artStyle = artStyle;
	}

	public String getMedium() {
		return medium;
	}

	public void setMedium(String medium) {
		this.medium = medium;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getYearExecuted() {
		return yearExecuted;
	}

	public void setYearExecuted(String yearExecuted) {
		this.yearExecuted = yearExecuted;
	}

	public String getArtistSigned() {
		return artistSigned;
	}

	public void setArtistSigned(String artistSigned) {
		this.artistSigned = artistSigned;
	}

	public String getOtherDescription() {
		return otherDescription;
	}

	public void setOtherDescription(String otherDescription) {
		this.otherDescription = otherDescription;
	}

	public String getProvenance() {
		return provenance;
	}

	public void setProvenance(String provenance) {
		this.provenance = provenance;
	}

	public String getExhibited() {
		return exhibited;
	}

	public void setExhibited(String exhibited) {
		this.exhibited = exhibited;
	}

	public String getLiterature() {
		return literature;
	}

	public void setLiterature(String literature) {
		this.literature = literature;
	}

	public String getConditionReport() {
		return conditionReport;
	}

	public void setConditionReport(String conditionReport) {
		this.conditionReport = conditionReport;
	}

	public String getKeywords() {
		return keywords;
	}

	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}

	public String getMisc() {
		return misc;
	}

	public void setMisc(String misc) {
		this.misc = misc;
	}

	public String getCodeMark() {
		return codeMark;
	}

	public void setCodeMark(String codeMark) {
		this.codeMark = codeMark;
	}

	public String getCodeMark_result() {
		return codeMark_result;
	}

	public void setCodeMark_result(String codeMark_result) {
		this.codeMark_result = codeMark_result;
	}

	public String getReg_time() {
		return reg_time;
	}

	public void setReg_time(String reg_time) {
		this.reg_time = reg_time;
	}

	public String getArtistName() {
		return artistName;
	}

	public void setArtistName(String artistName) {
		this.artistName = artistName;
	}

	public String getOriginYear() {
		return originYear;
	}

	public void setOriginYear(String originYear) {
		this.originYear = originYear;
	}

	public String getEstimateLowUSD() {
		return estimateLowUSD;
	}

	public void setEstimateLowUSD(String estimateLowUSD) {
		this.estimateLowUSD = estimateLowUSD;
	}

	/**
	 * Meaningful only after makeAsObj; before that it returns the NO_RULE default.
	 */
	public int getRuleOfEstimatedPrices() {
		return ruleOfEstimatedPrices;
	}

	/**
	 * Overrides the derived rule directly; the next makeAsObj call recomputes it from estimateChk.
	 */
	public void setRuleOfEstimatedPrices(int ruleOfEstimatedPrices) {
		this.ruleOfEstimatedPrices = ruleOfEstimatedPrices;
	}
}
