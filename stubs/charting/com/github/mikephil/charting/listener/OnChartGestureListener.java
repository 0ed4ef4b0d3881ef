// Stand-in for MPAndroidChart (not served by the registry): told when a gesture on the chart starts, ends, scales or moves it.
package com.github.mikephil.charting.listener;

public interface OnChartGestureListener {
    void onChartGestureStart();
    void onChartGestureEnd();
    void onChartLongPressed();
    void onChartDoubleTapped();
    void onChartSingleTapped();
    void onChartFling();
    void onChartScale();
    void onChartTranslate();
}
