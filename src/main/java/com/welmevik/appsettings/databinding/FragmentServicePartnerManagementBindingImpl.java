/*
 * Binds the service-partner management screen's button label, button visibility and warning text
 * from three variables set through setVariable. Each variable sets its own dirty bit and requests
 * a rebind. executeBindings then takes and clears the bits under the lock and updates only the
 * views tied to set bits, or all of them after invalidateAll.
 */
package com.welmevik.appsettings.databinding;

import android.widget.TextView;

public final class FragmentServicePartnerManagementBindingImpl extends FragmentServicePartnerManagementBinding {

    public long mDirtyFlags = -1L;

    public FragmentServicePartnerManagementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // mapBindings fills three slots from binding tags: 0 is the root, 1 the warning TextView
        // and 2 the action button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private FragmentServicePartnerManagementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatButton) bindings[2], (TextView) bindings[1]);
        this.actionButton.setTag(null);
        this.getRoot().setTag(null);
        this.textViewWarning.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with bit 3. Each view's mask (0x9, 0xa, 0xc) includes 0x8, so
            // all three views are refreshed.
            mDirtyFlags = 0x8L;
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

    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 17 sets visibility (bit 0), id 4 the button text (bit 1) and id 47 the warning text
        // (bit 2). Any other id returns false and changes nothing.
        if (17 == variableId) {
            // The value is cast to Boolean and unboxed into the primitive field.
            this.mIsVisibility = (java.lang.Boolean) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(17);
            super.requestRebind();
        } else if (4 == variableId) {
            this.mButtonText = (java.lang.String) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
        } else if (47 == variableId) {
            this.mWarningText = (java.lang.String) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(47);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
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
        // The fields are read after the flags are taken, so a setVariable during the pass sets a
        // new bit and causes another pass.
        boolean isVisibility = mIsVisibility;
        java.lang.String buttonText = mButtonText;
        java.lang.String warningText = mWarningText;
        int isVisibilityViewVISIBLEViewINVISIBLE = 0;

        // 0x9 covers bit 0 (visibility) and bit 3 (invalidate all).
        if ((dirtyFlags & 0x9L) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                if (isVisibility) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            // read isVisibility ? View.VISIBLE : View.INVISIBLE
            isVisibilityViewVISIBLEViewINVISIBLE = (isVisibility) ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, buttonText);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.actionButton.setVisibility(isVisibilityViewVISIBLEViewINVISIBLE);
        }
        // 0xc covers bits 2 and 3, the warning text and a full invalidation.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewWarning, warningText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): isVisibility
        flag 1 (0x2L): buttonText
        flag 2 (0x4L): warningText
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): isVisibility is false
        flag 5 (0x20L): isVisibility is true
    flag mapping end*/
}
