/*
 * Copies the paging values of a PageInfo into a serializable, read-only snapshot. The constructor
 * reads each value once, and the getters return those copies. There are no setters, and the fields
 * are primitive ints, so later changes to the source PageInfo do not show up here. The values fall
 * into two groups: the per-page values (page index, page size, total pages, start and next
 * numbers, total contents) and the paging-block values (current, previous, next, tPaging and
 * paging size).
 */
package com.galvavan.live.auction.app.models;

import java.io.Serializable;

public class PageInfoObject implements Serializable {
    private int currenctPageIndex; // 현재 페이지 : page
    private int contentsCountInCurrentPage; // 하나의 페이지에 있는 컨텐츠 수 :  pageSize
    private int totalPageCount; // 전체 페이지 수 : pageTotalCnt
    private int startNum=0;
    private int nextNum=0;
    private int totalContentsCount; // 전체 컨텐츠 수 : totalCnt
    /**
     * These five fields have the same names as the PageInfo getters they are copied from, one to
     * one.
     */
    private int curPaging=0;
    private int prevPaging=0;
    private int nextPaging=0;
    private int tPaging=0;
    private int pagingSize=0;


    /**
     * Every field is overwritten here, including those declared with an initial 0, so the defaults
     * never survive construction. pageInfo must be non-null, or the first getter call throws.
     */
    public PageInfoObject(PageInfo pageInfo) {
        this.currenctPageIndex = pageInfo.getPage();
        this.contentsCountInCurrentPage =  pageInfo.getPageSize();
        this.totalPageCount =      pageInfo.getPageTotalCnt();
        startNum=pageInfo.getStartNum();
        nextNum=pageInfo.getNextNum();
        totalContentsCount=pageInfo.getTotalCnt();

        curPaging=pageInfo.getCurPaging();
        prevPaging=pageInfo.getPrevPaging();
        nextPaging=pageInfo.getNextPaging();
        tPaging=pageInfo.gettPaging();
        pagingSize=pageInfo.getPagingSize();
    }

    public int getCurrenctPageIndex() {
        return currenctPageIndex;
    }

    public int getContentsCountInCurrentPage() {
        return contentsCountInCurrentPage;
    }

    public int getTotalPageCount() {
        return totalPageCount;
    }

    public int getStartNum() {
        return startNum;
    }

    public int getNextNum() {
        return nextNum;
    }

    public int getTotalContentsCount() {
        return totalContentsCount;
    }

    public int getCurPaging() {
        return curPaging;
    }

    public int getPrevPaging() {
        return prevPaging;
    }

    public int getNextPaging() {
        return nextPaging;
    }

    public int gettPaging() {
        return tPaging;
    }

    public int getPagingSize() {
        return pagingSize;
    }
}
