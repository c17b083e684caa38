package com.galvavan.live.auction.app.models;

import com.galvavan.live.auction.app.util.Util;

import java.io.Serializable;

/**
 * Snapshot of a UserInfo with the two ids turned into ints. A missing or non-numeric id becomes
 * -1.
 */
public class UserInfoObject implements Serializable {
    private int mobileUserIndex;
    private int pushUserIndex;

    public UserInfoObject(UserInfo userInfo) {
        mobileUserIndex = Util.getIntegerOrMinus1(userInfo.getMobile_user_idx());
        pushUserIndex = Util.getIntegerOrMinus1(userInfo.getPush_user_idx());
    }

    public int getMobileUserIndex() {
        return mobileUserIndex;
    }

    public int getPushUserIndex() {
        return pushUserIndex;
    }
}
