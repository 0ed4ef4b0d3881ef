/*
 * Holds the notification-preference list view for its fragment. It binds no variables and observes
 * no fields, so its dirty flag only tracks whether a rebind pass is still pending.
 */
package com.welmevik.appsettings.databinding;

import com.welmevik.consumer.R;

public final class FragmentNotificationsPreferenceBindingImpl extends FragmentNotificationsPreferenceBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The list's id fills slot 1 of the two-slot array from mapBindings, and slot 0 is the
        // root LinearLayout.
        sViewsWithIds.put(R.id.notification_preference_rv, 1);
    }

    public long mDirtyFlags = -1L;

    public FragmentNotificationsPreferenceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private FragmentNotificationsPreferenceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Zero observed local fields, so nothing reaches onFieldChange and it returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with bit 0, the only flag, and schedules a rebind.
                mDirtyFlags = 0x1L;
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

    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public final void executeBindings() {
        // Writes to no view; resetting the flag to 0 makes hasPendingBindings return false after
        // each pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
