// Stand-in for Highcharts Android's HIColumnrange (com.highsoft.highcharts, served by no Maven registry): a plain
// holder of the chart options the app sets on it; no chart is rendered.
package com.highsoft.highcharts.common.hichartsclasses;

public class HIColumnrange extends HISeries {

    private Boolean grouping;

    public Boolean getGrouping() {
        return grouping;
    }

    public void setGrouping(Boolean grouping) {
        this.grouping = grouping;
    }
}
