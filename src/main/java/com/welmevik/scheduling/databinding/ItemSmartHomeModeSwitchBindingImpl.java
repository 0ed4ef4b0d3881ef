/*
 * Binds the smart-home mode switch row to an item props object and a view model. The item supplies
 * switch state, title and error text; the view model supplies loader visibility as LiveData,
 * observed through local slot 0, which hides the switch and title while true. Dirty bits 2 (item),
 * 4 (view model), 1 (loader change) and 8 (invalidateAll) are read under masks 10 and 13, so item
 * changes rewrite only text and check state, and loader or view-model changes rewrite only
 * visibility.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.welmevik.scheduling.props.ScheduleSwitchItemProps;
import com.welmevik.scheduling.smarthomemode.viewmodel.ISmartHomeModeViewModel;

public final class ItemSmartHomeModeSwitchBindingImpl extends ItemSmartHomeModeSwitchBinding {
    public long mDirtyFlags;

    public ItemSmartHomeModeSwitchBindingImpl(DataBindingComponent component, View root) {
        // No id table: all four views are tagged binding views, root at 0, switch at 1, error at 2
        // and title at 3.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, null));
    }

    private ItemSmartHomeModeSwitchBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1, (SwitchMaterial) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        this.mDirtyFlags = -1L;
        this.awayFromHomeSwitch.setTag(null);
        this.errorTextView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 18 routes to setItem and 44 to setViewModel; the casts throw ClassCastException for
        // values of the wrong type, and other ids return false.
        if (18 == variableId) {
            setItem((ScheduleSwitchItemProps) variable);
        } else if (44 == variableId) {
            setViewModel((ISmartHomeModeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final void setItem(ScheduleSwitchItemProps item) {
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public final void setViewModel(ISmartHomeModeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoaderVisibility((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * A LiveData emission with field id 0 sets bit 1 so the next pass re-reads the loader value.
     */
    private boolean onChangeViewModelLoaderVisibility(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScheduleSwitchItemProps item = this.mItem;
        ISmartHomeModeViewModel viewModel = this.mViewModel;
        boolean isEnabled = false;
        String error = null;
        String title = null;
        // Mask 10 is an item change or full refresh; with a null item the switch is set unchecked
        // and both texts are set to null.
        if ((dirtyFlags & 10) != 0 && item != null) {
            title = item.title;
            isEnabled = item.isEnabled;
            error = item.error;
        }
        int awayFromHomeViewVisibility = 0;
        // Mask 13 is a loader change, view-model change or full refresh; the LiveData is fetched
        // from the view model on each such pass.
        long j = dirtyFlags & 13;
        if (j != 0) {
            LiveData<Boolean> loaderVisibility = null;
            if (viewModel != null) {
                loaderVisibility = viewModel.getLoaderVisibility();
            }
            // Re-points slot 0 at the current LiveData, so a new view model's loader becomes the
            // watched source.
            updateLiveDataRegistration(0, loaderVisibility);
            // safeUnbox turns a null value or missing LiveData into false, so without a view model
            // the views stay visible.
            boolean loaderVisible = ViewDataBinding.safeUnbox(loaderVisibility != null ? loaderVisibility.getValue() : null);
            if (j != 0) {
                if (loaderVisible) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            // hide the switch and title while the loader is shown
            if (loaderVisible) {
                // 8 is View.GONE; otherwise the default 0, View.VISIBLE, is applied.
                awayFromHomeViewVisibility = 8;
            }
        }
        if ((10 & dirtyFlags) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.awayFromHomeSwitch, isEnabled);
            TextViewBindingAdapter.setText(this.errorTextView, error);
            TextViewBindingAdapter.setText(this.titleTextView, title);
        }
        // Example: the loader turns true, bit 1 is set, dirtyFlags & 13 is nonzero and both views
        // go to GONE, while the check state and texts are untouched because 1 & 10 is 0.
        if ((dirtyFlags & 13) != 0) {
            this.awayFromHomeSwitch.setVisibility(awayFromHomeViewVisibility);
            this.titleTextView.setVisibility(awayFromHomeViewVisibility);
        }
    }
}
