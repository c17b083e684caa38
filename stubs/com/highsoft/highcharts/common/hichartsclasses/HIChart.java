// Stand-in for Highcharts Android's HIChart (com.highsoft.highcharts, served by no Maven registry): a plain
// holder of the chart options the app sets on it; no chart is rendered.
package com.highsoft.highcharts.common.hichartsclasses;

import com.highsoft.highcharts.common.HIColor;

public class HIChart {

    private HIColor backgroundColor;

    private String type;

    private String zoomType;

    private Number marginTop;

    public HIColor getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(HIColor backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getZoomType() {
        return zoomType;
    }

    public void setZoomType(String zoomType) {
        this.zoomType = zoomType;
    }

    public Number getMarginTop() {
        return marginTop;
    }

    public void setMarginTop(Number marginTop) {
        this.marginTop = marginTop;
    }
}
