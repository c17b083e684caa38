package com.galvavan.live.auction.app.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply of alertMessageList. A missing success key reads as false; the messages come under "list",
 * like the other list replies (AllAuction, RespLotInfos).
 */
public class RespSearchMsg implements Serializable {

    @SerializedName("success")
    boolean success;

    @SerializedName("list")
    SearchMsg arrMsg[];

    public boolean getSuccess() {
        return success;
    }

    public SearchMsg[] getArrMsg() {
        return arrMsg;
    }
}
