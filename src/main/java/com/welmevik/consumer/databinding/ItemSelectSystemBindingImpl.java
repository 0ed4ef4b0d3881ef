/*
 * Binds a SelectSystemProps to a system-selection tile. The system name goes into textView8 and
 * the serial number into textView9, and imageView3 is visible only when the props are selected.
 * setProps stores the value and sets bit 0x1, invalidateAll sets bit 0x2, and both request a
 * rebind. executeBindings takes and clears the flags and, if either bit is set, reads the props
 * and writes all three views.
 */
package com.welmevik.consumer.databinding;

import androidx.annotation.Nullable;

public final class ItemSelectSystemBindingImpl extends ItemSelectSystemBinding {

    public long mDirtyFlags = -1L;

    public ItemSelectSystemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            android.view.View root) {
        // Passing null as the id map means all four views are found by binding tags, at slots 0 to
        // 3.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding
                .mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemSelectSystemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        // Clears the layout binding tags now that the views have been mapped into fields.
        this.imageView3.setTag(null);
        android.widget.LinearLayout tile = (android.widget.LinearLayout) bindings[0];
        tile.setTag(null);
        this.textView8.setTag(null);
        this.textView9.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only id 27, the same id setProps passes to notifyPropertyChanged; any other id
        // returns false.
        if (27 == variableId) {
            setProps((com.welmevik.consumer.representation.servicepartnerapproval.SelectSystemProps) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setProps(@Nullable com.welmevik.consumer.representation.servicepartnerapproval.SelectSystemProps Props) {
        this.mProps = Props;
        synchronized (this) {
            // ORs in bit 0x1 so that a pending invalidation bit (0x2) is kept.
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
        // Takes a snapshot of the flags and clears them under the lock, so a setProps during this
        // pass schedules another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welmevik.consumer.representation.servicepartnerapproval.SelectSystemProps props = mProps;
        java.lang.String propsSerialNumber = null;
        java.lang.String propsSystemName = null;
        boolean propsIsSelected = false;
        int propsIsSelectedViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null props the defaults stand: both texts are set to null and the selection
                // is false, so imageView3 becomes GONE.
                if (props != null) {
                    // read props.serialNumber
                    propsSerialNumber = props.serialNumber;
                    // read props.isSelected
                    propsIsSelected = props.isSelected;
                    // read props.systemName
                    propsSystemName = props.systemName;
                }
            // Records the selection branch in the local copy only, 0x8 for selected and 0x4
            // otherwise.
            if ((dirtyFlags & 0x3L) != 0) {
                if (propsIsSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read props.isSelected ? View.VISIBLE : View.GONE
                propsIsSelectedViewVISIBLEViewGONE = ((propsIsSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Either bit rewrites every view, since all three depend on the same props. For example,
        // setProps alone gives 0x1, and 0x1 & 0x3 is nonzero, so all three views are updated.
        if ((dirtyFlags & 0x3L) != 0) {

            this.imageView3.setVisibility(propsIsSelectedViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView8, propsSystemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView9, propsSerialNumber);
        }
    }

}
