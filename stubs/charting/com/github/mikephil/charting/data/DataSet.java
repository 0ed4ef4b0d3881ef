// Stand-in for MPAndroidChart (not served by the registry): a labelled list of entries.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {
    protected final List<T> values;
    private String label;

    public DataSet(List<T> values, String label) {
        this.values = values == null ? new ArrayList<>() : values;
        this.label = label;
    }

    public List<T> getValues() { return values; }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
    public boolean contains(Entry e) { return values.contains(e); }
}
