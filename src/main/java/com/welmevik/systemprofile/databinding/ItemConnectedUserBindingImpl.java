/*
 * Keeps a connected-user row's views in step with its two variables. Each setter records a dirty
 * bit (1 for visibility, 2 for the user) and requests a rebind, and invalidateAll records bit 4,
 * meaning everything. executeBindings takes and clears the bits under the lock and touches only
 * the views whose inputs changed. Setters may therefore run several times before one bind pass
 * applies them all.
 */
package com.welmevik.systemprofile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welmevik.consumer.R;
import com.welmevik.network.model.response.ConnectedUser;

public final class ItemConnectedUserBindingImpl extends ItemConnectedUserBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to bit 4, which
     * every mask in executeBindings includes, so the first pass updates all views.
     */
    public long mDirtyFlags = -1;

    public ItemConnectedUserBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Six views are found: index 5, the spinner, by its resource id from sViewsWithIds, and
        // the rest by the binding tags on the inflated layout.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private ItemConnectedUserBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (RelativeLayout) objArr[3], (Spinner) objArr[5], (TextView) objArr[2], (TextView) objArr[1], (TextView) objArr[4]);
        ((ConstraintLayout) objArr[0]).setTag((Object) null);
        this.spinnerLeftReadingLayout.setTag((Object) null);
        this.textViewEmail.setTag((Object) null);
        this.textViewName.setTag((Object) null);
        this.textViewRole.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.spinnerRole, 5);
    }

    public void executeBindings() {
        long j;
        int i;
        String str;
        String str2;
        int i2;
        int i3;
        synchronized (this) {
            j = this.mDirtyFlags;
            // The flags are cleared under the lock before the variables are read, so a setter that
            // runs during this pass sets its bit again and causes another pass instead of being
            // lost.
            this.mDirtyFlags = 0;
        }
        Boolean bool = this.mVisibility;
        ConnectedUser connectedUser = this.mConnectedUser;
        int i5 = 0;
        if ((j & 5) != 0) {
            // Mask 5 is the visibility bit or the full-invalidate bit. safeUnbox turns null into
            // false, so a null visibility hides the spinner layout (8, GONE) and shows the role
            // text (0, VISIBLE).
            boolean safeUnbox = ViewDataBinding.safeUnbox(bool);
            if ((j & 5) != 0) {
                j = safeUnbox ? j | 64 : j | 32;
            }
            if ((j & 5) != 0) {
                j = safeUnbox ? j | 8 : j | 16;
            }
            // Role spinner is shown when visible, the plain role text otherwise
            i = safeUnbox ? 0 : 8;
            if (safeUnbox) {
                i5 = 8;
            }
        } else {
            i = 0;
        }
        // Mask 6 is the user bit or the full-invalidate bit. A null user leaves name and e-mail
        // null, which empties both text views instead of keeping an earlier row's text.
        if ((j & 6) == 0 || connectedUser == null) {
            i3 = i5;
            str = null;
            str2 = null;
            i2 = i;
        } else {
            i2 = i;
            str2 = connectedUser.getEmail();
            str = connectedUser.getName();
            i3 = i5;
        }
        if ((j & 5) != 0) {
            this.spinnerLeftReadingLayout.setVisibility(i2);
            this.textViewRole.setVisibility(i3);
        }
        if ((j & 6) != 0) {
            TextViewBindingAdapter.setText(this.textViewEmail, str2);
            TextViewBindingAdapter.setText(this.textViewName, str);
        }
    }

    public boolean setVariable(int i, Object obj) {
        // 46 and 6 are this layout's variable ids; any other id returns false so the caller knows
        // the variable is not handled here.
        if (46 == i) {
            setVisibility((Boolean) obj);
            return true;
        } else if (6 != i) {
            return false;
        } else {
            setConnectedUser((ConnectedUser) obj);
            return true;
        }
    }

    public void setVisibility(Boolean bool) {
        this.mVisibility = bool;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    public void setConnectedUser(ConnectedUser connectedUser) {
        this.mConnectedUser = connectedUser;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * The constructor registers no observable fields (count 0), so no field change ever needs a
     * rebind.
     */
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
