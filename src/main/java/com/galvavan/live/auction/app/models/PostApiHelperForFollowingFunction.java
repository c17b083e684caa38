/*
 * Each constructor stamps uuid from the application-wide LiveAuctionArtApplication.mUUID. It then
 * copies artist fields from an Artist, a Lot or a UserFollow. Fields the chosen source does not
 * cover stay null. setForinsertFollowLot refills a subset on an existing instance, and getFollowYN
 * is the only read-back accessor.
 */
package com.galvavan.live.auction.app.models;

import com.galvavan.live.auction.app.LiveAuctionArtApplication;
import com.galvavan.live.auction.app.util.LogMsg;
import com.galvavan.live.auction.app.util.Util;

import java.io.Serializable;

/**
 * [░ 사용처]
 * 1. 좋아요 추가/삭제에 필요한 데이터를 갖는다.
 * 2. 좋아요 추가/삭제 api 호출시 이용된다.
 * <p>
 * [░ 내부 상태]
 * 1. uuid 는 항상 단말 고유 uuid 로 채운다.
 * 2. 나머지 데이터는 생성자 또는 set 함수를 통해 setting 한다.
 */

public class PostApiHelperForFollowingFunction implements Serializable {
    private String uuid = null;                /* 단말 고유 uuid */
    private String artistName = null;        /* 작가 이름 */
    private String artistIdx = null;            /* 작가 ID */
    private String followYn = null;            /* flag */
    private String saleInfoIdx = null;        /* 최신 경매 ID */
    private String artistOriginYear = null; /* 작가 출생 연도 */
    private String lotIdx = null;            /* lot ID */
    private String lotNo = null;            /* lot No */
    private String vendorName = null;        /* 경매 회사 이름 */
    /**
     * newYn is set only by the UserFollow constructor, where it gets the same value as followYn.
     */
    private String newYn = null;

    public PostApiHelperForFollowingFunction() {
        uuid = LiveAuctionArtApplication.mUUID;
    }

    /**
     * Fills only artistName, artistIdx, followYn and saleInfoIdx. The birth year, lot and vendor
     * fields stay null.
     */
    public PostApiHelperForFollowingFunction(Artist artist, String saleInfoIdx, String followYn) {
        uuid = LiveAuctionArtApplication.mUUID;
        artistName = artist.getArtistName();
        artistIdx = artist.getArtistIdx();
        this.followYn = followYn;
        this.saleInfoIdx = saleInfoIdx;
    }

    /**
     * The only constructor that fills lotIdx, lotNo and vendorName.
     */
    public PostApiHelperForFollowingFunction(Lot lot, String followYn) {
        uuid = LiveAuctionArtApplication.mUUID;
        artistName = lot.getArtistName();
        artistIdx = lot.getArtistIdx();
        this.followYn = followYn;
        saleInfoIdx = lot.getSaleInfoIdx();
        artistOriginYear = lot.getArtistOriginYear();
        lotIdx = lot.getIdx();
        lotNo = lot.getSaleLotNum();
        vendorName = lot.getVendorName();
    }

    /**
     * Copies the birth year but no lot or vendor fields, then logs each copied value at error
     * level.
     */
    public PostApiHelperForFollowingFunction(UserFollow userFollow, String followYn) {
        uuid = LiveAuctionArtApplication.mUUID;
        artistName = userFollow.getArtistName();
        artistIdx = userFollow.getArtistIdx();
        this.followYn = followYn;
        saleInfoIdx = userFollow.getSaleInfoIdx();
        artistOriginYear = userFollow.getArtistOriginYear();
        this.newYn = followYn;

        LogMsg.getInstance().e("update uuid >>>>> " + uuid);
        LogMsg.getInstance().e("update artistName >>>>> " + artistName);
        LogMsg.getInstance().e("update artistIdx >>>>> " + artistIdx);
        LogMsg.getInstance().e("update followYn >>>>> " + this.followYn);
        LogMsg.getInstance().e("update saleInfoIdx >>>>> " + saleInfoIdx);
        LogMsg.getInstance().e("update artistOriginYear >>>>> " + artistOriginYear);
    }

    /**
     * Re-stamps uuid and passes each argument through Util.getString. Fields it does not touch
     * keep earlier values, so a reused instance still carries any lotIdx, lotNo, vendorName or
     * newYn set before.
     */
    public void setForinsertFollowLot(String saleInfoIdx, String artistIdx, String artistName, String followYn) {
        this.uuid = LiveAuctionArtApplication.mUUID;
        this.saleInfoIdx = Util.getString(saleInfoIdx);
        this.artistIdx = Util.getString(artistIdx);
        this.artistName = Util.getString(artistName);
        this.followYn = Util.getString(followYn);
    }

    public String getFollowYN(){
        return this.followYn;
    }

}
