/*
 * Read-only snapshot of an Artist. The constructor reads each field through Artist's getters,
 * passing strings through Util.getString and the index through Util.getIntegerOrMinus1. There are
 * no setters, so values are fixed once built. Artist's isBlack and isWarning flags are not carried
 * over.
 */
package com.galvavan.live.auction.app.models;

import com.galvavan.live.auction.app.util.Util;

import java.io.Serializable;

public class ArtistObject implements Serializable, Cloneable {
    private int artistIndex;
    private String artistName;
    private String galleryIndex;
    private String galleryUrl;

    private String galleryTitle;
    private String showImgList;
    private String showTitle;

    /**
     * artist must be non-null, since its getters are called on it directly.
     */
    public ArtistObject(Artist artist) {
        artistName = Util.getString(artist.getArtistName());
        artistIndex = Util.getIntegerOrMinus1(artist.getArtistIdx());

        galleryUrl = Util.getString(artist.getGalleryURL());
        galleryIndex = Util.getString(artist.getGalleryIdx());
        galleryTitle = Util.getString(artist.getGalleryTitle());

        showImgList = Util.getString(artist.getShowImg_list());
        showTitle = Util.getString(artist.getShowTitle());
    }

    @Override
    public ArtistObject clone() {
        ArtistObject clone = null;
        try {
            clone = (ArtistObject) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return clone;
    }

    public String getArtistName() {
        return artistName;
    }

    public int getArtistIndex() {
        return artistIndex;

    }

    public String getGalleryUrl() {
        return galleryUrl;
    }

    public String getGalleryIndex() {
        return galleryIndex;
    }

    public String getGalleryTitle() {
        return galleryTitle;
    }

    public String getShowImgList() {
        return showImgList;
    }

    public String getShowTitle() {
        return showTitle;
    }
}
