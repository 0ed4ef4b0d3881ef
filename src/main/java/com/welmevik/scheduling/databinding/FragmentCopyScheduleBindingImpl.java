/*
 * Binds the copy-schedule screen: a heading built from a string resource plus the selected format,
 * and an included item_buttons layout given a listener and Cancel/Copy texts. setListener sets
 * dirty bit 0x2 and setSelectedFormat sets 0x4; invalidateAll sets 0x8 for a full refresh. Each
 * setter requests a rebind, and executeBindings snapshots and clears the bits, updating only what
 * each bit feeds before running the included binding. The included binding is also observed as
 * local field 0, so a change it reports marks bit 0x1.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FragmentCopyScheduleBindingImpl extends FragmentCopyScheduleBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots; root slot 0 includes item_buttons into slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"item_buttons"},
            new int[] {2},
            new int[] {com.welmevik.consumer.R.layout.item_buttons});
        // Id-only views fill slots 3, 4 and 5; slot 5 is the RecyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362904, 3);
        sViewsWithIds.put(2131362916, 4);
        sViewsWithIds.put(2131362666, 5);
    }

    public FragmentCopyScheduleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCopyScheduleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the included layoutActionItems binding.
        super(bindingComponent, root, 1
            , (com.welmevik.scheduling.databinding.ItemButtonsBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Registers the included binding as a child, so it receives the lifecycle owner and
        // rebinds with this one.
        setContainedBinding(this.layoutActionItems);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.textViewCopyFrom.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 alone runs every block, since masks 0xc, 0xa and 0x8 all contain it.
                mDirtyFlags = 0x8L;
        }
        layoutActionItems.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutActionItems.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 19 is the listener and id 30 the selected format; other ids return false.
        if (19 == variableId) {
            setListener((com.welmevik.scheduling.schedulemode.utils.IButtonListener) variable);
        }
        else if (30 == variableId) {
            setSelectedFormat((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setListener(@Nullable com.welmevik.scheduling.schedulemode.utils.IButtonListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // OR keeps other pending bits such as a format change.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public final void setSelectedFormat(@Nullable java.lang.String SelectedFormat) {
        this.mSelectedFormat = SelectedFormat;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutActionItems.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only observed field; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutActionItems((com.welmevik.scheduling.databinding.ItemButtonsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutActionItems(com.welmevik.scheduling.databinding.ItemButtonsBinding LayoutActionItems, int fieldId) {
        // Only field id 0 from the child marks bit 0x1. That bit matches none of the masks in
        // executeBindings, so it leads only to executeBindingsOn for the child.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals are read once so every block in this pass uses the same values.
        com.welmevik.scheduling.schedulemode.utils.IButtonListener listener = mListener;
        java.lang.String selectedFormat = mSelectedFormat;
        java.lang.String textViewCopyFromText = null;

        // Mask 0xc is a format change or full refresh. Example: a format of "CSV" gives the copy
        // string, a space, then "CSV". A null format appends the text "null" by Java string
        // concatenation.
        if ((dirtyFlags & 0xcL) != 0) {
                // read textViewCopyFrom.getResources().getString(com.welmevik.consumer.R.string.copy) + " " + selectedFormat
                textViewCopyFromText = ((this.textViewCopyFrom.getResources().getString(com.welmevik.consumer.R.string.copy)) + (" ")) + (selectedFormat);
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {
                // Mask 0xa: a new listener or a full refresh.
                this.layoutActionItems.setListener(listener);
        }
        if ((dirtyFlags & 0x8L) != 0) {
                    // Button texts depend only on resources, so they are set only on a full
                    // refresh.
                    this.layoutActionItems.setNegativeButtonText(getRoot().getResources().getString(com.welmevik.consumer.R.string.cancel));
                    this.layoutActionItems.setPositiveButtonText(getRoot().getResources().getString(com.welmevik.consumer.R.string.copy));
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // Same condition as the computation above, so the text is never set while still
                // null from its default.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewCopyFrom, textViewCopyFromText);
        }
        // Runs the child's pending bindings after its listener and texts were set.
        executeBindingsOn(layoutActionItems);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutActionItems
        flag 1 (0x2L): listener
        flag 2 (0x4L): selectedFormat
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
