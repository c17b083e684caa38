/*
 * Holds banner data copied from a Banner model, keeping the index as an int, every other value as
 * a string and the popup content as the model's own reference. Two getters join the image base URL
 * with a file name to give full image addresses, one using imageName and one using imageNamePad.
 * clone() gives a shallow copy.
 */
package com.galvavan.live.auction.app.models;

import com.galvavan.live.auction.app.util.Util;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so Java computes one from the class structure, and a change to its
 * fields or methods changes that identifier.
 */
public class BannerObject implements Serializable, Cloneable {
    private int index;
    private String title;
    private String linkUrl;
    private String imageUrl;
    private String imageName;
    private String ownerName;
    private String beginDate;
    private String endDate;
    private String cost;
    private String registrationDate;
    private String updateDate;
    private String enabled;
    private String useYn;
    private String aucLocation;
    private String useValue;
    private String imageNamePad;
    private String addInterval;
    private String paging;

    private String bannerTarget;

    private BannerPopupContent content;

    /**
     * Returns a shallow copy in which content stays shared with the original. Returns null only
     * when super.clone() throws.
     */
    @Override
    public BannerObject clone() {
        try {
            return (BannerObject) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * model must be non-null. Unlike AuctionObject there is no early return, so a null model
     * throws NullPointerException at the first getter call.
     */
    public BannerObject(Banner model) {
        index = Util.getIntegerOrMinus1(model.getIdx());
        title = Util.getString(model.getTitle());
        linkUrl = Util.getString(model.getLinkUrl());
        imageUrl = Util.getString(model.getImageUrl());
        imageName = Util.getString(model.getImageName());
        ownerName = Util.getString(model.getOwnerName());
        beginDate = Util.getString(model.getStartDate());
        endDate = Util.getString(model.getEndDate());
        cost = Util.getString(model.getCost());
        registrationDate = Util.getString(model.getRegDate());
        updateDate = Util.getString(model.getUpdateDate());
        enabled = Util.getString(model.getEnabled());
        useYn = Util.getString(model.getUseYn());
        aucLocation = Util.getString(model.getAucLocation());
        useValue = Util.getString(model.getUseValue());
        imageNamePad = Util.getString(model.getImageNamePad());
        addInterval = Util.getString(model.getAddInterval());
        paging = Util.getString(model.getPaging());

        bannerTarget = Util.getString(model.getBannerTarget());

        // Kept by reference without a Util converter, so it is whatever the model returns, null
        // included.
        content = model.getContent();
    }

    public int getIndex() {
        return index;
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

    public String getOwnerName() {
        return ownerName;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getCost() {
        return cost;
    }

    public String getRegistrationDate() {
        return registrationDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getEnabled() {
        return enabled;
    }

    public String getUseYn() {
        return useYn;
    }

    public String getAucLocation() {
        return aucLocation;
    }

    public String getUseValue() {
        return useValue;
    }

    public String getImageNamePad() {
        return imageNamePad;
    }

    public String getAddInterval() {
        return addInterval;
    }

    public String getPaging() {
        return paging;
    }

    /**
     * Plain concatenation with no separator added: imageUrl "img/" and imageName "a.png" give
     * "img/a.png", so imageUrl must already end with any separator it needs.
     */
    public String getBannerImageUrl() {
        return imageUrl + imageName;
    }

    /**
     * Same joining as getBannerImageUrl, but with imageNamePad as the file name.
     */
    public String getBannerImageUrlForPad() {
        return imageUrl + imageNamePad;
    }

    public String getBannerTarget() {
        return bannerTarget;
    }

    public BannerPopupContent getContent() {
        return content;
    }
}
