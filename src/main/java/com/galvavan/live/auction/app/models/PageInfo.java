/*
 * Holds paging data for a list response as Gson reads it: six item-count values and five paging
 * values, each an int bound to a JSON key. Every field starts at 0, so a key missing from the
 * response leaves 0 rather than failing.
 */
package com.galvavan.live.auction.app.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PageInfo implements Serializable {
    @SerializedName("page")
    private int page = 0;
    @SerializedName("pageSize")
    private int pageSize = 0;
    @SerializedName("pageTotalCnt")
    private int pageTotalCnt = 0;
    @SerializedName("startNum")
    private int startNum = 0;
    @SerializedName("nextNum")
    private int nextNum = 0;
    @SerializedName("totalCnt")
    private int totalCnt = 0;

    /**
     * Here the Java names differ from the keys: cPaging, pPaging and nPaging feed curPaging,
     * prevPaging and nextPaging, while tPaging keeps its key as its name.
     */
    @SerializedName("cPaging")
    private int curPaging = 0;
    @SerializedName("pPaging")
    private int prevPaging = 0;
    @SerializedName("nPaging")
    private int nextPaging = 0;
    @SerializedName("tPaging")
    private int tPaging = 0;

    @SerializedName("pagingSize")
    private int pagingSize = 0;

    /**
     * Setters store any int, including negatives, with no range or consistency checks between
     * fields such as page and pageTotalCnt.
     */
    public int getCurPaging() {
        return curPaging;
    }

    public void setCurPaging(int curPaging) {
        this.curPaging = curPaging;
    }

    public int getNextNum() {
        return nextNum;
    }

    public void setNextNum(int nextNum) {
        this.nextNum = nextNum;
    }

    public int getNextPaging() {
        return nextPaging;
    }

    public void setNextPaging(int nextPaging) {
        this.nextPaging = nextPaging;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageTotalCnt() {
        return pageTotalCnt;
    }

    public void setPageTotalCnt(int pageTotalCnt) {
        this.pageTotalCnt = pageTotalCnt;
    }

    public int getPagingSize() {
        return pagingSize;
    }

    public void setPagingSize(int pagingSize) {
        this.pagingSize = pagingSize;
    }

    public int getPrevPaging() {
        return prevPaging;
    }

    public void setPrevPaging(int prevPaging) {
        this.prevPaging = prevPaging;
    }

    public int getStartNum() {
        return startNum;
    }

    public void setStartNum(int startNum) {
        this.startNum = startNum;
    }

    public int getTotalCnt() {
        return totalCnt;
    }

    public void setTotalCnt(int totalCnt) {
        this.totalCnt = totalCnt;
    }

    /**
     * The accessors for tPaging keep its lowercase t, giving gettPaging and settPaging.
     */
    public int gettPaging() {
        return tPaging;
    }

    public void settPaging(int tPaging) {
        this.tPaging = tPaging;
    }

    @Override
    public String toString() {
        // Builds a multi-line text headed AllAuction, one field per line; the paging values are
        // labelled by their JSON keys, such as cPaging for curPaging.
        return "AllAuction\n"
                + "page : " + page + "\n"
                + "pageSize : " + pageSize + "\n"
                + "pageTotalCnt : " + pageTotalCnt + "\n"
                + "startNum : " + startNum + "\n"
                + "nextNum : " + nextNum + "\n"
                + "totalCnt : " + totalCnt + "\n"
                + "cPaging : " + curPaging + "\n"
                + "pPaging : " + prevPaging + "\n"
                + "nPaging : " + nextPaging + "\n"
                + "tPaging : " + tPaging + "\n"
                + "pagingSize : " + pagingSize;
    }
}
