// Stand-in for Highcharts Android's HIArea (com.highsoft.highcharts, served by no Maven registry): a plain
// holder of the chart options the app sets on it; no chart is rendered.
package com.highsoft.highcharts.common.hichartsclasses;

import com.highsoft.highcharts.common.HIColor;

public class HIArea extends HISeries {

    private HIColor fillColor;

    public HIColor getFillColor() {
        return fillColor;
    }

    public void setFillColor(HIColor fillColor) {
        this.fillColor = fillColor;
    }
}
