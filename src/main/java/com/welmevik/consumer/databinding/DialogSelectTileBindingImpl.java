/*
 * Binds the select-tile dialog layout to an ISelectTileViewModel. Three Boolean LiveData values
 * from the view model control the progress bar, the tile list together with textView6, and the
 * error message, and the error flag also switches the single button's label between ok and cancel.
 * Setters and LiveData change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose bits are set.
 * The button's click listener is created with this binding as its target and ends in
 * _internalCallbackOnClick, which asks the view model to dismiss the dialog.
 */
package com.welmevik.consumer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.consumer.R;
import com.welmevik.consumer.generated.callback.OnClickListener;
import com.welmevik.consumer.representation.tiles.selecttile.viewmodel.ISelectTileViewModel;

/**
 * Implements OnClickListener.Listener so the listener object created in the constructor, given
 * this binding and a source id, has somewhere to call back to.
 */
public final class DialogSelectTileBindingImpl extends DialogSelectTileBinding implements OnClickListener.Listener {

    /**
     * Both static tables are null, so mapBindings finds the six views only through their binding
     * tags, not through view ids or included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    // views
    @NonNull
    public final android.widget.ProgressBar mboundView5;
    // listeners
    @Nullable
    public final OnClickListener mCallback16;

    // loader_visibility
    private static final int INDEX_LOADER_VISIBILITY = 0;
    // error_message_visibility
    private static final int INDEX_ERROR_MESSAGE_VISIBILITY = 2;
    // main_frame_visibility
    private static final int INDEX_MAIN_FRAME_VISIBILITY = 1;

    // Dirty flag
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and collects 6 tagged views into an array by tag index:
     * 0 is the root RelativeLayout, 3 the RecyclerView, 4 the MaterialButton, 5 the ProgressBar,
     * and 1 and 2 are the two text views.
     */
    public DialogSelectTileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogSelectTileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed up is the number of LiveData slots this binding observes, matching the
        // INDEX_ constants 0 to 2 used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing each view's tag removes the binding markers that mapBindings used to find the
        // views.
        this.btnSelectTileTypeCancel.setTag(null);
        this.errorMessageTextView.setTag(null);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.rvSelectTiles.setTag(null);
        this.textView6.setTag(null);
        // Tags the root view with this binding so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // listeners
        mCallback16 = new OnClickListener(this, 1);
        // Runs last, once every view and the listener exist, so the first executeBindings pass
        // sees 0x10 and binds everything, including the click listener.
        invalidateAll();
    }

    /**
     * Assigns 0x10 rather than ORing it, which replaces the initial -1 and any pending bits. 0x10
     * lies inside every mask executeBindings tests (0x19, 0x1a, 0x1c and 0x10), so the next pass
     * rebuilds all views and attaches the listener again.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Reports a pending pass while any dirty bit is set. executeBindings clears all bits at its
     * start, so this turns false as soon as a pass has taken its snapshot.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 44 is the only variable this layout accepts. Any other id returns false so the caller
     * knows the variable does not belong here, and a value of the wrong type fails the cast with
     * ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (44 == variableId) {
            setViewModel((ISelectTileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 marks a new view model and lies in the loader, main frame and error masks. The next
     * pass therefore rereads all three LiveData values and re-registers observers on them.
     * Observers of id 44 are notified before the rebind is requested.
     */
    @Override
    public final void setViewModel(@Nullable ISelectTileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    /**
     * Maps a LiveData slot back to its handler, using the slot numbers registered in
     * executeBindings. Returning true tells the caller that this binding is now dirty; an unknown
     * slot returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case INDEX_LOADER_VISIBILITY:
                return onChangeViewModelLoaderVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case INDEX_MAIN_FRAME_VISIBILITY:
                return onChangeViewModelMainFrameVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case INDEX_ERROR_MESSAGE_VISIBILITY:
                return onChangeViewModelErrorMessageVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change here. It sets bit 0x1, which only the loader mask 0x19
     * contains, so only the progress bar is rebound. The two handlers below do the same with bit
     * 0x2 (only in mask 0x1a) and bit 0x4 (only in mask 0x1c).
     */
    private boolean onChangeViewModelLoaderVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoaderVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMainFrameVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelMainFrameVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessageVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelErrorMessageVisibility, int fieldId) {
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
        // Copies and clears the flags under the lock, so bits set by another thread while views
        // are being updated are kept for the following pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String btnSelectTileTypeCancelText = null;
        int viewModelErrorMessageVisibilityViewModelVisibilityGetValueViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelMainFrameVisibility = null;
        boolean viewModelMainFrameVisibilityGetValue = false;
        int viewModelMainFrameVisibilityBooleanFalseLoaderVisibilityViewModelVisibilityGetValueViewVISIBLEViewGONE = 0;
        int viewModelLoaderVisibilityViewModelVisibilityGetValueViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoaderVisibility = null;
        boolean viewModelLoaderVisibilityGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelErrorMessageVisibility = null;
        boolean viewModelErrorMessageVisibilityGetValue = false;
        // Reads mViewModel once into a local, so all three branches use the same instance even if
        // setViewModel runs during the pass.
        ISelectTileViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    // With no view model the LiveData stays null. updateLiveDataRegistration then
                    // drops any observer in slot 0, and the value keeps its default false, so the
                    // progress bar becomes GONE.
                    if (viewModel != null) {
                        // read ViewModel.loaderVisibility
                        viewModelLoaderVisibility = viewModel.getLoaderVisibility();
                    }
                    updateLiveDataRegistration(INDEX_LOADER_VISIBILITY, viewModelLoaderVisibility);


                    // safeUnbox turns a null Boolean into false, so a LiveData with no value hides
                    // the loader instead of throwing.
                    if (viewModelLoaderVisibility != null) {
                        // read ViewModel.loaderVisibility.getValue()
                        viewModelLoaderVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelLoaderVisibility.getValue());
                    }

                        if ((dirtyFlags & 0x19L) != 0) {
                                if (viewModelLoaderVisibilityGetValue) {
                                        dirtyFlags |= 0x100L;
                                }
                                else {
                                        dirtyFlags |= 0x80L;
                                }
                        }


                        // read ViewModel.loaderVisibility.getValue() ? View.VISIBLE : View.GONE
                        viewModelLoaderVisibilityViewModelVisibilityGetValueViewVISIBLEViewGONE = ((viewModelLoaderVisibilityGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The main frame value in slot 1 goes through the same steps. Its one result drives
            // both rvSelectTiles and textView6, so those two are always shown or hidden together.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.mainFrameVisibility
                        viewModelMainFrameVisibility = viewModel.getMainFrameVisibility();
                    }
                    updateLiveDataRegistration(INDEX_MAIN_FRAME_VISIBILITY, viewModelMainFrameVisibility);


                    if (viewModelMainFrameVisibility != null) {
                        // read ViewModel.mainFrameVisibility.getValue()
                        viewModelMainFrameVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelMainFrameVisibility.getValue());
                    }

                        if ((dirtyFlags & 0x1aL) != 0) {
                                if (viewModelMainFrameVisibilityGetValue) {
                                        dirtyFlags |= 0x400L;
                                }
                                else {
                                        dirtyFlags |= 0x200L;
                                }
                        }


                        // read ViewModel.mainFrameVisibility.getValue() ? View.VISIBLE : View.GONE
                        viewModelMainFrameVisibilityBooleanFalseLoaderVisibilityViewModelVisibilityGetValueViewVISIBLEViewGONE = ((viewModelMainFrameVisibilityGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Error value in slot 2. Example: if getErrorMessageVisibility() holds true, the error
            // text becomes VISIBLE and the button label is read from R.string.ok; false, null or
            // no view model gives GONE and R.string.cancel.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.errorMessageVisibility
                        viewModelErrorMessageVisibility = viewModel.getErrorMessageVisibility();
                    }
                    updateLiveDataRegistration(INDEX_ERROR_MESSAGE_VISIBILITY, viewModelErrorMessageVisibility);


                    if (viewModelErrorMessageVisibility != null) {
                        // read ViewModel.errorMessageVisibility.getValue()
                        viewModelErrorMessageVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelErrorMessageVisibility.getValue());
                    }

                        if ((dirtyFlags & 0x1cL) != 0) {
                                if (viewModelErrorMessageVisibilityGetValue) {
                                        dirtyFlags |= 0x40L;
                                        dirtyFlags |= 0x1000L;
                                }
                                else {
                                        dirtyFlags |= 0x20L;
                                        dirtyFlags |= 0x800L;
                                }
                        }

                    // read ViewModel.errorMessageVisibility.getValue() ? View.VISIBLE : View.GONE
                    viewModelErrorMessageVisibilityViewModelVisibilityGetValueViewVISIBLEViewGONE = ((viewModelErrorMessageVisibilityGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // while an error is shown the button reads "ok" instead of "cancel"
                    if(viewModelErrorMessageVisibilityGetValue) {
                            btnSelectTileTypeCancelText = btnSelectTileTypeCancel.getResources().getString(R.string.ok);
                    }
                    else {
                            btnSelectTileTypeCancelText = btnSelectTileTypeCancel.getResources().getString(R.string.cancel);
                    }
            }
        }
        // The click listener is attached only on a full invalidation. It does not need rebinding
        // when the view model changes, because the click handler reads mViewModel at click time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnSelectTileTypeCancel.setOnClickListener(mCallback16);
        }
        // Each view is written under the same mask its value was computed under, so a view is only
        // touched when one of its inputs may have changed.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSelectTileTypeCancel, btnSelectTileTypeCancelText);
            this.errorMessageTextView.setVisibility(viewModelErrorMessageVisibilityViewModelVisibilityGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView5.setVisibility(viewModelLoaderVisibilityViewModelVisibilityGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.rvSelectTiles.setVisibility(viewModelMainFrameVisibilityBooleanFalseLoaderVisibilityViewModelVisibilityGetValueViewVISIBLEViewGONE);
            this.textView6.setVisibility(viewModelMainFrameVisibilityBooleanFalseLoaderVisibilityViewModelVisibilityGetValueViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ISelectTileViewModel viewModel = mViewModel;



        // A click while no view model is set does nothing. sourceId is not checked because this
        // layout registers only one listener, mCallback16 with id 1.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.dismissSelectTileDialog();
        }
    }

}
