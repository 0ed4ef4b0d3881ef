// Stand-in for MPAndroidChart (not served by the registry): a series of points drawn as one line, or as an area.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import java.util.List;

public interface ILineDataSet {
    String getLabel();
    List<Entry> getEntries();
    int getColor();
    boolean contains(Entry e);
    boolean isDrawFilledEnabled();
    void setDrawFilled(boolean filled);
    int getFillColor();
    int getFillAlpha();
}
