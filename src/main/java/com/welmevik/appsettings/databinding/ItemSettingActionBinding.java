/*
 * Abstract binding base for a tappable setting row: an icon, a title text view and a bindable
 * String title. A concrete subclass implements setTitle, and getTitle returns mTitle as that
 * subclass leaves it. Rows come from inflate, which builds a new item_setting_action tree, or from
 * bind, which wraps an existing one.
 */
package com.welmevik.appsettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.appsettings.R;

/**
 * Base binding of item_setting_action, in the form the data binding compiler generates it.
 */
public abstract class ItemSettingActionBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.TextView titleTextView;

    @Bindable
    protected String mTitle;

    protected ItemSettingActionBinding(Object _bindingComponent, View _root, int _localFieldCount
                    , android.widget.ImageView imageView
                    , android.widget.TextView titleTextView
                    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleTextView = titleTextView;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @NonNull
    public static ItemSettingActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot false lets a parent such as a RecyclerView supply layout params without the
        // row being added. The null component means no DataBindingComponent is used.
        return ViewDataBinding.<ItemSettingActionBinding>inflateInternal(inflater, R.layout.item_setting_action, root, attachToRoot, null);
    }

    public static ItemSettingActionBinding bind(@NonNull View view) {
        // The cast holds only for a root inflated from item_setting_action.
        return (ItemSettingActionBinding) ViewDataBinding.bind(null, view, R.layout.item_setting_action);
    }
}
