/*
 * Concrete binding for the daily-forecast item that only locates views. mapBindings fills a 5-slot
 * array, with the root container at slot 0 and the four named views at the slots given by
 * sViewsWithIds. No variables or fields are observed, so executeBindings only resets the dirty
 * flags.
 */
package com.welmevik.consumer.databinding;

import androidx.annotation.Nullable;

import com.welmevik.consumer.R;

public final class ItemDailyWeatherForecastBindingImpl extends ItemDailyWeatherForecastBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dayName, 1);
        sViewsWithIds.put(R.id.imageViewIcon, 2);
        sViewsWithIds.put(R.id.highestTemperature, 3);
        sViewsWithIds.put(R.id.lowestTemperature, 4);
    }

    public ItemDailyWeatherForecastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            android.view.View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding
                .mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemDailyWeatherForecastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            android.view.View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. Slot 1 is dayName, 3
        // highestTemperature, 2 the icon and 4 lowestTemperature, matching sViewsWithIds.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (android.widget.TextView) bindings[4]
        );
        // The container's tag is cleared, but no reference to it is kept.
        android.widget.RelativeLayout temperatureContainer = (android.widget.RelativeLayout) bindings[0];
        temperatureContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // invalidateAll sets a single bit because executeBindings checks no bits.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public final void executeBindings() {
        // Resetting to zero makes hasPendingBindings return false until the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
