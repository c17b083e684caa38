// Stand-in for Highcharts Android's HIColor (com.highsoft.highcharts, served by no Maven registry): holds a
// colour as the CSS-style value a chart would be given; no chart is rendered.
package com.highsoft.highcharts.common;

import java.util.LinkedList;
import java.util.Locale;

public class HIColor {

    private final Object value;

    private HIColor(Object value) {
        this.value = value;
    }

    public static HIColor initWithRGB(int red, int green, int blue) {
        return new HIColor(String.format(Locale.US, "rgb(%d,%d,%d)", red, green, blue));
    }

    public static HIColor initWithRGBA(int red, int green, int blue, double alpha) {
        return new HIColor(String.format(Locale.US, "rgba(%d,%d,%d,%s)", red, green, blue, alpha));
    }

    public static HIColor initWithHexValue(String hex) {
        return new HIColor("#" + hex);
    }

    public static HIColor initWithLinearGradient(HIGradient gradient, LinkedList<HIStop> stops) {
        return new HIColor(new Object[]{gradient, stops});
    }
}
