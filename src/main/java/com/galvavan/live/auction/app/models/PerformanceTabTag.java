/*
 * Mutable tag holding a vendor code and name, an index, the last scroll offset and an untyped
 * holder reference that callers attach and read back. It has no constructor, so fields stay at
 * Java defaults (0, null, 0.0f) until set.
 */
package com.galvavan.live.auction.app.models;

import java.io.Serializable;

public class PerformanceTabTag implements Serializable {
    private int index;
    private String vendorCd; // 경매 회사 코드
    private String vendorName; // 경매 회사 이름
    private float scrollX; // 마지막에 갖는 스크롤 위치
    /**
     * The class never inspects holder, so callers must cast the value returned by getHolder
     * themselves.
     */
    private Object holder;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getVendorCd() {
        return vendorCd;
    }

    public void setVendorCd(String vendorCd) {
        this.vendorCd = vendorCd;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public float getScrollX() {
        return scrollX;
    }

    public void setScrollX(float scrollX) {
        this.scrollX = scrollX;
    }

    public void setHolder(Object holder) {
        this.holder = holder;
    }

    public Object getHolder() {
        return holder;
    }

    @Override
    public String toString() {
        return "PerformanceTabTag{" +
                "index='" + index + '\'' +
                ", vendorCd='" + vendorCd + '\'' +
                ", vendorName='" + vendorName + '\'' +
                ", scrollX='" + scrollX + '\'' +
                '}';
    }
}
