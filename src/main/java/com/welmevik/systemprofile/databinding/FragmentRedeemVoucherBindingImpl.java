/*
 * Binds the redeem-voucher screen's views to an IRedeemVoucherViewModel. The loader-visibility
 * LiveData shows or hides a progress bar, the voucher-code LiveData is bound both ways to a text
 * field, and the error-label LiveData sets the surrounding text layout's error. Each source of
 * change sets its own bit in mDirtyFlags and requests a rebind: 0x1 for the error label, 0x2 for
 * the voucher code, 0x4 for loader visibility, 0x8 for a new view model and 0x10 for full
 * invalidation. executeBindings then takes and clears those bits and refreshes only the views
 * whose masks they hit. The three LiveData are observed through slots 0 to 2, and onFieldChange
 * maps each slot back to its bit.
 */
package com.welmevik.systemprofile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welmevik.consumer.R;
import com.welmevik.core.utils.ui.BindingAdaptersKt;
import com.welmevik.systemprofile.list.redeemvoucher.viewmodel.IRedeemVoucherViewModel;

public final class FragmentRedeemVoucherBindingImpl extends FragmentRedeemVoucherBinding {

    /**
     * Maps the ids of views with no binding expression to their slots in the bindings array, 4 to
     * 6; slots 0 to 3 hold the tagged, bound views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.textViewVoucherInfo, 4);
        sViewsWithIds.put(R.id.buttonSubmit, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }

    // views
    @NonNull
    public final ProgressBar mboundView1;
    @NonNull
    public final TextInputEditText mboundView3;
    // listeners
    // writes the text typed into the voucher field back to viewModel.getVoucherCode()
    @NonNull
    public InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        // Does nothing when no view model is set or its voucher-code LiveData is null, so text
        // typed before setViewModel is not stored anywhere.
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(mboundView3);
            IRedeemVoucherViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                MutableLiveData<java.lang.String> viewModelVoucherCode = viewModel.getVoucherCode();

                boolean viewModelVoucherCodeJavaLangObjectNull = false;
                viewModelVoucherCodeJavaLangObjectNull = (viewModelVoucherCode) != (null);
                if (viewModelVoucherCodeJavaLangObjectNull) {
                    // LiveData.setValue must run on the main thread, which is where text-change
                    // callbacks arrive; this change then comes back through slot 1 as bit 0x2.
                    viewModelVoucherCode.setValue(((java.lang.String) (textString)));
                }
            }
        }
    };

    public FragmentRedeemVoucherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 sizes the bindings array for slots 0 to 6, which the private constructor reads by
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentRedeemVoucherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData observation slots, matching the three cases in
        // onFieldChange; bindings[2] is the text input layout that the base class keeps as
        // textLayoutVoucherCode.
        super(bindingComponent, root, 3
                , (AppCompatButton) bindings[5]
                , (RecyclerView) bindings[6]
                , (TextInputLayout) bindings[2]
                , (TextView) bindings[4]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (ProgressBar) bindings[1];
        // Tags that were used to find the bound views are cleared once the views are held in
        // fields.
        this.mboundView1.setTag(null);
        this.textLayoutVoucherCode.setTag(null);
        this.mboundView3 = (TextInputEditText) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Starts with the full-invalidation bit so the first pass fills every view, including the
        // one-time text watcher and hint.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x10 alone lies inside every mask executeBindings tests
            // (0x1f, 0x19, 0x1a, 0x1c and 0x10), so it forces a full refresh and any bits already
            // pending add nothing.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, whether from invalidation, a new view model or a LiveData
            // change not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 44 is accepted, and a value of the wrong type fails the cast with
        // ClassCastException. Any other id returns false and leaves the binding unchanged.
        if (44 == variableId) {
            setViewModel((IRedeemVoucherViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable IRedeemVoucherViewModel ViewModel) {
        // The field is written before bit 0x8 is set, so the rebind reads the new model. 0x8 is in
        // masks 0x19, 0x1a and 0x1c, so all three LiveData are re-read and re-registered. It is
        // not in 0x10, so the text watcher is not installed again.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the one passed to updateLiveDataRegistration in executeBindings: 0 is
        // the error label, 1 the voucher code and 2 loader visibility. An unknown slot returns
        // false and marks nothing.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelVoucherCodeErrorLabe((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelVoucherCode((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeViewModelLoaderVisibility((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelVoucherCodeErrorLabe(MutableLiveData<String> ViewModelVoucherCodeErrorLabel, int fieldId) {
        // Only fieldId 0, a change of the whole value, sets bit 0x1; returning true lets the base
        // class schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVoucherCode(MutableLiveData<String> ViewModelVoucherCode, int fieldId) {
        // Same rule as the error-label handler, for bit 0x2, which makes executeBindings push the
        // code back into the text field.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoaderVisibility(MutableLiveData<Boolean> ViewModelLoaderVisibility, int fieldId) {
        // Same rule for bit 0x4, which makes executeBindings recompute the progress bar's
        // visibility.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means that changes arriving during this pass set
            // fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelLoaderVisibilityViewGONEViewVISIBLE = 0;
        java.lang.String viewModelVoucherCodeErrorLabelGetValue = null;
        LiveData<java.lang.String> viewModelVoucherCode = null;
        java.lang.Boolean viewModelLoaderVisibilityGetValue = null;
        LiveData<java.lang.Boolean> viewModelLoaderVisibility = null;
        java.lang.String viewModelVoucherCodeGetValue = null;
        LiveData<java.lang.String> viewModelVoucherCodeErrorLabel = null;
        boolean viewModelLoaderVisibilityGetValueBoolean = false;
        IRedeemVoucherViewModel viewModel = mViewModel;

        // 0x1f covers all five bits; with none set, nothing is read from the view model.
        if ((dirtyFlags & 0x1fL) != 0) {

                    // 0x19 is 0x10, 0x8 and 0x1. For example, a changed error label alone gives
                    // 0x1, which hits this mask but not 0x1a or 0x1c, so only the label is read
                    // and applied.
                    if ((dirtyFlags & 0x19L) != 0) {
                            // read viewModel.getVoucherCodeErrorLabel()
                            viewModelVoucherCodeErrorLabel = viewModel != null ? viewModel.getVoucherCodeErrorLabel() : null;
                        // Points slot 0's observer at the current LiveData, or drops it when the
                        // view model or LiveData is null, so later label changes arrive as slot 0.
                        updateLiveDataRegistration(0, viewModelVoucherCodeErrorLabel);


                            // read viewModel.getVoucherCodeErrorLabel().getValue()
                            viewModelVoucherCodeErrorLabelGetValue = viewModelVoucherCodeErrorLabel != null ? viewModelVoucherCodeErrorLabel.getValue() : null;
                    }
                    if ((dirtyFlags & 0x1aL) != 0) {
                            // read viewModel.getVoucherCode()
                            viewModelVoucherCode = viewModel != null ? viewModel.getVoucherCode() : null;
                        // Same re-registration for slot 1. With no view model the code value stays
                        // null and null is what the text field receives.
                        updateLiveDataRegistration(1, viewModelVoucherCode);


                            // read viewModel.getVoucherCode().getValue()
                            viewModelVoucherCodeGetValue = viewModelVoucherCode != null ? viewModelVoucherCode.getValue() : null;
                    }
                    if ((dirtyFlags & 0x1cL) != 0) {
                            // read viewModel.getLoaderVisibility()
                            viewModelLoaderVisibility = viewModel != null ? viewModel.getLoaderVisibility() : null;
                        // A null view model, a null LiveData or a null value all unbox to false,
                        // so the progress bar is GONE unless the value is true.
                        updateLiveDataRegistration(2, viewModelLoaderVisibility);


                            // read viewModel.getLoaderVisibility().getValue()
                            viewModelLoaderVisibilityGetValue = viewModelLoaderVisibility != null ? viewModelLoaderVisibility.getValue() : null;


                            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getLoaderVisibility().getValue())
                            viewModelLoaderVisibilityGetValueBoolean = ViewDataBinding.safeUnbox(viewModelLoaderVisibilityGetValue);
                        if((dirtyFlags & 0x1cL) != 0) {
                            if(viewModelLoaderVisibilityGetValueBoolean) {
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                        }


                            // read viewModel.getLoaderVisibility().getValue() ? View.VISIBLE : View.GONE
                            viewModelLoaderVisibilityViewGONEViewVISIBLE = ((viewModelLoaderVisibilityGetValueBoolean) ? (View.VISIBLE) : (View.GONE));
                    }
        }

        // A loader change, a new view model or full invalidation reapplies the visibility. This is
        // the same 0x1c mask that guarded its computation, so the local's default of 0 is never
        // applied.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView1.setVisibility(viewModelLoaderVisibilityViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, viewModelVoucherCodeGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only on full invalidation, so the watcher is installed once rather than on
            // every rebind. Only the inverse listener is passed, so typing reaches
            // mboundView3androidTextAttrChanged while the other three callbacks stay null.
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            // The hint comes from a string resource and does not depend on the view model, so it
            // is set only under the 0x10 condition.
            this.textLayoutVoucherCode.setHint(this.textLayoutVoucherCode.getResources().getString(R.string.voucher_code));
        }
        if ((dirtyFlags & 0x19L) != 0) {

                // The label is passed as read, which is null when there is no view model, no
                // LiveData or no value.
                BindingAdaptersKt.setErrorLabel(this.textLayoutVoucherCode, viewModelVoucherCodeErrorLabelGetValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
