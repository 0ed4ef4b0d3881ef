/*
 * Binds a settings screen's toolbar title, back-button icon and environment-type label to three
 * LiveData values read from an IAppSettingsViewModel. Each change is recorded as a bit in
 * mDirtyFlags. setViewModel and invalidateAll set bits and request a rebind, and the three
 * onChange handlers reached through onFieldChange set the LiveData bits. executeBindings then
 * takes and clears the bits under the lock. It re-reads and re-observes only the LiveData whose
 * bits are set and writes those values into the views. The constructor ends with invalidateAll so
 * that the first pass writes every view.
 */
package com.welmevik.appsettings.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public final class ActivitySettingsBindingImpl extends ActivitySettingsBinding {
    /**
     * Maps two view keys to slots 4 and 5 of the array that mapBindings returns; those slots
     * become the Toolbar and the first ImageView passed to the superclass.
     */
    public static final  android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static
    {
        sViewsWithIds.put(2131362955, 4);
        sViewsWithIds.put(2131362017, 5);
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x10, which still
     * selects every branch in executeBindings.
     */
    public long mDirtyFlags = (long)-1;

    public ActivitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root){
        // The 6 is the size of the binding array, slots 0 to 5, matching the six views handed to
        // the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ActivitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindingsArgsMap){
        // The 3 is the number of observed LiveData fields, matching registration indices 0, 1 and
        // 2 in executeBindings and the three cases in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindingsArgsMap[0]
            , (android.widget.ImageView) bindingsArgsMap[5]
            , (android.widget.TextView) bindingsArgsMap[3]
            , (android.widget.ImageView) bindingsArgsMap[1]
            , (android.widget.TextView) bindingsArgsMap[2]
            , (androidx.appcompat.widget.Toolbar) bindingsArgsMap[4]
            );
        // Only the four views that slots 0 to 3 fill have their tags cleared; the keyed Toolbar
        // and ImageView are left as they are.
        this.activityMainLayout.setTag(null);
        this.envTextView.setTag(null);
        this.navigateBackButton.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll(){
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced. 0x10 alone matches
                // all three masks 0x19, 0x1a and 0x1c, so every view is refreshed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings(){
        synchronized(this) {
            // Any set bit counts as pending, including 0x10 from invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Stays true only for id 44. Any other id leaves the state untouched and returns false.
        boolean variableSet = true;
        // 44 is the binding id of the viewModel variable
        if (44 == variableId) {
            setViewModel((com.welmevik.appsettings.viewmodel.IAppSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable com.welmevik.appsettings.viewmodel.IAppSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) 
        {
            // Bit 0x8 is in every mask in executeBindings, so a new view model re-reads all three
            // LiveData and moves every observer to them.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration: 0 for title, 1 for
        // back-button visibility, 2 for environment type. Any other index returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelToolbarTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelToolbarNavVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelEnvType((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelToolbarTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelToolbarTitle, int fieldId) {
        // Only fieldId 0 marks bit 0x1 and returns true; any other fieldId is ignored. The two
        // handlers below follow the same rule for bits 0x2 and 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToolbarNavVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelToolbarNavVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnvType(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelEnvType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock, so a change that arrives while views are being
            // written sets a fresh bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelToolbarTitleGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelToolbarTitle = null;
        java.lang.Integer viewModelEnvTypeGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelToolbarNavVisibility = null;
        java.lang.Integer viewModelToolbarNavVisibilityGet = null;
        com.welmevik.appsettings.viewmodel.IAppSettingsViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelEnvType = null;
        int viewModelEnvTypeGetUnboxed = 0;

        // 0x1f is the union of all five bits; with none set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x19 is title 0x1, view model 0x8 and invalidate 0x10. For example, a title
                // change alone gives 0x1, which passes here but fails 0x1a and 0x1c, so only the
                // title is re-read and written.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.toolbarTitle
                            viewModelToolbarTitle = viewModel.getToolbarTitle();
                        }
                        // Called even with null, so a missing view model or LiveData drops the
                        // previous observer at index 0.
                        updateLiveDataRegistration(0, viewModelToolbarTitle);

                        if (viewModelToolbarTitle != null) {
                            // read viewModel.toolbarTitle.getValue()
                            viewModelToolbarTitleGet = viewModelToolbarTitle.getValue();
                        }
                }
                // 0x1a is back-button bit 0x2 together with 0x8 and 0x10.
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.toolbarNavVisibility
                            viewModelToolbarNavVisibility = viewModel.getToolbarNavVisibility();
                        }
                        updateLiveDataRegistration(1, viewModelToolbarNavVisibility);

                        if (viewModelToolbarNavVisibility != null) {
                            // read viewModel.toolbarNavVisibility.getValue()
                            viewModelToolbarNavVisibilityGet = viewModelToolbarNavVisibility.getValue();
                        }
                }
                // 0x1c is environment bit 0x4 together with 0x8 and 0x10.
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.envType
                            viewModelEnvType = viewModel.getEnvType();
                        }
                        updateLiveDataRegistration(2, viewModelEnvType);

                        if (viewModelEnvType != null) {
                            // read viewModel.envType.getValue()
                            viewModelEnvTypeGet = viewModelEnvType.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.envType.getValue())
                        viewModelEnvTypeGetUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnvTypeGet);
                }
        }
        // Uses the same masks as the reads above, so each view is written only in a pass that has
        // just re-read its value.
        if ((dirtyFlags & 0x1cL) != 0) {

            com.welmevik.core.utils.ui.BindingAdaptersKt.setEnvTypeVisibility(this.envTextView, viewModelEnvTypeGetUnboxed);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The boxed Integer is passed as is, so the adapter receives null when there is no
            // view model or no value.
            com.welmevik.core.utils.ui.BindingAdaptersKt.setToolbarBackIcon(this.navigateBackButton, viewModelToolbarNavVisibilityGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, viewModelToolbarTitleGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.toolbarTitle
        flag 1 (0x2L): viewModel.toolbarNavVisibility
        flag 2 (0x4L): viewModel.envType
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
