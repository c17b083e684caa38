package com.galvavan.live.auction.app.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One entry of the location filter list (GET filter/location). FilterManager shows the upper-cased
 * custom code and filters by the code value.
 */
public class AuctionLocation implements Serializable {

    @SerializedName("customCode")
    String customCode;

    @SerializedName("codeValue")
    String codeValue;

    public String getCustomCode() {
        return customCode;
    }

    public String getCodeValue() {
        return codeValue;
    }
}
