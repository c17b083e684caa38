// Stand-in for Highcharts Android's HIConsumer (com.highsoft.highcharts, served by no Maven registry): the
// callback an HIFunction runs with the chart's context.
package com.highsoft.highcharts.core;

public interface HIConsumer<T> {
    void accept(T t);
}
