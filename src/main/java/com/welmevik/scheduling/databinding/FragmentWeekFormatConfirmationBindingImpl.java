/*
 * Binds a confirmation layout whose root holds an included button-row binding in slot 1 and two
 * text views in slots 2 and 3, and passes a button listener and two fixed labels down to that
 * child. Setters record changes as bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the instance lock and pushes only the affected values into the
 * child. Bit 0x1 tracks the listener and bit 0x2 marks a full refresh, so the labels are loaded
 * from resources only after invalidateAll, not when the listener changes.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmevik.consumer.R;

public final class FragmentWeekFormatConfirmationBindingImpl extends FragmentWeekFormatConfirmationBinding {

    /**
     * Describes one include under view index 0: the item_buttons layout goes into bindings slot 1,
     * which the constructor casts to the child binding. The 4 is the same slot count passed to
     * mapBindings.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"item_buttons"},
            new int[] {1},
            new int[] {R.layout.item_buttons});
        // Maps two view ids to bindings slots 2 and 3 so mapBindings can place the text views that
        // the super constructor receives.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362902, 2);
        sViewsWithIds.put(2131362903, 3);
    }
    // views
    @NonNull
    public final com.welmevik.scheduling.databinding.ItemButtonsBinding mboundView0;

    public FragmentWeekFormatConfirmationBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 4-slot array: slot 0 is the root ConstraintLayout,
        // slot 1 the included child binding, and slots 2 and 3 the id-mapped text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentWeekFormatConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (com.welmevik.scheduling.databinding.ItemButtonsBinding) bindings[1];
        // Registering the child as contained makes it part of this binding, which is why
        // invalidateAll, hasPendingBindings and setLifecycleOwner also forward to mboundView0.
        setContainedBinding(this.mboundView0);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Must come after mboundView0 is assigned, because invalidateAll dereferences it.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the initial all-ones value with just the full-refresh
                // bit. The listener is still pushed on the next pass because the 0x3 mask in
                // executeBindings includes 0x2.
                mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts too, for example after a child setter ran while this
        // binding's own flags are zero.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the only variable id this binding accepts; any other id returns false so the
        // caller knows the value was not consumed.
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
        // Only the flag update is synchronized. executeBindings reads mListener after clearing the
        // flags, so a listener set during a pass is picked up by the next one.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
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
            // Snapshot and clear under the lock, so a setter that runs during binding sets fresh
            // bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welmevik.scheduling.schedulemode.utils.IButtonListener listener = mListener;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxListenerButtonTextNegativeButtonText = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxListenerButtonTextPositiveButtonText = null;

        if ((dirtyFlags & 0x2L) != 0) {
                androidxDatabindingViewDataBindingSafeUnboxListenerButtonTextNegativeButtonText = getRoot().getResources().getString(R.string.cancel);
                androidxDatabindingViewDataBindingSafeUnboxListenerButtonTextPositiveButtonText = getRoot().getResources().getString(R.string.change_format);
        }
        // Mask 0x3 covers both the listener bit and the full-refresh bit, so the listener reaches
        // the child either when it changed or after invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setListener(listener);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setNegativeButtonText(androidxDatabindingViewDataBindingSafeUnboxListenerButtonTextNegativeButtonText);
            this.mboundView0.setPositiveButtonText(androidxDatabindingViewDataBindingSafeUnboxListenerButtonTextPositiveButtonText);
        }
        // Flushes the child's pending bindings now, so its buttons show the listener and texts
        // just set within this same pass.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
