/*
 * Holds a section header with no typed view references, only a bindable header string set by the
 * abstract setHeaderText and read by getHeaderText from mHeaderText.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** Binding base of item_schedule_header (as the data binding compiler would generate it). */
public abstract class ItemScheduleHeaderBinding extends ViewDataBinding {

    @Bindable
    public String mHeaderText;

    /**
     * Takes no views, only what the superclass needs.
     */
    protected ItemScheduleHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setHeaderText(@Nullable String headerText);

    @Nullable
    public String getHeaderText() {
        return mHeaderText;
    }
}
