// Stand-in for Highcharts Android's HIBoost (com.highsoft.highcharts, served by no Maven registry): a plain
// holder of the chart options the app sets on it; no chart is rendered.
package com.highsoft.highcharts.common.hichartsclasses;

public class HIBoost {

    private Boolean useGPUTranslations;

    public Boolean getUseGPUTranslations() {
        return useGPUTranslations;
    }

    public void setUseGPUTranslations(Boolean useGPUTranslations) {
        this.useGPUTranslations = useGPUTranslations;
    }
}
