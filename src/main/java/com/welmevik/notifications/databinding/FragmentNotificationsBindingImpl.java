/*
 * Binds the pager adapter and the visibility of the tab row. One dirty bit covers everything:
 * setting either variable, or a change in the observed tabLayoutVisibility, sets it and requests a
 * rebind. executeBindings then clears the bit and redoes the whole pass.
 */
package com.welmevik.notifications.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.welmevik.consumer.R;
import com.welmevik.notifications.viewmodel.INotificationsViewModel;

/**
 * Binding of fragment_notifications: the pager shows the adapter's tabs, and the tab row follows
 * the view model's tabLayoutVisibility.
 */
public class FragmentNotificationsBindingImpl extends FragmentNotificationsBinding {
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
    }

    /**
     * Starting at -1 marks everything dirty until the constructor's invalidateAll narrows it to
     * bit 0.
     */
    private long mDirtyFlags = -1L;

    public FragmentNotificationsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentNotificationsBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // One local field: the tabLayoutVisibility LiveData, registered at id 0.
        super(bindingComponent, root, 1, (TabLayout) bindings[1], (ViewPager) bindings[2]);
        ((View) bindings[0]).setTag(null);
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
        // 1 is the BR id of "adapter", 44 that of "viewModel"
        if (1 == variableId) {
            setAdapter((PagerAdapter) variable);
        } else if (44 == variableId) {
            setViewModel((INotificationsViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        this.mAdapter = adapter;
        invalidateAll();
    }

    @Override
    public void setViewModel(INotificationsViewModel viewModel) {
        this.mViewModel = viewModel;
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Whichever field changed, the same single bit is set.
            mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        MutableLiveData<Boolean> tabsVisible = mViewModel != null ? mViewModel.getTabLayoutVisibility() : null;
        // Registers the LiveData at local id 0, or drops the old registration when there is no
        // view model, so a later view model's LiveData replaces the earlier one.
        updateLiveDataRegistration(0, tabsVisible);
        // Compares by identity, so a rebind caused only by a visibility change neither resets the
        // pager nor rebuilds the tabs; setupWithViewPager creates the tabs from the adapter.
        if (viewPager.getAdapter() != mAdapter) {
            viewPager.setAdapter(mAdapter);
            tabLayout.setupWithViewPager(viewPager);
        }
        // Null means shown here, and only a stored false hides the row. Example: with no view
        // model, or with a value of null or true, the row is VISIBLE.
        boolean hidden = tabsVisible != null && Boolean.FALSE.equals(tabsVisible.getValue());
        tabLayout.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }
}
