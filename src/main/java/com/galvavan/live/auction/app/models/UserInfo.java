/*
 * Holds a user's two string identifiers, mobile_user_idx and push_user_idx, together with two
 * independent boolean flags, all read and written through plain accessors and printed by toString.
 * Because it implements Serializable, whole instances can pass through Java serialization.
 */
package com.galvavan.live.auction.app.models;

import java.io.Serializable;

public class UserInfo implements Serializable {
    private String mobile_user_idx;
    private String push_user_idx;
    /**
     * Both flags default to false, so a new UserInfo reads as neither black nor warning until a
     * setter runs.
     */
    private boolean isBlack;
    private boolean isWarning;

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

    public String getMobile_user_idx() {
        return mobile_user_idx;
    }

    public void setMobile_user_idx(String mobile_user_idx) {
        this.mobile_user_idx = mobile_user_idx;
    }

    public String getPush_user_idx() {
        return push_user_idx;
    }

    public void setPush_user_idx(String push_user_idx) {
        this.push_user_idx = push_user_idx;
    }

    @Override
    public String toString() {
        return "UserInfo{" +
                "mobile_user_idx='" + mobile_user_idx + '\'' +
                ", push_user_idx='" + push_user_idx + '\'' +
                ", isBlack=" + isBlack +
                ", isWarning=" + isWarning +
                '}';
    }
}
