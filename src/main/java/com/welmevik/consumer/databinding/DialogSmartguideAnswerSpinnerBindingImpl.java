/*
 * Binds the spinner answer dialog to an IChoiceViewModel and a title string. One Boolean LiveData,
 * the loading flag, switches between a busy state (progress bar shown, number picker hidden but
 * keeping its space, both buttons disabled) and an idle state (picker shown, progress bar GONE,
 * buttons enabled). Setters and the LiveData callback only set bits in mDirtyFlags and request a
 * rebind, and executeBindings takes and clears those bits. The two button listeners carry source
 * ids 1 and 2, which _internalCallbackOnClick maps to cancel and accept on the view model.
 */
package com.welmevik.consumer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.consumer.generated.callback.OnClickListener;
import com.welmevik.consumer.representation.smartguide.pickers.viewmodel.IChoiceViewModel;

public final class DialogSmartguideAnswerSpinnerBindingImpl extends DialogSmartguideAnswerSpinnerBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    // listeners
    @Nullable
    public final OnClickListener mCallback21;
    @Nullable
    public final OnClickListener mCallback22;

    // loadingVisibility
    private static final int INDEX_LOADINGVISIBILITY = 0;

    // Dirty flag
    public long mDirtyFlags = -1L;

    /**
     * mapBindings collects 6 tagged views, matching the casts below: 0 is the root
     * ConstraintLayout, 1 the title, 2 the number picker, 3 the cancel button, 4 the accept button
     * and 5 the progress bar.
     */
    public DialogSmartguideAnswerSpinnerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogSmartguideAnswerSpinnerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the LiveData slot count, because only the loading flag, in slot 0, is
        // observed.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.NumberPicker) bindings[2]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.btnNumericalAccept.setTag(null);
        this.btnNumericalCancel.setTag(null);
        this.degreePicker.setTag(null);
        this.progressBar2.setTag(null);
        this.rootLayout.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new OnClickListener(this, 1);
        // Source id 1 is attached to the cancel button and id 2 to the accept button in
        // executeBindings, and _internalCallbackOnClick depends on that pairing.
        mCallback22 = new OnClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Sets mDirtyFlags to exactly 0x8. That bit is inside masks 0xb and 0xc and is the listener
     * bit, so the next pass rebinds the title, the loading state and both click listeners.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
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

    /**
     * Id 44 carries the view model and id 34 the title text. Any other id returns false, and a
     * value of the wrong type fails its cast.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (44 == variableId) {
                setViewModel((IChoiceViewModel) variable);
            }
            else if (34 == variableId) {
                setText((String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Bit 0x2 is inside mask 0xb only, so a new view model rereads the loading LiveData and leaves
     * the title alone.
     */
    @Override
    public final void setViewModel(@Nullable IChoiceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is inside mask 0xc only, so a new title rebinds titleTextView without touching the
     * loading state.
     */
    @Override
    public final void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case INDEX_LOADINGVISIBILITY:
                return onChangeViewModelLoadingVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Accepts only fieldId 0, and then sets bit 0x1, which mask 0xb picks up.
     */
    private boolean onChangeViewModelLoadingVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoadingVisibility, int fieldId) {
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
        // Flags are copied and cleared under the lock, so bits set during the pass survive for the
        // next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = mText;
        int viewModelLoadingVisibilityViewModelVisibilityGetValueViewINVISIBLEViewVISIBLE = 0;
        boolean viewModelLoadingVisibilityGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoadingVisibility = null;
        int viewModelLoadingVisibilityViewModelVisibilityGetValueViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingVisibilityGetValue = false;

        IChoiceViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xbL) != 0) {


            if ((dirtyFlags & 0xbL) != 0) {

                    // A null view model leaves the LiveData null, unregisters slot 0 and leaves
                    // the flag false. That gives the idle state: picker visible, buttons enabled
                    // and progress bar GONE.
                    if (viewModel != null) {
                        // read ViewModel.loadingVisibility
                        viewModelLoadingVisibility = viewModel.getLoadingVisibility();
                    }
                    updateLiveDataRegistration(INDEX_LOADINGVISIBILITY, viewModelLoadingVisibility);


                    if (viewModelLoadingVisibility != null) {
                        // read ViewModel.loadingVisibility.getValue()
                        viewModelLoadingVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelLoadingVisibility.getValue());
                    }


                        // read ViewModel.loadingVisibility.getValue() ? View.VISIBLE : View.GONE
                        viewModelLoadingVisibilityViewModelVisibilityGetValueViewVISIBLEViewGONE = ((viewModelLoadingVisibilityGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if((dirtyFlags & 0xbL) != 0) {
                    if(viewModelLoadingVisibilityGetValue) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }


                        // read ViewModel.loadingVisibility.getValue() ? View.INVISIBLE : View.VISIBLE
                        viewModelLoadingVisibilityViewModelVisibilityGetValueViewINVISIBLEViewVISIBLE = ((viewModelLoadingVisibilityGetValue) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));


                        // read !ViewModel.loadingVisibility.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingVisibilityGetValue = !viewModelLoadingVisibilityGetValue;
            }
        }
        // Listeners are attached only on a full invalidation. Clicks read mViewModel when they
        // happen, so a new view model does not require attaching them again.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnNumericalAccept.setOnClickListener(mCallback22);
            this.btnNumericalCancel.setOnClickListener(mCallback21);
        }
        // Example: loading true gives setEnabled(false) on both buttons, INVISIBLE for the picker
        // and VISIBLE for the progress bar. Using INVISIBLE rather than GONE keeps the space the
        // picker takes in the layout.
        if ((dirtyFlags & 0xbL) != 0) {

            this.btnNumericalAccept.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingVisibilityGetValue);
            this.btnNumericalCancel.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingVisibilityGetValue);
            this.degreePicker.setVisibility(viewModelLoadingVisibilityViewModelVisibilityGetValueViewINVISIBLEViewVISIBLE);
            this.progressBar2.setVisibility(viewModelLoadingVisibilityViewModelVisibilityGetValueViewVISIBLEViewGONE);
        }
        // The title is written for a new text (0x4) or a full invalidation (0x8), and a null text
        // is passed on as it is.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, text);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        switch(sourceId) {
            // Id 1 is the cancel button's listener. It calls onCancelClick when a view model is
            // set; otherwise the click is dropped.
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                IChoiceViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCancelClick();
                }
                break;
            }
            // Id 2 is the accept button's listener and calls onAcceptClick under the same null
            // check. Any other id matches no case and does nothing.
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                IChoiceViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onAcceptClick();
                }
                break;
            }
        }
    }

}
