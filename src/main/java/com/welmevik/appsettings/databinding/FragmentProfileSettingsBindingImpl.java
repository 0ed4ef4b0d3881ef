/*
 * Holds the profile-settings screen's root RecyclerView for its fragment. It binds no variables or
 * observed fields, so a rebind pass only clears the pending flag.
 */
package com.welmevik.appsettings.databinding;

public final class FragmentProfileSettingsBindingImpl extends FragmentProfileSettingsBinding  {

    public long mDirtyFlags = -1L;

    public FragmentProfileSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // With no id map, mapBindings fills one slot from the root's binding tag. That slot is the
        // RecyclerView itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private FragmentProfileSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange has nothing to handle and returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        this.accountRecyclerList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag and marks a pending pass.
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
        // No view is written; clearing the flag is the pass's only effect.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
