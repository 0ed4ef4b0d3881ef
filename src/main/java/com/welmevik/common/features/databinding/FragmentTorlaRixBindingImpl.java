/*
 * Keeps three agreement checkboxes, two row groups and three tappable texts in step with an
 * ITorlaRixViewModel. Setting the view model, or a change in one of its five LiveData values, sets
 * a bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits,
 * re-reads only the affected LiveData, registers each under a fixed local index from 0 to 4, and
 * writes checked state and VISIBLE or GONE to the views. Ticks made by the user travel back
 * through the three InverseBindingListener fields into the matching MutableLiveData. Text taps
 * reach _internalCallbackOnClick by callback id.
 */
package com.welmevik.common.features.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welmevik.common.features.generated.callback.OnClickListener;
import com.welmevik.consumer.R;

import torlarix.viewmodel.ITorlaRixViewModel;

/**
 * Binds the review-agreements layout to ITorlaRixViewModel. Three checkboxes are two-way
 * bound to MutableLiveData, two row groups show or hide from LiveData, and taps on three texts go
 * to the view model.
 */
public final class FragmentTorlaRixBindingImpl extends FragmentTorlaRixBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression. Their indices 10 and 11 are the slots
     * mapBindings fills, and the constructor hands them on as torlaRixTextView and button.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.torlaRixTextView, 10);
        sViewsWithIds.put(R.id.button, 11);
    }
    /**
     * Inverse side of the partner checkbox's two-way binding: it copies isChecked() into
     * viewModel.isPartnerTermsChecked(). When the view model or that LiveData is null nothing is
     * stored, so a tick made before a view model is set is kept only by the view. The setValue
     * wakes the observer registered at index 2, which sets bit 0x4 and rebinds. setChecked then
     * finds the box already in that state and leaves it alone, so the round trip ends there.
     */
    public InverseBindingListener partnerTermsCheckBoxandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = partnerTermsCheckBox.isChecked();
            ITorlaRixViewModel viewModel = mViewModel;
            boolean viewModelNotNull = viewModel != null;
            if (viewModelNotNull) {
                MutableLiveData<Boolean> isPartnerTermsChecked = viewModel.isPartnerTermsChecked();
                boolean isPartnerTermsCheckedNotNull = isPartnerTermsChecked != null;
                if (isPartnerTermsCheckedNotNull) {
                    isPartnerTermsChecked.setValue(checked);
                }
            }
        }
    };
    /**
     * Same pattern for the profile policy box, writing to isProfilePolicyChecked(), which is
     * observed at index 4 with bit 0x10.
     */
    public InverseBindingListener profilePolicyCheckBoxandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = profilePolicyCheckBox.isChecked();
            ITorlaRixViewModel viewModel = mViewModel;
            boolean viewModelNotNull = viewModel != null;
            if (viewModelNotNull) {
                MutableLiveData<Boolean> isProfilePolicyChecked = viewModel.isProfilePolicyChecked();
                boolean isProfilePolicyCheckedNotNull = isProfilePolicyChecked != null;
                if (isProfilePolicyCheckedNotNull) {
                    isProfilePolicyChecked.setValue(checked);
                }
            }
        }
    };
    /**
     * Same pattern for the profile terms box, writing to isProfileTermsChecked(), which is
     * observed at index 0 with bit 0x1.
     */
    public InverseBindingListener profileTermsCheckBoxandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = profileTermsCheckBox.isChecked();
            ITorlaRixViewModel viewModel = mViewModel;
            boolean viewModelNotNull = viewModel != null;
            if (viewModelNotNull) {
                MutableLiveData<Boolean> isProfileTermsChecked = viewModel.isProfileTermsChecked();
                boolean isProfileTermsCheckedNotNull = isProfileTermsChecked != null;
                if (isProfileTermsCheckedNotNull) {
                    isProfileTermsChecked.setValue(checked);
                }
            }
        }
    };
    /**
     * One bit per pending update: 0x1 profile terms checked, 0x2 profile terms and policy
     * visibility, 0x4 partner checked, 0x8 partner visibility, 0x10 profile policy checked, 0x20
     * view model replaced, 0x40 full rebind with listener setup. It starts as all ones, so
     * hasPendingBindings is true until the constructor's invalidateAll narrows it to 0x40. After
     * construction every read and write happens under synchronized(this).
     */
    public long mDirtyFlags = -1L;
    /**
     * The numbers 1 to 3 given to each OnClickListener come back as sourceId in
     * _internalCallbackOnClick: 1 is the profile terms text, 2 the profile policy text, 3 the
     * partner terms text.
     */
    public final OnClickListener mCallback2;
    public final OnClickListener mCallback3;
    public final OnClickListener mCallback1;

    public FragmentTorlaRixBindingImpl(@Nullable DataBindingComponent bindings, @NonNull View root) {
        // Twelve is the number of view slots, indices 0 to 11, that mapBindings fills from the
        // layout.
        this(bindings, root, mapBindings(bindings, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentTorlaRixBindingImpl(DataBindingComponent bindings, View root, Object[] bindingData) {
        // The 5 is the count of observable local fields and matches the LiveData registration
        // indices 0 to 4 used by executeBindings and onFieldChange. Each cast hands one slot to
        // the base-class field of that type.
        super(bindings, root, 5
                , (androidx.appcompat.widget.AppCompatButton) bindingData[11]
                , (android.widget.CheckBox) bindingData[8]
                , (android.widget.LinearLayout) bindingData[7]
                , (android.widget.TextView) bindingData[9]
                , (android.widget.CheckBox) bindingData[5]
                , (android.widget.LinearLayout) bindingData[4]
                , (android.widget.TextView) bindingData[6]
                , (android.widget.CheckBox) bindingData[2]
                , (android.widget.LinearLayout) bindingData[1]
                , (android.widget.TextView) bindingData[3]
                , (android.widget.TextView) bindingData[10]
        );
        // Clears the tags that mapBindings used to find the bound views, now that the views are
        // held in fields.
        this.partnerTermsCheckBox.setTag(null);
        this.partnerTermsLayout.setTag(null);
        this.partnerTermsTextView.setTag(null);
        this.profilePolicyCheckBox.setTag(null);
        this.profilePolicyLinearLayout.setTag(null);
        this.profilePolicyTextView.setTag(null);
        this.profileTermsCheckBox.setTag(null);
        this.profileTermsLinearLayout.setTag(null);
        this.profileTermsTextView.setTag(null);
        View container = (androidx.constraintlayout.widget.ConstraintLayout) bindingData[0];
        container.setTag(null);
        setRootTag(root);
        // The callbacks exist before invalidateAll, so the first pass, which runs with bit 0x40,
        // has them to attach.
        this.mCallback2 = new OnClickListener(this, 2);
        this.mCallback3 = new OnClickListener(this, 3);
        this.mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them. 0x40 alone is enough because
                // every mask in executeBindings (0x61, 0x62, 0x64, 0x68, 0x70) includes it, so all
                // five values are re-read and the listeners are attached again.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 44 is handled, by routing it to setViewModel. Any other id returns
        // false, and a value of the wrong type fails the cast.
        if (44 == variableId) {
            setViewModel((torlarix.viewmodel.ITorlaRixViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable torlarix.viewmodel.ITorlaRixViewModel ViewModel) {
        // Written outside the lock. Bit 0x20 is in every executeBindings mask, so a new view model
        // makes all five LiveData reads run again and re-registers each index to the new model's
        // LiveData.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index a LiveData was registered under: 0 profile terms checked, 1
        // profile terms and policy visibility, 2 partner checked, 3 partner visibility, 4 profile
        // policy checked. Unknown indices return false. Each handler acts only for fieldId 0 and
        // sets bit 1 << localFieldId; for example, index 3 sets 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsProfileTermsChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelProfileTermsAndPolicyVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsPartnerTermsChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelPartnerTermsVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsProfilePolicyChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsProfileTermsChecked(MutableLiveData<Boolean> ViewModelIsProfileTermsChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProfileTermsAndPolicyVisibility(LiveData<Boolean> ViewModelProfileTermsAndPolicyVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPartnerTermsChecked(MutableLiveData<Boolean> ViewModelIsPartnerTermsChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPartnerTermsVisibility(LiveData<Boolean> ViewModelPartnerTermsVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsProfilePolicyChecked(MutableLiveData<Boolean> ViewModelIsProfilePolicyChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes and clears the flags in one locked step. A change that lands while the views are
        // being written therefore sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsProfileTermsCheckedGetValue = false;
        int viewModelProfileTermsAndPolicyVisibilityViewVISIBLEViewGONE = 0;
        boolean viewModelIsPartnerTermsCheckedGetValue = false;
        int viewModelPartnerTermsVisibilityViewVISIBLEViewGONE = 0;
        boolean viewModelIsProfilePolicyCheckedGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsProfileTermsChecked = null;
        // Read once, so every block below works against the same view model.
        torlarix.viewmodel.ITorlaRixViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsProfileTermsCheckedGetValueJavaLangBoolean = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelProfileTermsAndPolicyVisibility = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsPartnerTermsChecked = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPartnerTermsVisibility = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsProfilePolicyChecked = null;
        java.lang.Boolean viewModelIsProfilePolicyCheckedGetValueJavaLangBoolean = null;
        java.lang.Boolean viewModelPartnerTermsVisibilityGetValueJavaLangBoolean = null;
        java.lang.Boolean viewModelProfileTermsAndPolicyVisibilityGetValueJavaLangBoolean = null;
        boolean viewModelPartnerTermsVisibilityBoolean320 = false;
        boolean viewModelProfileTermsAndPolicyVisibilityBoolean640 = false;
        java.lang.Boolean viewModelIsPartnerTermsCheckedGetValueJavaLangBoolean = null;

        // Runs on a full rebind, a new view model, or a profile terms change (0x61). With a null
        // view model the LiveData stays null, so index 0 is registered with null, and safeUnbox
        // turns the missing value into false, which unchecks the box.
        if ((dirtyFlags & 0x61L) != 0) {
            if (viewModel != null) {
                viewModelIsProfileTermsChecked = viewModel.isProfileTermsChecked();
            }
            updateLiveDataRegistration(0, viewModelIsProfileTermsChecked);
            if (viewModelIsProfileTermsChecked != null) {
                viewModelIsProfileTermsCheckedGetValueJavaLangBoolean = viewModelIsProfileTermsChecked.getValue();
            }
            // read viewModel.isProfileTermsChecked().getValue()
            viewModelIsProfileTermsCheckedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsProfileTermsCheckedGetValueJavaLangBoolean);
        }
        // Worked case: a new view model (0x20) whose getProfileTermsAndPolicyVisibility() holds
        // null gives 0x20 & 0x62 != 0. safeUnbox(null) is false, so both profile rows get GONE;
        // only a true value shows them.
        if ((dirtyFlags & 0x62L) != 0) {
            if (viewModel != null) {
                viewModelProfileTermsAndPolicyVisibility = viewModel.getProfileTermsAndPolicyVisibility();
            }
            updateLiveDataRegistration(1, viewModelProfileTermsAndPolicyVisibility);
            if (viewModelProfileTermsAndPolicyVisibility != null) {
                viewModelProfileTermsAndPolicyVisibilityGetValueJavaLangBoolean = viewModelProfileTermsAndPolicyVisibility.getValue();
            }
            viewModelProfileTermsAndPolicyVisibilityBoolean640 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProfileTermsAndPolicyVisibilityGetValueJavaLangBoolean);
            if((dirtyFlags & 0x62L) != 0) {
                if(viewModelProfileTermsAndPolicyVisibilityBoolean640) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                // read viewModel.profileTermsAndPolicyVisibility.getValue() ? VISIBLE : GONE
                viewModelProfileTermsAndPolicyVisibilityViewVISIBLEViewGONE = viewModelProfileTermsAndPolicyVisibilityBoolean640
                    ? android.view.View.VISIBLE
                        : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x64L) != 0) {
            if (viewModel != null) {
                viewModelIsPartnerTermsChecked = viewModel.isPartnerTermsChecked();
            }
            updateLiveDataRegistration(2, viewModelIsPartnerTermsChecked);
            if (viewModelIsPartnerTermsChecked != null) {
                viewModelIsPartnerTermsCheckedGetValueJavaLangBoolean = viewModelIsPartnerTermsChecked.getValue();
            }
            // read viewModel.isPartnerTermsChecked().getValue()
            viewModelIsPartnerTermsCheckedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPartnerTermsCheckedGetValueJavaLangBoolean);
        }
        // Partner row visibility, registered at index 3. A null or false value sets
        // partnerTermsLayout to GONE, which also removes it from layout.
        if ((dirtyFlags & 0x68L) != 0) {
            if (viewModel != null) {
                viewModelPartnerTermsVisibility = viewModel.getPartnerTermsVisibility();
            }
            updateLiveDataRegistration(3, viewModelPartnerTermsVisibility);
            if (viewModelPartnerTermsVisibility != null) {
                viewModelPartnerTermsVisibilityGetValueJavaLangBoolean = viewModelPartnerTermsVisibility.getValue();
            }
            viewModelPartnerTermsVisibilityBoolean320 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPartnerTermsVisibilityGetValueJavaLangBoolean);
            if((dirtyFlags & 0x68L) != 0) {
                if(viewModelPartnerTermsVisibilityBoolean320) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                    // read viewModelPartnerTermsVisibility.getValue() ? VISIBLE : GONE
                    viewModelPartnerTermsVisibilityViewVISIBLEViewGONE = viewModelPartnerTermsVisibilityBoolean320
                        ? android.view.View.VISIBLE
                        : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x70L) != 0) {
            if (viewModel != null) {
                viewModelIsProfilePolicyChecked = viewModel.isProfilePolicyChecked();
            }
            updateLiveDataRegistration(4, viewModelIsProfilePolicyChecked);
            if (viewModelIsProfilePolicyChecked != null) {
                viewModelIsProfilePolicyCheckedGetValueJavaLangBoolean = viewModelIsProfilePolicyChecked.getValue();
            }
            // read viewModel.isProfilePolicyChecked().getValue()
            viewModelIsProfilePolicyCheckedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsProfilePolicyCheckedGetValueJavaLangBoolean);
        }
        // batch finished
        if ((dirtyFlags & 0x64L) != 0) {
            // Views are written only after all values are read. setChecked leaves a box alone when
            // it already has that state, so the inverse listener does not echo the value back into
            // the LiveData it came from.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.partnerTermsCheckBox, viewModelIsPartnerTermsCheckedGetValue);
        }
        // Listeners are attached only on a full rebind (0x40), not on every value change. The null
        // OnCheckedChangeListener leaves the inverse listener as the only reaction to ticks.
        if ((dirtyFlags & 0x40L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.partnerTermsCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, partnerTermsCheckBoxandroidCheckedAttrChanged);
            this.partnerTermsTextView.setOnClickListener(mCallback3);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.profilePolicyCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, profilePolicyCheckBoxandroidCheckedAttrChanged);
            this.profilePolicyTextView.setOnClickListener(mCallback2);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.profileTermsCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, profileTermsCheckBoxandroidCheckedAttrChanged);
            this.profileTermsTextView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.partnerTermsLayout.setVisibility(viewModelPartnerTermsVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.profilePolicyCheckBox, viewModelIsProfilePolicyCheckedGetValue);
        }
        // One LiveData drives both profile rows, so they show or hide together.
        if ((dirtyFlags & 0x62L) != 0) {
            this.profilePolicyLinearLayout.setVisibility(viewModelProfileTermsAndPolicyVisibilityViewVISIBLEViewGONE);
            this.profileTermsLinearLayout.setVisibility(viewModelProfileTermsAndPolicyVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.profileTermsCheckBox, viewModelIsProfileTermsCheckedGetValue);
        }
    }

    /**
     * Dispatches text taps by the id each OnClickListener was given. The view model is read at tap
     * time, so a later setViewModel takes effect without re-attaching listeners, and a tap while
     * no view model is set is dropped.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        final torlarix.viewmodel.ITorlaRixViewModel viewModel = mViewModel;
                if (sourceId == 1) {
                    // torlarix.viewmodel.ITorlaRixViewModel null checks

                    boolean viewModelNotNull = viewModel != null;
                    if (viewModelNotNull) {
                        viewModel.onProfileTermsClick();
                    }
                }
                else if (sourceId == 2) {
                    // torlarix.viewmodel.ITorlaRixViewModel null checks

                    boolean viewModelNotNull1 = viewModel != null;
                    if (viewModelNotNull1) {
                        viewModel.onProfilePolicyClick();
                    }
                }
                else if (sourceId == 3) {
                    // torlarix.viewmodel.ITorlaRixViewModel null checks

                    boolean viewModelNotNull2 = viewModel != null;
                    if (viewModelNotNull2) {
                        viewModel.onPartnerTermsClick();
                    }
                }
    }
}
