// Stand-in for Highcharts Android's HIChartContext (com.highsoft.highcharts, served by no Maven registry):
// the properties a chart event hands to an HIFunction, by the names the function asked for.
package com.highsoft.highcharts.core;

import java.util.Map;

public class HIChartContext {

    private final Map<String, Object> properties;

    public HIChartContext(Map<String, Object> properties) {
        this.properties = properties;
    }

    public Object getProperty(String name) {
        return properties.get(name);
    }
}
