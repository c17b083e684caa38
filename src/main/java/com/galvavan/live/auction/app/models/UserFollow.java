/*
 * Carries one follow record as serializable String fields, each with a plain getter and setter,
 * plus a toString that lists every field. Values are stored exactly as given, so ids, flags and
 * dates stay as text here; UserFollowObject converts them into ints, booleans and default values.
 */
package com.galvavan.live.auction.app.models;

import java.io.Serializable;

public class UserFollow implements Serializable {

    /**
     * All fields start null, and nothing here requires any of them to be set before toString or
     * conversion.
     */
    private String idx;
    private String userIdx;
    private String artistIdx;
    private String artistName;
    /**
     * followYn and newYn are text flags; UserFollowObject converts them to booleans through
     * Util.getBoolByStrNY.
     */
    private String followYn;
    private String artistOriginYear;
    private String regDate;
    private String updateDate;
    private String saleInfoIdx;
    private String deviceToken;
    private String sendDate;
    private String newYn;
	
    public String getIdx() {
        return idx;
    }
    public void setIdx(String idx) {
        this.idx = idx;
    }
    public String getUserIdx() {
        return userIdx;
    }
    public void setUserIdx(String userIdx) {
        this.userIdx = userIdx;
    }
    public String getArtistIdx() {
        return artistIdx;
    }
    public void setArtistIdx(String artistIdx) {
        this.artistIdx = artistIdx;
    }
    public String getArtistName() {
        return artistName;
    }
    public void setArtistName(String artistName) {
        this.artistName = artistName;
    }
    public String getFollowYn() {
        return followYn;
    }
    public void setFollowYn(String followYn) {
        this.followYn = followYn;
    }
    public String getArtistOriginYear(){
        return artistOriginYear;
    }
    public void setArtistOriginYear(String artistOriginYear){
        this.artistOriginYear = artistOriginYear;
    }
    public String getRegDate(){
        return regDate;
    }
    public void setRegDate(String regDate){
        this.regDate = regDate;
    }
    public String getUpdateDate(){
        return updateDate;
    }
    public void setUpdateDate(String updateDate){
        this.updateDate = updateDate;
    }
    public String getSaleInfoIdx() {
        return saleInfoIdx;
    }
    public void setSaleInfoIdx(String saleInfoIdx) {
        this.saleInfoIdx = saleInfoIdx;
    }
    public String getDeviceToken(){
        return deviceToken;
    }
    public void setDeviceToken(String deviceToken){
        this.deviceToken = deviceToken;
    }
    public String getSendDate() {
        return sendDate;
    }
    public void setSendDate(String sendDate) {
        this.sendDate = sendDate;
    }
    public String getNewYn() {
        return newYn;
    }
    public void setNewYn(String newYn) {
        this.newYn = newYn;
    }
	
    @Override
    public String toString(){
        return "ShareSMS//idx : " + idx + "\\userIdx : " + userIdx + "\\artistIdx : " + artistIdx + "\\artistName : " + artistName+
				"\\followYn : " + followYn + "\\artistOriginYear : " + artistOriginYear+ "\\regDate : " + regDate +
			    "\\updateDate : " + updateDate + "\\saleInfoIdx : " + saleInfoIdx + "\\deviceToken : " + deviceToken +
				"\\sendDate : " + sendDate + "\\newYn : " + newYn;
    }
}
