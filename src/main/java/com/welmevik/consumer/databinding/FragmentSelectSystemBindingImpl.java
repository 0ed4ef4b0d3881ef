/*
 * Implements the system-selection binding: it shows either the system list with its title or an
 * error message, shows a progress bar while loading, and routes the two button taps to the
 * listener. setViewModel and setListener store their value, set a dirty bit and request a rebind.
 * executeBindings then reads the bits, re-subscribes to the view model's two LiveData values and
 * writes the visibilities. LiveData changes come back through onFieldChange, which sets the
 * matching bit so the next pass refreshes only the affected views. Taps reach
 * _internalCallbackOnClick through two OnClickListener callbacks tagged with source ids.
 */
package com.welmevik.consumer.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.welmevik.consumer.generated.callback.OnClickListener;
import com.welmevik.consumer.representation.servicepartnerapproval.utils.IServicePartnerApprovalListener;
import com.welmevik.consumer.representation.servicepartnerapproval.viewmodel.IServicePartnerApprovalViewModel;

public final class FragmentSelectSystemBindingImpl extends FragmentSelectSystemBinding
        implements OnClickListener.Listener {
    // Bits: 1 error LiveData, 2 loader LiveData, 4 listener, 8 view model, 16 click listeners.
    public long mDirtyFlags;
    /**
     * Progress bar from slot 6; the base class has no field for it, so the implementation keeps it
     * here.
     */
    @NonNull
    public final ProgressBar mboundView6;
    /**
     * Source id 1, attached to positiveButton.
     */
    @NonNull
    public final OnClickListener mCallback17;
    /**
     * Source id 2, attached to declineButton.
     */
    @NonNull
    public final OnClickListener mCallback18;

    public FragmentSelectSystemBindingImpl(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // Seven slots: the root at 0 and six child views found by their binding tags, since no
        // include list or ID map is passed.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, null, null));
    }

    @Override // com.welmevik.consumer.generated.callback.OnClickListener.Listener
    public final void _internalCallbackOnClick(final int sourceId) {
        // The listener is read at tap time, so one set after binding still receives clicks; with
        // none set, the tap is ignored. Id 1 calls onPositiveClick, id 2 calls onDeclineClick, and
        // any other id does nothing.
        final IServicePartnerApprovalListener listener = this.mListener;
        if (sourceId != 1) {
            if (sourceId == 2 && listener != null) {
                listener.onDeclineClick();
            }
        } else if (listener != null) {
            listener.onPositiveClick();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        boolean loaderShown;
        int errorMessageVisibility;
        int progressVisibility;
        int systemListVisibility;
        LiveData loaderLiveData;
        LiveData systemListErrorLiveData;
        Boolean systemListErrorValue;
        boolean systemListError;
        long extraFlag;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change arriving mid-bind sets
            // a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final IServicePartnerApprovalViewModel iServicePartnerApprovalViewModel = this.mViewModel;
        // 27 covers bits 1, 2, 8 and 16, so a change of the listener alone (bit 4) skips all model
        // work.
        if ((27 & dirtyFlags) != 0) {
            // 25 is the error LiveData, the view model and the full rebind; for example, a new
            // view model sets 8, and both this branch and the loader branch run.
            if ((dirtyFlags & 25) != 0) {
                if (iServicePartnerApprovalViewModel != null) {
                    systemListErrorLiveData = iServicePartnerApprovalViewModel.getSystemListErrorVisibility();
                } else {
                    systemListErrorLiveData = null;
                }
                // The slot 0 observer moves to the current LiveData, or is dropped on null, so
                // later value changes reach onFieldChange with localFieldId 0.
                updateLiveDataRegistration(0, systemListErrorLiveData);
                if (systemListErrorLiveData != null) {
                    systemListErrorValue = (Boolean) systemListErrorLiveData.getValue();
                } else {
                    systemListErrorValue = null;
                }
                // A null model, a null LiveData and a null value all unbox to false, which means
                // no error state.
                systemListError = ViewDataBinding.safeUnbox(systemListErrorValue);
                if ((dirtyFlags & 25) != 0) {
                    if (systemListError) {
                        dirtyFlags |= 256;
                        extraFlag = 1024;
                    } else {
                        dirtyFlags |= 128;
                        extraFlag = 512;
                    }
                    dirtyFlags |= extraFlag;
                }
                // 0 and 8 are View.VISIBLE and View.GONE: an error shows the message and hides the
                // list and its title, and no error does the opposite.
                if (systemListError) {
                    errorMessageVisibility = 0;
                } else {
                    errorMessageVisibility = 8;
                }
                if (systemListError) {
                    systemListVisibility = 8;
                } else {
                    systemListVisibility = 0;
                }
            } else {
                errorMessageVisibility = 0;
                systemListVisibility = 0;
            }
            if ((dirtyFlags & 26) != 0) {
                if (iServicePartnerApprovalViewModel != null) {
                    loaderLiveData = iServicePartnerApprovalViewModel.getLoaderVisibility();
                } else {
                    loaderLiveData = null;
                }
                // Works like slot 0, but for the loader, and reports back with localFieldId 1.
                updateLiveDataRegistration(1, loaderLiveData);
                loaderShown = ViewDataBinding.safeUnbox(loaderLiveData != null ? (Boolean) loaderLiveData.getValue() : null);
                if ((dirtyFlags & 26) != 0) {
                    if (loaderShown) {
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }
                // The progress bar is VISIBLE while the loader value is true and GONE otherwise,
                // including when the value is null.
                if (loaderShown) {
                    progressVisibility = 0;
                } else {
                    progressVisibility = 8;
                }
            } else {
                progressVisibility = 0;
            }
        } else {
            errorMessageVisibility = 0;
            systemListVisibility = 0;
            progressVisibility = 0;
        }
        // Only invalidateAll sets bit 16, so the click listeners are attached once per full
        // invalidation, not on every model change.
        if ((dirtyFlags & 16) != 0) {
            this.declineButton.setOnClickListener(this.mCallback18);
            this.positiveButton.setOnClickListener(this.mCallback17);
        }
        // Each visibility write uses the same mask as its computation, so the placeholder 0 values
        // from skipped branches never reach the views.
        if ((25 & dirtyFlags) != 0) {
            this.errorMessageTextView.setVisibility(errorMessageVisibility);
            this.systemListRecyclerView.setVisibility(systemListVisibility);
            this.titleTextView.setVisibility(systemListVisibility);
        }
        if ((dirtyFlags & 26) != 0) {
            this.mboundView6.setVisibility(progressVisibility);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // 16 falls inside every mask that executeBindings checks, so this one bit forces both
            // LiveData lookups, all visibility writes and the click wiring.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
        // localFieldId 0 is the error LiveData and 1 is the loader, matching the
        // updateLiveDataRegistration slots; a LiveData observer reports a new value with field id
        // 0. Any other combination returns false and leaves the flags unchanged.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
    }

    @Override // com.welmevik.consumer.databinding.FragmentSelectSystemBinding
    public final void setListener(@Nullable final IServicePartnerApprovalListener iServicePartnerApprovalListener) {
        // Bit 4 is in no executeBindings mask; the rebind only clears it, because the listener is
        // read when a button is tapped.
        this.mListener = iServicePartnerApprovalListener;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        // 19 is the same id that setVariable routes to setListener.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Dispatches by variable id; unknown ids return false, so the caller knows the variable
        // does not belong to this layout.
        if (19 == variableId) {
            setListener((IServicePartnerApprovalListener) variable);
        } else if (44 != variableId) {
            return false;
        } else {
            setViewModel((IServicePartnerApprovalViewModel) variable);
        }
        return true;
    }

    @Override // com.welmevik.consumer.databinding.FragmentSelectSystemBinding
    public final void setViewModel(@Nullable final IServicePartnerApprovalViewModel iServicePartnerApprovalViewModel) {
        this.mViewModel = iServicePartnerApprovalViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        // 44 matches the setVariable branch for the view model.
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    private FragmentSelectSystemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Two observable slots serve the two LiveData; slots 5, 3, 4, 2 and 1 become the decline
        // button, error text, positive button, list and title.
        super(dataBindingComponent, view, 2, (MaterialButton) bindings[5], (TextView) bindings[3], (AppCompatButton) bindings[4], (RecyclerView) bindings[2], (TextView) bindings[1]);
        // -1 sets every bit; invalidateAll then narrows it to 16, which still covers every branch.
        this.mDirtyFlags = -1;
        // The layout's binding tags were only needed for mapBindings to find the views, so they
        // are cleared.
        this.declineButton.setTag(null);
        this.errorMessageTextView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ProgressBar progressBar = (ProgressBar) bindings[6];
        this.mboundView6 = progressBar;
        progressBar.setTag(null);
        this.positiveButton.setTag(null);
        this.systemListRecyclerView.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(view);
        // Both callbacks are created before invalidateAll, so the first bind finds them ready to
        // attach.
        this.mCallback17 = new OnClickListener(this, 1);
        this.mCallback18 = new OnClickListener(this, 2);
        invalidateAll();
    }
}
