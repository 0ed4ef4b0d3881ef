/*
 * Binds the edit-mode screen, where the only bound value is the progress bar's visibility from the
 * view model's progressVisibility LiveData. setViewModel sets dirty bit 0x2 and requests a rebind,
 * and invalidateAll sets 0x4. executeBindings reads that LiveData and registers it as observed
 * field 0, so its later value changes set bit 0x1 through onFieldChange. It then maps the Boolean
 * value to VISIBLE or GONE. All three bits lead down the same path.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FragmentEditModeBindingImpl extends FragmentEditModeBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-only views fill slots 2 to 6; the progress bar in slot 1 is found by its binding tag,
        // cleared below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362427, 2);
        sViewsWithIds.put(2131362989, 3);
        sViewsWithIds.put(2131361992, 4);
        sViewsWithIds.put(2131361987, 5);
        sViewsWithIds.put(2131362710, 6);
    }

    public FragmentEditModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots and no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentEditModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the progressVisibility LiveData.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Full refresh bit; it falls within mask 0x7 below, so the first pass reads the
                // view model.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 44 matches BR.viewModel in this package; other ids return false.
        if (44 == variableId) {
            setViewModel((com.welmevik.scheduling.schedulemode.modes.viewmodel.IScheduleModeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable com.welmevik.scheduling.schedulemode.modes.viewmodel.IScheduleModeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending LiveData change bit alongside the new view model bit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is always the progressVisibility LiveData registered in executeBindings,
                // hence this cast.
                return onChangeViewModelProgressVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgressVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelProgressVisibility, int fieldId) {
        // Only field id 0 marks bit 0x1 and asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes arriving during the pass schedule a
            // new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welmevik.scheduling.schedulemode.modes.viewmodel.IScheduleModeViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelProgressVisibility = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelProgressVisibilityGetValueJavaLangObject = false;
        java.lang.Boolean viewModelProgressVisibilityGetValue = null;
        int viewModelProgressVisibilityProgressBarVISIBLEProgressBarGONE = 0;

        // Mask 0x7: a LiveData value change, a new view model, or a full refresh.
        if ((dirtyFlags & 0x7L) != 0) {

                // With no view model the LiveData stays null and the bar ends up hidden.
                if (viewModel != null) {
                    // read viewModel.progressVisibility
                    viewModelProgressVisibility = viewModel.getProgressVisibility();
                }
                // Moves observation to the current LiveData, or drops it when null, so a replaced
                // view model's LiveData stops triggering rebinds.
                updateLiveDataRegistration(0, viewModelProgressVisibility);

                if (viewModelProgressVisibility != null) {
                    // read viewModel.progressVisibility.getValue()
                    viewModelProgressVisibilityGetValue = viewModelProgressVisibility.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progressVisibility.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelProgressVisibilityGetValueJavaLangObject = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressVisibilityGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                // safeUnbox turns a null Boolean into false. Example: no value yet gives false,
                // bit 0x8 and GONE; true gives bit 0x10 and VISIBLE. These bits go only into the
                // local copy.
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelProgressVisibilityGetValueJavaLangObject) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progressVisibility.getValue()) ? View.VISIBLE : View.GONE
                viewModelProgressVisibilityProgressBarVISIBLEProgressBarGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelProgressVisibilityGetValueJavaLangObject) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // Applied under the same mask as the computation, so a pass with none of these bits
            // leaves visibility untouched.
            this.progressBar.setVisibility(viewModelProgressVisibilityProgressBarVISIBLEProgressBarGONE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.progressVisibility
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): android.view.View.GONE
        flag 4 (0x10L): android.view.View.VISIBLE
    flag mapping end*/
    //end
}
