// Stand-in for Highcharts Android's HICSSObject (com.highsoft.highcharts, served by no Maven registry): a plain
// holder of the chart options the app sets on it; no chart is rendered.
package com.highsoft.highcharts.common.hichartsclasses;

public class HICSSObject {

    private String color;

    private String fontFamily;

    private String fontSize;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getFontFamily() {
        return fontFamily;
    }

    public void setFontFamily(String fontFamily) {
        this.fontFamily = fontFamily;
    }

    public String getFontSize() {
        return fontSize;
    }

    public void setFontSize(String fontSize) {
        this.fontSize = fontSize;
    }
}
