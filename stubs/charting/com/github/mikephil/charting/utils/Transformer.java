// Stand-in for MPAndroidChart (not served by the registry): turns chart values into pixels of the chart's view.
package com.github.mikephil.charting.utils;

import com.github.mikephil.charting.charts.LineChart;

public class Transformer {
    private final LineChart chart;

    public Transformer(LineChart chart) { this.chart = chart; }

    public MPPointD getPixelForValues(float x, float y) {
        float[] p = chart.toPixels(x, y);
        return new MPPointD(p[0], p[1]);
    }
}
