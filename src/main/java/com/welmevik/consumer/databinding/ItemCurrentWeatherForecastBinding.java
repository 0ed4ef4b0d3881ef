/*
 * Base binding for a current-weather list item. It holds final references to the icon, name and
 * temperature views, which the subclass passes in once after mapping the layout. It declares no
 * bindable variables.
 */
package com.welmevik.consumer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCurrentWeatherForecastBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imageViewIcon;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView temperature;

    public ItemCurrentWeatherForecastBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView imageViewIcon, TextView name, TextView temperature) {
        // _localFieldCount tells the base class how many observable slots to reserve.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewIcon = imageViewIcon;
        this.name = name;
        this.temperature = temperature;
    }

}
