/*
 * Typed handle on the create-system screen's views for data binding, exposing the back button and
 * title so callers reach them without view lookups.
 */
package com.welmevik.consumer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCreateSystemBinding extends ViewDataBinding {

    public final ImageView navigateBackButton;

    public final TextView titleTextView;

    /**
     * The toolbar and logo views are accepted so the concrete binding can pass its whole view set,
     * but only two are kept.
     */
    public ActivityCreateSystemBinding(Object bindingComponent, View root, int localFieldCount, ImageView navigateBackButton, TextView titleTextView, Toolbar toolBar, ImageView toolBarLogo) {
        super(bindingComponent, root, localFieldCount);
        this.navigateBackButton = navigateBackButton;
        this.titleTextView = titleTextView;
    }
}
