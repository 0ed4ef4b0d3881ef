/*
 * Concrete binding for the time row. setProps registers the props at local field 0, marks bit 0x1
 * and schedules a rebind. A whole-object change on the props (field id 0) marks the same bit, and
 * invalidateAll sets 0x4. executeBindings copies and clears the flags under the lock, and when 0x1
 * or 0x4 is set it writes the props label into the title.
 */
package com.welmevik.consumer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welmevik.consumer.representation.tiles.tile.listeners.ITileDetailsListener;
import com.welmevik.consumer.representation.tiles.tile.props.TileDetailsTimeProps;

public final class ItemTileDetailsTimeBindingImpl extends ItemTileDetailsTimeBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The single listed id puts its view in slot 2, which the constructor passes as inputView.
        // The title is found by tag into slot 1.
        sViewsWithIds.put(2131362388, 2);
    }

    public long mDirtyFlags = -1L;

    public ItemTileDetailsTimeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ItemTileDetailsTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root and is passed as displayTimeLayout, so the root layout and that field
        // are the same view.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Clears the binding tags on the root and the title so those markers do not remain on the
        // views.
        this.displayTimeLayout.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 marks a full rebind and falls inside the 0x5 mask, so the first pass writes the
            // title.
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
        // 44: viewModel, 27: props
        if (44 == variableId) {
            setViewModel((ITileDetailsListener) variable);
        }
        else if (27 == variableId) {
            setProps((TileDetailsTimeProps) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ITileDetailsListener ViewModel) {
        this.mViewModel = ViewModel;
    }
    @Override
    public void setProps(TileDetailsTimeProps Props) {
        // Moves observation to the new props so its changes reach onFieldChange with local field
        // 0.
        updateRegistration(0, Props);
        this.mProps = Props;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProps((TileDetailsTimeProps) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProps(TileDetailsTimeProps Props, int fieldId) {
        // Only field id 0 is handled. Any other field change on the props returns false and marks
        // nothing, so the title keeps its text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }

        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot then reset, so a change during the view writes sets new bits for a later
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.String propsLabel = null;
        TileDetailsTimeProps props = mProps;

        if ((dirtyFlags & 0x5L) != 0) {
                if (props != null) {
                    // Null props leave propsLabel null, which clears the title text.
                    propsLabel = props.label;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleTextView, propsLabel);
        }
    }
}
