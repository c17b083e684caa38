// Stand-in for Highcharts Android's HILine (com.highsoft.highcharts, served by no Maven registry): a plain
// holder of the chart options the app sets on it; no chart is rendered.
package com.highsoft.highcharts.common.hichartsclasses;

public class HILine extends HISeries {
}
