/*
 * Binds a TileProps and an ITilesListener to the smart-guide tile. The details section follows the
 * tile's expanded flag, and the start button passes clicks to the listener. setTile registers the
 * tile as observable local field 0, so onFieldChange can set dirty bits when the tile reports a
 * change. setListener sets bit 0x2 and invalidateAll sets 0x8. executeBindings takes the flags
 * under the instance lock, reapplies expanded visibility for bits 0x1, 0x4 or 0x8, and attaches
 * the click callback only on a full refresh.
 */
package com.welmevik.consumer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.welmevik.consumer.R;
import com.welmevik.consumer.generated.callback.OnClickListener;
import com.welmevik.consumer.representation.tiles.tile.listeners.ITilesListener;
import com.welmevik.consumer.representation.tiles.tile.props.TileProps;
import com.welmevik.core.utils.ui.BindingAdaptersKt;

public final class ItemTileSmartguideBindingImpl extends ItemTileSmartguideBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    /**
     * Click handler built with this binding as receiver and source id 1; _internalCallbackOnClick
     * reads mListener when the click happens, so swapping the listener needs no view update.
     */
    @Nullable
    public final OnClickListener mCallback19;
    /**
     * Bit 0x1 means the tile was replaced or changed as a whole, 0x2 the listener, 0x4 the tile's
     * field 36 and 0x8 a full refresh.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smartguide_linear_layout, 3);
        sViewsWithIds.put(R.id.tv_smartguide_title, 4);
        sViewsWithIds.put(R.id.smartguide_help_icon, 5);
        sViewsWithIds.put(R.id.tv_smartguide_desc, 6);
        sViewsWithIds.put(R.id.imageViewSmartGuide, 7);
        sViewsWithIds.put(R.id.smartguide_arrow_image, 8);
    }

    public ItemTileSmartguideBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root, the details layout, the start button and the six listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemTileSmartguideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the slot that setTile registers the tile in.
        super(bindingComponent, root, 1, (ImageView) bindings[7],
                (ImageView) bindings[8], (LinearLayout) bindings[1],
                (ImageView) bindings[5], (LinearLayout) bindings[3],
                (TextView) bindings[6], (TextView) bindings[4],
                (MaterialButton) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        smartguideDetails.setTag(null);
        tvStartSmartguide.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new OnClickListener(this, 1);
        // The callback must exist before this, because the first pass (bit 0x8) attaches it to the
        // button.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the listener id and 35 the tile id; any other id returns false.
        if (19 == variableId) {
            setListener((ITilesListener) variable);
        }
        else if (35 == variableId) {
            setTile((TileProps) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setListener(@Nullable ITilesListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 is in neither the 0xd mask nor 0x8, so a new listener alone changes no
            // views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final void setTile(@Nullable TileProps Tile) {
        // Rebinding slot 0 to the new tile means later changes from the previous tile no longer
        // reach onChangeTile.
        updateRegistration(0, Tile);
        this.mTile = Tile;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTile((TileProps) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTile(TileProps Tile, int fieldId) {
        // Field id 0 (a whole-object change) sets the same bit as setTile, field 36 sets 0x4, and
        // any other id is ignored with false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean tileIsExpanded = false;
        TileProps tile = mTile;

        // 0xd is 0x1, 0x4 and 0x8 together; with a null tile, tileIsExpanded stays false.
        if ((dirtyFlags & 0xdL) != 0) {



                    if (tile != null) {
                        // read Tile.isExpanded
                        tileIsExpanded = tile.isExpanded;
                    }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            BindingAdaptersKt.setExpandedVisibility(this.smartguideDetails, tileIsExpanded);
        }
        // Only on a full refresh, since mCallback19 is final and never changes after construction.
        if ((dirtyFlags & 0x8L) != 0) {

            this.tvStartSmartguide.setOnClickListener(mCallback19);
        }
    }

    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        // listener
        ITilesListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        // With no listener set, the click is dropped.
        if (listenerJavaLangObjectNull) {


            listener.startSmartGuide();
        }
    }
}
