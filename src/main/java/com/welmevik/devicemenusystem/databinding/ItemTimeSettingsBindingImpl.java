/*
 * Binds a TimeSettingsProps object to two TextViews under a ConstraintLayout root: text goes to
 * textView6 and timeFormatted to valueTextView. The TimePicker is only handed to the superclass
 * and never set here. setProps or setVariable(27) stores the props, sets dirty bit 1 and requests
 * a rebind; invalidateAll sets bit 2. executeBindings clears the flags under the lock and writes
 * both strings when either bit is set.
 */
package com.welmevik.devicemenusystem.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welmevik.devicemenusystem.props.TimeSettingsProps;

public final class ItemTimeSettingsBindingImpl extends ItemTimeSettingsBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The one id-mapped view lands in slot 3, which the constructor casts to the TimePicker.
        sparseIntArray.put(2131362941, 3);
    }

    public ItemTimeSettingsBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, sViewsWithIds));
    }

    @Override
    public final void executeBindings() {
        String text;
        String timeFormatted;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TimeSettingsProps timeSettingsProps = this.mProps;
        // Null props clear both TextViews to null rather than leaving an old time on screen.
        if ((dirtyFlags & 3) == 0 || timeSettingsProps == null) {
            text = null;
            timeFormatted = null;
        } else {
            text = timeSettingsProps.text;
            timeFormatted = timeSettingsProps.timeFormatted;
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.textView6, text);
            TextViewBindingAdapter.setText(this.valueTextView, timeFormatted);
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
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setProps(TimeSettingsProps timeSettingsProps) {
        this.mProps = timeSettingsProps;
        synchronized (this) {
            // OR keeps bit 2 if invalidateAll ran earlier, so the mask 3 in executeBindings still
            // sees a pending change.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Ids other than 27 return false and leave mProps untouched.
        if (27 != variableId) {
            return false;
        }
        setProps((TimeSettingsProps) variable);
        return true;
    }

    private ItemTimeSettingsBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (ConstraintLayout) bindings[0], (TextView) bindings[1], (TimePicker) bindings[3], (TextView) bindings[2]);
        // All bits are set here; invalidateAll immediately replaces this with 2, which still
        // counts as pending.
        this.mDirtyFlags = -1;
        this.rootLayout.setTag(null);
        this.textView6.setTag(null);
        this.valueTextView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
