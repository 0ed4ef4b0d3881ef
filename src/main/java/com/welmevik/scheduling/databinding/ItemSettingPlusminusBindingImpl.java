/*
 * Binds the plus-minus setting row: it watches a SettingDetailPlusMinusProps in local slot 0 and,
 * on a rebind, writes a display string with its unit into the value TextView and the props value
 * into the progress bar. setProps and onChangeProps set dirty bits 1, 2 and 4, invalidateAll sets
 * bit 8, and executeBindings uses masks 13 and 11 so each view is written only when a change that
 * feeds it happened.
 */
package com.welmevik.scheduling.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.view.SupportMenuInflater$$ExternalSyntheticOutline0;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welmevik.scheduling.R;
import com.welmevik.scheduling.schedulemode.modes.props.SettingDetailPlusMinusProps;

public final class ItemSettingPlusminusBindingImpl extends ItemSettingPlusminusBinding {
    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds;

    public ItemSettingPlusminusBindingImpl(DataBindingComponent component, View root) {
        // Five slots: root at 0, progress bar at 1 and value text at 2 as tagged binding views,
        // then minus at 3 and plus at 4 from the id table.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, sViewsWithIds));
    }

    private ItemSettingPlusminusBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1, (ImageView) bindings[4], (ImageView) bindings[3], (TextView) bindings[2], (ContentLoadingProgressBar) bindings[1]);
        this.mDirtyFlags = -1L;
        this.detailsPlusMinusValue.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.progress.setTag(null);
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
        if (27 != variableId) {
            variableSet = false;
        } else {
            setProps((SettingDetailPlusMinusProps) variable);
        }
        return variableSet;
    }

    public final void setProps(SettingDetailPlusMinusProps props) {
        // Registering slot 0 before storing the props makes later field changes on this object
        // reach onFieldChange case 0.
        updateRegistration(0, props);
        this.mProps = props;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // 27 is the same id that setVariable routes to this method.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeProps((SettingDetailPlusMinusProps) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeProps(SettingDetailPlusMinusProps props, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 43) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 10) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SettingDetailPlusMinusProps props = this.mProps;
        int progress = 0;
        String plusMinusDisplayUnit = null;
        // 15 is all four bits.
        if ((j & 15) != 0) {
            if ((j & 13) != 0) {
                String unit = null;
                // With null props both strings stay null and are still passed to m, whose result
                // is written as the text.
                if (props != null) {
                    plusMinusDisplayUnit = props.mPlusMinusDisplay;
                    unit = props.unit;
                }
                plusMinusDisplayUnit = SupportMenuInflater$$ExternalSyntheticOutline0.m(plusMinusDisplayUnit, unit);
            }
            // After a props replacement, a field-43 change or a full refresh, progress takes
            // mValue; with null props it stays 0 and the bar is set to 0.
            if ((j & 11) != 0 && props != null) {
                progress = props.mValue;
            }
        }
        if ((j & 13) != 0) {
            TextViewBindingAdapter.setText(this.detailsPlusMinusValue, plusMinusDisplayUnit);
        }
        // Example: after only field 43 changes, j is 2, 2 & 13 is 0 so the text is skipped, and 2
        // & 11 is 2 so only the bar is updated.
        if ((j & 11) != 0) {
            this.progress.setProgress(progress);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.detailsMinusButton, 3);
        sViewsWithIds.put(R.id.detailsPlusButton, 4);
    }
}
