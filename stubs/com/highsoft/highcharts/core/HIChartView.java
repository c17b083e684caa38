// Stand-in for Highcharts Android's HIChartView (com.highsoft.highcharts, served by no Maven registry): a
// chart renderer is not rebuilt, so this is a plain empty View that holds the HIOptions it is given.
package com.highsoft.highcharts.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.highsoft.highcharts.common.hichartsclasses.HIOptions;

public class HIChartView extends View {

    private HIOptions options;

    public HIChartView(Context context) {
        super(context);
    }

    public HIChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HIOptions getOptions() {
        return options;
    }

    public void setOptions(HIOptions options) {
        this.options = options;
        invalidate();
    }
}
