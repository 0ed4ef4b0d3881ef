/*
 * Binds a TimeProps object to a row of two texts: the end time goes into endTimeTextView and the
 * end-time title into the second TextView. Setting props, directly or through setVariable with id
 * 27, records a dirty bit and asks for a rebind. executeBindings later takes a snapshot of the
 * bits, clears them and writes both strings. Because props is registered as observed slot 0, a
 * change reported on it with field id 0 also marks the row dirty through onFieldChange, so the
 * texts refresh without props being set again.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welmevik.scheduling.schedulemode.vacation.props.TimeProps;

public final class ItemEndTimeBindingImpl extends ItemEndTimeBinding {

    // Views
    public final TextView                        mboundView1;

    // Internal
    public              long                     mDirtyFlags = -1;


    public ItemEndTimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this( bindingComponent, root, mapBindings(bindingComponent, root,3, null, null));
    }
    private ItemEndTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed slots; the only slot is filled with props through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
              , (TextView) bindings[2]
              );
        endTimeTextView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        mboundView1 = (TextView) bindings[1];
        mboundView1.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit and schedules the first bind, so the views are filled once
        // even if props is never set; in that case both text setters receive null.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 27 is accepted; any other id returns false and changes nothing.
        if (27 == variableId) {
            setProps((TimeProps) variable);
        }
        else {
            variableSet = false;
            
        }
            return variableSet;
    }

    @Override
    public final void setProps(@Nullable TimeProps props) {
        // Registering in slot 0 before storing the object means a change notification from this
        // props object reaches onFieldChange.
        updateRegistration(0, props);
        this.mProps = props;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProps((TimeProps) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProps(TimeProps props, int fieldId) {
        // Only field id 0 sets the props bit and returns true; any other field id returns false
        // and requests nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during the
            // view writes leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String propsEndTime = null;
        TimeProps props = mProps;
        String propsEndTimeTitle = null;

        // 0x3 covers both the props bit and the full-refresh bit. For example, after
        // setProps(null) the flags are 0x1, 0x1 & 0x3 is nonzero, and both views receive null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (props != null) {
                    // read props.endTime
                    propsEndTime = props.endTime;
                    // read props.endTimeTitle
                    propsEndTimeTitle = props.endTimeTitle;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.endTimeTextView, propsEndTime);
            TextViewBindingAdapter.setText(this.mboundView1, propsEndTimeTitle);
        }
    }
}
