// Stand-in for MPAndroidChart (not served by the registry): a part of the chart that can be switched off (legend, description).
package com.github.mikephil.charting.components;

public class ComponentBase {
    private boolean enabled = true;

    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
}
