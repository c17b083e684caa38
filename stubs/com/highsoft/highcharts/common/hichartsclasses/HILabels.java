// Stand-in for Highcharts Android's HILabels (com.highsoft.highcharts, served by no Maven registry): a plain
// holder of the chart options the app sets on it; no chart is rendered.
package com.highsoft.highcharts.common.hichartsclasses;

public class HILabels {

    private HICSSObject style;

    private Number x;

    public HICSSObject getStyle() {
        return style;
    }

    public void setStyle(HICSSObject style) {
        this.style = style;
    }

    public Number getX() {
        return x;
    }

    public void setX(Number x) {
        this.x = x;
    }
}
