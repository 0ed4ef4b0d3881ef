/*
 * Holds a single RecyclerView at slot 0 and binds no variables or LiveData, so its dirty flag only
 * tracks whether a pass is due. setVariable accepts any id and reports every variable as set.
 * executeBindings only clears the pending bit.
 */
package com.welmevik.appsettings.databinding;

import android.view.View;

public final class FragmentAboutAppBindingImpl extends FragmentAboutAppBinding {
    public long mDirtyFlags = (long)-1;

    public FragmentAboutAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root){
        // Binding array of one slot, the RecyclerView, with no keyed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private FragmentAboutAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindingsArgsMap){
        // 0 observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindingsArgsMap[0]
            );
        this.aboutRecyclerList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll(){
        synchronized(this) {
                // From here, hasPendingBindings returns true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings(){
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
