/*
 * Holds direct references to the settings activity's layout views and to its IAppSettingsViewModel
 * variable. Callers get an instance from inflate or bind, pass the view model in through
 * setViewModel, and read it back through getViewModel. A concrete subclass implements
 * setViewModel.
 */
package com.welmevik.appsettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.consumer.R;

/**
 * Base binding of activity_settings, in the form the data binding compiler generates it.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout activityMainLayout;
    @NonNull
    public final android.widget.ImageView brandLogo;
    @NonNull
    public final android.widget.TextView envTextView;
    @NonNull
    public final android.widget.ImageView navigateBackButton;
    @NonNull
    public final android.widget.TextView titleTextView;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolBar;

    @Bindable
    protected com.welmevik.appsettings.viewmodel.IAppSettingsViewModel mViewModel;

    protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout activityMainLayout
            , android.widget.ImageView brandLogo
            , android.widget.TextView envTextView
            , android.widget.ImageView navigateBackButton
            , android.widget.TextView titleTextView
            , androidx.appcompat.widget.Toolbar toolBar
            ) {
        // The super call must come first; it records the root view and sizes the binding's
        // tracking of observable fields from _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        this.activityMainLayout = activityMainLayout;
        this.brandLogo = brandLogo;
        this.envTextView = envTextView;
        this.navigateBackButton = navigateBackButton;
        this.titleTextView = titleTextView;
        this.toolBar = toolBar;
    }

    public abstract void setViewModel(@Nullable com.welmevik.appsettings.viewmodel.IAppSettingsViewModel viewModel);

    @Nullable
    public com.welmevik.appsettings.viewmodel.IAppSettingsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates activity_settings and returns its binding; with a null root no parent layout
        // params are applied, and the trailing null means no DataBindingComponent.
        return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, null);
    }

    @NonNull
    public static ActivitySettingsBinding bind(@NonNull View view) {
        // Use this for a view already inflated from activity_settings; the binding mapper picks
        // the class by layout id, so the cast to this type holds for such views.
        return (ActivitySettingsBinding) ViewDataBinding.bind(null, view, R.layout.activity_settings);
    }
}
