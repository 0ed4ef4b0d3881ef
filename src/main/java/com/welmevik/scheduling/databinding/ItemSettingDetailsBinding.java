/*
 * Holds a setting details row's header text view and its linear layout, plus a bindable header
 * string. The concrete subclass supplies both views through the protected constructor, and callers
 * read the header text through the getter.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** Binding base of item_setting_details (as the data binding compiler would generate it). */
public abstract class ItemSettingDetailsBinding extends ViewDataBinding {

    @NonNull
    public final TextView header;

    @NonNull
    public final LinearLayout layout;

    /**
     * No setter is declared here, so getHeaderText returns whatever code in this package or a
     * subclass has stored. The field starts at null.
     */
    @Bindable
    protected String mHeaderText;

    protected ItemSettingDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView header,
            LinearLayout layout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.layout = layout;
    }

    @Nullable
    public String getHeaderText() {
        return mHeaderText;
    }
}
