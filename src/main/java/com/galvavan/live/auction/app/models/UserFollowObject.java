/*
 * Builds a typed copy of a UserFollow that has no setters. Ids go through Util.getIntegerOrMinus1,
 * the Yn flags through Util.getBoolByStrNY and the remaining text through Util.getString. The
 * constructor is the only place that writes the fields, and the getters return those converted
 * values as they are.
 */
package com.galvavan.live.auction.app.models;

import com.galvavan.live.auction.app.util.Util;

import java.io.Serializable;

import org.junit.Assert;

public class UserFollowObject implements Serializable {
    /**
     * These initial values are overwritten by the constructor, which assigns all twelve fields.
     */
    private int index = -1;
    private int userIndex = -1;
    private int artistIndex = -1;
    private String artistName = "";
    private boolean bFollowing = false;
    private String birthDeathYearOfArtist = "";
    private String registrationDate = "";
    private String updateDate ="";
    private int auctionIndex = -1;
    private String deviceToken = "";
    private String sendDate = "";
    private boolean bNew = false;

    public UserFollowObject(UserFollow conv) {
        // assertFalse given a literal true always fails, so a null argument throws AssertionError
        // with this message before any getter on conv is called.
        if (conv == null) Assert.assertFalse("UserFollow is null", true);

        index   = Util.getIntegerOrMinus1(conv.getIdx());
        userIndex  = Util.getIntegerOrMinus1(conv.getUserIdx());
        artistIndex  = Util.getIntegerOrMinus1(conv.getArtistIdx());
        artistName  = Util.getString(conv.getArtistName());
        bFollowing  = Util.getBoolByStrNY(conv.getFollowYn());
        birthDeathYearOfArtist  = Util.getString(conv.getArtistOriginYear());
        registrationDate  = Util.getString(conv.getRegDate());
        updateDate  = Util.getString(conv.getUpdateDate());
        // The source field saleInfoIdx is stored here under the name auctionIndex.
        auctionIndex  = Util.getIntegerOrMinus1(conv.getSaleInfoIdx());
        deviceToken  = Util.getString(conv.getDeviceToken());
        sendDate  = Util.getString(conv.getSendDate());
        bNew  = Util.getBoolByStrNY(conv.getNewYn());
    }

    public int getIndex()   { return index; }
    public int getUserIndex()   { return userIndex; }
    public int getArtistIndex()   { return artistIndex; }
    public String getArtistName()   { return artistName; }
    public boolean isFollowed()   { return bFollowing; }
    public String getBirthDeathYearOfArtist()   { return birthDeathYearOfArtist; }
    public String getRegistrationDate()   { return registrationDate; }
    public String getUpdateDate()   { return updateDate; }
    public int getAuctionIndex()   { return auctionIndex; }
    public String getDeviceToken()   { return deviceToken; }
    public String getSendDate()   { return sendDate; }
    public boolean getNew()   { return bNew; }
}
