/*
 * Base binding for a daily-forecast list item. It exposes the day name, highest and lowest
 * temperature text views and the icon as final fields, set once by the subclass constructor. It
 * declares no bindable variables, so it carries views only and binds no data.
 */
package com.welmevik.consumer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDailyWeatherForecastBinding extends ViewDataBinding {
    @NonNull
    public final TextView dayName;
    @NonNull
    public final TextView highestTemperature;
    @NonNull
    public final AppCompatImageView imageViewIcon;
    @NonNull
    public final TextView lowestTemperature;

    public ItemDailyWeatherForecastBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView dayName, TextView highestTemperature, AppCompatImageView imageViewIcon, TextView lowestTemperature) {
        // _localFieldCount sets the number of observable slots the base class reserves.
        super(_bindingComponent, _root, _localFieldCount);
        this.dayName = dayName;
        this.highestTemperature = highestTemperature;
        this.imageViewIcon = imageViewIcon;
        this.lowestTemperature = lowestTemperature;
    }

}
