/*
 * Drives the device menu system fragment's views from two view models: a shared
 * IDeviceMenuSystemViewModel and a page IDeviceMenuViewModel. Setting either model, or a change in
 * one of the four LiveData values they expose, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock. It re-reads only the LiveData
 * whose bits are set, re-registers observers on them, and updates visibility, refresh state and
 * the click listener. A click on buttonNext comes back through mCallback3 to
 * _internalCallbackOnClick, which calls moveNext on the shared view model.
 */
package com.welmevik.devicemenusystem.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welmevik.core.utils.ui.BindingAdaptersKt;
import com.welmevik.devicemenusystem.generated.callback.OnClickListener;
import com.welmevik.devicemenusystem.viewmodel.IDeviceMenuSystemViewModel;
import com.welmevik.devicemenusystem.viewmodel.IDeviceMenuViewModel;

public final class FragmentDeviceMenuSystemBindingImpl extends FragmentDeviceMenuSystemBinding implements OnClickListener.Listener {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Places the view with this resource id, the RecyclerView, in slot 5. The other slots are
        // filled from the layout's binding tags.
        sViewsWithIds.put(2131362211, 5);
    }
    /**
     * Click listener for buttonNext that forwards each click to this binding's
     * _internalCallbackOnClick.
     */
    public final OnClickListener mCallback3;

    public FragmentDeviceMenuSystemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are six slots: the SwipeRefreshLayout root in 0, then textViewHelpText, the
        // button, helpText, the progress bar and the id-mapped RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentDeviceMenuSystemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed to super is the number of observed fields, matching localFieldId 0 to 3 in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (AppCompatButton) bindings[2]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[3]
            , (ProgressBar) bindings[4]
            , (SwipeRefreshLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.buttonNext.setTag(null);
        this.helpText.setTag(null);
        this.progressBar.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.textViewHelpText.setTag(null);
        setRootTag(root);
        // Created after the views are mapped. invalidateAll then schedules the first pass, which
        // attaches this listener to buttonNext.
        mCallback3 = new OnClickListener(this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 canInteractWithPage, 0x2 loaderVisibility, 0x4
                // isAllFunctionalityAvailable, 0x8 showRefreshProgress, 0x10 shared view model,
                // 0x20 view model, 0x40 full rebind. 0x40 alone falls inside every mask in
                // executeBindings.
                mDirtyFlags = 0x40L;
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
        // Ids 33 and 44 are the same ids the two setters pass to notifyPropertyChanged. Any other
        // id returns false, so the caller knows the variable was not taken.
        if (33 == variableId) {
            setSharedViewModel((IDeviceMenuSystemViewModel) variable);
        }
        else if (44 == variableId) {
            setViewModel((IDeviceMenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setSharedViewModel(IDeviceMenuSystemViewModel SharedViewModel) {
        this.mSharedViewModel = SharedViewModel;
        synchronized(this) {
            // Bit 0x10 makes the next pass re-read isAllFunctionalityAvailable from the new shared
            // view model and move its observer there.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(IDeviceMenuViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 makes the next pass re-read all three LiveData of the new view model, under
            // masks 0x61, 0x62 and 0x68.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, so
        // each case ties one observed LiveData to its own dirty bit. An unknown slot returns false
        // and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGetCanInteractWithPage((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelGetLoaderVisibility((LiveData) object, fieldId);
            case 2 :
                return onChangeSharedViewModelIsAllFunctionalityAvailable((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelGetShowRefreshProgress((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGetCanInteractWithPage(LiveData ViewModelGetCanInteractWithPage, int fieldId) {
        // LiveData changes arrive with fieldId 0. Returning true tells the base class to schedule
        // a rebind, and the other three handlers follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGetLoaderVisibility(LiveData ViewModelGetLoaderVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSharedViewModelIsAllFunctionalityAvailable(MutableLiveData SharedViewModelIsAllFunctionalityAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGetShowRefreshProgress(LiveData ViewModelGetShowRefreshProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a change that lands during
            // this pass sets fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view models are held in locals for the whole pass, so a setter running meanwhile
        // does not change which model this pass reads.
        IDeviceMenuSystemViewModel sharedViewModel = mSharedViewModel;
        IDeviceMenuViewModel viewModel = mViewModel;
        LiveData<Boolean> sharedViewModelIsAllFunctionalityAvailable = null;
        LiveData<Boolean> viewModelGetCanInteractWithPage = null;
        LiveData<Boolean> viewModelGetLoaderVisibility = null;
        LiveData<Boolean> viewModelGetShowRefreshProgress = null;
        // These defaults apply when a branch below is skipped. Each value is written to its view
        // only under the same mask that computes it.
        int helpTextVisibility = 0;
        int textViewHelpTextVisibility = 0;
        int progressBarVisibility = 0;
        boolean showRefreshProgress = false;

        // Mask 0x54 matches a full rebind, a new shared view model or a change in its LiveData.
        if ((dirtyFlags & 0x54L) != 0) {

                if (sharedViewModel != null) {
                    // read SharedViewModel.isAllFunctionalityAvailable
                    sharedViewModelIsAllFunctionalityAvailable = sharedViewModel.isAllFunctionalityAvailable();
                }
                // Registers an observer in slot 2 for the LiveData just read and drops any earlier
                // one. With no shared view model, null is passed and the slot is left unobserved.
                updateLiveDataRegistration(2, sharedViewModelIsAllFunctionalityAvailable);

                // safeUnbox turns a missing LiveData or a null value into false. For example, a
                // LiveData with no value yet makes helpText VISIBLE.
                boolean allFunctionalityAvailable = ViewDataBinding.safeUnbox(sharedViewModelIsAllFunctionalityAvailable != null
                        ? sharedViewModelIsAllFunctionalityAvailable.getValue() : null);
                // Branch bits 0x200 and 0x400, and 0x80, 0x100, 0x800 and 0x1000 below, go only
                // into the local copy and are never written back to mDirtyFlags.
                if((dirtyFlags & 0x54L) != 0) {
                    if(allFunctionalityAvailable) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // helpText shows only while not all functionality is available: true gives GONE
                // and false gives VISIBLE.
                helpTextVisibility = allFunctionalityAvailable ? View.GONE : View.VISIBLE;
        }
        // 0x6b is the union of the three view-model masks below, so this block is skipped when
        // only shared-view-model bits changed.
        if ((dirtyFlags & 0x6bL) != 0) {

            // Mask 0x61 matches a full rebind, a replaced view model or a change in
            // canInteractWithPage.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.getCanInteractWithPage
                        viewModelGetCanInteractWithPage = viewModel.getCanInteractWithPage();
                    }
                    updateLiveDataRegistration(0, viewModelGetCanInteractWithPage);

                    boolean canInteractWithPage = ViewDataBinding.safeUnbox(viewModelGetCanInteractWithPage != null
                            ? viewModelGetCanInteractWithPage.getValue() : null);
                    if((dirtyFlags & 0x61L) != 0) {
                        if(canInteractWithPage) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    // This is inverted like helpText: textViewHelpText shows while the page cannot
                    // be interacted with.
                    textViewHelpTextVisibility = canInteractWithPage ? View.GONE : View.VISIBLE;
            }
            // Mask 0x62 matches a full rebind, a replaced view model or a change in
            // loaderVisibility.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.getLoaderVisibility
                        viewModelGetLoaderVisibility = viewModel.getLoaderVisibility();
                    }
                    updateLiveDataRegistration(1, viewModelGetLoaderVisibility);

                    boolean loaderVisible = ViewDataBinding.safeUnbox(viewModelGetLoaderVisibility != null
                            ? viewModelGetLoaderVisibility.getValue() : null);
                    if((dirtyFlags & 0x62L) != 0) {
                        if(loaderVisible) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                    // Unlike the help texts, the progress bar follows its flag directly: true
                    // gives VISIBLE.
                    progressBarVisibility = loaderVisible ? View.VISIBLE : View.GONE;
            }
            // Mask 0x68 matches a full rebind, a replaced view model or a change in
            // showRefreshProgress.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.getShowRefreshProgress
                        viewModelGetShowRefreshProgress = viewModel.getShowRefreshProgress();
                    }
                    updateLiveDataRegistration(3, viewModelGetShowRefreshProgress);

                    // A null LiveData or value gives false, which turns refreshing off.
                    showRefreshProgress = ViewDataBinding.safeUnbox(viewModelGetShowRefreshProgress != null
                            ? viewModelGetShowRefreshProgress.getValue() : null);
            }
        }

        // The listener is attached only on a full rebind. It reads the shared view model at click
        // time, so a model change needs no re-attach.
        if ((dirtyFlags & 0x40L) != 0) {
                this.buttonNext.setOnClickListener(mCallback3);
        }
        // Views whose inputs did not change are left untouched, because each view is written only
        // under its own mask.
        if ((dirtyFlags & 0x54L) != 0) {
                this.helpText.setVisibility(helpTextVisibility);
        }
        if ((dirtyFlags & 0x62L) != 0) {
                this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0x68L) != 0) {
                BindingAdaptersKt.setRefreshing(this.swipeRefreshLayout, showRefreshProgress);
        }
        if ((dirtyFlags & 0x61L) != 0) {
                this.textViewHelpText.setVisibility(textViewHelpTextVisibility);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        IDeviceMenuSystemViewModel sharedViewModel = mSharedViewModel;
        // With no shared view model set yet, the click does nothing.
        if (sharedViewModel != null) {
            sharedViewModel.moveNext();
        }
    }
    /**
     * Starts with all bits set. The constructor's invalidateAll overwrites it with 0x40 before any
     * pass runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
