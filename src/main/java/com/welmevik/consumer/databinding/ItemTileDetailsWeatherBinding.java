/*
 * Binds a weather reading to a details tile by declaring typed handles for the tile's views and
 * one bindable weather variable; a subclass fills the handles and implements setProps. The
 * constructor passes the binding component, root and local field count to ViewDataBinding. It then
 * keeps six of the views it receives, and the two label TextViews and the three plain View
 * arguments are not stored.
 */
package com.welmevik.consumer.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.network.model.response.WeatherResponse;

public abstract class ItemTileDetailsWeatherBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout currentForecastView;

    @NonNull
    public final TextView detailsHumidityValue;

    @NonNull
    public final TextView detailsPrecipitationValue;

    @NonNull
    public final LinearLayout displayView;

    @NonNull
    public final ConstraintLayout parentLayout;

    @NonNull
    public final LinearLayout weekForecastView;

    /**
     * Holds the last value passed to setProps, which may be null; the subclass treats null as zero
     * humidity and zero precipitation, hiding both rows.
     */
    @Nullable
    @Bindable
    public WeatherResponse.WeatherData mProps;

    public ItemTileDetailsWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout currentForecastView, TextView detailsHumidityLabel, TextView detailsHumidityValue,
            TextView detailsPrecipitationLabel, TextView detailsPrecipitationValue, LinearLayout displayView,
            ConstraintLayout parentLayout, View view, View view2, View view3, LinearLayout weekForecastView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.currentForecastView = currentForecastView;
        this.detailsHumidityValue = detailsHumidityValue;
        this.detailsPrecipitationValue = detailsPrecipitationValue;
        this.displayView = displayView;
        this.parentLayout = parentLayout;
        this.weekForecastView = weekForecastView;
    }

    /**
     * Implementations store the value, set a dirty bit and schedule a rebind; null is accepted.
     */
    public abstract void setProps(@Nullable WeatherResponse.WeatherData props);

    @Nullable
    public WeatherResponse.WeatherData getProps() {
        return mProps;
    }
}
