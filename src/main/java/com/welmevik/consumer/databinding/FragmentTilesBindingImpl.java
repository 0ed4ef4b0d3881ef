/*
 * Binds a tiles screen to an ITilesViewModel. The view model's serverErrorVisibility LiveData
 * shows or hides serverErrorLayout, and its showRefreshProgress LiveData drives the swipe-refresh
 * view. Setters and LiveData callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the object lock, re-reads the view model,
 * re-registers the two LiveData observers in slots 0 and 1, and writes only the views whose bits
 * are set. Bit 0x1 marks the error LiveData, 0x2 the refresh LiveData, 0x4 a new view model and
 * 0x8 a full invalidation.
 */
package com.welmevik.consumer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmevik.consumer.BR;
import com.welmevik.core.utils.ui.BindingAdaptersKt;

public final class FragmentTilesBindingImpl extends FragmentTilesBinding {

    /**
     * Maps view ids from the layout to fixed slots 2 to 5 of the bindings array, for views found
     * by id rather than by binding tag.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Pending-change bits, read and written only under synchronized(this). The field starts with
     * every bit set, but the constructor's invalidateAll replaces it with 0x8.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362990, 2);
        sViewsWithIds.put(2131362758, 3);
        sViewsWithIds.put(2131362749, 4);
        sViewsWithIds.put(2131362697, 5);
    }

    public FragmentTilesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 6-slot array. Slots 0 and 1 come from binding tags in
        // the layout, and slots 2 to 5 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentTilesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 reserves one observer slot for each LiveData read in
        // executeBindings. Each cast must match the view at that slot, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 2
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
                );
        // Clears the binding tags that mapBindings used to find these two tagged views.
        this.serverErrorLayout.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes both views, even before a
        // view model is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. The value 0x8 falls in both the 0xd and 0xe masks,
                // so every binding is recomputed.
                mDirtyFlags = 0x8L;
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
        // Accepts only id 44, the same id that setViewModel reports to notifyPropertyChanged. Any
        // other id is ignored and the method returns false.
        if (44 == variableId) {
            setViewModel((com.welmevik.consumer.representation.tiles.tile.viewmodel.ITilesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable com.welmevik.consumer.representation.tiles.tile.viewmodel.ITilesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both masks 0xd and 0xe, so a new view model makes the next pass
            // re-read and re-observe both LiveData objects.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a LiveData registered through updateLiveDataRegistration changes.
        // localFieldId is the slot passed there: 0 for serverErrorVisibility, 1 for
        // showRefreshProgress. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return ViewModelServerErrorVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return ViewModelShowRefreshProgress((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean ViewModelServerErrorVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelServerErrorVisibility, int fieldId) {
        // LiveData changes arrive with BR._all as fieldId. Any other fieldId sets no bit and
        // requests no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean ViewModelShowRefreshProgress(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowRefreshProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copying and zeroing the flags under the lock means a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welmevik.consumer.representation.tiles.tile.viewmodel.ITilesViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelServerErrorVisibility = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowRefreshProgress = null;
        boolean viewModelShowRefreshProgressGetValue = false;
        boolean viewModelServerErrorVisibilityGetValue = false;
        int viewModelServerErrorVisibilityViewVISIBLEViewGONE = 0;

        // 0xf covers every input bit. If none is set, nothing is read from the view model.
        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd is 0x1 | 0x4 | 0x8: the error LiveData fired, the view model changed, or
            // everything was invalidated. For example, if only showRefreshProgress fires (0x2),
            // then 0x2 & 0xd is 0, so this block and the error-layout write are skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.serverErrorVisibility
                        viewModelServerErrorVisibility = viewModel.getServerErrorVisibility();
                    }
                    // Runs even when the value is null, so slot 0 stops observing the previous
                    // LiveData. A non-null LiveData is observed instead.
                    updateLiveDataRegistration(0, viewModelServerErrorVisibility);


                    // safeUnbox turns a null Boolean into false, so a missing or unset value hides
                    // the error layout.
                    if (viewModelServerErrorVisibility != null) {
                        // read viewModel.serverErrorVisibility.getValue()
                        viewModelServerErrorVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelServerErrorVisibility.getValue());
                    }
                // Records the chosen branch in the local copy only, 0x20 for true and 0x10 for
                // false; mDirtyFlags is not touched.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModelServerErrorVisibilityGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.serverErrorVisibility.getValue() ? View.VISIBLE : View.GONE
                    viewModelServerErrorVisibilityViewVISIBLEViewGONE = ((viewModelServerErrorVisibilityGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0xe is 0x2 | 0x4 | 0x8, the refresh-progress counterpart of the block above,
            // observed through slot 1.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showRefreshProgress
                        viewModelShowRefreshProgress = viewModel.getShowRefreshProgress();
                    }
                    updateLiveDataRegistration(1, viewModelShowRefreshProgress);


                    if (viewModelShowRefreshProgress != null) {
                        // read viewModel.showRefreshProgress.getValue()
                        viewModelShowRefreshProgressGetValue = ViewDataBinding.safeUnbox(viewModelShowRefreshProgress.getValue());
                    }
            }
        }
        // The same masks decide which views are written, so a view is touched only when its input
        // may have changed.
        if ((dirtyFlags & 0xdL) != 0) {

            this.serverErrorLayout.setVisibility(viewModelServerErrorVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // With a null view model or LiveData, the adapter receives false.
            BindingAdaptersKt.setRefreshing(this.swipeRefreshLayout, viewModelShowRefreshProgressGetValue);
        }
    }
}
