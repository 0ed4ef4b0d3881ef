// Stand-in for MPAndroidChart (not served by the registry): the chart's legend (the data sets' labels).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    private boolean wordWrapEnabled;
    private int textColor = 0xFF000000;

    public boolean isWordWrapEnabled() { return wordWrapEnabled; }
    public void setWordWrapEnabled(boolean enabled) { this.wordWrapEnabled = enabled; }
    public int getTextColor() { return textColor; }
    public void setTextColor(int color) { this.textColor = color; }
}
