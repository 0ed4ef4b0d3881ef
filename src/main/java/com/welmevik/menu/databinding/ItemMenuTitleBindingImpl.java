/*
 * Shows the text of a CommonTextProps in a TextView inside a RelativeLayout root, which the parent
 * receives as menuCellLayout. setProps or setVariable stores the props and sets dirty bit 1, and
 * invalidateAll sets bit 2. executeBindings copies the text into the TextView whenever either bit
 * is pending, reading and clearing the flags under the object's lock.
 */
package com.welmevik.menu.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import props.CommonTextProps;

public final class ItemMenuTitleBindingImpl extends ItemMenuTitleBinding {
    /**
     * -1 sets every bit, so hasPendingBindings is true until the constructor's invalidateAll
     * narrows the flags to 2.
     */
    public long mDirtyFlags = -1;
    public final TextView mboundView1;

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CommonTextProps commonTextProps = this.mProps;
        String str2 = null;
        // After setProps alone the flags are 1, and 1 & 3 = 1 enables the update. Null props write
        // null text.
        long j2 = j & 3;
        if (j2 != 0 && commonTextProps != null) {
            str2 = commonTextProps.text;
        }
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, str2);
        }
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
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void setProps(CommonTextProps commonTextProps) {
        this.mProps = commonTextProps;
        synchronized (this) {
            // OR keeps bit 2, so both pending reasons survive until executeBindings clears the
            // word.
            this.mDirtyFlags |= 1;
        }
        // Uses the same id that setVariable accepts, so property observers and setVariable callers
        // refer to one variable.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        if (27 != i) {
            return false;
        }
        setProps((CommonTextProps) obj);
        return true;
    }

    public ItemMenuTitleBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, null));
    }

    private ItemMenuTitleBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 0 is the root RelativeLayout. The parent stores it as menuCellLayout, whose tag is
        // cleared just below.
        super(dataBindingComponent, view, 0, (RelativeLayout) objArr[0]);
        TextView textView = (TextView) objArr[1];
        this.mboundView1 = textView;
        textView.setTag(null);
        this.menuCellLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
