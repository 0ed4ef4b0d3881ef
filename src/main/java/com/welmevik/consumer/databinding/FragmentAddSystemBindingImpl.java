/*
 * Wires the add-system fragment's two buttons to an IAddSystemListener. The constructor collects
 * four views and creates wrapped click listeners with ids 1 and 2, and invalidateAll sets flag 0x2
 * so the first executeBindings attaches them. Clicks then go through _internalCallbackOnClick,
 * which reads mListener at click time, so setListener may come before or after binding; with a
 * null listener clicks do nothing.
 */
package com.welmevik.consumer.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmevik.consumer.R;

public final class FragmentAddSystemBindingImpl extends FragmentAddSystemBinding implements com.welmevik.consumer.generated.callback.OnClickListener.Listener {

    /**
     * Maps textView5, found by its id rather than a binding tag, to index 3 so mapBindings puts it
     * in bindings[3].
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView5, 3);
    }
    // click callbacks
    @Nullable
    public final com.welmevik.consumer.generated.callback.OnClickListener mCallback10;
    /**
     * mCallback10 (id 1) goes to addSystemButton, mCallback11 (id 2) to refreshSystemsButton.
     */
    @Nullable
    public final com.welmevik.consumer.generated.callback.OnClickListener mCallback11;
    // dirty flag
    public  long mDirtyFlags = -1L;


    public FragmentAddSystemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentAddSystemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 0 observed fields: nothing is watched, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.addSystemButton.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.refreshSystemsButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.welmevik.consumer.generated.callback.OnClickListener(this, 1);
        mCallback11 = new com.welmevik.consumer.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit and the only one executeBindings tests.
                mDirtyFlags = 0x2L;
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
        // 19 is the only variable id accepted here; it routes to setListener, any other id returns
        // false.
        if (19 == variableId) {
            setListener((com.welmevik.consumer.representation.systems.addsystem.IAddSystemListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setListener(@Nullable com.welmevik.consumer.representation.systems.addsystem.IAddSystemListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Setting 0x1 makes hasPendingBindings true and a rebind runs, but no view changes for
            // it, because clicks read mListener when they happen.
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
        // Taking and clearing the flags under the lock lets a change during binding schedule a new
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Click listeners are attached only after invalidateAll, not on listener changes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.addSystemButton.setOnClickListener(mCallback10);
            this.refreshSystemsButton.setOnClickListener(mCallback11);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        // listener
        com.welmevik.consumer.representation.systems.addsystem.IAddSystemListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // Id 2 refreshes and id 1 adds; a null listener makes either click a no-op.
        switch(sourceId) {
            case 2: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.refreshSystems();
                }
                break;
            }
            case 1: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onClickAddSystem();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
