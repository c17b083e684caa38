// Stand-in for Highcharts Android's HIStates (com.highsoft.highcharts, served by no Maven registry): a plain
// holder of the chart options the app sets on it; no chart is rendered.
package com.highsoft.highcharts.common.hichartsclasses;

public class HIStates {

    private HIHover hover;

    public HIHover getHover() {
        return hover;
    }

    public void setHover(HIHover hover) {
        this.hover = hover;
    }
}
