/*
 * A serializable snapshot of one Vendor record, filled in a single pass by the constructor and
 * then only read through getters, since no field has a setter. Each text value passes through
 * Util.getString, the major flag through Util.getBoolByStrNY and the sort value through
 * Util.getIntegerOrMinus1. The fields fall into groups: device and app details, a code lookup
 * entry, cast connection settings, notice text, and the vendor listing data.
 */
package com.galvavan.live.auction.app.models;

import com.galvavan.live.auction.app.util.Util;

import java.io.Serializable;

/**
 * All fields are String, boolean or int, so default Java serialization of this class needs nothing
 * more.
 */
public class AuctionHouse implements Serializable {

    /**
     * Device and app details, copied from the Vendor's matching getters.
     */
    private String deviceKey;
    private String userLog;
    private String appLog;
    private String deviceLog;
    private String appVersion;
    private String buildVersion;
    private String appType;
    private String appTypeCode;
    private String redirectingUri;
    /**
     * Filled from getUpdateChkYN and kept as raw text, unlike major, which is turned into a
     * boolean.
     */
    private String updateCheckNY;
    private String contactCheckNY;

    /**
     * One code lookup entry, where codeDescription comes from getCodeDesc.
     */
    private String codeName;
    private String codeValue;
    private String codeGroup;
    private String customCode;
    private String codeDescription;

    /**
     * Cast connection settings; castPort stays a String and is not parsed into a number here.
     */
    private String castName;
    private String castHost;
    private String castPort;
    private String castUri;
    private String castType;
    private String castDescription;

    /**
     * Notice text, where etcDescription comes from getEtcDesc.
     */
    private String title;
    private String content;
    private String etcDescription;

    /**
     * Vendor listing data; name and code come from getVendorName and getVendorCd.
     */
    private String name;
    private String code;
    private String vendorUri;
    /**
     * The only boolean field, derived from the Vendor's major text.
     */
    private boolean major;
    /**
     * The only int field, derived from getVendorSort rather than from a getter with a matching
     * name.
     */
    private int auctionHousePriorityIndex;
    private String vendorSpon;
    private String sponsorImageUrl;
    /**
     * Kept as text, while the sort value beside it is held as an int.
     */
    private String index;
    private String enabled;
    private String titleImage;
    private String page;

    /**
     * Every line calls a getter on vendor, so a null vendor throws NullPointerException on the
     * first assignment. Each field is set from its own getter, so the order of the assignments
     * does not matter.
     */
    public AuctionHouse(Vendor vendor) {
        this.deviceKey = Util.getString(vendor.getDeviceKey());
        this.userLog = Util.getString(vendor.getUserLog());
        this.appLog = Util.getString(vendor.getAppLog());
        this.deviceLog = Util.getString(vendor.getDeviceLog());
        this.appVersion = Util.getString(vendor.getAppVersion());
        this.buildVersion = Util.getString(vendor.getBuildVersion());
        this.appType = Util.getString(vendor.getAppType());
        this.appTypeCode = Util.getString(vendor.getAppTypeCd());
        this.redirectingUri = Util.getString(vendor.getRedirectUri());
        this.updateCheckNY = Util.getString(vendor.getUpdateChkYN());
        this.contactCheckNY = Util.getString(vendor.getContactChkYN());
        this.codeName = Util.getString(vendor.getCodeName());
        this.codeValue = Util.getString(vendor.getCodeValue());
        this.codeGroup = Util.getString(vendor.getCodeGroup());
        this.customCode = Util.getString(vendor.getCustomCode());
        this.codeDescription = Util.getString(vendor.getCodeDesc());
        this.castName = Util.getString(vendor.getCastName());
        this.castHost = Util.getString(vendor.getCastHost());
        this.castPort = Util.getString(vendor.getCastPort());
        this.castUri = Util.getString(vendor.getCastUri());
        this.castType = Util.getString(vendor.getCastType());
        this.castDescription = Util.getString(vendor.getCastDesc());
        this.title = Util.getString(vendor.getTitle());
        this.content = Util.getString(vendor.getContent());
        this.etcDescription = Util.getString(vendor.getEtcDesc());
        this.name = Util.getString(vendor.getVendorName());
        this.code = Util.getString(vendor.getVendorCd());
        this.vendorUri = Util.getString(vendor.getVendorUri());
        // The Vendor's major text becomes the boolean that isMajor returns.
        this.major = Util.getBoolByStrNY(vendor.getVendorMajor());
        // The Vendor's sort text becomes the int that getAuctionHousePriorityIndex returns.
        this.auctionHousePriorityIndex = Util.getIntegerOrMinus1(vendor.getVendorSort());
        this.vendorSpon = Util.getString(vendor.getVendorSpon());
        this.sponsorImageUrl = Util.getString(vendor.getSponImgUrl());
        this.index = Util.getString(vendor.getIdx());
        this.enabled = Util.getString(vendor.getEnabled());
        // The Vendor getter getTitle_img feeds titleImage.
        this.titleImage = Util.getString(vendor.getTitle_img());
        this.page = Util.getString(vendor.getPage());
    }

    public String getDeviceKey() {
        return deviceKey;
    }

    public String getUserLog() {
        return userLog;
    }

    public String getAppLog() {
        return appLog;
    }

    public String getDeviceLog() {
        return deviceLog;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getBuildVersion() {
        return buildVersion;
    }

    public String getAppType() {
        return appType;
    }

    public String getAppTypeCode() {
        return appTypeCode;
    }

    public String getRedirectingUri() {
        return redirectingUri;
    }

    public String getUpdateCheckNY() {
        return updateCheckNY;
    }

    public String getContactCheckNY() {
        return contactCheckNY;
    }

    public String getCodeName() {
        return codeName;
    }

    public String getCodeValue() {
        return codeValue;
    }

    public String getCodeGroup() {
        return codeGroup;
    }

    public String getCustomCode() {
        return customCode;
    }

    public String getCodeDescription() {
        return codeDescription;
    }

    public String getCastName() {
        return castName;
    }

    public String getCastHost() {
        return castHost;
    }

    public String getCastPort() {
        return castPort;
    }

    public String getCastUri() {
        return castUri;
    }

    public String getCastType() {
        return castType;
    }

    public String getCastDescription() {
        return castDescription;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getEtcDescription() {
        return etcDescription;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getVendorUri() {
        return vendorUri;
    }

    /**
     * Returns the flag set once in the constructor; it cannot change afterwards.
     */
    public boolean isMajor() {
        return major;
    }

    /**
     * Returns the int set once from the Vendor's sort value.
     */
    public int getAuctionHousePriorityIndex() {
        return auctionHousePriorityIndex;
    }

    public String getVendorSpon() {
        return vendorSpon;
    }

    public String getSponsorImageUrl() {
        return sponsorImageUrl;
    }

    public String getIndex() {
        return index;
    }

    public String getEnabled() {
        return enabled;
    }

    public String getTitleImage() {
        return titleImage;
    }

    public String getPage() {
        return page;
    }

}
