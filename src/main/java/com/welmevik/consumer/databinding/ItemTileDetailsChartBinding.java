/*
 * Holds the views of a tile's chart details layout: a parameter-name label, a tab layout, a line
 * chart and previous and next buttons. It declares no bindable variables. The five tab items
 * passed to the constructor are not stored, so the tabs are reached through chartsTabLayout.
 */
package com.welmevik.consumer.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public abstract class ItemTileDetailsChartBinding extends ViewDataBinding {
    @NonNull
    public final TextView chartsParameterName;
    @NonNull
    public final TabLayout chartsTabLayout;
    @NonNull
    public final LineChart detailsLineChart;
    @NonNull
    public final ImageButton imageButtonNext;
    @NonNull
    public final ImageButton imageButtonPrevious;

    /**
     * Keeps five of the ten views it receives.
     */
    public ItemTileDetailsChartBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView chartsParameterName, TabLayout chartsTabLayout, TabItem dayTab
            , LineChart detailsLineChart, ImageButton imageButtonNext, ImageButton imageButtonPrevious
            , TabItem monthTab, TabItem tomorrowTab, TabItem weekTab, TabItem yearTab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chartsParameterName = chartsParameterName;
        this.chartsTabLayout = chartsTabLayout;
        this.detailsLineChart = detailsLineChart;
        this.imageButtonNext = imageButtonNext;
        this.imageButtonPrevious = imageButtonPrevious;
    }
}
