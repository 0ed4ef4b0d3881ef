/*
 * Abstract binding base for the authorization activity. It keeps the nav host container, back
 * button, toolbar row and toolbar title, plus an IAuthorizationViewModel variable.
 * ActivityAuthorizationBindingImpl supplies setViewModel and the view updates. Instances come from
 * inflate, which builds activity_authorization, or from bind, which wraps an existing root of it.
 */
package com.welmevik.authorization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.welmevik.authorization.R;
import com.welmevik.authorization.viewmodel.IAuthorizationViewModel;

/**
 * Base binding of activity_authorization, in the form the data binding compiler generates it.
 */
public abstract class ActivityAuthorizationBinding extends ViewDataBinding {
    @NonNull
    public final FragmentContainerView navHostFragment;
    @NonNull
    public final ImageView navigateBackButton;
    @NonNull
    public final LinearLayout toolbar;
    @NonNull
    public final TextView toolbarTitle;

    /**
     * Read by the subclass's executeBindings and returned unchanged by getViewModel.
     */
    @Bindable
    protected IAuthorizationViewModel mViewModel;

    /**
     * The subclass passes 2 as _localFieldCount, one slot for each observed LiveData.
     */
    protected ActivityAuthorizationBinding(Object _bindingComponent, View _root, int _localFieldCount
                    , FragmentContainerView navHostFragment
                    , ImageView navigateBackButton
                    , LinearLayout toolbar
                    , TextView toolbarTitle
                    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navHostFragment = navHostFragment;
        this.navigateBackButton = navigateBackButton;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    /**
     * Accepts null; the subclass then shows the toolbar state for a missing view model.
     */
    public abstract void setViewModel(@Nullable IAuthorizationViewModel viewModel);

    @Nullable
    public IAuthorizationViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityAuthorizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes no DataBindingComponent, unlike the introduction screen bindings, which pass the
        // default one.
        return ViewDataBinding.<ActivityAuthorizationBinding>inflateInternal(inflater, R.layout.activity_authorization, root, attachToRoot, null);
    }

    public static ActivityAuthorizationBinding bind(@NonNull View view) {
        // The cast holds only for a root inflated from activity_authorization.
        return (ActivityAuthorizationBinding) ViewDataBinding.bind(null, view, R.layout.activity_authorization);
    }
}
