/*
 * Keeps the toolbar's visibility and title in step with two LiveData fields of the view model.
 * Setting the view model, or a change of either LiveData, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears the bits under the lock and updates only the views
 * whose bits were set. updateLiveDataRegistration moves the observers to the current view model's
 * LiveData, which is how later value changes reach onFieldChange.
 */
package com.welmevik.authorization.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welmevik.authorization.R;
import com.welmevik.authorization.viewmodel.IAuthorizationViewModel;

/**
 * Binds the toolbar of activity_authorization: its visibility to viewModel.toolbarVisibility and
 * its title to viewModel.toolBarTitle.
 */
public class ActivityAuthorizationBindingImpl extends ActivityAuthorizationBinding {

    /**
     * The layout has no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps the back button and the nav host, which carry no expressions, to slots 3 and 4 of
        // the bindings array. Slots 0 to 2, the root, toolbar and title, are found by the tags
        // their binding expressions give them, which is why those tags are cleared after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navigateBackButton, 3);
        sViewsWithIds.put(R.id.nav_host_fragment, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAuthorizationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the length of the bindings array, slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAuthorizationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields: slot 0 is toolbarVisibility and slot 1 is toolBarTitle, the ids
        // onFieldChange switches on.
        super(bindingComponent, root, 2
            , (androidx.fragment.app.FragmentContainerView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags that located these views are no longer needed once they are mapped.
        this.mboundView0.setTag(null);
        this.toolbar.setTag(null);
        this.toolbarTitle.setTag(null);
        // Ties this binding to its root view so that a later lookup on that view finds this
        // instance.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 3, which no expression reads by itself. Both masks 0xd and 0xe
                // contain it, though, so visibility and title both rerun in full, observers
                // included, on the next pass.
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings instead of running it within this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some views are stale, including the all-ones value the flags start
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 44: viewModel
        if (44 == variableId) {
            // A value of any other type fails this cast with ClassCastException.
            setViewModel((IAuthorizationViewModel) variable);
        }
        else {
            // Ids of other variables are rejected with false, since this layout declares only
            // viewModel.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable IAuthorizationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 2 marks the view model itself. Both 0xd and 0xe include it, so a new view model
            // refreshes visibility and title and re-registers both LiveData observers.
            mDirtyFlags |= 0x4L;
        }
        // Lets observers of this binding's own viewModel property hear of the change.
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for toolbarVisibility
        // and 1 for toolBarTitle. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelToolbarVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelToolBarTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelToolbarVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelToolbarVisibility, int fieldId) {
        // fieldId 0 stands for the observed object as a whole, which a LiveData value change
        // reports. Returning true makes ViewDataBinding request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToolBarTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelToolBarTitle, int fieldId) {
        // Same rule as for visibility, but it sets flag 1, so only the title block reruns.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change arriving during this
            // pass sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so both blocks use the same view model even if setViewModel runs meanwhile.
        IAuthorizationViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelToolbarVisibility = null;
        java.lang.Boolean viewModelToolbarVisibilityGetValue = null;
        int viewModelToolbarVisibilityViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelToolBarTitle = null;
        java.lang.String viewModelToolBarTitleGetValue = null;

        // 0xf covers all four flags. 0xd holds bits 0, 2 and 3 (visibility, view model, full
        // refresh) and 0xe holds bits 1, 2 and 3 (title, view model, full refresh). For example, a
        // title change alone leaves 0x2, so the visibility block is skipped.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.toolbarVisibility
                        viewModelToolbarVisibility = viewModel.getToolbarVisibility();
                    }
                    // Runs even with a null LiveData, in which case it only drops the observer
                    // that slot 0 held for an earlier one.
                    updateLiveDataRegistration(0, viewModelToolbarVisibility);
                    // With no view model or no value, safeUnbox below reads null as false, so the
                    // toolbar becomes GONE.
                    if (viewModelToolbarVisibility != null) {
                        viewModelToolbarVisibilityGetValue = viewModelToolbarVisibility.getValue();
                    }
                    // viewModel.toolbarVisibility ? View.VISIBLE : View.GONE
                    viewModelToolbarVisibilityViewVISIBLEViewGONE =
                            androidx.databinding.ViewDataBinding.safeUnbox(viewModelToolbarVisibilityGetValue)
                                    ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.toolBarTitle
                        viewModelToolBarTitle = viewModel.getToolBarTitle();
                    }
                    // Slot 1 is moved to the current title LiveData, or cleared when there is
                    // none.
                    updateLiveDataRegistration(1, viewModelToolBarTitle);
                    if (viewModelToolBarTitle != null) {
                        // Stays null without a view model or value, and the text adapter then
                        // shows an empty title.
                        viewModelToolBarTitleGetValue = viewModelToolBarTitle.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // Views are touched only under the same masks as the reads above, so each changes only
            // when its own inputs or the view model changed.
            this.toolbar.setVisibility(viewModelToolbarVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The adapter skips setText when the new text equals the current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitle, viewModelToolBarTitleGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.toolbarVisibility
        flag 1 (0x2L): viewModel.toolBarTitle
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
