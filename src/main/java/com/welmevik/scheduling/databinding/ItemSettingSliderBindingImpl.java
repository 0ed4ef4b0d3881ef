/*
 * Binds the slider setting row: it watches a SettingDetailSliderProps in local slot 0 and, on a
 * rebind, writes the seek display string with its unit into the value TextView. setProps or field
 * 0 sets bit 1, field 10 sets bit 2 and invalidateAll sets bit 4; executeBindings checks mask 7,
 * so any of them rewrites the text, while the SeekBar itself is not written in this class.
 */
package com.welmevik.scheduling.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.view.SupportMenuInflater$$ExternalSyntheticOutline0;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welmevik.scheduling.R;
import com.welmevik.scheduling.schedulemode.modes.props.SettingDetailSliderProps;

public final class ItemSettingSliderBindingImpl extends ItemSettingSliderBinding {
    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds;

    public ItemSettingSliderBindingImpl(DataBindingComponent component, View root) {
        // Three slots: root at 0, value text at 1 as a tagged binding view, and the SeekBar at 2
        // from the id table.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, sViewsWithIds));
    }

    private ItemSettingSliderBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1, (SeekBar) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.detailsSettingValue.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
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
            setProps((SettingDetailSliderProps) variable);
        }
        return variableSet;
    }

    public final void setProps(SettingDetailSliderProps props) {
        // Slot 0 is re-registered before the field is stored, so field changes on the new props
        // reach onChangeProps.
        updateRegistration(0, props);
        this.mProps = props;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeProps((SettingDetailSliderProps) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeProps(SettingDetailSliderProps props, int fieldId) {
        // Field 0 sets bit 1 and field 10 sets bit 2; any other field returns false and leaves the
        // flags alone.
        if (fieldId != 0) {
            if (fieldId != 10) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SettingDetailSliderProps props = this.mProps;
        String seekDisplayUnit = null;
        // Mask 7 covers bits 1, 2 and 4; e.g. a field-10 change gives j = 2, 2 & 7 is nonzero, and
        // the text is rebuilt from the current props.
        if ((j & 7) != 0) {
            String unit = null;
            // Null props leave display and unit null; m still receives both and its result is set
            // as the text.
            if (props != null) {
                seekDisplayUnit = props.mSeekDisplay;
                unit = props.unit;
            }
            seekDisplayUnit = SupportMenuInflater$$ExternalSyntheticOutline0.m(seekDisplayUnit, unit);
        }
        if ((j & 7) != 0) {
            TextViewBindingAdapter.setText(this.detailsSettingValue, seekDisplayUnit);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.settingSlider, 2);
    }
}
