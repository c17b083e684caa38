// Stand-in for Highcharts Android's HIEvents (com.highsoft.highcharts, served by no Maven registry): a plain
// holder of the chart options the app sets on it; no chart is rendered.
package com.highsoft.highcharts.common.hichartsclasses;

import com.highsoft.highcharts.core.HIFunction;

public class HIEvents {

    private HIFunction mouseOver;

    public HIFunction getMouseOver() {
        return mouseOver;
    }

    public void setMouseOver(HIFunction mouseOver) {
        this.mouseOver = mouseOver;
    }
}
