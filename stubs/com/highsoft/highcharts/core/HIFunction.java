// Stand-in for Highcharts Android's HIFunction (com.highsoft.highcharts, served by no Maven registry): a
// chart event handler, the app's callback with the context property names it reads. No chart is rendered,
// so no event calls it.
package com.highsoft.highcharts.core;

public class HIFunction {

    private final HIConsumer<HIChartContext> consumer;
    private final String[] properties;

    public HIFunction(HIConsumer<HIChartContext> consumer, String[] properties) {
        this.consumer = consumer;
        this.properties = properties;
    }
}
