/*
 * Shows a giveaway status message built from a string resource and a validity date, and passes
 * taps on the cancel button to a GiveawayLabelListener. setVariable stores the date (id 42, bit
 * 0x1) or the listener (id 19, bit 0x2) and requests a rebind. executeBindings formats and sets
 * the text when bit 0x1 or the full-rebind bit 0x4 is set. The listener is read only when a tap
 * happens, so replacing it needs no view update.
 */
package com.welmevik.common.features.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmevik.common.features.generated.callback.OnClickListener;
import com.welmevik.consumer.R;

import giveaway.GiveawayLabelListener;

public final class LayoutGiveawayBindingImpl extends LayoutGiveawayBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;
    public final OnClickListener mCallback6;

    public LayoutGiveawayBindingImpl(@Nullable DataBindingComponent bindings, @NonNull View root) {
        // Three view slots: 0 is the root RelativeLayout, 1 the status text, 2 the cancel button.
        this(bindings, root, mapBindings(bindings, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutGiveawayBindingImpl(DataBindingComponent bindings, View root, Object[] bindingData) {
        super(bindings, root, 0
                , (android.widget.ImageView) bindingData[2]
                , (android.widget.TextView) bindingData[1]
        );
        this.cancelButton.setTag(null);
        this.giveawayStatusView.setTag(null);
        ((android.widget.RelativeLayout) bindingData[0]).setTag(null);
        setRootTag(root);
        // _internalCallbackOnClick never checks its id 1, since this is the only click callback.
        this.mCallback6 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks used by executeBindings (0x5 for the text, 0x4 for the
                // click listener), so one full pass sets everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (42 == variableId) {
            this.mValidityDate = (java.lang.String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(42);
            super.requestRebind();
        }
        else if (19 == variableId) {
            // Bit 0x2 is set, but no executeBindings mask includes it, because the listener is
            // read at tap time rather than bound into a view.
            this.mListener = (GiveawayLabelListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(19);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String validityDate = mValidityDate;
        java.lang.String giveawayStatusViewAndroidStringTrialPeriodValidityMessageValidityDate = null;

        // The date is passed as the format argument to the trial_period_validity_message string.
        // The resource is read through the status view's resources, and this step runs on a date
        // change (0x1) or a full rebind (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
                // read @string/trial_period_validity_message
                giveawayStatusViewAndroidStringTrialPeriodValidityMessageValidityDate = java.lang.String.format(giveawayStatusView.getResources().getString(R.string.trial_period_validity_message), validityDate);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full rebind; the callback looks up mListener afresh on each tap.
            this.cancelButton.setOnClickListener(mCallback6);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.giveawayStatusView, giveawayStatusViewAndroidStringTrialPeriodValidityMessageValidityDate);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // Read once per tap. With no listener set, the tap is dropped.
        final GiveawayLabelListener listener = mListener;
                // GiveawayLabelListener null checks

                boolean listenerNotNull = listener != null;
                if (listenerNotNull) {
                    listener.onGiveawayDismissClicked();
                }
    }
}
