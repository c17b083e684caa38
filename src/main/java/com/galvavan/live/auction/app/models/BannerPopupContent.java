/*
 * Mutable holder for one banner popup's text, button label, target and URL, header text and two
 * image names, filled field by field through setters after the no-argument constructor. Every
 * field is a String and stays null until set; toString renders all nine fields for logging, and
 * clone returns a field-for-field copy.
 */
package com.galvavan.live.auction.app.models;

import java.io.Serializable;

/**
 *
 * @Description: 배너 팝업 창
 */
public class BannerPopupContent implements Serializable, Cloneable {
    /**
     * Package-private fields, so other classes in this package can read or write them directly
     * without going through the setters.
     */
    String bannerIdx;
    String btnText;
    String btnTarget;
    String btnUrl;
    String title;
    String body;

    String headerText;
    String imageName;
    String imageNamePad;


    /**
     * Leaves every field null; callers fill them through the setters.
     */
    public BannerPopupContent(){}


    public String getBannerIdx(){
        return bannerIdx;
    }
    public void setBannerIdx(String bannerIdx){
        this.bannerIdx = bannerIdx;
    }

    public String getBtnText(){
        return btnText;
    }
    public void setBtnText(String btnText){
        this.btnText = btnText;
    }

    public String getBtnTarget(){
        return btnTarget;
    }
    public void setBtnTarget(String btnTarget){
        this.btnTarget = btnTarget;
    }

    public String getBtnUrl(){
        return btnUrl;
    }
    public void setBtnUrl(String btnUrl){
        this.btnUrl = btnUrl;
    }

    public String getTitle(){
        return title;
    }
    public void setTitle(String title){
        this.title = title;
    }
    public String getBody(){
        return body;
    }
    public void setBody(String body){
        this.body = body;
    }
    public String getHeaderText(){
        return headerText;
    }
    public void setHeaderText(String headerText){
        this.headerText = headerText;
    }
    public String getImageName(){
        return imageName;
    }
    public void setImageName(String imageName){
        this.imageName = imageName;
    }
    public String getImageNamePad(){
        return imageNamePad;
    }
    public void setImageNamePad(String imageNamePad){
        this.imageNamePad = imageNamePad;
    }



    /**
     * A null field prints as the text null between quotes, because StringBuilder.append writes
     * null that way.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("BannerPopupContent{");
        sb.append("bannerIdx='").append(bannerIdx).append('\'');
        sb.append(", btnText='").append(btnText).append('\'');
        sb.append(", btnTarget='").append(btnTarget).append('\'');
        sb.append(", btnUrl='").append(btnUrl).append('\'');
        sb.append(", title='").append(title).append('\'');
        sb.append(", body='").append(body).append('\'');
        sb.append(", headerText='").append(headerText).append('\'');
        sb.append(", imageName='").append(imageName).append('\'');
        sb.append(", imageNamePad='").append(imageNamePad).append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * Shallow copy from Object.clone; every field is an immutable String, so the copy shares no
     * mutable state with the original.
     */
    @Override
    public BannerPopupContent clone() {

        BannerPopupContent cloneValue = null;
        try {
            cloneValue = (BannerPopupContent) super.clone();
        } catch( CloneNotSupportedException e ) {
            // The class implements Cloneable, so Object.clone does not throw here; if it did, the
            // method would return null.
            e.printStackTrace();
        }
        return cloneValue;
    }

}
