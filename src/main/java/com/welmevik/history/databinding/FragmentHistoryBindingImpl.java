/*
 * Binds the history fragment layout to an IHistoryViewModel. It shows the chart button according
 * to showChartVisibility, swaps the list and a progress bar according to isLoadingPresent, and
 * sends button taps to onShowChartsClick. setViewModel and changes to the two observed LiveData
 * values raise bits in mDirtyFlags and request a rebind. executeBindings then takes the flags,
 * re-reads only the parts whose bits are set, re-registers the LiveData it read and applies the
 * visibilities.
 */
package com.welmevik.history.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevik.history.IHistoryViewModel;
import com.welmevik.history.generated.callback.OnClickListener;

public final class FragmentHistoryBindingImpl extends FragmentHistoryBinding implements OnClickListener.Listener {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The single view located by id goes to slot 4, the TextView; slots 0–3 are found by their
        // binding tags.
        sViewsWithIds.put(2131362385, 4);
    }
    // views
    public final ProgressBar mboundView2;
    // listeners
    public final OnClickListener mCallback1;

    public FragmentHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of LiveData slots observed, 0 for showChartVisibility and 1 for
        // isLoadingPresent, matching the cases of onFieldChange.
        super(bindingComponent, root, 2
            , (RecyclerView) bindings[1]
            , (TextView) bindings[4]
            , (AppCompatButton) bindings[3]
            );
        this.historyRecyclerView.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        // The progress bar is not among the base constructor's arguments, so it is kept here for
        // the loading toggle in executeBindings.
        this.mboundView2 = (ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.showChartButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 marks a full rebind. It satisfies both the 0xd and 0xe masks, so both
                // visibilities are recomputed, and it also attaches the click listener.
                mDirtyFlags = 0x8L;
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 44 is the view model's variable id; any other id is left unset and reported with false.
        if (44 == variableId) {
            setViewModel((IHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(IHistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 makes both sections of executeBindings read their LiveData from the new view
            // model, which also moves the observers onto it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, so the cast matches the
        // type registered in that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowChartVisibility((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoadingPresent((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowChartVisibility(MutableLiveData<Boolean> ViewModelShowChartVisibility, int fieldId) {
        // Only fieldId 0, a change to the whole value, raises flag 0x1 and returns true, and true
        // makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoadingPresent(LiveData<Boolean> ViewModelIsLoadingPresent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        int viewModelIsLoadingPresentViewGONEViewVISIBLE = 0;
        int viewModelIsLoadingPresentViewVISIBLEViewGONE = 0;
        int viewModelShowChartVisibilityViewVISIBLEViewGONE = 0;
        Boolean viewModelShowChartVisibilityGetValue = null;
        Boolean viewModelIsLoadingPresentGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowChartVisibilityGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingPresentGetValue = false;
        MutableLiveData<Boolean> viewModelShowChartVisibility = null;
        LiveData<Boolean> viewModelIsLoadingPresent = null;
        IHistoryViewModel viewModel = mViewModel;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0xf covers all four input flags; with none of them set, nothing is recomputed and no
        // view is touched below.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1 | 0x4 | 0x8, so the chart button's visibility is recomputed only for its
            // own LiveData, a new view model or a full rebind, never for a change to
            // isLoadingPresent.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.showChartVisibility
                    viewModelShowChartVisibility = viewModel.getShowChartVisibility();
                }
                // Registering null, which happens when there is no view model, drops the earlier
                // observation, so a removed view model's LiveData no longer triggers this binding.
                updateLiveDataRegistration(0, viewModelShowChartVisibility);

                if (viewModelShowChartVisibility != null) {
                    viewModelShowChartVisibilityGetValue = viewModelShowChartVisibility.getValue();
                }
                // safeUnbox turns a null Boolean into false, so a missing view model, LiveData or
                // value hides the button.
                androidxDatabindingViewDataBindingSafeUnboxViewModelShowChartVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelShowChartVisibilityGetValue);
                if((dirtyFlags & 0xdL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowChartVisibilityGetValue) {
                            dirtyFlags |= 0x20L;
                        }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // showChartVisibility ? View.VISIBLE : View.GONE
                viewModelShowChartVisibilityViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelShowChartVisibilityGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            // 0xe is 0x2 | 0x4 | 0x8, the loading counterpart of 0xd.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.isLoadingPresent()
                    viewModelIsLoadingPresent = viewModel.isLoadingPresent();
                }
                updateLiveDataRegistration(1, viewModelIsLoadingPresent);

                if (viewModelIsLoadingPresent != null) {
                    viewModelIsLoadingPresentGetValue = viewModelIsLoadingPresent.getValue();
                }
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingPresentGetValue = ViewDataBinding.safeUnbox(viewModelIsLoadingPresentGetValue);
                if((dirtyFlags & 0xeL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingPresentGetValue) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }
                // isLoadingPresent ? View.GONE : View.VISIBLE
                viewModelIsLoadingPresentViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingPresentGetValue) ? (View.GONE) : (View.VISIBLE));
                // isLoadingPresent ? View.VISIBLE : View.GONE
                viewModelIsLoadingPresentViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingPresentGetValue) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // The two values are always opposite. With isLoadingPresent true, the list becomes GONE
        // and the progress bar VISIBLE; with false or null, the list shows and the bar is hidden.
        if ((dirtyFlags & 0xeL) != 0) {
            this.historyRecyclerView.setVisibility(viewModelIsLoadingPresentViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(viewModelIsLoadingPresentViewVISIBLEViewGONE);
        }
        // Attached only on a full rebind; the same callback object is kept, so later passes do not
        // need to reattach it.
        if ((dirtyFlags & 0x8L) != 0) {
            this.showChartButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.showChartButton.setVisibility(viewModelShowChartVisibilityViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId ) {
        // sourceId is not consulted because mCallback1, with id 1, is the only callback; a null
        // view model makes the tap do nothing.
        IHistoryViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onShowChartsClick();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showChartVisibility
        flag 1 (0x2L): viewModel.isLoadingPresent
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.showChartVisibility ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.showChartVisibility ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.isLoadingPresent ? View.GONE : View.VISIBLE
        flag 7 (0x80L): viewModel.isLoadingPresent ? View.GONE : View.VISIBLE
        flag 8 (0x100L): viewModel.isLoadingPresent ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.isLoadingPresent ? View.VISIBLE : View.GONE
    flag mapping end*/
}
