/*
 * Holds one banner entirely as strings, with no parsing. Dates, cost, paging, interval and flags
 * such as useYn and enabled all stay as text. They can only be read through getters, since there
 * are no setters, so callers must convert and null-check each value themselves. content is the one
 * nested object.
 */
package com.galvavan.live.auction.app.models;

import java.io.Serializable;

/**
 * One advertising banner of selectAuctionBannerList (AllBanner.advertisingVoList). Gson fills the
 * fields by their names; a key the reply lacks stays null. useValue holds the places it shows in:
 * A (auctions), N (news), L (lots).
 */
public class Banner implements Serializable {
    /**
     * The identifier is kept as text, so it must be compared with string equality, not by number.
     */
    private String idx;
    private String title;
    private String linkUrl;
    private String imageUrl;
    private String imageName;
    private String imageNamePad;
    private String ownerName;
    private String useValue;
    private String useYn;
    private String enabled;
    private String bannerTarget;
    private String addInterval;
    private String paging;
    private String aucLocation;
    /**
     * cost is text and may be null, so it must be parsed and null-checked before any arithmetic.
     */
    private String cost;
    /**
     * startDate and endDate are unparsed strings, so checking whether a banner is current means
     * parsing both first.
     */
    private String startDate;
    private String endDate;
    private String regDate;
    private String updateDate;
    /**
     * This is the only member that is not a String. When it is non-null, its class must itself be
     * Serializable, or Java serialization of the Banner throws NotSerializableException.
     */
    private BannerPopupContent content;

    public String getIdx() {
        return idx;
    }

    public String getTitle() {
        return title;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImageName() {
        return imageName;
    }

    public String getImageNamePad() {
        return imageNamePad;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getUseValue() {
        return useValue;
    }

    public String getUseYn() {
        return useYn;
    }

    public String getEnabled() {
        return enabled;
    }

    public String getBannerTarget() {
        return bannerTarget;
    }

    public String getAddInterval() {
        return addInterval;
    }

    public String getPaging() {
        return paging;
    }

    public String getAucLocation() {
        return aucLocation;
    }

    public String getCost() {
        return cost;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getRegDate() {
        return regDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public BannerPopupContent getContent() {
        return content;
    }
}
