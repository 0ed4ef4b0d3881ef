/*
 * Binds one date and time menu item from a DateTimeProps. Three text views show the current date,
 * time and time zone, and two switches show the 24-hour and set-automatically settings. The date
 * and time views are enabled only when the time is not set automatically. setProps marks bit 0x1
 * and requests a rebind, and executeBindings copies the props onto the views in one pass guarded
 * by mask 0x3. Nothing is observed, so the views change only when props are set again or all
 * bindings are invalidated.
 */
package com.welmevik.devicemenusystem.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welmevik.devicemenusystem.props.DateTimeProps;

public final class ItemDateTimeBindingImpl extends ItemDateTimeBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Four views are found by resource id and placed in slots 8 to 11. Slots 0 to 7 come from
        // the layout's binding tags, with the root ConstraintLayout in 0.
        sViewsWithIds.put(2131362944, 8);
        sViewsWithIds.put(2131362181, 9);
        sViewsWithIds.put(2131362941, 10);
        sViewsWithIds.put(2131362166, 11);
    }

    public ItemDateTimeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private ItemDateTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indices do not follow the argument order, and each argument is cast by its own
        // index. A layout change that moves a view must keep these indices and casts in step.
        super(bindingComponent, root, 0
            , (DatePicker) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (NumberPicker) bindings[9]
            , (Switch) bindings[3]
            , (Switch) bindings[1]
            , (TimePicker) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            );
        // Tags are cleared here only on the tag-mapped slots 0 to 7.
        this.dateTextView.setTag(null);
        this.dateView.setTag(null);
        this.hoursSwitchButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.setAutomaticallyButton.setTag(null);
        this.timeTextView.setTag(null);
        this.timeView.setTag(null);
        this.valueTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 means props changed and 0x2 means full rebind, and mask 0x3 below
                // covers both.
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            setProps((DateTimeProps) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setProps(DateTimeProps Props) {
        this.mProps = Props;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean propsIs24Hour = false;
        boolean propsSetAutomaticallyPropsSetAutomaticallyFalseBooleanFalse = false;
        boolean propsIsSetAutomatically = false;
        // Read once into a local so the whole pass works from the same props object.
        DateTimeProps props = mProps;
        java.lang.String propsCurrentTime = null;
        java.lang.String propsCurrentDate = null;
        java.lang.String propsCurrentTimeZone = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With null props every default stands: the switches are unchecked and the texts
                // are null. Because isSetAutomatically then stays false, its negation is true and
                // the date and time views end up enabled.
                if (props != null) {
                    // read props.is24Hour
                    propsIs24Hour = props.is24Hour;
                    // read props.currentTimeZone
                    propsCurrentTimeZone = props.currentTimeZone;
                    // read props.currentTime
                    propsCurrentTime = props.currentTime;
                    // read props.isSetAutomatically
                    propsIsSetAutomatically = props.isSetAutomatically;
                    // read props.currentDate
                    propsCurrentDate = props.currentDate;
                }
            // Bits 0x4 and 0x8 record the branch taken in the local copy only and are not written
            // back to mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(propsIsSetAutomatically) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read !(props.isSetAutomatically)
                propsSetAutomaticallyPropsSetAutomaticallyFalseBooleanFalse = !(propsIsSetAutomatically);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                    // Worked case: with isSetAutomatically true the negated value is false, so
                    // dateTextView, dateView, timeTextView and timeView are disabled while
                    // setAutomaticallyButton shows checked. With false, all four views are
                    // enabled.
                    this.dateTextView.setEnabled(propsSetAutomaticallyPropsSetAutomaticallyFalseBooleanFalse);
                    TextViewBindingAdapter.setText(this.dateTextView, propsCurrentDate);
                    this.dateView.setEnabled(propsSetAutomaticallyPropsSetAutomaticallyFalseBooleanFalse);
                    // The 24-hour switch mirrors is24Hour. Both switches are rewritten on every
                    // pass, even when the values are unchanged.
                    CompoundButtonBindingAdapter.setChecked(this.hoursSwitchButton, propsIs24Hour);
                    CompoundButtonBindingAdapter.setChecked(this.setAutomaticallyButton, propsIsSetAutomatically);
                    this.timeTextView.setEnabled(propsSetAutomaticallyPropsSetAutomaticallyFalseBooleanFalse);
                    TextViewBindingAdapter.setText(this.timeTextView, propsCurrentTime);
                    this.timeView.setEnabled(propsSetAutomaticallyPropsSetAutomaticallyFalseBooleanFalse);
                    // valueTextView shows the time zone string from the props.
                    TextViewBindingAdapter.setText(this.valueTextView, propsCurrentTimeZone);
        }
    }
    /**
     * Starts with all bits set. The constructor's invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
