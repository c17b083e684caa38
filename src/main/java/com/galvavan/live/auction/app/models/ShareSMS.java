package com.galvavan.live.auction.app.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply of insertShareLink: the text to send by SMS and the share code to report back with the
 * recipients. Passed between screens as a Serializable extra.
 */
public class ShareSMS implements Serializable {

    @SerializedName("msg")
    String msg;

    @SerializedName("shareCode")
    String shareCode;

    public String getMsg() {
        return msg;
    }

    public String getShareCode() {
        return shareCode;
    }
}
