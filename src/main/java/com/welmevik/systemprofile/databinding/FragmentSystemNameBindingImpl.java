/*
 * Two-way binding for the system-name screen: ISystemNameViewModel supplies the name, a loader
 * flag and an error label as LiveData, and edits in the text field flow back into the name
 * LiveData. mDirtyFlags uses bit 1 for the name, 2 for the loader, 4 for the error label, 8 for a
 * new view model and 16 for a full rebind. Field callbacks and setViewModel only set bits.
 * executeBindings takes and clears the bits under the lock and updates just the matching views.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welmevik.appsettings.databinding.DialogFragmentPasswordBindingImpl$$ExternalSyntheticOutline0;
import com.welmevik.consumer.R;
import com.welmevik.core.utils.ui.BindingAdaptersKt;
import com.welmevik.systemprofile.list.name.viewmodel.ISystemNameViewModel;

public final class FragmentSystemNameBindingImpl extends FragmentSystemNameBinding {
    /**
     * Views without bound expressions go to array slots 4 and 5.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Writes the edited text back into the view model's system name.
    public InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Reads the field's current text; if the model or its name LiveData is null, the edit
            // is dropped without any effect.
            String systemName = TextViewBindingAdapter.getTextString(FragmentSystemNameBindingImpl.this.mboundView3);
            ISystemNameViewModel iSystemNameViewModel = FragmentSystemNameBindingImpl.this.mViewModel;
            boolean notNull = true;
            if (!(iSystemNameViewModel != null)) {
                notNull = false;
            }
            if (notNull) {
                MutableLiveData<String> systemNameLiveData = iSystemNameViewModel.getSystemName();
                if (!(systemNameLiveData != null)) {
                    notNull = false;
                }
                if (notNull) {
                    // Updating the name LiveData sets bit 1, so the next pass writes the same text
                    // back; TextViewBindingAdapter.setText leaves text that already matches alone,
                    // which stops the loop.
                    systemNameLiveData.setValue(systemName);
                }
            }
        }
    };
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 16.
     */
    public long mDirtyFlags = -1;

    @NonNull
    public final ProgressBar mboundView1;

    @NonNull
    public final TextInputEditText mboundView3;

    static {
        sViewsWithIds.put(2131362901, 4);
        sViewsWithIds.put(2131363003, 5);
    }

    public FragmentSystemNameBindingImpl(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, sViewsWithIds));
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ISystemNameViewModel iSystemNameViewModel = this.mViewModel;
        String systemName = null;
        int loaderVisibility = 0;
        String systemNameError = null;
        // 25 is 1+8+16 (name), 26 is 2+8+16 (loader), 28 is 4+8+16 (error) and 31 is any of them.
        // Example: a change in the error LiveData alone sets bit 4, so only the error branch runs
        // and only setErrorLabel is called.
        if ((dirtyFlags & 31) != 0) {
            if ((dirtyFlags & 25) != 0) {
                LiveData<String> systemNameLiveData = null;
                if (iSystemNameViewModel != null) {
                    systemNameLiveData = iSystemNameViewModel.getSystemName();
                }
                // Local field 0 pairs with bit 1 in onFieldChange, field 1 with bit 2 and field 2
                // with bit 4.
                updateLiveDataRegistration(0, systemNameLiveData);
                if (systemNameLiveData != null) {
                    systemName = systemNameLiveData.getValue();
                }
            }
            long loaderFlags = dirtyFlags & 26;
            if (loaderFlags != 0) {
                LiveData<Boolean> loaderVisibilityLiveData = null;
                if (iSystemNameViewModel != null) {
                    loaderVisibilityLiveData = iSystemNameViewModel.getLoaderVisibility();
                }
                updateLiveDataRegistration(1, loaderVisibilityLiveData);
                boolean isLoading = safeUnbox(loaderVisibilityLiveData != null ? loaderVisibilityLiveData.getValue() : null);
                if (loaderFlags != 0) {
                    dirtyFlags |= isLoading ? 64 : 32;
                }
                // 0 and 8 are View.VISIBLE and View.GONE; a null loader value unboxes to false and
                // hides the bar.
                loaderVisibility = isLoading ? 0 : 8;
            }
            if ((dirtyFlags & 28) != 0) {
                LiveData<String> systemNameErrorLiveData = null;
                if (iSystemNameViewModel != null) {
                    systemNameErrorLiveData = iSystemNameViewModel.getSystemNameErrorLabel();
                }
                updateLiveDataRegistration(2, systemNameErrorLiveData);
                if (systemNameErrorLiveData != null) {
                    systemNameError = systemNameErrorLiveData.getValue();
                }
            }
        }
        if ((dirtyFlags & 26) != 0) {
            this.mboundView1.setVisibility(loaderVisibility);
        }
        if ((dirtyFlags & 25) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, systemName);
        }
        // Bit 16 comes only from invalidateAll, so the text watcher and the hint are set once per
        // full rebind, not on every data change.
        if ((dirtyFlags & 16) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, this.mboundView3androidTextAttrChanged);
            DialogFragmentPasswordBindingImpl$$ExternalSyntheticOutline0.m(this.textLayoutVoucherCode, R.string.hint_system_name);
        }
        if ((dirtyFlags & 28) != 0) {
            // A null error, whether from a missing model, LiveData or value, is passed on
            // unchanged.
            BindingAdaptersKt.setErrorLabel(this.textLayoutVoucherCode, systemNameError);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            // Any bit still set, including bits added after the last executeBindings, means a pass
            // is due.
            if (this.mDirtyFlags != 0) {
                pending = true;
            } else {
                pending = false;
            }
        }
        return pending;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id maps to one bit (0 to 1, 1 to 2, 2 to 4), and only fieldId 0 is
        // treated as a change; anything else returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            } else if (fieldId != 0) {
                return false;
            } else {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            }
        } else if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled;
        // Only variable id 44 goes to setViewModel; other ids are refused before any cast is made.
        if (44 == variableId) {
            handled = true;
        } else {
            handled = false;
        }
        if (handled) {
            setViewModel((ISystemNameViewModel) value);
        }
        return handled;
    }

    @Override
    public final void setViewModel(@Nullable ISystemNameViewModel iSystemNameViewModel) {
        // Bit 8 falls inside every branch mask, so the next pass reads all three LiveData again
        // from the new model and registers them in place of the old ones.
        this.mViewModel = iSystemNameViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    private FragmentSystemNameBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        // 3 is the number of observed LiveData fields, matching local ids 0 to 2; slots 4 and 5
        // are the views listed in sViewsWithIds.
        super(dataBindingComponent, view, 3, (TextInputLayout) objects[2], (TextView) objects[4], (AppCompatButton) objects[5]);
        ((ConstraintLayout) objects[0]).setTag((Object) null);
        ProgressBar progressBar = (ProgressBar) objects[1];
        this.mboundView1 = progressBar;
        progressBar.setTag((Object) null);
        TextInputEditText textInputEditText = (TextInputEditText) objects[3];
        this.mboundView3 = textInputEditText;
        textInputEditText.setTag((Object) null);
        this.textLayoutVoucherCode.setTag((Object) null);
        setRootTag(view);
        // Starts the first full bind with bit 16 set.
        invalidateAll();
    }
}
