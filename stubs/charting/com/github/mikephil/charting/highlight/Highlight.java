// Stand-in for MPAndroidChart (not served by the registry): a selected point of the chart.
package com.github.mikephil.charting.highlight;

import com.github.mikephil.charting.components.YAxis;

public class Highlight {
    private final float x;
    private final float y;
    private final int dataIndex;
    private final YAxis.AxisDependency axis;

    public Highlight(float x, float y, int dataIndex, YAxis.AxisDependency axis) {
        this.x = x;
        this.y = y;
        this.dataIndex = dataIndex;
        this.axis = axis;
    }

    public float getX() { return x; }
    public float getY() { return y; }
    public int getDataIndex() { return dataIndex; }
    public YAxis.AxisDependency getAxis() { return axis; }
}
