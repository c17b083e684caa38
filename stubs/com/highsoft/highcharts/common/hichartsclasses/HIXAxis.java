// Stand-in for Highcharts Android's HIXAxis (com.highsoft.highcharts, served by no Maven registry): a plain
// holder of the chart options the app sets on it; no chart is rendered.
package com.highsoft.highcharts.common.hichartsclasses;

import com.highsoft.highcharts.common.HIColor;

/**
 * Plain storage only. Unlike Highcharts Android, setters here notify no observer and build no
 * getParams map, so these axis options reach no chart.
 */
public class HIXAxis {

    private HILabels labels;

    private HICrosshair crosshair;

    private HIColor tickColor;

    private HIColor lineColor;

    private Boolean zoomEnabled;

    private String type;

    private Number max;

    private Boolean visible;

    public HILabels getLabels() {
        return labels;
    }

    public void setLabels(HILabels labels) {
        this.labels = labels;
    }

    public HICrosshair getCrosshair() {
        return crosshair;
    }

    public void setCrosshair(HICrosshair crosshair) {
        this.crosshair = crosshair;
    }

    public HIColor getTickColor() {
        return tickColor;
    }

    public void setTickColor(HIColor tickColor) {
        this.tickColor = tickColor;
    }

    public HIColor getLineColor() {
        return lineColor;
    }

    public void setLineColor(HIColor lineColor) {
        this.lineColor = lineColor;
    }

    public Boolean getZoomEnabled() {
        return zoomEnabled;
    }

    public void setZoomEnabled(Boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Number getMax() {
        return max;
    }

    public void setMax(Number max) {
        this.max = max;
    }

    public Boolean getVisible() {
        return visible;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }
}
