/*
 * Keeps the smart-guide screen in step with its view model. The question text is bound both ways,
 * and the loader LiveData swaps a progress bar for the cancel button. Bits in mDirtyFlags record
 * what changed: 1 question text, 2 loader, 4 listener, 8 view model and 16 full rebind. Setters
 * and onFieldChange set them under the lock, and executeBindings clears them and updates only the
 * matching views. Cancel clicks go to the listener, and text edits go back into the view model.
 */
package com.welmevik.consumer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.welmevik.consumer.generated.callback.OnClickListener;
import com.welmevik.consumer.representation.smartguide.utils.ISmartguideOnClickListener;
import com.welmevik.consumer.representation.smartguide.viewmodel.ISmartguideViewModel;

public final class FragmentSmartguideBindingImpl extends FragmentSmartguideBinding implements OnClickListener.Listener {
    /**
     * Holds the one view found by id instead of by binding tag, placed at binding index 4, which
     * the constructor casts to the answers RecyclerView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Writes text edited in the view back to the view model's question text
    public InverseBindingListener tvSmartguideTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Called through the text watcher attached in executeBindings; with no view model or
            // no question LiveData the edit is dropped.
            String textString = TextViewBindingAdapter.getTextString(FragmentSmartguideBindingImpl.this.tvSmartguideText);
            ISmartguideViewModel viewModel = FragmentSmartguideBindingImpl.this.mViewModel;
            if ((viewModel != null ? 1 : 0) != 0) {
                MutableLiveData<String> questionText = viewModel.getQuestionText();
                if ((questionText != null ? 1 : 0) != 0) {
                    questionText.setValue(textString);
                }
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 16.
     */
    public       long            mDirtyFlags = -1;
    public final ProgressBar     mboundView2;
    /**
     * The only click callback, with source id 1, attached to the cancel button on a full rebind.
     */
    public final OnClickListener mCallback6;

    static {
        sViewsWithIds.put(2131362696, 4);
    }

    public FragmentSmartguideBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five views are mapped at indices 0 to 4, and index 4 comes from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // sourceId is not checked because only one callback exists; a null listener makes the
        // click a no-op.
        ISmartguideOnClickListener listener = this.mListener;
        if ((listener != null ? 1 : 0) != 0) {
            listener.dismissSmartguide();
        }
    }

    @Override
    public final void executeBindings() {
        int loaderVisibilityValue;
        String questionValue;
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so bits set during this pass are kept
        // for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ISmartguideViewModel viewModel = this.mViewModel;
        int cancelVisibility = 0;
        // 27 = 16 | 8 | 2 | 1 leaves out the listener bit 4, so setting only the listener updates
        // no view.
        if ((dirtyFlags & 27) != 0) {
            // 25 = 16 | 8 | 1: the question text is reread and re-registered in slot 0, and with
            // no view model or LiveData the text is set to null.
            if ((dirtyFlags & 25) != 0) {
                LiveData<String> questionText = viewModel != null ? viewModel.getQuestionText() : null;
                updateLiveDataRegistration(0, questionText);
                if (questionText != null) {
                    questionValue = questionText.getValue();
                } else {
                    questionValue = null;
                }
            } else {
                questionValue = null;
            }
            long loaderFlags = dirtyFlags & 26;
            if (loaderFlags != 0) {
                LiveData loaderVisibility = viewModel != null ? viewModel.getLoaderVisibility() : null;
                updateLiveDataRegistration(1, loaderVisibility);
                // A null loader value unboxes to false. For example, true makes the progress bar
                // VISIBLE (0) and the cancel button GONE (8), while false or null makes the
                // progress bar GONE and leaves the button VISIBLE.
                boolean showLoader = ViewDataBinding.safeUnbox(loaderVisibility != null ? (Boolean) loaderVisibility.getValue() : null);
                if (loaderFlags != 0) {
                    dirtyFlags = showLoader ? dirtyFlags | 64 | 256 : dirtyFlags | 32 | 128;
                }
                loaderVisibilityValue = showLoader ? 0 : 8;
                if (showLoader) {
                    cancelVisibility = 8;
                }
            } else {
                loaderVisibilityValue = 0;
            }
        } else {
            loaderVisibilityValue = 0;
            questionValue = null;
        }
        // A full rebind attaches the cancel callback and the text watcher whose change hook writes
        // edits back to questionText.
        if ((16 & dirtyFlags) != 0) {
            this.btnSmartguideCancel.setOnClickListener(this.mCallback6);
            TextViewBindingAdapter.setTextWatcher(this.tvSmartguideText, null, null, null, this.tvSmartguideTextandroidTextAttrChanged);
        }
        // The button and the progress bar always change together because both values come from the
        // loader branch.
        if ((dirtyFlags & 26) != 0) {
            this.btnSmartguideCancel.setVisibility(cancelVisibility);
            this.mboundView2.setVisibility(loaderVisibilityValue);
        }
        if ((dirtyFlags & 25) != 0) {
            TextViewBindingAdapter.setText(this.tvSmartguideText, questionValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This replaces the bits instead of ORing into them; 16 alone meets every mask in
            // executeBindings.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the question text and slot 1 the loader; only fieldId 0 marks a slot dirty,
        // and any other slot or field id returns false.
        if (localFieldId == 0) {
            MutableLiveData liveData = (MutableLiveData) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        if (localFieldId != 1) {
            return false;
        }
        MutableLiveData liveData2 = (MutableLiveData) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public final void setListener(ISmartguideOnClickListener listener) {
        this.mListener = listener;
        synchronized (this) {
            // Bit 4 is outside every executeBindings mask; the click handler reads mListener when
            // it fires.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 19 sets the listener and 44 the view model; any other id returns false.
        if (19 == variableId) {
            setListener((ISmartguideOnClickListener) variable);
            return true;
        }
        if (44 != variableId) {
            return false;
        }
        setViewModel((ISmartguideViewModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(ISmartguideViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 8 is in every data mask, so a new view model rebinds the text and visibility and
            // re-registers both LiveData slots.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    private FragmentSmartguideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of LiveData slots; indices 3, 4 and 1 become the cancel button, the
        // answers list and the question text.
        super(bindingComponent, root, 2, (MaterialButton) bindings[3], (RecyclerView) bindings[4], (TextView) bindings[1]);
        this.btnSmartguideCancel.setTag(null);
        NestedScrollView nestedScrollView = (NestedScrollView) bindings[0];
        nestedScrollView.setTag(null);
        ProgressBar progressBar = (ProgressBar) bindings[2];
        this.mboundView2 = progressBar;
        progressBar.setTag(null);
        this.tvSmartguideText.setTag(null);
        setRootTag(root);
        // Source id 1 is the value _internalCallbackOnClick receives.
        this.mCallback6 = new OnClickListener(this, 1);
        invalidateAll();
    }
}
