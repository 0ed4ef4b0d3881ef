/*
 * Wires the listener and the VacationViewModel into the included buttons row and fills the row's
 * texts. There are four dirty bits: 0x1 when the edit-mode LiveData changes, 0x2 for a new
 * listener, 0x4 for a new view model and 0x8 for invalidateAll. executeBindings applies each value
 * only when one of its bits is set, then runs the child's pending bindings in the same pass.
 * Invalidation, pending checks and the lifecycle owner are passed on to the child so the two
 * bindings stay in step.
 */
package com.welmevik.scheduling.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.welmevik.scheduling.BR;
import com.welmevik.scheduling.R;
import com.welmevik.scheduling.schedulemode.utils.IButtonListener;
import com.welmevik.scheduling.schedulemode.vacation.viewmodel.VacationViewModel;

/**
 * fragment_vacation_create_edit (as the data binding compiler would generate it): the calendar
 * list and the included buttons, next and cancel (delete while a vacation is edited), which report
 * to the listener.
 */
public class FragmentVacationCreateEditBindingImpl extends FragmentVacationCreateEditBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(3);
        // The root at index 0 includes item_buttons into slot 1 with that layout resource; three
        // slots in all.
        sIncludes.setIncludes(0, new String[] {"item_buttons"}, new int[] {1}, new int[] {R.layout.item_buttons});
        sViewsWithIds = new SparseIntArray();
        // The recycler view is found by id into slot 2.
        sViewsWithIds.put(R.id.vacationCreateEditRecyclerView, 2);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentVacationCreateEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentVacationCreateEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (ItemButtonsBinding) bindings[1],
                (androidx.recyclerview.widget.RecyclerView) bindings[2]);
        // Marks the buttons binding as contained in this one, so its rebind requests go through
        // this binding.
        setContainedBinding(this.buttonsLayout);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // Invalidates the child as well, so it also reapplies everything on the next pass.
        buttonsLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the buttons row has work.
        return buttonsLayout.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the child follows the same lifecycle.
        buttonsLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 19 maps to setListener, which notifies under the same id.
        if (19 == variableId) {
            setListener((IButtonListener) variable);
            return true;
        }
        if (BR.viewModel == variableId) {
            setViewModel((VacationViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setListener(@Nullable IButtonListener listener) {
        this.mListener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable VacationViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        IButtonListener listener = mListener;
        VacationViewModel viewModel = mViewModel;
        // 0xa is 0x2 | 0x8, so a new listener or a full invalidation pushes it to the row.
        if ((dirtyFlags & 0xaL) != 0) {
            this.buttonsLayout.setListener(listener);
        }
        // 0xd is 0x1 | 0x4 | 0x8, so an edit-mode change, a new view model or an invalidation
        // recomputes the negative text.
        if ((dirtyFlags & 0xdL) != 0) {
            LiveData<Boolean> editMode = viewModel != null ? viewModel.isEditMode() : null;
            // Observes the current view model's edit-mode LiveData as local field 0, replacing any
            // earlier one.
            updateLiveDataRegistration(0, editMode);
            boolean isEditMode = safeUnbox(editMode != null ? editMode.getValue() : null);
            // For example, editMode holding true gives the delete text, while false, null or no
            // view model gives cancel.
            this.buttonsLayout.setNegativeButtonText(getRoot().getResources().getString(isEditMode ? R.string.delete : R.string.cancel));
        }
        // The positive text never varies, so it is written only on a full invalidation, such as
        // the first pass.
        if ((dirtyFlags & 0x8L) != 0) {
            this.buttonsLayout.setPositiveButtonText(getRoot().getResources().getString(R.string.sign_up_button_next));
        }
        // Runs after the child's setters above, so the child applies those values in this same
        // pass.
        executeBindingsOn(buttonsLayout);
    }
}
