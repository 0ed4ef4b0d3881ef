// Stand-in for MPAndroidChart (not served by the registry): a labelled list of entries and how to draw them
// (as a line, or as an area filled below it).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    private int color = 0xFF000000;
    private float lineWidth = 1f;
    private Mode mode = Mode.LINEAR;
    private boolean drawCircles = true;
    private boolean drawValues = true;
    private boolean drawFilled;
    private int fillColor = 0xFF000000;
    private int fillAlpha = 85;
    private float cubicIntensity = 0.2f;
    private int highLightColor = 0xFF000000;
    private float highlightLineWidth = 1f;
    private boolean drawHighlightIndicators = true;
    private boolean drawHorizontalHighlightIndicator = true;
    private int circleColor = 0xFF000000;
    private int circleHoleColor = 0xFFFFFFFF;

    public LineDataSet(String label, List<Entry> entries) { super(entries, label); }

    public LineDataSet(List<Entry> entries, String label) { super(entries, label); }

    @Override public List<Entry> getEntries() { return values; }
    @Override public int getColor() { return color; }
    public void setColor(int color) { this.color = color; }
    public float getLineWidth() { return lineWidth; }
    /**
     * Any width is stored as given; MPAndroidChart clamps it to between 0.2 and 10.
     */
    public void setLineWidth(float width) { this.lineWidth = width; }
    public Mode getMode() { return mode; }
    public void setMode(Mode mode) { this.mode = mode; }
    public boolean isDrawCirclesEnabled() { return drawCircles; }
    public void setDrawCircles(boolean enabled) { this.drawCircles = enabled; }
    public boolean isDrawValuesEnabled() { return drawValues; }
    public void setDrawValues(boolean enabled) { this.drawValues = enabled; }
    @Override public boolean isDrawFilledEnabled() { return drawFilled; }
    @Override public void setDrawFilled(boolean filled) { this.drawFilled = filled; }
    @Override public int getFillColor() { return fillColor; }
    public void setFillColor(int color) { this.fillColor = color; }
    @Override public int getFillAlpha() { return fillAlpha; }
    public void setFillAlpha(int alpha) { this.fillAlpha = alpha; }
    public float getCubicIntensity() { return cubicIntensity; }
    /**
     * The intensity is stored as given; MPAndroidChart clamps it to between 0.05 and 1.
     */
    public void setCubicIntensity(float intensity) { this.cubicIntensity = intensity; }
    public int getHighLightColor() { return highLightColor; }
    public void setHighLightColor(int color) { this.highLightColor = color; }
    /**
     * The width is kept as given, whereas MPAndroidChart converts it from dp to pixels.
     */
    public void setHighlightLineWidth(float width) { this.highlightLineWidth = width; }
    public void setDrawHighlightIndicators(boolean enabled) { this.drawHighlightIndicators = enabled; }
    public void setDrawHorizontalHighlightIndicator(boolean enabled) { this.drawHorizontalHighlightIndicator = enabled; }
    public void setCircleColor(int color) { this.circleColor = color; }
    public void setCircleHoleColor(int color) { this.circleHoleColor = color; }
}
