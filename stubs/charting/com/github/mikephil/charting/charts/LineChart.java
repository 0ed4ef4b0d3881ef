// Stand-in for MPAndroidChart (not served by the registry): a View that draws its line series scaled into
// its bounds, with the axes' ranges where set, or a no-data text when it has no entries.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final ComponentBase legend = new ComponentBase();
    private final ComponentBase description = new ComponentBase();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private String noDataText = "No chart data available.";
    private int noDataTextColor = 0xFF000000;
    private boolean scaleEnabled = true;
    private float extraRightOffset;
    private float extraLeftOffset;

    public LineChart(Context context) { super(context); }
    public LineChart(Context context, AttributeSet attrs) { super(context, attrs); }
    public LineChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public ComponentBase getLegend() { return legend; }
    public ComponentBase getDescription() { return description; }
    public LineData getData() { return data; }
    public void setData(LineData data) { this.data = data; }
    public String getNoDataText() { return noDataText; }
    public void setNoDataText(String text) { this.noDataText = text; }
    public void setNoDataTextColor(int color) { this.noDataTextColor = color; }
    public boolean isScaleEnabled() { return scaleEnabled; }
    public void setScaleEnabled(boolean enabled) { this.scaleEnabled = enabled; }
    public float getExtraRightOffset() { return extraRightOffset; }
    public void setExtraRightOffset(float offset) { this.extraRightOffset = offset; }
    public float getExtraLeftOffset() { return extraLeftOffset; }
    public void setExtraLeftOffset(float offset) { this.extraLeftOffset = offset; }

    public void clear() {
        data = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getEntryCount() == 0) {
            paint.setColor(noDataTextColor);
            canvas.drawText(noDataText, extraLeftOffset, getHeight() / 2f, paint);
            return;
        }
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                minX = Math.min(minX, e.getX()); maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY()); maxY = Math.max(maxY, e.getY());
            }
        }
        if (!Float.isNaN(xAxis.getAxisMinimum())) minX = xAxis.getAxisMinimum();
        if (!Float.isNaN(xAxis.getAxisMaximum())) maxX = xAxis.getAxisMaximum();
        float w = getWidth() - extraLeftOffset - extraRightOffset, h = getHeight();
        float spanX = maxX - minX == 0 ? 1 : maxX - minX, spanY = maxY - minY == 0 ? 1 : maxY - minY;
        for (ILineDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            Entry last = null;
            for (Entry e : set.getEntries()) {
                if (last != null) {
                    canvas.drawLine(extraLeftOffset + (last.getX() - minX) / spanX * w, h - (last.getY() - minY) / spanY * h,
                            extraLeftOffset + (e.getX() - minX) / spanX * w, h - (e.getY() - minY) / spanY * h, paint);
                }
                last = e;
            }
        }
    }
}
