/*
 * Binds one notification-system row to a NotificationSystemProps value. setProps stores it and
 * sets dirty bit 0x1, and invalidateAll sets 0x2. executeBindings takes and clears those bits and,
 * if either was set, shows props.name in systemTextView and shows or hides the check image. No
 * observable fields are registered, so the row updates only when setProps is called again.
 */
package com.welmevik.appsettings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welmevik.appsettings.profilesettings.notifications.props.NotificationSystemProps;

public final class ItemNotificationSystemBindingImpl extends ItemNotificationSystemBinding {

    /**
     * mapBindings looks up the key as a view id, and the value 3 is the slot that becomes the
     * plain View passed first to the superclass.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362242, 3);
    }

    public ItemNotificationSystemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ItemNotificationSystemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields; slot 3 feeds the extra View, 2 the check image, 0 the
        // row layout and 1 the text view.
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.imageViewCheck.setTag(null);
        this.notificationItemRow.setTag(null);
        this.systemTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 27 is handled; other ids return false, and an object that is not a
        // NotificationSystemProps makes the cast throw.
        if (27 == variableId) {
            setProps((NotificationSystemProps) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setProps(@Nullable NotificationSystemProps Props) {
        this.mProps = Props;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    /**
     * Returns false because nothing in this row is observed, so no field change ever triggers a
     * rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String propsName = null;
        boolean propsIsSelected = false;
        NotificationSystemProps props = mProps;
        int isSelectedImageVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null props the name stays null and isSelected stays false, so the row shows
                // empty text and a hidden check.
                if (props != null) {
                    // read props.name
                    propsName = props.name;
                    // read props.isSelected
                    propsIsSelected = props.isSelected;
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(propsIsSelected) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                    // read props.isSelected ? android.view.View.VISIBLE : android.view.View.INVISIBLE
                    isSelectedImageVisibility = ((propsIsSelected) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // INVISIBLE, unlike GONE, keeps the check image's space in the layout when the row is not
        // selected.
        if ((dirtyFlags & 0x3L) != 0) {

            this.imageViewCheck.setVisibility(isSelectedImageVisibility);
            TextViewBindingAdapter.setText(this.systemTextView, propsName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
