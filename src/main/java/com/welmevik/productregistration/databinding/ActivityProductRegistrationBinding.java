/*
 * Declares the binding object for the product registration screen. It holds the back button, the
 * system status text and the title text as final view fields, plus two bindable variables: a group
 * preference manager and a view model. The concrete subclass implements both setters, so it
 * decides when changes to these variables reach the views. The getters here just return the stored
 * fields.
 */
package com.welmevik.productregistration.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.core.utils.manager.group.IGroupPrefManager;
import com.welmevik.productregistration.viewmodel.IProductRegistrationViewModel;

public abstract class ActivityProductRegistrationBinding extends ViewDataBinding {

    @Bindable
    public IGroupPrefManager mGroupManager;

    @Bindable
    public IProductRegistrationViewModel mViewModel;
    public final ImageView navigateBackButton;
    public final TextView systemStatusView;
    public final TextView titleTextView;

    /**
     * The toolbar argument is accepted, but only the other three views are kept in fields.
     */
    public ActivityProductRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView navigateBackButton, TextView systemStatusView, TextView titleTextView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navigateBackButton = navigateBackButton;
        this.systemStatusView = systemStatusView;
        this.titleTextView = titleTextView;
    }

    public abstract void setGroupManager(IGroupPrefManager groupManager);

    public abstract void setViewModel(IProductRegistrationViewModel viewModel);

    public IGroupPrefManager getGroupManager() {
        return mGroupManager;
    }

    public IProductRegistrationViewModel getViewModel() {
        return mViewModel;
    }
}
