// Stand-in for Highcharts Android's HIPlotOptions (com.highsoft.highcharts, served by no Maven registry): a plain
// holder of the chart options the app sets on it; no chart is rendered.
package com.highsoft.highcharts.common.hichartsclasses;

public class HIPlotOptions {

    private HISeries series;

    private HIArearange arearange;

    public HISeries getSeries() {
        return series;
    }

    public void setSeries(HISeries series) {
        this.series = series;
    }

    public HIArearange getArearange() {
        return arearange;
    }

    public void setArearange(HIArearange arearange) {
        this.arearange = arearange;
    }
}
