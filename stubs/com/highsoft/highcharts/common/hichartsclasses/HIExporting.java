// Stand-in for Highcharts Android's HIExporting (com.highsoft.highcharts, served by no Maven registry): a plain
// holder of the chart options the app sets on it; no chart is rendered.
package com.highsoft.highcharts.common.hichartsclasses;

public class HIExporting {

    private Boolean enabled;

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }
}
