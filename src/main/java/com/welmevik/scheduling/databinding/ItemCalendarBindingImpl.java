/*
 * Binds a calendar item (a MaterialCalendarView, a vacation-name input, a switch and a text view)
 * and toggles two LinearLayout sections from two nullable Boolean variables. setIsNamedVacation
 * and setIsEnableVacation each store their value, set bit 0x1 or 0x2 and request a rebind.
 * executeBindings snapshots and clears the bits and converts each Boolean with safeUnbox. It then
 * shows the matching section as VISIBLE or GONE. The full-refresh bit 0x4 applies both
 * visibilities and also sets the name field's hint from a string resource.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmevik.consumer.R;

public final class ItemCalendarBindingImpl extends ItemCalendarBinding {

    /**
     * Four views are found by id into slots 4 to 7. Slots 1 to 3 are bound views found by
     * mapBindings, and slot 0 is the root.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131363013, 4);
        sViewsWithIds.put(2131362088, 5);
        sViewsWithIds.put(2131363018, 6);
        sViewsWithIds.put(2131363017, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.LinearLayout mboundView3;

    public ItemCalendarBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots in all, and the constructor reads every one of them, either as a base-class
        // field or as a local section.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ItemCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.prolificinteractive.materialcalendarview.MaterialCalendarView) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // mboundView1 is shown when isNamedVacation is true, and mboundView3 when isEnableVacation
        // is true. Each is GONE when its flag is false or null.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.vacationNameEditText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4. The 0x5 and 0x6 masks both include it, so the first pass
                // applies both visibilities and the hint.
                mDirtyFlags = 0x4L;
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
        // Ids 16 and 14 select the two Boolean variables. A non-Boolean value fails the cast with
        // ClassCastException, and any other id returns false.
        if (16 == variableId) {
            setIsNamedVacation((java.lang.Boolean) variable);
        }
        else if (14 == variableId) {
            setIsEnableVacation((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setIsNamedVacation(@Nullable java.lang.Boolean IsNamedVacation) {
        this.mIsNamedVacation = IsNamedVacation;
        synchronized(this) {
            // Bit 0x1 is tested only by mask 0x5, so changing this flag touches mboundView1 and
            // leaves the other section and the hint alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public final void setIsEnableVacation(@Nullable java.lang.Boolean IsEnableVacation) {
        this.mIsEnableVacation = IsEnableVacation;
        synchronized(this) {
            // Bit 0x2 is tested only by mask 0x6 and drives mboundView3 alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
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
            // Taking and zeroing the flags under the lock means a setter that runs during this
            // pass leaves its bit set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNamedVacation = mIsNamedVacation;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsNamedVacation = false;
        int androidxDatabindingViewDataBindingSafeUnboxIsNamedVacationViewVISIBLEViewGONE = 0;
        java.lang.Boolean isEnableVacation = mIsEnableVacation;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsEnableVacation = false;
        int androidxDatabindingViewDataBindingSafeUnboxIsEnableVacationViewVISIBLEViewGONE = 0;

        // Example: after setIsNamedVacation(null) the flags are 0x1. Then 0x1 & 0x5 is non-zero,
        // safeUnbox(null) yields false, and the section becomes GONE. Because 0x1 & 0x6 is zero,
        // the second block and the hint are skipped.
        if ((dirtyFlags & 0x5L) != 0) {


            // read androidx.databinding.ViewDataBinding.safeUnbox(isNamedVacation)
            androidxDatabindingViewDataBindingSafeUnboxIsNamedVacation = androidx.databinding.ViewDataBinding.safeUnbox(isNamedVacation);
            if((dirtyFlags & 0x5L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsNamedVacation) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isNamedVacation) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxIsNamedVacationViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsNamedVacation) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {


            // read androidx.databinding.ViewDataBinding.safeUnbox(isEnableVacation)
            androidxDatabindingViewDataBindingSafeUnboxIsEnableVacation = androidx.databinding.ViewDataBinding.safeUnbox(isEnableVacation);
            if((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsEnableVacation) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isEnableVacation) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxIsEnableVacationViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsEnableVacation) ? (View.VISIBLE) : (View.GONE));
        }
        // Each visibility write uses the same mask as the computation that fills its local. The
        // local defaults to 0, which equals View.VISIBLE, so it is written only after a real
        // computation.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsNamedVacationViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsEnableVacationViewVISIBLEViewGONE);
        }
        // The hint depends on no variable, so it is set only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {
            // applies the vacation title hint to the name field
            this.vacationNameEditText.setHint(this.vacationNameEditText.getResources().getString(R.string.vacation_title_hint));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isNamedVacation
        flag 1 (0x2L): isEnableVacation
        flag 2 (0x4L): null
        flag 3 (0x8L): androidx.databinding.ViewDataBinding.safeUnbox(isNamedVacation) ? View.VISIBLE : View.GONE
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(isNamedVacation) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(isEnableVacation) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(isEnableVacation) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
