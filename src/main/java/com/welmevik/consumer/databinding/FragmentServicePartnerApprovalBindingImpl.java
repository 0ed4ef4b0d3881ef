/*
 * Binds the service-partner approval screen to a view model and a click listener. View-model
 * LiveData values drive the visibility of the error text, progress bar, action buttons, policy
 * link and message, as well as the positive button's label and the message text. Each LiveData
 * source and each settable variable owns one bit in mDirtyFlags: onFieldChange and the setters set
 * bits under the object lock, and executeBindings takes and clears the flags, then refreshes only
 * the views whose mask overlaps them. Three click callbacks route back through
 * _internalCallbackOnClick by source id, either to the listener or to the view model.
 */
package com.welmevik.consumer.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welmevik.consumer.R;
import com.welmevik.consumer.generated.callback.OnClickListener;
import com.welmevik.consumer.representation.servicepartnerapproval.SelectSystemProps;
import com.welmevik.consumer.representation.servicepartnerapproval.utils.IServicePartnerApprovalListener;
import com.welmevik.consumer.representation.servicepartnerapproval.viewmodel.IServicePartnerApprovalViewModel;

import invitation.InvitationProps;

public final class FragmentServicePartnerApprovalBindingImpl extends FragmentServicePartnerApprovalBinding implements OnClickListener.Listener {
    /**
     * Bit layout: 1 is error visibility, 2 loader visibility, 4 selected system, 8 invitation, 16
     * listener, 32 view model and 64 full rebind; the higher bits that executeBindings ORs in stay
     * in its local copy and are never written back here.
     */
    public       long            mDirtyFlags;
    /**
     * Progress bar at binding index 8, shown while the loader LiveData holds true.
     */
    public final ProgressBar     mboundView8;
    /**
     * These three callbacks carry source ids 3, 1 and 2 (decline, policy link, positive); they are
     * created in the private constructor and attached on a full rebind.
     */
    public final OnClickListener mCallback15;
    public final OnClickListener mCallback13;
    public final OnClickListener mCallback14;

    public FragmentServicePartnerApprovalBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects nine views at indices 0 to 8, and the private constructor casts
        // each one to its widget type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, null));
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // Source ids match the callbacks built in the constructor: 1 is the policy link, 2 the
        // positive button and 3 the decline button, and any other id does nothing. A null listener
        // or view model turns the click into a no-op, and both are read when the click fires, so
        // replacing them needs no rebind.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    IServicePartnerApprovalListener listener = this.mListener;
                    if ((listener != null ? 1 : 0) != 0) {
                        listener.onDeclineClick();
                    }
                }
            } else {
                IServicePartnerApprovalListener listener = this.mListener;
                if ((listener != null ? 1 : 0) != 0) {
                    listener.onPositiveClick();
                }
            }
        } else {
            IServicePartnerApprovalViewModel viewModel = this.mViewModel;
            if ((viewModel != null ? 1 : 0) != 0) {
                viewModel.onPrivacyPolicyClicked();
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the same lock the setters use, so a bit set while
        // views are being updated is kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        IServicePartnerApprovalViewModel viewModel = this.mViewModel;
        String messageText = null;
        int errorMessageVisibility;
        int loaderVisibilityValue;
        int policyVisibility;
        String positiveText;
        int actionsVisibility;
        int messageVisibility;
        // 111 covers every bit except the listener's 16, so a change to the listener alone skips
        // all data reads. With the flags at 64 after invalidateAll, every branch below runs.
        if ((dirtyFlags & 111) != 0) {
            // 97 = 64 | 32 | 1, so this branch runs on a full rebind, a new view model or an error
            // LiveData change.
            long errorFlags = dirtyFlags & 97;
            messageVisibility = 8;
            if (errorFlags != 0) {
                LiveData errorVisibility = viewModel != null ? viewModel.getErrorVisibility() : null;
                // Slot 0 ties this LiveData to localFieldId 0 in onFieldChange, which sets bit 1;
                // registering again each pass replaces whatever source the slot held before.
                updateLiveDataRegistration(0, errorVisibility);
                // safeUnbox turns a null LiveData or null value into false, so with no view model
                // the error text is hidden and the actions are shown.
                boolean showError = ViewDataBinding.safeUnbox(errorVisibility != null ? (Boolean) errorVisibility.getValue() : null);
                if (errorFlags != 0) {
                    long extraFlags;
                    if (showError) {
                        dirtyFlags |= 256;
                        extraFlags = 262144;
                    } else {
                        dirtyFlags |= 128;
                        extraFlags = 131072;
                    }
                    dirtyFlags = dirtyFlags | extraFlags;
                }
                // Error and actions exclude each other: true gives the actions GONE (8) and the
                // error VISIBLE (0), and false gives the reverse.
                actionsVisibility = showError ? 8 : 0;
                errorMessageVisibility = showError ? 0 : 8;
            } else {
                // These zeros are never applied, because the views that use them are updated only
                // when the 97 mask matches, which is exactly when the branch above ran.
                actionsVisibility = 0;
                errorMessageVisibility = 0;
            }
            // 98 = 64 | 32 | 2; the progress bar becomes VISIBLE for true and GONE for false or
            // null.
            long loaderFlags = dirtyFlags & 98;
            if (loaderFlags != 0) {
                LiveData loaderVisibility = viewModel != null ? viewModel.getLoaderVisibility() : null;
                updateLiveDataRegistration(1, loaderVisibility);
                boolean showLoader = ViewDataBinding.safeUnbox(loaderVisibility != null ? (Boolean) loaderVisibility.getValue() : null);
                if (loaderFlags != 0) {
                    dirtyFlags = showLoader ? dirtyFlags | 4096 : dirtyFlags | 2048;
                }
                loaderVisibilityValue = showLoader ? 0 : 8;
            } else {
                loaderVisibilityValue = 0;
            }
            // 100 = 64 | 32 | 4. A null selected system, or no view model, counts as none: the
            // policy link and text are hidden, the message is shown and the button takes the
            // next-step label. A non-null system shows the policy, hides the message and uses the
            // accept label.
            long systemFlags = dirtyFlags & 100;
            if (systemFlags != 0) {
                LiveData selectedSystem = viewModel != null ? viewModel.getSelectedSystem() : null;
                updateLiveDataRegistration(2, selectedSystem);
                boolean noSystem = (selectedSystem != null ? (SelectSystemProps) selectedSystem.getValue() : null) == null;
                if (systemFlags != 0) {
                    dirtyFlags = noSystem ? dirtyFlags | 17408 | 65536 : dirtyFlags | 8704 | 32768;
                }
                policyVisibility = noSystem ? 8 : 0;
                TextView textView = this.positiveButton;
                positiveText = textView.getResources().getString(noSystem ? R.string.sign_up_button_next : R.string.accept);
                if (noSystem) {
                    messageVisibility = 0;
                }
            } else {
                positiveText = null;
                policyVisibility = 0;
                messageVisibility = 0;
            }
            // 104 = 64 | 32 | 8; the invitation's partner name fills the approval title format,
            // and a missing invitation or view model passes null as the format argument.
            if ((dirtyFlags & 104) != 0) {
                LiveData invitation = viewModel != null ? viewModel.getInvitation() : null;
                updateLiveDataRegistration(3, invitation);
                InvitationProps invitationProps = invitation != null ? (InvitationProps) invitation.getValue() : null;
                if (invitationProps != null) {
                    messageText = invitationProps.servicePartnerName;
                }
                TextView textView2 = this.messageTextView;
                messageText = String.format(textView2.getResources().getString(R.string.service_partner_approval_title), messageText);
            }
        } else {
            messageVisibility = 0;
            errorMessageVisibility = 0;
            loaderVisibilityValue = 0;
            policyVisibility = 0;
            actionsVisibility = 0;
            messageText = null;
            positiveText = null;
        }
        // Only a full rebind (bit 64) attaches the click callbacks, and they stay attached through
        // later partial passes.
        if ((dirtyFlags & 64) != 0) {
            this.declineButton.setOnClickListener(this.mCallback15);
            this.linkTextView.setOnClickListener(this.mCallback13);
            this.positiveButton.setOnClickListener(this.mCallback14);
        }
        // Each apply block tests the same mask as the branch that computed its values, so a view
        // only receives values worked out in this pass.
        if ((dirtyFlags & 97) != 0) {
            this.declineButton.setVisibility(actionsVisibility);
            this.errorMessageTextView.setVisibility(errorMessageVisibility);
            this.positiveButton.setVisibility(actionsVisibility);
            this.textLayout.setVisibility(actionsVisibility);
        }
        if ((dirtyFlags & 100) != 0) {
            this.linkTextView.setVisibility(policyVisibility);
            this.messageTextView.setVisibility(messageVisibility);
            TextViewBindingAdapter.setText(this.positiveButton, positiveText);
            this.privacyTextView.setVisibility(policyVisibility);
        }
        if ((dirtyFlags & 98) != 0) {
            this.mboundView8.setVisibility(loaderVisibilityValue);
        }
        if ((dirtyFlags & 104) != 0) {
            TextViewBindingAdapter.setText(this.messageTextView, messageText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the listener's, even though that bit
            // changes no view.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This replaces the bits instead of ORing into them, which also drops the
            // constructor's starting -1; 64 alone meets every mask in executeBindings.
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration (0 error, 1 loader, 2
        // selected system, 3 invitation). Only fieldId 0 marks the slot dirty, and returning true
        // tells the base class to schedule a rebind.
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
        if (localFieldId == 1) {
            MutableLiveData liveData2 = (MutableLiveData) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        if (localFieldId != 2) {
            if (localFieldId != 3) {
                return false;
            }
            LiveData liveData3 = (LiveData) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        LiveData liveData4 = (LiveData) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public final void setListener(IServicePartnerApprovalListener listener) {
        // Bit 16 is outside every executeBindings mask, so this rebind changes no view; clicks
        // pick up the new listener when they fire.
        this.mListener = listener;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 19 sets the listener and 44 sets the view model; any other id returns false, and a
        // value of the wrong type fails the cast.
        if (19 == variableId) {
            setListener((IServicePartnerApprovalListener) variable);
            return true;
        }
        if (44 != variableId) {
            return false;
        }
        setViewModel((IServicePartnerApprovalViewModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(IServicePartnerApprovalViewModel viewModel) {
        // Bit 32 is in every data mask, so a new view model makes the next pass reread and
        // re-register all four LiveData sources.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    private FragmentServicePartnerApprovalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData slots used by updateLiveDataRegistration; the remaining
        // binding indices go to the base class's view fields.
        super(bindingComponent, root, 4, (AppCompatButton) bindings[6], (TextView) bindings[7], (TextView) bindings[4], (TextView) bindings[2], (AppCompatButton) bindings[5], (TextView) bindings[3], (LinearLayout) bindings[1]);
        // Starts with every bit set; invalidateAll at the end overwrites this with 64.
        this.mDirtyFlags = -1;
        // Clears the tags that mapBindings used to find each view.
        this.declineButton.setTag(null);
        this.errorMessageTextView.setTag(null);
        this.linkTextView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        ProgressBar progressBar = (ProgressBar) bindings[8];
        this.mboundView8 = progressBar;
        progressBar.setTag(null);
        this.messageTextView.setTag(null);
        this.positiveButton.setTag(null);
        this.privacyTextView.setTag(null);
        this.textLayout.setTag(null);
        setRootTag(root);
        // The source ids given here are the ones _internalCallbackOnClick dispatches on.
        this.mCallback15 = new OnClickListener(this, 3);
        this.mCallback13 = new OnClickListener(this, 1);
        this.mCallback14 = new OnClickListener(this, 2);
        // Schedules the first full pass, which binds every view and attaches the callbacks.
        invalidateAll();
    }
}
