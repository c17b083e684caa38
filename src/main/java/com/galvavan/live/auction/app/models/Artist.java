/*
 * Mutable serializable holder for one artist record: string identifiers and names for the artist,
 * gallery and show, plus two boolean flags. Each field has a plain getter and setter with no
 * checks, so any string may be null. ArtistObject is built from an instance of this class, copying
 * its string fields and turning the artist index into an int.
 */
package com.galvavan.live.auction.app.models;

import java.io.Serializable;

public class Artist implements Serializable, Cloneable {
    /**
     * Kept as text here; ArtistObject's constructor is where it becomes an int.
     */
    private String artistIdx;
    private String artistName;
    private String galleryIdx;
    private String galleryTitle;
    private String galleryURL;
    private String showImg_list;

    private String showTitle;

    /**
     * The accessors drop the "is" prefix: isBlack()/setBlack(), isWarning()/setWarning().
     */
    private boolean isBlack;
    private boolean isWarning;

    public String getArtistIdx() {
        return artistIdx;
    }

    public void setArtistIdx(String artistIdx) {
        this.artistIdx = artistIdx;
    }

    public String getArtistName() {
        return artistName;
    }

    public void setArtistName(String artistName) {
        this.artistName = artistName;
    }

    public String getGalleryURL() {
        return galleryURL;
    }

    public void setGalleryURL(String galleryURL) {
        this.galleryURL = galleryURL;
    }

    public String getGalleryIdx() {
        return galleryIdx;
    }

    public void setGalleryIdx(String galleryIdx) {
        this.galleryIdx = galleryIdx;
    }

    public String getGalleryTitle() {
        return galleryTitle;
    }

    public void setGalleryTitle(String galleryTitle) {
        this.galleryTitle = galleryTitle;
    }

    public String getShowImg_list() {
        return showImg_list;
    }

    public void setShowImg_list(String showImg_list) {
        this.showImg_list = showImg_list;
    }

    public String getShowTitle() {
        return showTitle;
    }

    public void setShowTitle(String showTitle) {
        this.showTitle = showTitle;
    }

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

    @Override
    public String toString() {
        return "Artist  artistName : "+artistName + "// artistIdx : "+ artistIdx + "// galleryURL : "+ galleryURL + "// galleryIdx : "+ galleryIdx + "// galleryTitle : "+ galleryTitle + "// showImg_list : "+ showImg_list + "// showTitle : "+ showTitle;
    }

    @Override
    public Artist clone() {
        Artist clone = null;
        try {
            clone = (Artist) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return clone;
    }
}
