/*
 * Concrete binding for the current-weather item that only locates views. The constructor maps the
 * layout into a 4-slot array: slot 0 is the root container, and slots 1 to 3 are found through the
 * R.id entries in sViewsWithIds. There are no variables or observed fields, so executeBindings
 * clears the dirty flags and writes nothing.
 */
package com.welmevik.consumer.databinding;

import androidx.annotation.Nullable;

import com.welmevik.consumer.R;

public final class ItemCurrentWeatherForecastBindingImpl extends ItemCurrentWeatherForecastBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.imageViewIcon, 2);
        sViewsWithIds.put(R.id.temperature, 3);
    }

    public ItemCurrentWeatherForecastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            android.view.View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding
                .mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemCurrentWeatherForecastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            android.view.View root, Object[] bindings) {
        // A local field count of zero means nothing is observed, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
        );
        // The root container is held only long enough to clear its binding tag; the base class
        // keeps no field for it.
        android.widget.LinearLayout temperatureContainer = (android.widget.LinearLayout) bindings[0];
        temperatureContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // One bit is enough here, because executeBindings tests no bits.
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
        // The flags must still be cleared so that hasPendingBindings reports false after a pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
