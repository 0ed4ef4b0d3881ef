/*
 * Binds a schedule-mode switch row to ScheduleSwitchItemProps, an IScheduleModeViewModel and a
 * listener. The props' isEnabled value enables the away and mode texts and sets the override
 * switch's checked state, while the view model's errorTextVisibility LiveData shows or hides the
 * error text. The props and view-model setters each record their own dirty bit and request a
 * rebind. executeBindings registers the current LiveData in observed slot 0, so later value
 * changes arrive through onFieldChange and mark the error section dirty. The listener is stored,
 * but executeBindings does not read it.
 */
package com.welmevik.scheduling.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.welmevik.scheduling.props.ScheduleSwitchItemProps;
import com.welmevik.scheduling.schedulemode.modes.viewmodel.IScheduleModeViewModel;
import com.welmevik.scheduling.schedulemode.utils.IScheduleModeListener;

public final class ItemScheduleModeSwitchBindingImpl extends ItemScheduleModeSwitchBinding {

    // Internal
    public              long                     mDirtyFlags = -1;


    public ItemScheduleModeSwitchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // sViewsWithIds is declared at the end of the class, but as a static field it is filled
        // when the class loads, before any constructor runs.
        this( bindingComponent, root, mapBindings(bindingComponent, root,8, null, sViewsWithIds));
    }
    private ItemScheduleModeSwitchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, used for the view model's error-visibility LiveData.
        super(bindingComponent, root, 1
              , (TextView) bindings[4]
              , (TextView) bindings[1]
              , (RelativeLayout) bindings[6]
              , (NumberPicker) bindings[7]
              , (TextView) bindings[3]
              , (SwitchMaterial) bindings[2]
              , (TextView) bindings[5]
              );
        this.awayTextView.setTag(null);
        this.errorTextView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.modeTextView.setTag(null);
        this.overrideSwitch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x10 is part of both masks 0x15 and 0x18, so a full refresh recomputes the error
            // visibility and the enabled state.
            mDirtyFlags = 0x10L;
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
        if (19 == variableId) {
            // The listener is assigned without a dirty bit, notification or rebind request.
            mListener = (IScheduleModeListener) variable;
        }
        else if (44 == variableId) {
            setViewModel((IScheduleModeViewModel) variable);
        }
        else if (27 == variableId) {
            setProps((ScheduleSwitchItemProps) variable);
        }
        else {
            variableSet = false;
            
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable IScheduleModeViewModel viewModel) {
        // Setting a new view model marks only 0x4; the LiveData registration moves to the new
        // model's LiveData during the next executeBindings.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public final void setProps(@Nullable ScheduleSwitchItemProps props) {
        this.mProps = props;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is registered only with the view model's errorTextVisibility LiveData,
                // which makes this cast hold.
                return onChangeViewModelErrorTextVisibility((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelErrorTextVisibility(MutableLiveData<Boolean> viewModelErrorTextVisibility, int fieldId) {
        // A change with field id 0 sets 0x1, which is inside 0x15 but not 0x18, so only the error
        // text is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        Boolean viewModelErrorTextVisibilityGet = null;
        boolean propsIsEnabled = false;
        LiveData<Boolean> viewModelErrorTextVisibility = null;
        IScheduleModeViewModel viewModel = mViewModel;
        ScheduleSwitchItemProps props = mProps;
        boolean viewModelIsErrorVisible = false;
        int errorTextViewAndroidVisibilityViewModelErrorTextVisibilityGetBooleanFalseInt = 0;

        // 0x15 combines the LiveData change 0x1, the view-model change 0x4 and the full refresh
        // 0x10.
        if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    // read viewModel.errorTextVisibility
                    viewModelErrorTextVisibility = viewModel.getErrorTextVisibility();
                }
                // This runs on every pass through this section, with null when there is no view
                // model, so slot 0 follows the LiveData of the current view model.
                updateLiveDataRegistration(0, viewModelErrorTextVisibility);


                if (viewModelErrorTextVisibility != null) {
                    // read viewModel.errorTextVisibility.get()
                    viewModelErrorTextVisibilityGet = viewModelErrorTextVisibility.getValue();
                }


                // read safeUnbox(viewModel.errorTextVisibility.get())
                viewModelIsErrorVisible = ViewDataBinding.safeUnbox(viewModelErrorTextVisibilityGet);
            if((dirtyFlags & 0x15L) != 0) {
                if(viewModelIsErrorVisible) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read safeUnbox(viewModel.errorTextVisibility.get()) ? View.VISIBLE : View.GONE
                errorTextViewAndroidVisibilityViewModelErrorTextVisibilityGetBooleanFalseInt = ((viewModelIsErrorVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x18 combines the props bit 0x8 with the full-refresh bit 0x10.
        if ((dirtyFlags & 0x18L) != 0) {



                // When props is null, isEnabled stays false, so both texts are disabled and the
                // switch is unchecked.
                if (props != null) {
                    // read props.isEnabled
                    propsIsEnabled = props.isEnabled;
                }
            if((dirtyFlags & 0x18L) != 0) {
                if(propsIsEnabled) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            // Example: if only setProps ran since the last bind, the flags are 0x8. Since 0x8 &
            // 0x18 is nonzero, the texts and switch update; since 0x8 & 0x15 is zero, the error
            // text keeps its current visibility.
            this.awayTextView.setEnabled(propsIsEnabled);
            this.modeTextView.setEnabled(propsIsEnabled);
            CompoundButtonBindingAdapter.setChecked(this.overrideSwitch, propsIsEnabled);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.errorTextView.setVisibility(errorTextViewAndroidVisibilityViewModelErrorTextVisibilityGetBooleanFalseInt);
        }
    }

    /**
     * Three views found by id fill slots 5, 6 and 7 of the 8 requested from mapBindings; none of
     * them is tagged or bound here.
     */
    public  static final android.util.SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362949, 5);
        sViewsWithIds.put(2131362488, 6);
        sViewsWithIds.put(2131362493, 7);
    }

}
