// Stand-in for MPAndroidChart (not served by the registry): a View that draws its line series scaled into
// its bounds, with the axes' ranges where set (an area series filled below its line), or a no-data text
// when it has no entries.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Transformer;

public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final ComponentBase description = new ComponentBase();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Transformer transformer = new Transformer(this);
    private LineData data;
    private String noDataText = "No chart data available.";
    private int noDataTextColor = 0xFF000000;
    private boolean scaleEnabled = true;
    private float extraRightOffset;
    private float extraLeftOffset;
    private boolean dragDecelerationEnabled = true;
    private float borderWidth = 1f;
    private int maxVisibleValueCount = 100;
    private float minVisibleXRange;
    private float maxVisibleXRange = Float.MAX_VALUE;
    private float viewX;
    private Highlight[] highlighted;
    private OnChartGestureListener gestureListener;
    private OnChartValueSelectedListener selectionListener;

    public LineChart(Context context) { super(context); }
    public LineChart(Context context, AttributeSet attrs) { super(context, attrs); }
    public LineChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public Legend getLegend() { return legend; }
    public ComponentBase getDescription() { return description; }
    public LineData getData() { return data; }
    /**
     * This only stores the data, whereas MPAndroidChart's setData also runs notifyDataSetChanged.
     */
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
    public boolean isDragDecelerationEnabled() { return dragDecelerationEnabled; }
    public void setDragDecelerationEnabled(boolean enabled) { this.dragDecelerationEnabled = enabled; }
    public void setBorderWidth(float width) { this.borderWidth = width; }
    public void setMaxVisibleValueCount(int count) { this.maxVisibleValueCount = count; }
    public void setVisibleXRange(float min, float max) {
        this.minVisibleXRange = min;
        this.maxVisibleXRange = max;
    }
    public void setOnChartGestureListener(OnChartGestureListener listener) { this.gestureListener = listener; }
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) { this.selectionListener = listener; }

    /** The largest x the chart shows: the x axis maximum where set, else the data's. */
    public float getXChartMax() {
        if (!Float.isNaN(xAxis.getAxisMaximum())) return xAxis.getAxisMaximum();
        return data == null ? 0f : data.getXMax();
    }

    public void moveViewToX(float x) {
        this.viewX = x;
        invalidate();
    }

    public Highlight[] getHighlighted() { return highlighted; }

    /**
     * Both axes share one transformer here, whereas MPAndroidChart keeps one per axis.
     */
    public Transformer getTransformer(YAxis.AxisDependency axis) { return transformer; }

    /** Back to the whole range (no zoom or pan). */
    public void fitScreen() {
        viewX = 0f;
        invalidate();
    }

    public void notifyDataSetChanged() {
        if (data != null) data.calcMinMax();
        invalidate();
    }

    public void clear() {
        data = null;
        highlighted = null;
        invalidate();
    }

    private float minX() {
        return Float.isNaN(xAxis.getAxisMinimum()) ? (data == null ? 0f : data.getXMin()) : xAxis.getAxisMinimum();
    }

    /** The pixel of a value: x across the view between the x axis' range, y up between the data's range. */
    public float[] toPixels(float x, float y) {
        float minX = minX(), maxX = getXChartMax();
        float minY = data == null ? 0f : data.getYMin(), maxY = data == null ? 1f : data.getYMax();
        float w = getWidth() - extraLeftOffset - extraRightOffset, h = getHeight();
        float spanX = maxX - minX == 0 ? 1 : maxX - minX, spanY = maxY - minY == 0 ? 1 : maxY - minY;
        return new float[]{extraLeftOffset + (x - minX) / spanX * w, h - (y - minY) / spanY * h};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The no-data text is drawn left-aligned at extraLeftOffset and half the height, whereas
        // MPAndroidChart centres it in the view.
        if (data == null || data.getEntryCount() == 0) {
            paint.setColor(noDataTextColor);
            canvas.drawText(noDataText, extraLeftOffset, getHeight() / 2f, paint);
            return;
        }
        data.calcMinMax();
        // Only straight segments between entries and the optional fill are drawn. Unlike
        // MPAndroidChart there are no axes, labels, grid, legend, description, circles or values,
        // and line width, mode, viewX and the visible ranges are ignored.
        for (ILineDataSet set : data.getDataSets()) {
            Path area = new Path();
            float[] first = null, last = null;
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            for (Entry e : set.getEntries()) {
                float[] p = toPixels(e.getX(), e.getY());
                if (last != null) canvas.drawLine(last[0], last[1], p[0], p[1], paint);
                if (first == null) { first = p; area.moveTo(p[0], getHeight()); }
                area.lineTo(p[0], p[1]);
                last = p;
            }
            if (set.isDrawFilledEnabled() && last != null) {
                area.lineTo(last[0], getHeight());
                area.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(set.getFillAlpha());
                canvas.drawPath(area, paint);
            }
        }
    }
}
