/*
 * Links the vacation time layout to its listener and view model, and hands the listener and two
 * fixed button labels to the included buttons binding. Each setter records what changed as a bit
 * in mDirtyFlags and requests a rebind. executeBindings later reads and clears those bits under
 * the object's lock and pushes only the values they cover. Invalidation, pending-binding checks
 * and the lifecycle owner are all passed on to the included binding as well.
 */
package com.welmevik.scheduling.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmevik.scheduling.BR;
import com.welmevik.scheduling.R;
import com.welmevik.scheduling.schedulemode.utils.IButtonListener;
import com.welmevik.scheduling.schedulemode.vacation.viewmodel.VacationViewModel;

/**
 * fragment_vacation_time (as the data binding compiler would generate it): the vacation's dates,
 * its start and end time rows and the included next and cancel buttons, which report to the
 * listener.
 */
public class FragmentVacationTimeBindingImpl extends FragmentVacationTimeBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four binding slots: the item_buttons include sits inside slot 0 (the root) and fills
        // slot 1, and the two lines below map the dates text and the list to slots 2 and 3.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"item_buttons"}, new int[] {1}, new int[] {R.layout.item_buttons});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vacationDates, 2);
        sViewsWithIds.put(R.id.vacationTimeRecyclerView, 3);
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows this to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentVacationTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentVacationTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ItemButtonsBinding) bindings[1],
                (android.widget.TextView) bindings[2],
                (androidx.recyclerview.widget.RecyclerView) bindings[3]);
        // Makes the included binding a child of this one so that its rebind requests go through
        // this binding.
        setContainedBinding(this.buttonsLayout);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 means a full refresh: the next executeBindings resets both button labels and
            // the listener.
            mDirtyFlags = 0x4L;
        }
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
        return buttonsLayout.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        buttonsLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 19 is matched as a literal and routed to the listener setter; any id matching neither
        // branch returns false.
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
            // Bit 0x1 marks a listener change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable VacationViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 marks a view model change.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setter called during this pass marks the
            // binding dirty again for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x5 is 0x1|0x4. After setListener alone the flags are 0x1, and 0x1&0x5 is 1, so only the
        // listener is pushed. After invalidateAll (0x4) this block and the label block both run.
        // With only 0x2 set, neither block runs.
        if ((dirtyFlags & 0x5L) != 0) {
            this.buttonsLayout.setListener(mListener);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.buttonsLayout.setNegativeButtonText(getRoot().getResources().getString(R.string.cancel));
            this.buttonsLayout.setPositiveButtonText(getRoot().getResources().getString(R.string.sign_up_button_next));
        }
        // Runs the included binding's own pending bindings after its setters were called above.
        executeBindingsOn(buttonsLayout);
    }
}
