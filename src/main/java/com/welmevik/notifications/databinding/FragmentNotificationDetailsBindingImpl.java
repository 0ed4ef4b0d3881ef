/*
 * Turns the item and five Boolean LiveData of the view model into view state: the alarm texts, the
 * switch's visibility, enabled and checked state, and the visibility of the reset button and
 * progress bar. Setting a variable, or a change in any observed LiveData, marks bits in
 * mDirtyFlags and requests a rebind. executeBindings then reads and clears those bits under the
 * lock and rebuilds every view. It uses the bits only to decide whether the switch's checked state
 * may be overwritten.
 */
package com.welmevik.notifications.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.welmevik.consumer.R;
import com.welmevik.notifications.generated.callback.OnCheckedChangeListener;
import com.welmevik.notifications.generated.callback.OnClickListener;
import com.welmevik.notifications.notificationdetails.viewmodel.INotificationDetailsViewModel;
import com.welmevik.notifications.props.NotificationItem;

/**
 * Binding of fragment_notification_details. The switch and the reset button show as the view
 * model's visibilities say; the switch follows the aid mode and is enabled while the device is
 * connected. Its toggles and the button's clicks go to the view model through the generated
 * callbacks.
 */
public class FragmentNotificationDetailsBindingImpl extends FragmentNotificationDetailsBinding
        implements OnClickListener.Listener, OnCheckedChangeListener.Listener {
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is the root, so
     * eight slots are needed.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerTextView, 1);
        sViewsWithIds.put(R.id.dateTextView, 2);
        sViewsWithIds.put(R.id.descriptionTextView, 3);
        sViewsWithIds.put(R.id.codeTextView, 4);
        sViewsWithIds.put(R.id.aidModeSwitch, 5);
        sViewsWithIds.put(R.id.resetButton, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
    }

    private final OnClickListener mCallback1 = new OnClickListener(this);
    private final OnCheckedChangeListener mCallback2 = new OnCheckedChangeListener(this);
    /**
     * Bits 0 to 4 flag a change in the LiveData observed at the same local field id, and bit 5
     * (0x20) flags a full invalidation; starting at -1 marks everything dirty until the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentNotificationDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragmentNotificationDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Five local fields, one for each LiveData that executeBindings observes.
        super(bindingComponent, root, 5, (SwitchCompat) bindings[5], (TextView) bindings[4],
                (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1],
                (ProgressBar) bindings[7], (Button) bindings[6]);
        ((View) bindings[0]).setTag(null);
        resetButton.setOnClickListener(mCallback1);
        aidModeSwitch.setOnCheckedChangeListener(mCallback2);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites rather than ORs, so pending field bits are dropped; nothing is lost
            // because executeBindings rebinds all views and 0x20 alone passes the switch's 0x28
            // test.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 18 is the BR id of "item", 44 that of "viewModel"
        if (18 == variableId) {
            setItem((NotificationItem) variable);
        } else if (44 == variableId) {
            setViewModel((INotificationDetailsViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setItem(NotificationItem item) {
        this.mItem = item;
        invalidateAll();
    }

    @Override
    public void setViewModel(INotificationDetailsViewModel viewModel) {
        this.mViewModel = viewModel;
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Example: when the aid mode LiveData at local id 3 changes, 1L << 3 = 0x8 is set,
            // which is one of the bits the switch check looks for.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    /**
     * Registers the LiveData under the given local id, replacing whatever that id observed before,
     * and returns its current value; a null LiveData, as when there is no view model, yields null.
     */
    private Boolean observe(int localFieldId, LiveData<Boolean> liveData) {
        updateLiveDataRegistration(localFieldId, liveData);
        return liveData != null ? liveData.getValue() : null;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        INotificationDetailsViewModel viewModel = mViewModel;
        Boolean aidModeVisible = observe(0, viewModel != null ? viewModel.getAidModeVisibility() : null);
        Boolean resetVisible = observe(1, viewModel != null ? viewModel.getResetAlarmVisibility() : null);
        Boolean progress = observe(2, viewModel != null ? viewModel.getProgressVisibility() : null);
        Boolean aidModeActive = observe(3, viewModel != null ? viewModel.isAidModeActive() : null);
        Boolean connected = observe(4, viewModel != null ? viewModel.isDeviceConnected() : null);

        NotificationItem item = mItem;
        // Example: header "Low pressure" and equipName "Pump" give "Low pressure - Pump"; with no
        // item every text is cleared.
        headerTextView.setText(item != null ? item.header + " - " + item.equipName : null);
        dateTextView.setText(item != null ? item.date : null);
        descriptionTextView.setText(item != null ? item.description : null);
        codeTextView.setText(item != null ? item.code : null);

        // Boolean.TRUE.equals treats null as false, so the switch, button and progress bar stay
        // gone, and the switch stays disabled, until their LiveData holds true.
        aidModeSwitch.setVisibility(Boolean.TRUE.equals(aidModeVisible) ? View.VISIBLE : View.GONE);
        aidModeSwitch.setEnabled(Boolean.TRUE.equals(connected));
        // Only a change of the aid mode (bit 3) or a full invalidation (bit 5) may move the
        // switch, so unrelated rebinds leave a user's toggle alone, and a null aid mode never
        // changes it.
        if ((dirtyFlags & 0x28L) != 0 && aidModeActive != null && aidModeSwitch.isChecked() != aidModeActive) {
            // the aid mode read from the device is shown, not sent back
            aidModeSwitch.setOnCheckedChangeListener(null);
            aidModeSwitch.setChecked(aidModeActive);
            aidModeSwitch.setOnCheckedChangeListener(mCallback2);
        }
        resetButton.setVisibility(Boolean.TRUE.equals(resetVisible) ? View.VISIBLE : View.GONE);
        progressBar.setVisibility(Boolean.TRUE.equals(progress) ? View.VISIBLE : View.GONE);
    }
}
