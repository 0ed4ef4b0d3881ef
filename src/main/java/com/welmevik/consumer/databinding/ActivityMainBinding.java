/*
 * Abstract binding for the main screen: it holds final references to the toolbar, system dropdown,
 * system list, bottom navigation, notification banner and other views, all set once through the
 * constructor, plus three bindable variables. The variables are meant to be written through
 * abstract setters that a concrete subclass implements, and the getters simply read them back.
 */
package com.welmevik.consumer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welmevik.consumer.representation.main.viewmodel.IMainActivityViewModel;
import com.welmevik.core.utils.manager.group.IGroupPrefManager;
import com.welmevik.devicemenusystem.viewmodel.IDeviceMenuSystemViewModel;

public abstract class ActivityMainBinding extends ViewDataBinding {

    public final ConstraintLayout activityMainLayout;

    public final BottomNavigationView bottomNavigationView;

    public final TextView currentSystem;

    public final LinearLayout dropdownFrame;

    public final ImageView expandButton;

    public final ImageView imageButtonClose;

    public final LinearLayout layoutNotificationBanner;

    @Bindable
    public IDeviceMenuSystemViewModel mDeviceMenuViewModel;

    @Bindable
    public IGroupPrefManager mGroupManager;

    @Bindable
    public IMainActivityViewModel mViewModel;

    public final TextView menuNumber;

    public final ImageView navigateBackButton;

    public final RecyclerView systemRecyclerView;

    public final TextView systemStatusView;

    public final TextView titleTextView;

    public final Toolbar toolBar;

    public final ImageView toolBarLogo;

    /**
     * All three setters are abstract, so how a new value reaches the views is decided by the
     * concrete subclass, not here.
     */
    public abstract void setDeviceMenuViewModel(IDeviceMenuSystemViewModel iDeviceMenuSystemViewModel);

    public abstract void setGroupManager(IGroupPrefManager iGroupPrefManager);

    public abstract void setViewModel(IMainActivityViewModel iMainActivityViewModel);

    /**
     * Each getter returns its field directly, so it yields null before any value has been
     * assigned.
     */
    public IMainActivityViewModel getViewModel() {
        return mViewModel;
    }

    public IDeviceMenuSystemViewModel getDeviceMenuViewModel() {
        return mDeviceMenuViewModel;
    }

    public IGroupPrefManager getGroupManager() {
        return mGroupManager;
    }

    /**
     * Views arrive in alphabetical order of their field names, from activityMainLayout to
     * toolBarLogo, and each is stored once in a final field; a caller must keep that order because
     * several neighbouring parameters share a type. The base constructor gets the binding
     * component, root view and count of observed local fields.
     */
    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout activityMainLayout, BottomNavigationView bottomNavigationView, TextView currentSystem, LinearLayout dropdownFrame, ImageView expandButton, ImageView imageButtonClose, LinearLayout layoutNotificationBanner, TextView menuNumber, ImageView navigateBackButton, RecyclerView systemRecyclerView, TextView systemStatusView, TextView titleTextView, Toolbar toolBar, ImageView toolBarLogo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityMainLayout = activityMainLayout;
        this.bottomNavigationView = bottomNavigationView;
        this.currentSystem = currentSystem;
        this.dropdownFrame = dropdownFrame;
        this.expandButton = expandButton;
        this.imageButtonClose = imageButtonClose;
        this.layoutNotificationBanner = layoutNotificationBanner;
        this.menuNumber = menuNumber;
        this.navigateBackButton = navigateBackButton;
        this.systemRecyclerView = systemRecyclerView;
        this.systemStatusView = systemStatusView;
        this.titleTextView = titleTextView;
        this.toolBar = toolBar;
        this.toolBarLogo = toolBarLogo;
    }
}
