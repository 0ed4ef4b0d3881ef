/*
 * Exposes the close button and recycler view of fragment_feature_flags. It declares no bindable
 * variable, so the binding itself carries no data and code using it works on these two views.
 */
package com.welmevik.common.features.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.welmevik.consumer.R;

/**
 * Base binding of fragment_feature_flags, in the form the data binding compiler generates it.
 */
public abstract class FragmentFeatureFlagsBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton closeButton;
    @NonNull
    public final RecyclerView featureRecyclerView;

    /**
     * Stores the views found in the inflated root; the fields are final and never change
     * afterwards.
     */
    protected FragmentFeatureFlagsBinding(Object _bindingComponent, View _root, int _localFieldCount
                    , MaterialButton closeButton
                    , RecyclerView featureRecyclerView
                    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.featureRecyclerView = featureRecyclerView;
    }

    @NonNull
    public static FragmentFeatureFlagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A null binding component selects the default; the concrete subclass is chosen from the
        // layout id.
        return ViewDataBinding.<FragmentFeatureFlagsBinding>inflateInternal(inflater, R.layout.fragment_feature_flags, root, attachToRoot, null);
    }

    public static FragmentFeatureFlagsBinding bind(@NonNull View view) {
        // The cast holds when view is the root of a fragment_feature_flags layout.
        return (FragmentFeatureFlagsBinding) ViewDataBinding.bind(null, view, R.layout.fragment_feature_flags);
    }
}
