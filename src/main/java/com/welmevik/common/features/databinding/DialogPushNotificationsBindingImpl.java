/*
 * Binds a push-notification dialog layout to an IPushNotificationsViewModel: a message LiveData
 * fills a text view, four Boolean LiveData values show or hide four buttons, and five buttons
 * forward taps to the view model. setViewModel, onFieldChange and invalidateAll record pending
 * work as bits in mDirtyFlags and ask for a rebind. executeBindings then reads and clears the bits
 * and touches only the views they name. Bits 1, 2, 4, 8 and 16 stand for the message, update,
 * view, system and alert LiveData, 32 for the view model and 64 for a full invalidation.
 */
package com.welmevik.common.features.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.welmevik.common.features.generated.callback.OnClickListener;

import pushnotifications.viewmodel.IPushNotificationsViewModel;

public final class DialogPushNotificationsBindingImpl extends DialogPushNotificationsBinding implements OnClickListener.Listener {
    /**
     * Text view whose text follows the message LiveData.
     */
    @NonNull
    public final TextView mboundView1;
    /**
     * Button shown or hidden by the alert-visibility LiveData; its taps go to onShowAlertClick
     * through mCallback7.
     */
    @NonNull
    public final MaterialButton mboundView2;
    /**
     * Button driven by the update-visibility LiveData; its taps go to onUpdateNowClick through
     * mCallback8.
     */
    @NonNull
    public final MaterialButton mboundView3;
    /**
     * Button driven by the system-visibility LiveData; its taps go to onShowSystemClick through
     * mCallback9.
     */
    @NonNull
    public final MaterialButton mboundView4;
    /**
     * Button driven by the view-button-visibility LiveData; its taps go to onViewClick through
     * mCallback10.
     */
    @NonNull
    public final MaterialButton mboundView5;
    /**
     * No visibility is bound for this button; it only carries mCallback11, which leads to
     * onDismiss.
     */
    @NonNull
    public final MaterialButton mboundView6;
    /**
     * Listener with source id 5.
     */
    @Nullable
    public final OnClickListener mCallback11;
    /**
     * Listener with source id 2.
     */
    @Nullable
    public final OnClickListener mCallback8;
    /**
     * Listener with source id 4.
     */
    @Nullable
    public final OnClickListener mCallback10;
    /**
     * Listener with source id 3.
     */
    @Nullable
    public final OnClickListener mCallback9;
    /**
     * Listener with source id 1.
     */
    @Nullable
    public final OnClickListener mCallback7;
    /**
     * Bit set of pending updates; every read and write after construction happens under
     * synchronized (this).
     */
    public long mDirtyFlags;

    public DialogPushNotificationsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Fills 7 slots, the root and six bound views; null is passed as the id map because no
        // slot comes from an id alone.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    private DialogPushNotificationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observed fields, matching local field ids 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5);
        this.mDirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (MaterialButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (MaterialButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (MaterialButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (MaterialButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (MaterialButton) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Source ids 1 to 5 match the cases in _internalCallbackOnClick. The field numbers do not
        // follow the id order: mCallback7 carries 1 and mCallback11 carries 5.
        this.mCallback11 = new OnClickListener(this, 5);
        this.mCallback8 = new OnClickListener(this, 2);
        this.mCallback10 = new OnClickListener(this, 4);
        this.mCallback9 = new OnClickListener(this, 3);
        this.mCallback7 = new OnClickListener(this, 1);
        // The first full pass attaches all five listeners.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        if (44 != variableId) {
            return false;
        }
        setViewModel((IPushNotificationsViewModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(@Nullable IPushNotificationsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMessage((MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelUpdateButtonVisibility((MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewModelViewButtonVisibility((MutableLiveData) object, fieldId);
            case 3:
                return onChangeViewModelSystemButtonVisibility((MutableLiveData) object, fieldId);
            case 4:
                return onChangeViewModelAlertButtonVisibility((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Bit 1 is only in mask 97, so only the message text is refreshed.
     */
    private boolean onChangeViewModelMessage(MutableLiveData ViewModelMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 2 is only in mask 98, which updates mboundView3.
     */
    private boolean onChangeViewModelUpdateButtonVisibility(MutableLiveData ViewModelUpdateButtonVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 4 is only in mask 100, which updates mboundView5.
     */
    private boolean onChangeViewModelViewButtonVisibility(MutableLiveData ViewModelViewButtonVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 8 is only in mask 104, which updates mboundView4.
     */
    private boolean onChangeViewModelSystemButtonVisibility(MutableLiveData ViewModelSystemButtonVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 16 is only in mask 112, which updates mboundView2.
     */
    private boolean onChangeViewModelAlertButtonVisibility(MutableLiveData ViewModelAlertButtonVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        String viewModelMessageGetValue;
        int viewModelViewButtonVisibilityGetValueViewVISIBLEViewGONE;
        int viewModelSystemButtonVisibilityGetValueViewVISIBLEViewGONE;
        int viewModelUpdateButtonVisibilityGetValueViewVISIBLEViewGONE;
        int viewModelAlertButtonVisibilityGetValueViewVISIBLEViewGONE;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        IPushNotificationsViewModel ViewModel = this.mViewModel;
        // Every local gets a value on every path. When a mask misses, its local gets null or 0,
        // but the same mask also skips the matching view update below.
        if ((127 & mDirtyFlags) != 0) {
            if ((mDirtyFlags & 97) != 0) {
                // With no view model the LiveData is null, which removes the observer in slot 0
                // and leaves the message null.
                LiveData viewModelMessage = ViewModel != null ? ViewModel.getMessage() : null;
                updateLiveDataRegistration(0, viewModelMessage);
                if (viewModelMessage != null) {
                    viewModelMessageGetValue = (String) viewModelMessage.getValue();
                } else {
                    viewModelMessageGetValue = null;
                }
            } else {
                viewModelMessageGetValue = null;
            }
            if ((mDirtyFlags & 98) != 0) {
                LiveData viewModelUpdateButtonVisibility = ViewModel != null ? ViewModel.getUpdateButtonVisibility() : null;
                updateLiveDataRegistration(1, viewModelUpdateButtonVisibility);
                // safeUnbox turns a null value into false, so the button becomes GONE (8) until
                // the LiveData holds true, which gives 0 (VISIBLE).
                boolean viewModelUpdateButtonVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelUpdateButtonVisibility != null ? (Boolean) viewModelUpdateButtonVisibility.getValue() : null);
                if ((mDirtyFlags & 98) != 0) {
                    mDirtyFlags |= viewModelUpdateButtonVisibilityGetValue ? 1024 : 512;
                }
                viewModelUpdateButtonVisibilityGetValueViewVISIBLEViewGONE = viewModelUpdateButtonVisibilityGetValue ? 0 : 8;
            } else {
                viewModelUpdateButtonVisibilityGetValueViewVISIBLEViewGONE = 0;
            }
            if ((mDirtyFlags & 100) != 0) {
                LiveData viewModelViewButtonVisibility = ViewModel != null ? ViewModel.getViewButtonVisibility() : null;
                updateLiveDataRegistration(2, viewModelViewButtonVisibility);
                boolean viewModelViewButtonVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelViewButtonVisibility != null ? (Boolean) viewModelViewButtonVisibility.getValue() : null);
                if ((mDirtyFlags & 100) != 0) {
                    mDirtyFlags |= viewModelViewButtonVisibilityGetValue ? 4096 : 2048;
                }
                viewModelViewButtonVisibilityGetValueViewVISIBLEViewGONE = viewModelViewButtonVisibilityGetValue ? 0 : 8;
            } else {
                viewModelViewButtonVisibilityGetValueViewVISIBLEViewGONE = 0;
            }
            if ((mDirtyFlags & 104) != 0) {
                LiveData viewModelSystemButtonVisibility = ViewModel != null ? ViewModel.getSystemButtonVisibility() : null;
                updateLiveDataRegistration(3, viewModelSystemButtonVisibility);
                boolean viewModelSystemButtonVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelSystemButtonVisibility != null ? (Boolean) viewModelSystemButtonVisibility.getValue() : null);
                if ((mDirtyFlags & 104) != 0) {
                    mDirtyFlags |= viewModelSystemButtonVisibilityGetValue ? 256 : 128;
                }
                viewModelSystemButtonVisibilityGetValueViewVISIBLEViewGONE = viewModelSystemButtonVisibilityGetValue ? 0 : 8;
            } else {
                viewModelSystemButtonVisibilityGetValueViewVISIBLEViewGONE = 0;
            }
            if ((mDirtyFlags & 112) != 0) {
                LiveData viewModelAlertButtonVisibility = ViewModel != null ? ViewModel.getAlertButtonVisibility() : null;
                updateLiveDataRegistration(4, viewModelAlertButtonVisibility);
                boolean viewModelAlertButtonVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelAlertButtonVisibility != null ? (Boolean) viewModelAlertButtonVisibility.getValue() : null);
                if ((mDirtyFlags & 112) != 0) {
                    mDirtyFlags |= viewModelAlertButtonVisibilityGetValue ? 16384 : 8192;
                }
                viewModelAlertButtonVisibilityGetValueViewVISIBLEViewGONE = viewModelAlertButtonVisibilityGetValue ? 0 : 8;
            } else {
                viewModelAlertButtonVisibilityGetValueViewVISIBLEViewGONE = 0;
            }
        } else {
            viewModelMessageGetValue = null;
            viewModelUpdateButtonVisibilityGetValueViewVISIBLEViewGONE = 0;
            viewModelViewButtonVisibilityGetValueViewVISIBLEViewGONE = 0;
            viewModelSystemButtonVisibilityGetValueViewVISIBLEViewGONE = 0;
            viewModelAlertButtonVisibilityGetValueViewVISIBLEViewGONE = 0;
        }
        if ((mDirtyFlags & 97) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelMessageGetValue);
        }
        // Listeners are attached only on a full invalidation, since the callback objects are fixed
        // at construction.
        if ((mDirtyFlags & 64) != 0) {
            this.mboundView2.setOnClickListener(this.mCallback7);
            this.mboundView3.setOnClickListener(this.mCallback8);
            this.mboundView4.setOnClickListener(this.mCallback9);
            this.mboundView5.setOnClickListener(this.mCallback10);
            this.mboundView6.setOnClickListener(this.mCallback11);
        }
        // The view mapping crosses the bit order: alert drives mboundView2, update mboundView3,
        // system mboundView4 and view mboundView5.
        if ((mDirtyFlags & 112) != 0) {
            this.mboundView2.setVisibility(viewModelAlertButtonVisibilityGetValueViewVISIBLEViewGONE);
        }
        if ((mDirtyFlags & 98) != 0) {
            this.mboundView3.setVisibility(viewModelUpdateButtonVisibilityGetValueViewVISIBLEViewGONE);
        }
        if ((mDirtyFlags & 104) != 0) {
            this.mboundView4.setVisibility(viewModelSystemButtonVisibilityGetValueViewVISIBLEViewGONE);
        }
        if ((mDirtyFlags & 100) != 0) {
            this.mboundView5.setVisibility(viewModelViewButtonVisibilityGetValueViewVISIBLEViewGONE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        boolean viewModel = true;
        switch (sourceId) {
            case 1:
                IPushNotificationsViewModel ViewModel = this.mViewModel;
                if (ViewModel == null) {
                    viewModel = false;
                }
                if (viewModel) {
                    ViewModel.onShowAlertClick();
                    return;
                }
                return;
            case 2:
                IPushNotificationsViewModel ViewModel2 = this.mViewModel;
                if (ViewModel2 == null) {
                    viewModel = false;
                }
                if (viewModel) {
                    ViewModel2.onUpdateNowClick();
                    return;
                }
                return;
            case 3:
                IPushNotificationsViewModel ViewModel3 = this.mViewModel;
                if (ViewModel3 == null) {
                    viewModel = false;
                }
                if (viewModel) {
                    ViewModel3.onShowSystemClick();
                    return;
                }
                return;
            case 4:
                IPushNotificationsViewModel ViewModel4 = this.mViewModel;
                if (ViewModel4 == null) {
                    viewModel = false;
                }
                if (viewModel) {
                    ViewModel4.onViewClick();
                    return;
                }
                return;
            case 5:
                IPushNotificationsViewModel ViewModel5 = this.mViewModel;
                if (ViewModel5 == null) {
                    viewModel = false;
                }
                if (viewModel) {
                    ViewModel5.onDismiss();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
