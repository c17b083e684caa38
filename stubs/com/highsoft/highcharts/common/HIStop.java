// Stand-in for Highcharts Android's HIStop (com.highsoft.highcharts, served by no Maven registry): one
// colour stop of a gradient fill, held as given; no chart is rendered.
package com.highsoft.highcharts.common;

public class HIStop {

    private final float position;
    private final HIColor color;

    public HIStop(float position, HIColor color) {
        this.position = position;
        this.color = color;
    }
}
