/*
 * Binds one notification row. A NotificationItem passed in through setVariable or setProps fills a
 * date text, a header text built from the header and equipment name, and description and code
 * texts. It also picks a background icon by severity. setProps stores the item, raises bit 0x1 in
 * mDirtyFlags and requests a rebind, while invalidateAll resets the mask to 0x2. executeBindings
 * later takes and clears the mask under the object lock and writes every view when either bit is
 * set, so views change only on that later pass.
 */
package com.welmevik.notifications.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.welmevik.consumer.R;
import com.welmevik.notifications.props.NotificationItem;

public final class ItemNotificationBindingImpl extends ItemNotificationBinding {
    /**
     * Pending-change mask, read and written under the object lock: 0x1 marks a new props value,
     * 0x2 a full refresh.
     */
    public long mDirtyFlags;
    public final TextView mboundView3;
    public final TextView mboundView5;

    public ItemNotificationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Collects the six tagged views under root into an array whose slots the base class and
        // the fields below read by index; slot 0 is the root RelativeLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }
    private ItemNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (ImageView) bindings[4]
            );
        this.mDirtyFlags = -1L;
        this.dateTextView.setTag(null);
        this.headerTextView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.notificationItemImage.setTag(null);
        // After each bound view's tag is cleared, setRootTag ties the root view to this binding.
        setRootTag(root);
        // Schedules the first pass, so the views are filled even if props is never set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is replaced, but executeBindings
                // tests both bits with the same 0x3 mask, so the pass still runs.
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 27 is the BR id of "props"
        if (27 == variableId) {
            // The cast throws ClassCastException for a value of another type under this id; null
            // is accepted and leads to default texts.
            setProps((NotificationItem) variable);
        }
        else {
            // Any id other than 27 leaves the binding unchanged and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setProps(NotificationItem Props) {
        this.mProps = Props;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells observers of this binding that props changed; requestRebind
        // schedules executeBindings rather than running it here.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the mask inside the lock means a setProps that arrives while the
            // views are being written sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String propsEquipmentName = null;
        int propsSeverity = 0;
        String propsHeader = null;
        String propsHeaderEquipmentName = null;
        String propsDescription = null;
        String propsCode = null;
        NotificationItem props = mProps;
        String propsDate = null;
        Drawable propsImage = null;

        // Example: header "Pump" and equipName "P1" give the header text "Pump - P1". String
        // concatenation turns a null part into the text "null", so with null props the header
        // reads "null - null".
        if ((dirtyFlags & 0x3L) != 0) {
                // With props null every read is skipped, so strings stay null and severity stays
                // 0, which selects the information icon.
                if (props != null) {
                    // read props.equipName
                    propsEquipmentName = props.equipName;
                    // read props.description
                    propsDescription = props.description;
                    // read props.header
                    propsHeader = props.header;
                    // read props.code
                    propsCode = props.code;
                    // read props.date
                    propsDate = props.date;
                    // read props.severity
                    propsSeverity = props.severity;
                }

                // read props.header + " - "
                propsHeader = propsHeader + " - ";

                // read props.header + " - " + props.equipName
                propsHeaderEquipmentName = propsHeader + propsEquipmentName;

            // read props.severity != 1
            boolean propsSeverityNotOne = (propsSeverity) != (1);
            if((dirtyFlags & 0x3L) != 0) {
                if(propsSeverityNotOne) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // severity 1 shows the alert icon, any other severity the information icon
                propsImage = AppCompatResources.getDrawable(this.notificationItemImage.getContext(),
                        propsSeverityNotOne ? R.drawable.ic_information : R.drawable.ic_alert);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.dateTextView, propsDate);
            TextViewBindingAdapter.setText(this.headerTextView, propsHeaderEquipmentName);
            TextViewBindingAdapter.setText(this.mboundView3, propsDescription);
            TextViewBindingAdapter.setText(this.mboundView5, propsCode);
            // The chosen drawable becomes the image view's background, not its image source.
            ViewBindingAdapter.setBackground(this.notificationItemImage, propsImage);
        }
    }
    /* flag mapping
        flag 0 (0x1L): props
        flag 1 (0x2L): null
        flag 2 (0x4L): props.severity != 1 ? ic_information : ic_alert (false)
        flag 3 (0x8L): props.severity != 1 ? ic_information : ic_alert (true)
    flag mapping end*/
}
