/*
 * Binds an ISettingDetail to an expandable settings row: the detail's rotation is applied to
 * imageView2 and its setting visibility drives modeDetails through the shared
 * setExpandedVisibility adapter. setProps, directly or through setVariable id 27, stores the
 * detail, marks bit 0x1 and schedules a rebind. executeBindings reads both values through the
 * interface getters and applies them together whenever props or the full-refresh bit is dirty. The
 * other views are located by id and receive no values from this class.
 */
package com.welmevik.scheduling.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welmevik.core.utils.ui.BindingAdaptersKt;
import com.welmevik.scheduling.schedulemode.utils.ISettingDetail;

public final class ItemModeSettingsBindingImpl extends ItemModeSettingsBinding {

    // Internal
    public              long                     mDirtyFlags = -1;

    /**
     * Four view ids fill slots 3 to 6; with slots 0 to 2 this covers the 7 slots requested from
     * mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362754, 3);
        sViewsWithIds.put(2131362531, 4);
        sViewsWithIds.put(2131362156, 5);
        sViewsWithIds.put(2131363028, 6);
    }

    public ItemModeSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this( bindingComponent, root, mapBindings(bindingComponent, root,7, null, sViewsWithIds));
    }
    private ItemModeSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed slots: the detail object is not watched, so a change to its rotation or
        // visibility needs setProps again to show.
        super(bindingComponent, root, 0
              , (TextView) bindings[5]
              , (ImageView) bindings[1]
              , (LinearLayout) bindings[2]
              , (TextView) bindings[4]
              , (RelativeLayout) bindings[3]
              , (View) bindings[6]
              );
        imageView2.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        modeDetails.setTag(null);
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
        if (27 == variableId) {
            // A value that does not implement ISettingDetail throws ClassCastException at this
            // cast.
            setProps((ISettingDetail) variable);
        }
        else {
            variableSet = false;
            
        }
            return variableSet;
    }

    @Override
    public final void setProps(@Nullable ISettingDetail props) {
        this.mProps = props;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean propsSettingVisibility = false;
        int propsRotation = 0;

        ISettingDetail props = mProps;

        if ((dirtyFlags & 0x3L) != 0) {



                // When props is null, rotation stays 0 and visibility stays false, so the icon is
                // reset to no rotation and the adapter receives false.
                if (props != null) {
                    // read props.rotation
                    propsRotation = props.getRotation();
                    // read props.settingVisibility
                    propsSettingVisibility = props.getSettingVisibility();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Rotation is applied only when the build SDK is at least 11; below that, only the
            // visibility call runs. The int rotation widens to the float the setter takes.
            if(getBuildSdkInt() >= 11) {
                this.imageView2.setRotation(propsRotation);
            }
            // The same pass also resets the visibility, so rotation and expansion always change
            // together.
            BindingAdaptersKt.setExpandedVisibility(this.modeDetails, propsSettingVisibility);
        }
    }
}
