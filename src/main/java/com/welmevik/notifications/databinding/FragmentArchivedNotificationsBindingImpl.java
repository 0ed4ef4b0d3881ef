/*
 * Ties the layout to an INotificationsViewModel through one dirty bit. Setting the view model, or
 * a change in its LiveData, sets the bit and requests a rebind. executeBindings then clears the
 * bit, re-registers the LiveData and updates the spinner.
 */
package com.welmevik.notifications.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welmevik.consumer.R;
import com.welmevik.notifications.viewmodel.INotificationsViewModel;

/**
 * Binding of fragment_archived_notifications: the refresh spinner follows the view model's
 * showRefreshProgress.
 */
public class FragmentArchivedNotificationsBindingImpl extends FragmentArchivedNotificationsBinding {
    /**
     * The RecyclerView takes slot 1 of the mapped views, and the root SwipeRefreshLayout takes
     * slot 0.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.notificationsRecyclerView, 1);
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to the single
     * bit in use.
     */
    private long mDirtyFlags = -1L;

    public FragmentArchivedNotificationsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps two slots: bindings[0] is the root, and bindings[1] is the view found through
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentArchivedNotificationsBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 1 reserves one observed field, the LiveData registered at index 0 in
        // executeBindings.
        super(bindingComponent, root, 1, (RecyclerView) bindings[1], (SwipeRefreshLayout) bindings[0]);
        // Clears the root's layout tag after the mapper has checked it, and setRootTag then links
        // the root to this binding.
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 44 is the BR id of "viewModel"
        if (44 == variableId) {
            setViewModel((INotificationsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(INotificationsViewModel viewModel) {
        this.mViewModel = viewModel;
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Whatever field changed, the single bit is set, and returning true reports that a
            // rebind is needed.
            mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before reading, so a change that arrives during the bind sets the bit again.
            mDirtyFlags = 0;
        }
        MutableLiveData<Boolean> refreshing = mViewModel != null ? mViewModel.getShowRefreshProgress() : null;
        updateLiveDataRegistration(0, refreshing);
        // Only a stored TRUE turns the spinner on; a null view model, a null LiveData or a null
        // value all give false.
        swipeRefreshLayout.setRefreshing(refreshing != null && Boolean.TRUE.equals(refreshing.getValue()));
    }
}
