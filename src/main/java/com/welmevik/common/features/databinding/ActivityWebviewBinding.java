/*
 * Holds the views of activity_webview that carry ids as final fields, plus the bound view model,
 * while a concrete subclass implements setViewModel and updates the views. inflate and bind go
 * through ViewDataBinding, which picks that subclass from the layout id.
 */
package com.welmevik.common.features.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.common.features.R;

import webview.viewmodel.IWebViewActivityViewModel;

/**
 * Base binding of activity_webview, in the form the data binding compiler generates it.
 */
public abstract class ActivityWebviewBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout activityMainLayout;
    @NonNull
    public final ImageView navigateBackButton;
    @NonNull
    public final ImageView refreshButton;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final Toolbar toolBar;
    @NonNull
    public final WebView webView;

    /**
     * Null until setViewModel stores it; getViewModel just returns this field.
     */
    @Bindable
    protected IWebViewActivityViewModel mViewModel;

    /**
     * Receives views already found in the inflated root. The fields are final, so they point at
     * the same views for the binding's life.
     */
    protected ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount
                    , ConstraintLayout activityMainLayout
                    , ImageView navigateBackButton
                    , ImageView refreshButton
                    , TextView titleTextView
                    , Toolbar toolBar
                    , WebView webView
                    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityMainLayout = activityMainLayout;
        this.navigateBackButton = navigateBackButton;
        this.refreshButton = refreshButton;
        this.titleTextView = titleTextView;
        this.toolBar = toolBar;
        this.webView = webView;
    }

    public abstract void setViewModel(@Nullable IWebViewActivityViewModel viewModel);

    @Nullable
    public IWebViewActivityViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A null binding component means the default one is used; with attachToRoot false, the
        // root only supplies layout parameters.
        return ViewDataBinding.<ActivityWebviewBinding>inflateInternal(inflater, R.layout.activity_webview, root, attachToRoot, null);
    }

    public static ActivityWebviewBinding bind(@NonNull View view) {
        // The cast holds when view is the root of an activity_webview layout.
        return (ActivityWebviewBinding) ViewDataBinding.bind(null, view, R.layout.activity_webview);
    }
}
