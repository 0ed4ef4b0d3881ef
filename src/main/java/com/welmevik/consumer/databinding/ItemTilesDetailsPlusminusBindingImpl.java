/*
 * Writes a TileDetailsPlusMinusProps into the plus/minus row: the label text, and a value text
 * that joins the display string and the unit. setProps registers the props as observable local
 * field 0 and sets bit 0x1. onFieldChange maps a whole-object change to 0x1 and field id 10 to
 * 0x2, and invalidateAll sets 0x4. executeBindings takes and clears the flags under the instance
 * lock. It rebuilds the value text for any of the three bits, and the label only for 0x1 or 0x4.
 */
package com.welmevik.consumer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welmevik.consumer.R;
import com.welmevik.consumer.representation.tiles.tile.props.TileDetailsPlusMinusProps;

public final class ItemTilesDetailsPlusminusBindingImpl extends ItemTilesDetailsPlusminusBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bit 0x1 means the props were replaced or changed as a whole, 0x2 that field 10 changed and
     * 0x4 a full refresh.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_minus, 3);
        sViewsWithIds.put(R.id.progress, 4);
        sViewsWithIds.put(R.id.button_add, 5);
    }

    public ItemTilesDetailsPlusminusBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root, the label, the value and the three listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemTilesDetailsPlusminusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the label and slot 2 the value; slots 3 to 5 are the minus button, the
        // progress bar and the plus button.
        super(bindingComponent, root, 1, (ImageView) bindings[5],
                (ImageView) bindings[3], (TextView) bindings[2],
                (TextView) bindings[1], (ContentLoadingProgressBar) bindings[4]);
        detailsPlusMinusValue.setTag(null);
        detailsSettingLabel.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 27 is the only accepted id; any other returns false.
        if (27 == variableId) {
            setProps((TileDetailsPlusMinusProps) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setProps(@Nullable TileDetailsPlusMinusProps Props) {
        // Rebinding slot 0 to the new props means changes from the previous props no longer reach
        // onChangeProps.
        updateRegistration(0, Props);
        this.mProps = Props;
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
                return onChangeProps((TileDetailsPlusMinusProps) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProps(TileDetailsPlusMinusProps Props, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tileDetailsPlusMinusPropsMPlusMinusDisplay = null;
        java.lang.String plusMinusValueWithUnit = null;
        java.lang.String tileDetailsPlusMinusPropsUnit = null;
        java.lang.String tileDetailsPlusMinusPropsLabel = null;
        TileDetailsPlusMinusProps props = mProps;

        // Example: a display string "21" and unit "°C" give "21°C", because the two are joined
        // with no separator.
        if ((dirtyFlags & 0x7L) != 0) {



                if (props != null) {
                    // read Props.mPlusMinusDisplay
                    tileDetailsPlusMinusPropsMPlusMinusDisplay = props.mPlusMinusDisplay;
                    // read Props.unit
                    tileDetailsPlusMinusPropsUnit = props.unit;
                }


                // read Props.mPlusMinusDisplay + Props.unit
                plusMinusValueWithUnit = tileDetailsPlusMinusPropsMPlusMinusDisplay + tileDetailsPlusMinusPropsUnit;
        }
        // 0x5 covers a replaced props and a full refresh; a field-10 change alone (0x2) leaves the
        // label untouched.
        if ((dirtyFlags & 0x5L) != 0) {



                if (props != null) {
                    // read Props.label
                    tileDetailsPlusMinusPropsLabel = props.label;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.detailsPlusMinusValue, plusMinusValueWithUnit);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.detailsSettingLabel, tileDetailsPlusMinusPropsLabel);
        }
    }
}
