// Stand-in for Highcharts Android's HIGradient (com.highsoft.highcharts, served by no Maven registry): the
// direction of a linear gradient fill, used with its default (top to bottom); no chart is rendered.
package com.highsoft.highcharts.common;

public class HIGradient {
}
