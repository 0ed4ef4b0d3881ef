/*
 * Binds the add-mode layout: a text field hint, a title, and an included item_buttons layout whose
 * texts and listener are pushed from here. setListener records dirty bit 0x1 and requests a
 * rebind. invalidateAll sets bit 0x2, the full refresh. executeBindings takes and clears those
 * bits under the lock, applies only the blocks the bits select, and then runs the included
 * binding. Construction maps views into slots, clears their tags and ends with invalidateAll, so
 * the first pass sets everything.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FragmentAddModeBindingImpl extends FragmentAddModeBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five binding slots; root slot 0 includes item_buttons into slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"item_buttons"},
            new int[] {2},
            new int[] {com.welmevik.consumer.R.layout.item_buttons});
        // Views found by id only go to slots 3 and 4, which the constructor passes on.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(androidx.databinding.ktx.R.id.title, 3);
        sViewsWithIds.put(2131362489, 4);
    }
    // views
    @NonNull
    public final com.welmevik.scheduling.databinding.ItemButtonsBinding mboundView01;

    public FragmentAddModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentAddModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags mapBindings used to locate these views.
        this.label.setTag(null);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        this.mboundView01 = (com.welmevik.scheduling.databinding.ItemButtonsBinding) bindings[2];
        // Registers the included layout as a child binding of this one.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending 0x1, but 0x2 alone still reaches the listener
                // block because its mask 0x3 includes 0x2.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so it also rebinds fully.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 19 sets the listener; any other id returns false, telling the caller this layout
        // has no such variable.
        if (19 == variableId) {
            setListener((com.welmevik.scheduling.schedulemode.utils.IButtonListener) variable);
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
            // OR keeps bits already pending from other setters.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; a setter running during this pass sets fresh bits
            // and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welmevik.scheduling.schedulemode.utils.IButtonListener listener = mListener;

        // Button texts and hint come only from resources, so they are set only on a full refresh.
        if ((dirtyFlags & 0x2L) != 0) {
                // label hint and the texts of the included buttons only depend on resources
                this.label.setHint(this.label.getResources().getString(com.welmevik.consumer.R.string.mode_name));
                this.mboundView01.setNegativeButtonText(getRoot().getResources().getString(com.welmevik.consumer.R.string.cancel));
                this.mboundView01.setPositiveButtonText(getRoot().getResources().getString(com.welmevik.consumer.R.string.sign_up_button_next));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
                // Example: setListener alone gives 0x1, so only this block runs; after
                // invalidateAll, 0x2 runs both blocks.
                this.mboundView01.setListener(listener);
        }
        // Runs the child's pending bindings in this pass, after the new values were pushed to it.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
