/*
 * Binds the activity layout's views to three observable sources (a main view model, a device-menu
 * view model and a group manager) and keeps the views in step through the bit mask mDirtyFlags. A
 * setter call, or a change in any LiveData those sources expose, sets a bit under the object's
 * lock and asks for a rebind. executeBindings later takes and clears the mask, re-reads only the
 * LiveData whose bits are set, re-registers each one in its numbered slot, and then pushes
 * visibility, text and icon values to the views. Click listeners are set on the views only on a
 * pass where bit 0x10000 is set, and they route through _internalCallbackOnClick to the main view
 * model. The constructor builds every view field and listener before its closing invalidateAll,
 * because the first pass reads them.
 */
package com.welmevik.consumer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmevik.consumer.R;
import com.welmevik.consumer.generated.callback.OnClickListener;

/**
 * Implementing OnClickListener.Listener lets each of the five OnClickListener objects built in the
 * constructor hand its numeric source id back to _internalCallbackOnClick on this same object.
 */
public final class ActivityMainBindingImpl extends ActivityMainBinding  implements com.welmevik.consumer.generated.callback.OnClickListener.Listener {

    /**
     * Maps four keys to slots 15, 16, 17 and 18 of the array that mapBindings fills. The private
     * constructor casts those slots to a Toolbar, an ImageView, a LinearLayout and a RecyclerView
     * and passes them to the superclass. None of them gets setTag(null) here.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362955, 15);
        sViewsWithIds.put(2131362956, 16);
        sViewsWithIds.put(2131362252, 17);
        sViewsWithIds.put(2131362848, 18);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView11;
    /**
     * A plain View whose only binding is a click listener, callback 5, which leads to
     * onDropDownBackgroundClick.
     */
    @NonNull
    public final android.view.View mboundView14;
    /**
     * Its visibility follows viewModel.menuToolbarVisibility, with true giving VISIBLE and false
     * or null giving GONE.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView4;
    /**
     * Shows the device-menu view model's toolbar title, not the main view model's title, which
     * goes to titleTextView instead.
     */
    @NonNull
    public final android.widget.TextView mboundView6;
    /**
     * The progress bar's visibility follows viewModel.loaderVisibility, so it is hidden whenever
     * that value is false, null or has no view model behind it.
     */
    @NonNull
    public final android.widget.ProgressBar mboundView9;
    // listeners
    public final OnClickListener mCallback2;
    /**
     * Each callback carries the source id that _internalCallbackOnClick switches on: 1 is
     * currentSystem, 2 is expandButton, 3 is layoutNotificationBanner, 4 is imageButtonClose and 5
     * is mboundView14.
     */
    public final OnClickListener mCallback5;
    public final OnClickListener mCallback1;
    public final OnClickListener mCallback4;
    public final OnClickListener mCallback3;

    /**
     * Gathers the views under root into an array of 19 slots (indices 0 to 18, with 18 the highest
     * one read below), using sViewsWithIds for slots 15 to 18, and hands the array to the private
     * constructor.
     */
    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 13 passed up is the number of observed LiveData slots. It matches cases 0 to 12 in
        // onFieldChange and the slot numbers given to updateLiveDataRegistration in
        // executeBindings.
        super(bindingComponent, root, 13
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[15]
            , (android.widget.ImageView) bindings[16]
            );
        // Clears the tag on the root layout and on each view the bindings write to, once the view
        // has been taken out of the array.
        this.activityMainLayout.setTag(null);
        this.bottomNavigationView.setTag(null);
        this.currentSystem.setTag(null);
        this.expandButton.setTag(null);
        this.imageButtonClose.setTag(null);
        this.layoutNotificationBanner.setTag(null);
        // These five views are kept only as fields of this class, filled from slots the superclass
        // constructor does not receive.
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView14 = (android.view.View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.ProgressBar) bindings[9];
        this.mboundView9.setTag(null);
        this.menuNumber.setTag(null);
        this.navigateBackButton.setTag(null);
        this.systemStatusView.setTag(null);
        this.titleTextView.setTag(null);
        // Ties this binding to the root view, after every view field is assigned.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        // The listeners must exist before invalidateAll below, because the pass it requests reads
        // these fields to set them on the views.
        mCallback5 = new OnClickListener(this, 5);
        mCallback1 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 4);
        mCallback3 = new OnClickListener(this, 3);
        // Runs last and sets only bit 0x10000. Every mask tested in executeBindings contains that
        // bit, so the first pass computes and writes every bound value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the mask under the same lock the setters and change handlers use to write it. Any
        // set bit, whether for one property or for invalidate-all, counts as pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setDeviceMenuViewModel((com.welmevik.devicemenusystem.viewmodel.IDeviceMenuSystemViewModel) variable);
        }
        else if (11 == variableId) {
            setGroupManager((com.welmevik.core.utils.manager.group.IGroupPrefManager) variable);
        }
        else if (44 == variableId) {
            setViewModel((com.welmevik.consumer.representation.main.viewmodel.IMainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeviceMenuViewModel(@Nullable com.welmevik.devicemenusystem.viewmodel.IDeviceMenuSystemViewModel DeviceMenuViewModel) {
        this.mDeviceMenuViewModel = DeviceMenuViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setGroupManager(@Nullable com.welmevik.core.utils.manager.group.IGroupPrefManager GroupManager) {
        this.mGroupManager = GroupManager;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.welmevik.consumer.representation.main.viewmodel.IMainActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBottomNavVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelHeaderTitleVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeGroupManagerOnline((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelToolbarNavVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelMenuToolbarVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelToolbarTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeDeviceMenuViewModelToolbarTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelLoaderVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelCurrentSystemNameVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelUnreadNotificationCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeDeviceMenuViewModelMenuNumber((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeGroupManagerSystemName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelReadAllNotifications((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler in this group marks its bit only when fieldId is 0 and returns whether it did;
     * any other fieldId leaves the mask unchanged. Here bit 0x1 leads, through mask 0x18001, to
     * bottomNavigationView's visibility.
     */
    private boolean onChangeViewModelBottomNavVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBottomNavVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 leads, through mask 0x18002, to titleTextView's visibility only; its text has a
     * separate bit.
     */
    private boolean onChangeViewModelHeaderTitleVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHeaderTitleVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 leads, through mask 0x14004, to systemStatusView's visibility.
     */
    private boolean onChangeGroupManagerOnline(androidx.lifecycle.LiveData<java.lang.Boolean> GroupManagerOnline, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 leads, through mask 0x18008, to the setToolbarBackIcon call on navigateBackButton.
     */
    private boolean onChangeViewModelToolbarNavVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelToolbarNavVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 leads, through mask 0x18010, to mboundView4's visibility.
     */
    private boolean onChangeViewModelMenuToolbarVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelMenuToolbarVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 leads, through mask 0x18020, to titleTextView's text.
     */
    private boolean onChangeViewModelToolbarTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelToolbarTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 leads, through mask 0x12040, to mboundView6's text.
     */
    private boolean onChangeDeviceMenuViewModelToolbarTitle(androidx.lifecycle.MutableLiveData<java.lang.String> DeviceMenuViewModelToolbarTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 leads, through mask 0x18080, to mboundView9's visibility.
     */
    private boolean onChangeViewModelLoaderVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoaderVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 leads, through mask 0x18100, to the visibility of both currentSystem and
     * expandButton.
     */
    private boolean onChangeViewModelCurrentSystemNameVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCurrentSystemNameVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 leads, through mask 0x18200, to mboundView11's text.
     */
    private boolean onChangeViewModelUnreadNotificationCount(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelUnreadNotificationCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 leads, through mask 0x12400, to menuNumber's text.
     */
    private boolean onChangeDeviceMenuViewModelMenuNumber(androidx.lifecycle.LiveData<java.lang.String> DeviceMenuViewModelMenuNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 leads, through mask 0x14800, to systemStatusView's text.
     */
    private boolean onChangeGroupManagerSystemName(androidx.lifecycle.LiveData<java.lang.String> GroupManagerSystemName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 leads, through mask 0x19000, to layoutNotificationBanner's visibility.
     */
    private boolean onChangeViewModelReadAllNotifications(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelReadAllNotifications, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> deviceMenuViewModelToolbarTitle = null;
        androidx.lifecycle.LiveData<java.lang.String> groupManagerSystemName = null;
        java.lang.String groupManagerSystemNameGetValue = null;
        java.lang.String deviceMenuViewModelMenuNumberGetValue = null;
        java.lang.String groupManagerSystemNameColonGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> groupManagerOnline = null;
        // The three sources are each read once into locals, so a whole pass works from one
        // reference each even if a setter replaces a field meanwhile.
        com.welmevik.devicemenusystem.viewmodel.IDeviceMenuSystemViewModel deviceMenuViewModel = mDeviceMenuViewModel;
        java.lang.Boolean viewModelBottomNavVisibilityGetValue = null;
        int viewModelBottomNavVisibilityGetValueBooleanViewVISIBLEViewGONE = 0;
        java.lang.String stringValueOfViewModelUnreadNotificationCountGet = null;
        java.lang.Boolean viewModelMenuToolbarVisibilityGetValue = null;
        int viewModelMenuToolbarVisibilityGetValueBooleanViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelReadAllNotifications = null;
        java.lang.Integer viewModelToolbarNavVisibilityGetValue = null;
        java.lang.Boolean groupManagerOnlineGetValue = null;
        java.lang.Boolean viewModelHeaderTitleVisibilityGetValue = null;
        int viewModelHeaderTitleVisibilityBooleanViewVISIBLEViewGONE = 0;
        com.welmevik.core.utils.manager.group.IGroupPrefManager groupManager = mGroupManager;
        int groupManagerOnlineViewGONEViewVISIBLE = 0;
        java.lang.Boolean viewModelLoaderVisibilityGetValue = null;
        int viewModelLoaderVisibilityGetValueBooleanViewVISIBLEViewGONE = 0;
        java.lang.Integer viewModelUnreadNotificationCountGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelToolbarNavVisibility = null;
        androidx.lifecycle.LiveData<java.lang.String> deviceMenuViewModelMenuNumber = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHeaderTitleVisibility = null;
        com.welmevik.consumer.representation.main.viewmodel.IMainActivityViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelCurrentSystemNameVisibilityGetValue = null;
        int viewModelCurrentSystemNameVisibilityGetValueViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelUnreadNotificationCount = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelToolbarTitle = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoaderVisibility = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCurrentSystemNameVisibility = null;
        int viewModelReadAllNotificationsGetValueBooleanViewGONEViewVISIBLE = 0;
        java.lang.String deviceMenuViewModelToolbarTitleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelMenuToolbarVisibility = null;
        java.lang.String viewModelToolbarTitleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelBottomNavVisibility = null;
        java.lang.Boolean viewModelReadAllNotificationsGetValue = null;

        // With no view model, both the LiveData and its value stay null. safeUnbox turns a null
        // Boolean into false, so bottomNavigationView ends up GONE.
        if ((dirtyFlags & 0x18001L) != 0) {


                if (viewModel != null) {
                    // read viewModel.bottomNavVisibility
                    viewModelBottomNavVisibility = viewModel.getBottomNavVisibility();
                }
                // Moves slot 0's observation to whatever LiveData the current view model returns,
                // so a later change to it reaches onFieldChange as case 0.
                updateLiveDataRegistration(0, viewModelBottomNavVisibility);


                if (viewModelBottomNavVisibility != null) {
                    // read viewModel.bottomNavVisibility.getValue()
                    viewModelBottomNavVisibilityGetValue = viewModelBottomNavVisibility.getValue();
                }

                if ((dirtyFlags & 0x18001L) != 0) {
                    if (androidx.databinding.ViewDataBinding.safeUnbox(viewModelBottomNavVisibilityGetValue)) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.bottomNavVisibility.getValue()) ? View.VISIBLE : View.GONE
                viewModelBottomNavVisibilityGetValueBooleanViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBottomNavVisibilityGetValue) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Same pattern as above: a missing view model or a null value leaves titleTextView GONE.
        if ((dirtyFlags & 0x18002L) != 0) {


                if (viewModel != null) {
                    // read viewModel.headerTitleVisibility
                    viewModelHeaderTitleVisibility = viewModel.getHeaderTitleVisibility();
                }
                updateLiveDataRegistration(1, viewModelHeaderTitleVisibility);


                if (viewModelHeaderTitleVisibility != null) {
                    // read viewModel.headerTitleVisibility.getValue()
                    viewModelHeaderTitleVisibilityGetValue = viewModelHeaderTitleVisibility.getValue();
                }

                if ((dirtyFlags & 0x18002L) != 0) {
                    if (androidx.databinding.ViewDataBinding.safeUnbox(viewModelHeaderTitleVisibilityGetValue)) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.headerTitleVisibility.getValue()) ? View.VISIBLE : View.GONE
                viewModelHeaderTitleVisibilityBooleanViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHeaderTitleVisibilityGetValue) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // The mapping is inverted here: true gives GONE, while false or null gives VISIBLE. As a
        // result the notification banner shows when there is no view model.
        if ((dirtyFlags & 0x19000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.readAllNotifications
                    viewModelReadAllNotifications = viewModel.getReadAllNotifications();
                }
                updateLiveDataRegistration(12, viewModelReadAllNotifications);


                if (viewModelReadAllNotifications != null) {
                    // read viewModel.readAllNotifications.getValue()
                    viewModelReadAllNotificationsGetValue = viewModelReadAllNotifications.getValue();
                }

                if ((dirtyFlags & 0x19000L) != 0) {
                    if (androidx.databinding.ViewDataBinding.safeUnbox(viewModelReadAllNotificationsGetValue)) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.readAllNotifications.getValue()) ? View.GONE : View.VISIBLE
                viewModelReadAllNotificationsGetValueBooleanViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelReadAllNotificationsGetValue) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // The Integer is passed to setToolbarBackIcon as read, possibly null, with no unboxing or
        // visibility mapping in this class.
        if ((dirtyFlags & 0x18008L) != 0) {


                if (viewModel != null) {
                    // read viewModel.toolbarNavVisibility
                    viewModelToolbarNavVisibility = viewModel.getToolbarNavVisibility();
                }
                updateLiveDataRegistration(3, viewModelToolbarNavVisibility);


                if (viewModelToolbarNavVisibility != null) {
                    // read viewModel.toolbarNavVisibility.getValue()
                    viewModelToolbarNavVisibilityGetValue = viewModelToolbarNavVisibility.getValue();
                }
        }
        if ((dirtyFlags & 0x18010L) != 0) {


                if (viewModel != null) {
                    // read viewModel.menuToolbarVisibility
                    viewModelMenuToolbarVisibility = viewModel.getMenuToolbarVisibility();
                }
                updateLiveDataRegistration(4, viewModelMenuToolbarVisibility);


                if (viewModelMenuToolbarVisibility != null) {
                    // read viewModel.menuToolbarVisibility.getValue()
                    viewModelMenuToolbarVisibilityGetValue = viewModelMenuToolbarVisibility.getValue();
                }

                if ((dirtyFlags & 0x18010L) != 0) {
                    if (androidx.databinding.ViewDataBinding.safeUnbox(viewModelMenuToolbarVisibilityGetValue)) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.menuToolbarVisibility.getValue()) ? View.VISIBLE : View.GONE
                viewModelMenuToolbarVisibilityGetValueBooleanViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMenuToolbarVisibilityGetValue) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // The title string is used as read, so it is null when there is no view model or no value.
        if ((dirtyFlags & 0x18020L) != 0) {


                if (viewModel != null) {
                    // read viewModel.toolbarTitle
                    viewModelToolbarTitle = viewModel.getToolbarTitle();
                }
                updateLiveDataRegistration(5, viewModelToolbarTitle);


                if (viewModelToolbarTitle != null) {
                    // read viewModel.toolbarTitle.getValue()
                    viewModelToolbarTitleGetValue = viewModelToolbarTitle.getValue();
                }
        }
        // true gives VISIBLE for mboundView9, and false or null gives GONE.
        if ((dirtyFlags & 0x18080L) != 0) {


                if (viewModel != null) {
                    // read viewModel.loaderVisibility
                    viewModelLoaderVisibility = viewModel.getLoaderVisibility();
                }
                updateLiveDataRegistration(7, viewModelLoaderVisibility);


                if (viewModelLoaderVisibility != null) {
                    // read viewModel.loaderVisibility.getValue()
                    viewModelLoaderVisibilityGetValue = viewModelLoaderVisibility.getValue();
                }

                if ((dirtyFlags & 0x18080L) != 0) {
                    if (androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoaderVisibilityGetValue)) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loaderVisibility.getValue()) ? View.VISIBLE : View.GONE
                viewModelLoaderVisibilityGetValueBooleanViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoaderVisibilityGetValue) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // One value drives two views, currentSystem and expandButton, which are written together
        // further down.
        if ((dirtyFlags & 0x18100L) != 0) {


                if (viewModel != null) {
                    // read viewModel.currentSystemNameVisibility
                    viewModelCurrentSystemNameVisibility = viewModel.getCurrentSystemNameVisibility();
                }
                updateLiveDataRegistration(8, viewModelCurrentSystemNameVisibility);


                if (viewModelCurrentSystemNameVisibility != null) {
                    // read viewModel.currentSystemNameVisibility.getValue()
                    viewModelCurrentSystemNameVisibilityGetValue = viewModelCurrentSystemNameVisibility.getValue();
                }

                if ((dirtyFlags & 0x18100L) != 0) {
                    if (androidx.databinding.ViewDataBinding.safeUnbox(viewModelCurrentSystemNameVisibilityGetValue)) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.currentSystemNameVisibility.getValue()) ? View.VISIBLE : View.GONE
                viewModelCurrentSystemNameVisibilityGetValueViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCurrentSystemNameVisibilityGetValue) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // safeUnbox maps a null Integer to 0, so the count shows as "0" with no view model; a
        // value of 12 becomes "12".
        if ((dirtyFlags & 0x18200L) != 0) {


                if (viewModel != null) {
                    // read viewModel.unreadNotificationCount
                    viewModelUnreadNotificationCount = viewModel.getUnreadNotificationCount();
                }
                updateLiveDataRegistration(9, viewModelUnreadNotificationCount);


                if (viewModelUnreadNotificationCount != null) {
                    // read viewModel.unreadNotificationCount.getValue()
                    viewModelUnreadNotificationCountGetValue = viewModelUnreadNotificationCount.getValue();
                }


                // read String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(viewModel.unreadNotificationCount.getValue()))
                stringValueOfViewModelUnreadNotificationCountGet = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(viewModelUnreadNotificationCountGetValue));
        }
        // Mask 0x12400 is 0x10000, 0x2000 and 0x400, so this block ignores every main-view-model
        // bit.
        if ((dirtyFlags & 0x12400L) != 0) {


                if (deviceMenuViewModel != null) {
                    // read deviceMenuViewModel.menuNumber
                    deviceMenuViewModelMenuNumber = deviceMenuViewModel.getMenuNumber();
                }
                updateLiveDataRegistration(10, deviceMenuViewModelMenuNumber);


                if (deviceMenuViewModelMenuNumber != null) {
                    // read deviceMenuViewModel.menuNumber.getValue()
                    deviceMenuViewModelMenuNumberGetValue = deviceMenuViewModelMenuNumber.getValue();
                }
        }
        // The format string is fetched from systemStatusView's resources on each pass, and
        // formatting runs even when the system name value is null.
        if ((dirtyFlags & 0x14800L) != 0) {


                if (groupManager != null) {
                    // read groupManager.systemName
                    groupManagerSystemName = groupManager.getSystemName();
                }
                updateLiveDataRegistration(11, groupManagerSystemName);


                if (groupManagerSystemName != null) {
                    // read groupManager.systemName.getValue()
                    groupManagerSystemNameGetValue = groupManagerSystemName.getValue();
                }


                // format @string/is_offline with groupManager.systemName.getValue()
                groupManagerSystemNameColonGetValue = java.lang.String.format(systemStatusView.getResources().getString(R.string.is_offline), groupManagerSystemNameGetValue);
        }
        // Also inverted: online true hides systemStatusView, while false, null or no group manager
        // shows it.
        if ((dirtyFlags & 0x14004L) != 0) {


                if (groupManager != null) {
                    // read groupManager.online
                    groupManagerOnline = groupManager.getOnline();
                }
                updateLiveDataRegistration(2, groupManagerOnline);


                if (groupManagerOnline != null) {
                    // read groupManager.online.getValue()
                    groupManagerOnlineGetValue = groupManagerOnline.getValue();
                }

                if ((dirtyFlags & 0x14004L) != 0) {
                    if (androidx.databinding.ViewDataBinding.safeUnbox(groupManagerOnlineGetValue)) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(groupManager.online.getValue()) ? View.GONE : View.VISIBLE
                groupManagerOnlineViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(groupManagerOnlineGetValue) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x12040L) != 0) {


                if (deviceMenuViewModel != null) {
                    // read deviceMenuViewModel.toolbarTitle
                    deviceMenuViewModelToolbarTitle = deviceMenuViewModel.getToolbarTitle();
                }
                updateLiveDataRegistration(6, deviceMenuViewModelToolbarTitle);


                if (deviceMenuViewModelToolbarTitle != null) {
                    // read deviceMenuViewModel.toolbarTitle.getValue()
                    deviceMenuViewModelToolbarTitleGetValue = deviceMenuViewModelToolbarTitle.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x18001L) != 0) {

            // View writes start only after every value is computed. Each write is guarded by the
            // same mask as the block that computed its value, so a view is never set from a
            // default left by a skipped block.
            this.bottomNavigationView.setVisibility(viewModelBottomNavVisibilityGetValueBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19000L) != 0) {

            this.layoutNotificationBanner.setVisibility(viewModelReadAllNotificationsGetValueBooleanViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x18080L) != 0) {

            this.mboundView9.setVisibility(viewModelLoaderVisibilityGetValueBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x14004L) != 0) {

            this.systemStatusView.setVisibility(groupManagerOnlineViewGONEViewVISIBLE);
        }
        // Listeners are set only on an invalidate-all pass. Changing the view model later does not
        // reinstall them, because the callbacks read mViewModel at click time.
        if ((dirtyFlags & 0x10000L) != 0) {

            this.currentSystem.setOnClickListener(mCallback1);
            this.expandButton.setOnClickListener(mCallback2);
            this.imageButtonClose.setOnClickListener(mCallback4);
            this.layoutNotificationBanner.setOnClickListener(mCallback3);
            this.mboundView14.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x18200L) != 0) {

            // Writes the unread count, already converted to text, into the count view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, stringValueOfViewModelUnreadNotificationCountGet);
        }
        if ((dirtyFlags & 0x18100L) != 0) {

            // Both views receive the same VISIBLE or GONE value.
            this.currentSystem.setVisibility(viewModelCurrentSystemNameVisibilityGetValueViewVISIBLEViewGONE);
            this.expandButton.setVisibility(viewModelCurrentSystemNameVisibilityGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18010L) != 0) {

            this.mboundView4.setVisibility(viewModelMenuToolbarVisibilityGetValueBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x12040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, deviceMenuViewModelToolbarTitleGetValue);
        }
        if ((dirtyFlags & 0x12400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuNumber, deviceMenuViewModelMenuNumberGetValue);
        }
        if ((dirtyFlags & 0x18008L) != 0) {

            // The back-icon update goes through a helper from BindingAdaptersKt, called with the
            // raw Integer.
            com.welmevik.core.utils.ui.BindingAdaptersKt.setToolbarBackIcon(this.navigateBackButton, viewModelToolbarNavVisibilityGetValue);
        }
        if ((dirtyFlags & 0x14800L) != 0) {

            // systemStatusView takes its text from bit 0x800 and its visibility from bit 0x4, so a
            // system-name change leaves its visibility untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.systemStatusView, groupManagerSystemNameColonGetValue);
        }
        if ((dirtyFlags & 0x18020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, viewModelToolbarTitleGetValue);
        }
        if ((dirtyFlags & 0x18002L) != 0) {

            // titleTextView likewise takes its text (0x20) and its visibility (0x2) from separate
            // bits.
            this.titleTextView.setVisibility(viewModelHeaderTitleVisibilityBooleanViewVISIBLEViewGONE);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.welmevik.consumer.representation.main.viewmodel.IMainActivityViewModel viewModel = mViewModel;



        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onDropDownButtonClick();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onDropDownButtonClick();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onBannerClick();
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onCloseButtonClick();
                }
                break;
            }
            case 5: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onDropDownBackgroundClick();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bottomNavVisibility
        flag 1 (0x2L): viewModel.headerTitleVisibility
        flag 2 (0x4L): groupManager.online
        flag 3 (0x8L): viewModel.toolbarNavVisibility
        flag 4 (0x10L): viewModel.menuToolbarVisibility
        flag 5 (0x20L): viewModel.toolbarTitle
        flag 6 (0x40L): deviceMenuViewModel.toolbarTitle
        flag 7 (0x80L): viewModel.loaderVisibility
        flag 8 (0x100L): viewModel.currentSystemNameVisibility
        flag 9 (0x200L): viewModel.unreadNotificationCount
        flag 10 (0x400L): deviceMenuViewModel.menuNumber
        flag 11 (0x800L): groupManager.systemName
        flag 12 (0x1000L): viewModel.readAllNotifications
        flag 13 (0x2000L): deviceMenuViewModel
        flag 14 (0x4000L): groupManager
        flag 15 (0x8000L): viewModel
        flag 16 (0x10000L): invalidate all
    flag mapping end*/
}
