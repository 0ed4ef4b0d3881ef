/*
 * Binds a SelectTileProps to a tile whose text view shows props.name, and forwards clicks on that
 * view to ISelectTileListener.onTileSelected with the current props. setListener sets bit 0x1,
 * setProps sets 0x2 and invalidateAll sets 0x4, and each requests a rebind. executeBindings
 * rewrites the text when bit 0x2 or 0x4 is set, and attaches the single click callback only on
 * 0x4. The click handler reads mListener and mProps at click time.
 */
package com.welmevik.consumer.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.welmevik.consumer.generated.callback.OnClickListener;

public final class ItemSelectTileBindingImpl extends ItemSelectTileBinding implements OnClickListener.Listener {

    /**
     * Created once in the constructor with source id 1; its clicks are routed back to
     * _internalCallbackOnClick on this binding.
     */
    @Nullable
    public final OnClickListener mCallback12;
    public final TextView mboundView1;
    public long mDirtyFlags = -1L;

    public ItemSelectTileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            android.view.View root) {
        // A null id map means the root and text view are found by binding tags, at slots 0 and 1.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding
                .mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemSelectTileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0);
        LinearLayout parent = (LinearLayout) bindings[0];
        parent.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Must exist before invalidateAll, because the first executeBindings attaches it to
        // mboundView1.
        this.mCallback12 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        // Ids 19 and 27 match the values the two setters pass to notifyPropertyChanged; any other
        // id returns false.
        if (19 == variableId) {
            setListener((com.welmevik.consumer.representation.tiles.selecttile.ISelectTileListener) variable);
        } else if (27 == variableId) {
            setProps((com.welmevik.consumer.representation.tiles.selecttile.SelectTileProps) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setListener(@Nullable com.welmevik.consumer.representation.tiles.selecttile.ISelectTileListener Listener) {
        this.mListener = Listener;
        synchronized (this) {
            // Bit 0x1 meets neither mask in executeBindings (0x1 & 0x6 is 0, and 0x1 & 0x4 is 0),
            // so no view is rewritten. Clicks still reach the new listener because it is read when
            // the click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final void setProps(@Nullable com.welmevik.consumer.representation.tiles.selecttile.SelectTileProps Props) {
        this.mProps = Props;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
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
        com.welmevik.consumer.representation.tiles.selecttile.SelectTileProps props = mProps;
        java.lang.String propsName = null;

        // Mask 0x6 is props changed (0x2) or full invalidation (0x4). A null props leaves
        // propsName null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (props != null) {
                    // read props.name
                    propsName = props.name;
                }
        }
        // Only a full invalidation attaches the click listener. The callback object never changes,
        // so attaching it once is enough.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, propsName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        boolean listenerJavaLangObjectNull = false;
        com.welmevik.consumer.representation.tiles.selecttile.SelectTileProps props = mProps;
        com.welmevik.consumer.representation.tiles.selecttile.ISelectTileListener listener = mListener;



        // A null listener makes the click do nothing. The props are passed even if they are null.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onTileSelected(props);
        }
    }

}
