/*
 * Keeps a tile item's views in step with a TileProps object and a tiles view model. It records
 * which inputs changed as bits in a mask and applies only the matching view updates. Setters and
 * change callbacks only OR bits into mDirtyFlags under the object's lock and request a rebind;
 * executeBindings later takes and clears the mask, reads the inputs and updates the views. Bit 0x1
 * is the loader-visibility LiveData value, 0x2 a new or wholly changed tile, 0x4 a new view model,
 * 0x8 a tile change reported with field id 36, and 0x10 a full invalidation.
 */
package com.welmevik.consumer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.welmevik.consumer.representation.tiles.tile.props.TileProps;
import com.welmevik.consumer.representation.tiles.tile.viewmodel.ITilesViewModel;
import com.welmevik.consumer.representation.tiles.tileconfiguration.TileConfigurationOptionProps;
import com.welmevik.core.utils.ui.BindingAdaptersKt;

public final class ItemTileBindingImpl extends ItemTileBinding {

    /**
     * Views with these ids fill slots 9 to 17 of the 18-slot bindings array. Slots 0 to 8 hold the
     * other views, and those are the ones whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131362932, 9);
        sViewsWithIds.put(2131362402, 10);
        sViewsWithIds.put(2131362332, 11);
        sViewsWithIds.put(2131362333, 12);
        sViewsWithIds.put(2131362947, 13);
        sViewsWithIds.put(2131362987, 14);
        sViewsWithIds.put(2131362340, 15);
        sViewsWithIds.put(2131362931, 16);
        sViewsWithIds.put(2131362930, 17);
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to 0x10, so
     * hasPendingBindings reports true from creation on.
     */
    public long mDirtyFlags = -1;

    public ItemTileBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Resolves all 18 views in one pass and hands the array to the private constructor, which
        // casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private ItemTileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed objects: slot 0 for the loader-visibility LiveData and slot 1
        // for the tile.
        super(bindingComponent, root, 2
                , (RelativeLayout) bindings[7]
                , (Guideline) bindings[11]
                , (Guideline) bindings[12]
                , (ImageView) bindings[15]
                , (ImageView) bindings[10]
                , (ProgressBar) bindings[8]
                , (LinearLayout) bindings[17]
                , (ImageView) bindings[16]
                , (ConstraintLayout) bindings[9]
                , (LinearLayout) bindings[13]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[14]);
        // Clears the tags of the views found in slots 0 to 8, then setRootTag ties this binding to
        // the root view.
        this.detailsLinearLayout.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        this.tvLeftReading.setTag(null);
        this.tvLeftReadingLabel.setTag(null);
        this.tvLeftReadingUnit.setTag(null);
        this.tvRightReading.setTag(null);
        this.tvRightReadingLabel.setTag(null);
        this.tvRightReadingUnit.setTag(null);
        setRootTag(root);
        // Marks a full bind so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask under the lock means a change arriving while views update
        // sets fresh bits for another pass and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ITilesViewModel viewModel = mViewModel;
        LiveData<Boolean> viewModelLoaderVisibilityGetValue = null;
        TileProps tile = mTile;

        boolean tileIsExpanded = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibilityGetValue = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibilityGetValueViewVISIBLEViewGONE = 0;
        java.lang.String tileRightReadingLabel = null;
        java.lang.String tileRightReadingUnit = null;
        java.lang.String tileRightReading = null;
        TileConfigurationOptionProps tileRightOptionProps = null;
        TileConfigurationOptionProps tileLeftOptionProps = null;
        java.lang.String tileLeftReadingUnit = null;
        java.lang.String tileLeftReading = null;
        java.lang.String tileLeftReadingLabel = null;

        // Mask 0x15 combines a new LiveData value, a new view model and a full invalidation.
        if ((dirtyFlags & 0x15L) != 0) {
            if (viewModel != null) {
                // read viewModel.getLoaderVisibility()
                viewModelLoaderVisibilityGetValue = viewModel.getLoaderVisibility();
            }
            // Re-registering slot 0 on each pass moves the observer to the current view model's
            // LiveData, or drops it when that LiveData is null.
            updateLiveDataRegistration(0, viewModelLoaderVisibilityGetValue);

            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getLoaderVisibility().getValue())
            androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelLoaderVisibilityGetValue != null ? viewModelLoaderVisibilityGetValue.getValue() : null);
            if ((dirtyFlags & 0x15L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibilityGetValue) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            // the progress bar is shown while the loader visibility is true
            androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibilityGetValueViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibilityGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x1a combines a new tile, a field-36 change and a full invalidation. A null tile
        // leaves isExpanded false.
        if ((dirtyFlags & 0x1aL) != 0) {
            if (tile != null) {
                // read tile.isExpanded
                tileIsExpanded = tile.isExpanded;
            }
        }
        // Mask 0x12 leaves out 0x8, so a field-36 change refreshes only the details panel's
        // visibility and not the six reading texts. For example, setTile gives 0x2, which passes
        // 0x1a and 0x12 but not 0x15, so the progress bar keeps its state.
        if ((dirtyFlags & 0x12L) != 0) {

            if (tile != null) {
                // read tile.leftOptionProps
                tileLeftOptionProps = tile.leftOptionProps;
                // read tile.rightOptionProps
                tileRightOptionProps = tile.rightOptionProps;
            }


            // A null option props on either side leaves its reading, label and unit null, so those
            // three text views are set to null text.
            if (tileLeftOptionProps != null) {
                // read tile.leftOptionProps.reading
                tileLeftReading = tileLeftOptionProps.reading;
                // read tile.leftOptionProps.label
                tileLeftReadingLabel = tileLeftOptionProps.label;
                // read tile.leftOptionProps.unit
                tileLeftReadingUnit = tileLeftOptionProps.unit;
            }
            if (tileRightOptionProps != null) {
                // read tile.rightOptionProps.reading
                tileRightReading = tileRightOptionProps.reading;
                // read tile.rightOptionProps.unit
                tileRightReadingUnit = tileRightOptionProps.unit;
                // read tile.rightOptionProps.label
                tileRightReadingLabel = tileRightOptionProps.label;
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            BindingAdaptersKt.setExpandedVisibility(this.detailsLinearLayout, tileIsExpanded);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // A null view model, a null LiveData or a null value all unbox to false, which hides
            // the bar with GONE.
            this.progressBar.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibilityGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Readings go through the formatting adapter, while labels and units are set as plain
            // text.
            BindingAdaptersKt.setFormatMainTileValue(this.tvLeftReading, tileLeftReading);
            TextViewBindingAdapter.setText(this.tvLeftReadingLabel, tileLeftReadingLabel);
            TextViewBindingAdapter.setText(this.tvLeftReadingUnit, tileLeftReadingUnit);
            BindingAdaptersKt.setFormatMainTileValue(this.tvRightReading, tileRightReading);
            TextViewBindingAdapter.setText(this.tvRightReadingLabel, tileRightReadingLabel);
            TextViewBindingAdapter.setText(this.tvRightReadingUnit, tileRightReadingUnit);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True whenever any bit is set, including the time between a setter call and the next
        // executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x10 alone already passes all three masks.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        // Variable id 44 stores the view model and marks 0x4, and id 35 goes through setTile. Any
        // other id returns false.
        if (44 == variableId) {
            this.mViewModel = (ITilesViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(44);
            super.requestRebind();
        } else if (35 == variableId) {
            setTile((TileProps) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setTile(@Nullable TileProps Tile) {
        // Moves the change listener from the previous tile to this one before the field is
        // replaced.
        updateRegistration(1, Tile);
        this.mTile = Tile;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match those used in updateLiveDataRegistration and updateRegistration.
        // Returning true makes the base class request a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoaderVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeTile((com.welmevik.consumer.representation.tiles.tile.props.TileProps) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLoaderVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoaderVisibility, int fieldId) {
        // Only field id 0 is acted on; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTile(TileProps Tile, int fieldId) {
        // Field id 0 marks the whole tile with 0x2, field id 36 marks only 0x8, and other ids
        // return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 36) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

}
