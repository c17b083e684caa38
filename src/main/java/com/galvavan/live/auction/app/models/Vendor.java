/*
 * Holds a flat set of string values: device and app details, one code entry, cast connection
 * settings, notice text and vendor listing data. The class has no logic beyond get/set and a debug
 * string. Every field is a String behind its own plain accessor pair, so any value, including
 * null, passes through unchanged. No field depends on another, and setters may be called in any
 * order. Implementing Serializable lets whole instances be written and read by Java serialization.
 */
package com.galvavan.live.auction.app.models;

import java.io.Serializable;

/**
 * One object carries several unrelated groups of fields, so a given use may fill only some of them
 * and leave the rest null.
 */
public class Vendor implements Serializable {
    /**
     * The device key and the three log fields are kept as opaque text; nothing here formats, trims
     * or checks them.
     */
    private String deviceKey;
    private String userLog;
    private String appLog;
    private String deviceLog;
    /**
     * Version and build are strings, so comparing them is textual: "10".compareTo("9") is
     * negative, placing version 10 before 9.
     */
    private String appVersion;
    private String buildVersion;
    /**
     * appType and appTypeCd are stored separately; setting one never updates the other.
     */
    private String appType;
    private String appTypeCd;
    private String redirectUri;
    /**
     * These two flags are strings rather than booleans, so any text may be stored. A caller must
     * compare the text itself and handle null, since an unset flag is null, not false.
     */
    private String updateChkYN;
    private String contactChkYN;
    /**
     * codeName through codeDesc hold a single code entry; a list of codes needs a list of Vendor
     * objects.
     */
    private String codeName;
    private String codeValue;
    private String codeGroup;
    private String customCode;
    private String codeDesc;
    private String castName;
    private String castHost;
    /**
     * castPort is text. A caller needing a number must parse it: Integer.parseInt("8080") gives
     * 8080, while null or non-digit text throws NumberFormatException.
     */
    private String castPort;
    private String castUri;
    private String castType;
    private String castDesc;
    /**
     * title, content and etcDesc are free text of any length; content is printed in full by
     * toString.
     */
    private String title;
    private String content;
    private String etcDesc;
    private String vendorName;
    private String vendorCd;
    private String vendorUri;
    private String vendorMajor;
    /**
     * vendorSort is text, so ordering objects by it directly puts "10" ahead of "2".
     */
    private String vendorSort;
    private String vendorSpon;
    private String sponImgUrl;
    private String idx;
    /**
     * enabled is a String, not a boolean; its meaning depends on whatever text the caller stored.
     */
    private String enabled;
    private String title_img;
    private String page;


    /**
     * Each getter returns the stored reference as is, and each setter replaces it. Strings are
     * immutable, so a returned value cannot be used to change the stored one.
     */
    public String getDeviceKey() {
        return deviceKey;
    }

    public void setDeviceKey(String deviceKey) {
        this.deviceKey = deviceKey;
    }

    public String getUserLog() {
        return userLog;
    }

    public void setUserLog(String userLog) {
        this.userLog = userLog;
    }

    public String getAppLog() {
        return appLog;
    }

    public void setAppLog(String appLog) {
        this.appLog = appLog;
    }

    public String getDeviceLog() {
        return deviceLog;
    }

    public void setDeviceLog(String deviceLog) {
        this.deviceLog = deviceLog;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getBuildVersion() {
        return buildVersion;
    }

    public void setBuildVersion(String buildVersion) {
        this.buildVersion = buildVersion;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getAppTypeCd() {
        return appTypeCd;
    }

    public void setAppTypeCd(String appTypeCd) {
        this.appTypeCd = appTypeCd;
    }

    public String getRedirectUri() {
        return redirectUri;
    }

    public void setRedirectUri(String redirectUri) {
        this.redirectUri = redirectUri;
    }

    public String getUpdateChkYN() {
        return updateChkYN;
    }

    public void setUpdateChkYN(String updateChkYN) {
        this.updateChkYN = updateChkYN;
    }

    public String getContactChkYN() {
        return contactChkYN;
    }

    public void setContactChkYN(String contactChkYN) {
        this.contactChkYN = contactChkYN;
    }

    public String getCodeName() {
        return codeName;
    }

    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }

    public String getCodeValue() {
        return codeValue;
    }

    public void setCodeValue(String codeValue) {
        this.codeValue = codeValue;
    }

    public String getCodeGroup() {
        return codeGroup;
    }

    public void setCodeGroup(String codeGroup) {
        this.codeGroup = codeGroup;
    }

    public String getCustomCode() {
        return customCode;
    }

    public void setCustomCode(String customCode) {
        this.customCode = customCode;
    }

    public String getCodeDesc() {
        return codeDesc;
    }

    public void setCodeDesc(String codeDesc) {
        this.codeDesc = codeDesc;
    }

    public String getCastName() {
        return castName;
    }

    public void setCastName(String castName) {
        this.castName = castName;
    }

    public String getCastHost() {
        return castHost;
    }

    public void setCastHost(String castHost) {
        this.castHost = castHost;
    }

    public String getCastPort() {
        return castPort;
    }

    public void setCastPort(String castPort) {
        this.castPort = castPort;
    }

    public String getCastUri() {
        return castUri;
    }

    public void setCastUri(String castUri) {
        this.castUri = castUri;
    }

    public String getCastType() {
        return castType;
    }

    public void setCastType(String castType) {
        this.castType = castType;
    }

    public String getCastDesc() {
        return castDesc;
    }

    public void setCastDesc(String castDesc) {
        this.castDesc = castDesc;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEtcDesc() {
        return etcDesc;
    }

    public void setEtcDesc(String etcDesc) {
        this.etcDesc = etcDesc;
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

    public String getVendorMajor() {
        return vendorMajor;
    }

    public void setVendorMajor(String vendorMajor) {
        this.vendorMajor = vendorMajor;
    }

    public String getVendorSort() {
        return vendorSort;
    }

    public void setVendorSort(String vendorSort) {
        this.vendorSort = vendorSort;
    }

    public String getVendorSpon() {
        return vendorSpon;
    }

    public void setVendorSpon(String vendorSpon) {
        this.vendorSpon = vendorSpon;
    }

    public String getSponImgUrl() {
        return sponImgUrl;
    }

    public void setSponImgUrl(String sponImgUrl) {
        this.sponImgUrl = sponImgUrl;
    }

    public String getIdx() {
        return idx;
    }

    public void setIdx(String idx) {
        this.idx = idx;
    }

    public String getEnabled() {
        return enabled;
    }

    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    public String getTitle_img() {
        return title_img;
    }

    public void setTitle_img(String title_img) {
        this.title_img = title_img;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    /**
     * Builds a one-line dump of all 36 fields in declaration order, each wrapped in single quotes.
     * A null field shows as 'null' because string concatenation turns a null reference into that
     * text. A new field appears here only if it is added to this expression.
     */
    @Override
    public String toString() {
        return "Vendor{" +  "deviceKey='" + deviceKey + '\'' +  ", userLog='" + userLog + '\'' +  ", appLog='" + appLog + '\'' +  ", deviceLog='" + deviceLog + '\'' +  ", appVersion='" + appVersion + '\'' +  ", buildVersion='" + buildVersion + '\'' +  ", appType='" + appType + '\'' +  ", appTypeCd='" + appTypeCd + '\'' +  ", redirectUri='" + redirectUri + '\'' +  ", updateChkYN='" + updateChkYN + '\'' +  ", contactChkYN='" + contactChkYN + '\'' +  ", codeName='" + codeName + '\'' +  ", codeValue='" + codeValue + '\'' +  ", codeGroup='" + codeGroup + '\'' +  ", customCode='" + customCode + '\'' +  ", codeDesc='" + codeDesc + '\'' +  ", castName='" + castName + '\'' +  ", castHost='" + castHost + '\'' +  ", castPort='" + castPort + '\'' +  ", castUri='" + castUri + '\'' +  ", castType='" + castType + '\'' +  ", castDesc='" + castDesc + '\'' +  ", title='" + title + '\'' +  ", content='" + content + '\'' +  ", etcDesc='" + etcDesc + '\'' +  ", vendorName='" + vendorName + '\'' +  ", vendorCd='" + vendorCd + '\'' +  ", vendorUri='" + vendorUri + '\'' +  ", vendorMajor='" + vendorMajor + '\'' +  ", vendorSort='" + vendorSort + '\'' +  ", vendorSpon='" + vendorSpon + '\'' +  ", sponImgUrl='" + sponImgUrl + '\'' +  ", idx='" + idx + '\'' +  ", enabled='" + enabled + '\'' +  ", title_img='" + title_img + '\'' +  ", page='" + page + '\'' + '}';
    }
}
