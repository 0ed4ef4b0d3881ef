/*
 * Binds the swipe refresh layout's refreshing state to a VacationViewModel's LiveData. The bits
 * are 0x1 for a change of that observed LiveData, 0x2 for a new view model and 0x4 for
 * invalidateAll. Setters set a bit and request a rebind, and executeBindings consumes the bits
 * under the object lock. Each pass re-registers the LiveData as local field 0, which drops the one
 * from a previous view model.
 */
package com.welmevik.scheduling.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.welmevik.scheduling.BR;
import com.welmevik.scheduling.R;
import com.welmevik.scheduling.schedulemode.vacation.viewmodel.VacationViewModel;

/**
 * fragment_vacation (as the data binding compiler would generate it): the pull-to-refresh circle
 * shows while the view model's showRefreshProgress is true.
 */
public class FragmentVacationBindingImpl extends FragmentVacationBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 2 is the list, located by id; the constructor reads the refresh layout from slot 1
        // and the root from slot 0.
        sViewsWithIds.put(R.id.vacationRecyclerView, 2);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentVacationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, refresh layout and recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentVacationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1],
                (androidx.recyclerview.widget.RecyclerView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        // Clears the refresh layout's tag, as the line above does for the root.
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // Forces the first pass, which sets refreshing to false until a view model holding true is
        // bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((VacationViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable VacationViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a change of the whole LiveData at index 0 counts.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VacationViewModel viewModel = mViewModel;
        // Any of the three bits selects the block, including the initial 0x4.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<Boolean> refreshing = viewModel != null ? viewModel.getShowRefreshProgress() : null;
            updateLiveDataRegistration(0, refreshing);
            // A null view model, LiveData or value all give setRefreshing(false).
            this.swipeRefreshLayout.setRefreshing(safeUnbox(refreshing != null ? refreshing.getValue() : null));
        }
    }
}
