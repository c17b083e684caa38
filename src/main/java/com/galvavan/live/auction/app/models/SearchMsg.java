/*
 * Carries one message as four strings, each mapped from the JSON key of the same name. There are
 * no setters, so outside this package the values can only be read.
 */
package com.galvavan.live.auction.app.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A server-managed message (alertMessageList), looked up by code, e.g. "PRICE_FREE",
 * "PRICE_PREMIUM", "NO_GALLERY_LOT", "NO_AUCTION".
 */
public class SearchMsg implements Serializable {

    @SerializedName("code")
    String code;

    @SerializedName("title")
    String title;

    /**
     * content and title come back exactly as received, with no trimming or formatting. Either is
     * null when the key is absent.
     */
    @SerializedName("content")
    String content;

    @SerializedName("imageUrl")
    String imageUrl;

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
