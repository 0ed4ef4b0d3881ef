/*
 * Binds the add-tile button so that a click calls showSelectTile on the current ITilesListener.
 * The click callback is created once and attached to the button only when invalidateAll's bit 0x2
 * is set. setListener stores the listener, sets bit 0x1 and notifies id 19. It needs no view
 * update, because the callback reads mListener at click time.
 */
package com.welmevik.consumer.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.welmevik.consumer.generated.callback.OnClickListener;

public final class ItemTileAddBtnBindingImpl extends ItemTileAddBtnBinding implements OnClickListener.Listener {

    @Nullable
    public final OnClickListener mCallback23;
    public final AppCompatButton mboundView1;
    public long mDirtyFlags = -1L;

    public ItemTileAddBtnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            android.view.View root) {
        // A null id map means the layout and button are found by binding tags, at slots 0 and 1.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding
                .mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemTileAddBtnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0);
        LinearLayout btnAddLayout = (LinearLayout) bindings[0];
        btnAddLayout.setTag(null);
        this.mboundView1 = (AppCompatButton) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Source id 1 tags this callback; _internalCallbackOnClick ignores it because there is
        // only one clickable view.
        this.mCallback23 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only id 19, the id setListener notifies; any other id returns false.
        if (19 == variableId) {
            setListener((com.welmevik.consumer.representation.tiles.tile.listeners.ITilesListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setListener(@Nullable com.welmevik.consumer.representation.tiles.tile.listeners.ITilesListener Listener) {
        this.mListener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 from setListener alone skips this block, since 0x1 & 0x2 is 0.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback23);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        boolean listenerJavaLangObjectNull = false;
        com.welmevik.consumer.representation.tiles.tile.listeners.ITilesListener listener = mListener;



        // mListener is read at click time, so a null listener makes the click do nothing.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.showSelectTile();
        }
    }

}
