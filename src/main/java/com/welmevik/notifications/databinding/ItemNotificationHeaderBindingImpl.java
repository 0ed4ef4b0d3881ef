/*
 * Binds the notification list header. The root ConstraintLayout and the txEvents text view are
 * found by view id rather than by tag. No expression reads the view model, so setViewModel only
 * stores it and executeBindings only clears the dirty mask. The constructor still schedules one
 * such empty pass through invalidateAll.
 */
package com.welmevik.notifications.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmevik.consumer.R;
import com.welmevik.notifications.viewmodel.INotificationsViewModel;

public final class ItemNotificationHeaderBindingImpl extends ItemNotificationHeaderBinding {
    /**
     * Maps the txEvents view id to slot 1 of the bindings array so mapBindings can locate that
     * view by id.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txEvents, 1);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2 before any
     * pass runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;


    public ItemNotificationHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 for the root layout and 1 for txEvents.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ItemNotificationHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 44 is the BR id of "viewModel"
        if (44 == variableId) {
            setViewModel((INotificationsViewModel) variable);
        }
        else {
            // Any id other than 44 is refused with false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(INotificationsViewModel ViewModel) {
        // No dirty bit is set and no rebind is requested, because no view depends on the view
        // model.
        this.mViewModel = ViewModel;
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
}
