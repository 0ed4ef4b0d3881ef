/*
 * Shows or hides the precipitation and humidity rows of a weather tile from a WeatherData value.
 * setProps stores the value, sets dirty bit 0x1 and requests a rebind, and invalidateAll sets bit
 * 0x2. executeBindings later copies and clears the flags under the object lock and, when either
 * bit is set, computes both visibilities from the current props. The setters and the binding pass
 * share mDirtyFlags, so every read or write of it is synchronized on the instance.
 */
package com.welmevik.consumer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmevik.consumer.R;
import com.welmevik.network.model.response.WeatherResponse;

public final class ItemTileDetailsWeatherBindingImpl extends ItemTileDetailsWeatherBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots in the array that mapBindings fills; slots 0 to 2 (the root and the
     * two rows) are not listed, and the constructor clears their tags instead.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts with all bits set; bit 0x1 marks a props change and 0x2 a full refresh, and
     * executeBindings clears both.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView1;
    @NonNull
    public final LinearLayout mboundView2;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 3);
        sViewsWithIds.put(R.id.current_forecast_view, 4);
        sViewsWithIds.put(R.id.display_view, 5);
        sViewsWithIds.put(R.id.details_precipitation_label, 6);
        sViewsWithIds.put(R.id.details_precipitation_value, 7);
        sViewsWithIds.put(R.id.details_humidity_label, 8);
        sViewsWithIds.put(R.id.details_humidity_value, 9);
        sViewsWithIds.put(R.id.view2, 10);
        sViewsWithIds.put(R.id.week_forecast_view, 11);
        sViewsWithIds.put(R.id.view3, 12);
    }

    public ItemTileDetailsWeatherBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root, the two unnamed rows and the ten listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ItemTileDetailsWeatherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 6 and 8 (labels) and 3, 10 and 12 (plain views) are passed up but not kept by the
        // parent constructor.
        super(bindingComponent, root, 0, (LinearLayout) bindings[4],
                (TextView) bindings[8], (TextView) bindings[9],
                (TextView) bindings[6], (TextView) bindings[7],
                (LinearLayout) bindings[5], (ConstraintLayout) bindings[0],
                (View) bindings[3], (View) bindings[10], (View) bindings[12],
                (LinearLayout) bindings[11]);
        mboundView1 = (LinearLayout) bindings[1];
        mboundView1.setTag(null);
        mboundView2 = (LinearLayout) bindings[2];
        mboundView2.setTag(null);
        parentLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass applies visibilities even if setProps is never
        // called; with null props both rows end up GONE.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits; 0x2 alone still passes the 0x3 test
                // in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 27 is the only id accepted; any other id returns false, so the caller knows the variable
        // does not belong to this layout.
        if (27 == variableId) {
            setProps((WeatherResponse.WeatherData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setProps(@Nullable WeatherResponse.WeatherData Props) {
        this.mProps = Props;
        synchronized(this) {
            // Bit 0x1 is enough to make the next executeBindings recompute; notifyPropertyChanged
            // then reports id 27 to observers of this binding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are registered and there is nothing
        // to react to.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under the lock means a setProps call made during this pass
            // sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Double weatherDatumHumidity = null;
        int humidityVisibility = 0;
        WeatherResponse.WeatherData mProps = this.mProps;
        Double weatherDatumPrecipProbability = null;
        int precipProbabilityVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null props both values stay null, and safeUnbox turns null into 0.0.
                if (mProps != null) {
                    // read Props.humidity
                    weatherDatumHumidity = mProps.getHumidity();
                    // read Props.precipProbability
                    weatherDatumPrecipProbability = mProps.getPrecipProbability();
                }


                // read safeUnbox(Props.humidity)
                boolean weatherDatumHumidityJavaLangDoubleR15 = (androidx.databinding.ViewDataBinding.safeUnbox(weatherDatumHumidity)) > (0.0);
                // read safeUnbox(Props.precipProbability)
                boolean weatherDatumPrecipProbabilityJavaLangDoubleR15 = (androidx.databinding.ViewDataBinding.safeUnbox(weatherDatumPrecipProbability)) > (0.0);
            if((dirtyFlags & 0x3L) != 0) {
                if(weatherDatumHumidityJavaLangDoubleR15) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(weatherDatumPrecipProbabilityJavaLangDoubleR15) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read safeUnbox(Props.humidity) > 0 ? View.VISIBLE : View.GONE
                humidityVisibility = ((androidx.databinding.ViewDataBinding.safeUnbox(weatherDatumHumidity)) > (0.0)) ? (View.VISIBLE) : (View.GONE);
                // read safeUnbox(Props.precipProbability) > 0 ? View.VISIBLE : View.GONE
                precipProbabilityVisibility = ((androidx.databinding.ViewDataBinding.safeUnbox(weatherDatumPrecipProbability)) > (0.0)) ? (View.VISIBLE) : (View.GONE);
        }
        // Example: humidity 0.65 and precipProbability 0.0 make the humidity row VISIBLE and the
        // precipitation row GONE; a negative value also hides its row because the test is strictly
        // greater than zero.
        if ((dirtyFlags & 0x3L) != 0) {

            // mboundView1 is the precipitation row and mboundView2 the humidity row.
            this.mboundView1.setVisibility(precipProbabilityVisibility);
            this.mboundView2.setVisibility(humidityVisibility);
        }
    }
}
