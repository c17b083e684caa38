/*
 * The constructor chooses one of two modes. The flag-array constructor gathers uuid, the fixed
 * "android" app type, the device token and the notification flags for an update. The no-argument
 * constructor carries only uuid for a select. toJson branches on that mode.
 */
package com.galvavan.live.auction.app.models;

import com.galvavan.live.auction.app.LiveAuctionArtApplication;
import com.galvavan.live.auction.app.util.Config;
import com.galvavan.live.auction.app.util.Util;
import com.google.gson.JsonObject;

/**
 * [ 용도 ]
 * 1. 단말의 푸시 유저 정보를 가지고 있기 위해 사용하는 클래스
 */

public class PushUserInfo {

    /* 내부 상태  */
    private String mUuid;
    private String mAppType;
    private String mDeviceToken;
    private boolean[] mFbFlagsPushNotification;

    private static final int API_TYPE_UPDATE = 0;
    private static final int API_TYPE_SELECT = 1;

    /**
     * Set once by the constructor, with no setter.
     */
    private int mApiType;


    public PushUserInfo(boolean[] fbFlagsPushNotification) {
        this.mUuid = LiveAuctionArtApplication.mUUID;
        this.mAppType = "android";
        this.mDeviceToken = LiveAuctionArtApplication.getInstance().getRegIdAndDeviceTokenOrZero();
        this.mFbFlagsPushNotification = fbFlagsPushNotification;
        this.mApiType = API_TYPE_UPDATE;
    }

    /**
     * In select mode, app type, token and flags stay null; toJson does not read them in this mode.
     */
    public PushUserInfo() {
        this.mUuid = LiveAuctionArtApplication.mUUID;
        this.mApiType = API_TYPE_SELECT;
    }


    /**
     * 사용하는 class 의 json 변수들의 모임으로 json 을 구성하고 리턴한다.
     *
     * @return : json 리턴
     */
    public JsonObject toJson() {
        JsonObject jobject = new JsonObject();
        if (this.mApiType == API_TYPE_UPDATE) {
            /* 전송될 정보들 */
            jobject.addProperty("uuid", this.mUuid);
            jobject.addProperty("appType", this.mAppType);
            jobject.addProperty("deviceToken", this.mDeviceToken);
            // Reads FLAG_NUM entries from both mFbFlagsPushNotification and
            // Config.pushNotificationNamesInJson, so each must hold at least that many. Each
            // boolean is turned into a string by Util.getStrNYByBool under the matching JSON name.
            for (int i = 0; i < PushNotification.FLAG_NUM; i++) {
                String strJson = Config.pushNotificationNamesInJson[i];
                jobject.addProperty(strJson, Util.getStrNYByBool(mFbFlagsPushNotification[i]));
            }
        } else {
            // uuid
            jobject.addProperty("uuid", this.mUuid);
        }

        return jobject;


    }

}
