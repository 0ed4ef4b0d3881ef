/*
 * Concrete binding for the slider row. setProps stores the props, observes its field changes and
 * marks bit 0x1. onFieldChange maps field id 0 to bit 0x1 and field id 10 to bit 0x2, and
 * invalidateAll sets 0x4. executeBindings takes and clears the flags under the lock, writes the
 * label when 0x1 or 0x4 is set, and writes the value text when any of the three bits is set. The
 * SeekBar is exposed as a field but is not written here.
 */
package com.welmevik.consumer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welmevik.consumer.representation.tiles.tile.props.TileDetailsSliderProps;

public final class ItemTileDetailsSettingBindingImpl extends ItemTileDetailsSettingBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the SeekBar is looked up by id, into slot 3. The label and value views are found by
        // binding tags, into slots 1 and 2.
        sViewsWithIds.put(com.welmevik.consumer.R.id.detailsSettingSeekBar, 3);
    }

    public long mDirtyFlags = -1L;

    public ItemTileDetailsSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ItemTileDetailsSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observable slot, which holds the props at index 0.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (SeekBar) bindings[3]
            , (TextView) bindings[2]
            );
        // Clearing the tags drops the markers that mapBindings used to find these views.
        this.detailsSettingLabel.setTag(null);
        this.detailsSettingValue.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-rebind bit. Both masks in executeBindings include it, so a full
            // rebind rewrites both texts.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 27: props
        if (27 == variableId) {
            // Passing an object that is not a TileDetailsSliderProps under id 27 throws
            // ClassCastException.
            setProps((TileDetailsSliderProps) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProps(TileDetailsSliderProps Props) {
        // Moves observation from any previous props to this one, so later field changes arrive
        // through onFieldChange with local field 0.
        updateRegistration(0, Props);
        this.mProps = Props;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that its props property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProps((TileDetailsSliderProps) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProps(TileDetailsSliderProps Props, int fieldId) {
        // Field id 0 marks the whole props dirty. Field id 10 sets only bit 0x2, which only the
        // value text's 0x7 mask reads.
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under the lock means changes that arrive during the view
            // writes set fresh bits and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringMSeekDisplayUnit = null;
        TileDetailsSliderProps props = mProps;
        java.lang.String propsMSeekDisplay = null;
        java.lang.String propsLabel = null;
        java.lang.String propsUnit = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (props != null) {
                    propsMSeekDisplay = props.mSeekDisplay;
                    propsUnit = props.unit;
                }

                // String concatenation turns null into the text "null". With null props the value
                // reads "nullnull", and with mSeekDisplay "40" and unit "%" it reads "40%".
                javaLangStringMSeekDisplayUnit = ("") + (propsMSeekDisplay) + (propsUnit);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                boolean propsJavaLangObjectNull = (props) != (null);
                // Null props give a null label, which clears the label text.
                propsLabel = ((propsJavaLangObjectNull) ? (props.label) : (null));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.detailsSettingLabel, propsLabel);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.detailsSettingValue, javaLangStringMSeekDisplayUnit);
        }
    }
}
