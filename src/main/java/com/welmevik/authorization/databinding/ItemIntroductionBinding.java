/*
 * Gives typed access to the three views of the item_introduction layout, which binds no variable.
 * A subclass passes in the description, icon and title views, and inflate or bind create an
 * instance through the data binding runtime.
 */
package com.welmevik.authorization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmevik.consumer.R;

/**
 * Base binding of item_introduction (one introduction slide), as the data binding compiler writes
 * it; ItemIntroductionBindingImpl passes the views in.
 */
public abstract class ItemIntroductionBinding extends ViewDataBinding {

    @NonNull
    public final TextView description;

    @NonNull
    public final ImageView imageSlideIcon;

    @NonNull
    public final TextView title;

    protected ItemIntroductionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView description, ImageView imageSlideIcon, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.imageSlideIcon = imageSlideIcon;
        this.title = title;
    }

    @NonNull
    public static ItemIntroductionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the app's default DataBindingComponent, so any binding adapters that component
        // provides apply.
        return ViewDataBinding.<ItemIntroductionBinding>inflateInternal(inflater,
                R.layout.item_introduction, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemIntroductionBinding bind(@NonNull View view) {
        // Wraps an already inflated item_introduction view; a view from another layout does not
        // yield this binding.
        return (ItemIntroductionBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(),
                view, R.layout.item_introduction);
    }
}
