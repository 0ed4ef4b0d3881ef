// Stand-in for MPAndroidChart (not served by the registry): the line series a chart draws.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import java.util.ArrayList;
import java.util.List;

public class LineData {
    private final List<ILineDataSet> dataSets = new ArrayList<>();

    public LineData() {}

    public void addDataSet(ILineDataSet set) { dataSets.add(set); }
    public List<ILineDataSet> getDataSets() { return dataSets; }
    public int getDataSetCount() { return dataSets.size(); }

    public int getEntryCount() {
        int n = 0;
        for (ILineDataSet s : dataSets) n += s.getEntries().size();
        return n;
    }

    public void clearValues() { dataSets.clear(); }
}
