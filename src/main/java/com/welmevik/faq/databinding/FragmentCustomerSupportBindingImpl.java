/*
 * Binds a support-request form to a customer-support view model and a user manager, in both
 * directions for the two text inputs. Six LiveData values of the view model are observed under
 * local ids 0 to 5. Each change to them, like setting either variable, sets a bit in mDirtyFlags
 * and schedules a rebind. executeBindings snapshots the bits, reads only the values whose bits are
 * set and updates the description and summary text, the system and topic labels, the email label,
 * the update button's enabled state and the progress bar. Typing into either input runs an inverse
 * listener that writes the text back into the matching LiveData, and that change then comes back
 * through the same observer path.
 */
package com.welmevik.faq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmevik.consumer.R;

public final class FragmentCustomerSupportBindingImpl extends FragmentCustomerSupportBinding  {

    /**
     * Views located by resource id go to slots 8 through 13 of the bindings array; slots 0 to 7
     * are not in this map.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txilDescription, 8);
        sViewsWithIds.put(R.id.txieSummary, 9);
        sViewsWithIds.put(R.id.pkrSystemCode, 10);
        sViewsWithIds.put(R.id.pkrSystemId, 11);
        sViewsWithIds.put(R.id.txieEmail, 12);
        sViewsWithIds.put(R.id.txilSummary, 13);
    }
    /**
     * The progress bar in slot 1, shown or hidden from loader visibility.
     */
    @NonNull
    public final ProgressBar mboundView1;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener etDescriptionandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change of etDescription. It reads the current text and stores it in
        // viewModel.description with setValue, so the LiveData follows the input.
        @Override
        public void onChange() {
            // Inverse of viewModel.description.getValue()
            //         is viewModel.description.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etDescription);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.welmevik.faq.customersupport.viewmodel.ICustomerSupportViewModel viewModel = mViewModel;
            // viewModel.description
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDescription = null;
            // viewModel.description != null
            boolean viewModelDescriptionJavaLangObjectNull = false;



            // A null view model or a null description LiveData makes this a no-op, and the typed
            // text is then kept nowhere outside the view.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelDescription = viewModel.getDescription();

                viewModelDescriptionJavaLangObjectNull = (viewModelDescription) != (null);
                if (viewModelDescriptionJavaLangObjectNull) {


                    // setValue reaches the description observer (local id 3, bit 0x8), which
                    // rebinds etDescription with the same text. The text adapter skips text equal
                    // to what is already shown, so the round trip ends there.
                    viewModelDescription.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener etSummaryandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // The same round trip as for the description, here for etSummary and viewModel.summary,
        // observed under local id 5 with bit 0x20.
        @Override
        public void onChange() {
            // Inverse of viewModel.summary.getValue()
            //         is viewModel.summary.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSummary);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.welmevik.faq.customersupport.viewmodel.ICustomerSupportViewModel viewModel = mViewModel;
            // viewModel.summary
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSummary = null;
            // viewModel.summary != null
            boolean viewModelSummaryJavaLangObjectNull = false;



            // The same null rules apply: without a view model or a summary LiveData the typed text
            // is not stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelSummary = viewModel.getSummary();

                viewModelSummaryJavaLangObjectNull = (viewModelSummary) != (null);
                if (viewModelSummaryJavaLangObjectNull) {


                    viewModelSummary.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x20 mark changes in the six observed LiveData values, in order: selected topic,
     * loader visibility, selected system, description, enabled and summary. 0x40 marks a new user
     * manager, 0x80 a new view model and 0x100 a full invalidation. The initial all-ones value is
     * replaced by invalidateAll in the constructor.
     */
    public  long mDirtyFlags = -1L;

    public FragmentCustomerSupportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the ScrollView root at 0, the ProgressBar at 1, six more views at 2 to 7
        // and the id-mapped views at 8 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private FragmentCustomerSupportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the count of observed local fields, one for each LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 6
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.NumberPicker) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.NumberPicker) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            );
        // Clears the layout tags that served to locate these views during mapping.
        this.etDescription.setTag(null);
        this.etSummary.setTag(null);
        this.systemSelect.setTag(null);
        this.topicSelect.setTag(null);
        this.txvEmail.setTag(null);
        this.updateButton.setTag(null);
        // The root ScrollView is needed here only to clear its tag; no field keeps it.
        android.widget.ScrollView _binding_ignore_this = (android.widget.ScrollView) bindings[0];
        _binding_ignore_this.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x100 alone passes every mask in executeBindings, including the 0x100-only block
                // that installs the hints and text watchers.
                mDirtyFlags = 0x100L;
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
        // Routes id 41 to the user manager and id 44 to the view model; any other id returns false
        // with nothing stored.
        boolean variableSet = true;
        if (41 == variableId) {
            setUserManager((com.welmevik.core.utils.manager.user.IUserManager) variable);
        }
        else if (44 == variableId) {
            setViewModel((com.welmevik.faq.customersupport.viewmodel.ICustomerSupportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setUserManager(@Nullable com.welmevik.core.utils.manager.user.IUserManager UserManager) {
        this.mUserManager = UserManager;
        synchronized(this) {
            // The user manager feeds only the email label, so only the 0x140 mask reacts to this
            // bit.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable com.welmevik.faq.customersupport.viewmodel.ICustomerSupportViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every mask that depends on the view model contains 0x80. A new view model therefore
            // rereads all six LiveData values and moves each registration to the new model's
            // objects.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration; ids 0 to 5 map to bits 0x1
        // to 0x20 in the same order.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedTopic((androidx.lifecycle.MutableLiveData<com.welmevik.faq.customersupport.props.TopicProps>) object, fieldId);
            case 1 :
                return onChangeViewModelLoaderVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelSelectedSystem((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelSummary((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these handlers marks its bit only for fieldId 0, the whole-value change LiveData
     * reports. Otherwise it returns false, so no rebind is requested.
     */
    private boolean onChangeViewModelSelectedTopic(androidx.lifecycle.MutableLiveData<com.welmevik.faq.customersupport.props.TopicProps> ViewModelSelectedTopic, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoaderVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoaderVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedSystem(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSelectedSystem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSummary(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under the lock, so changes made during the pass set new
            // bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.welmevik.faq.customersupport.props.TopicProps> viewModelSelectedTopic = null;
        com.welmevik.core.utils.manager.user.IUserManager userManager = mUserManager;
        com.welmevik.faq.customersupport.viewmodel.ICustomerSupportViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoaderVisibility = null;
        java.lang.String viewModelDescriptionGetValue = null;
        java.lang.String viewModelSummaryGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDescription = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEnabled = null;
        java.lang.String viewModelSelectedSystemGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSelectedSystem = null;
        java.lang.Boolean viewModelLoaderVisibilityGetValue = null;
        java.lang.Boolean viewModelEnabledGetValue = null;
        boolean viewModelEnabledGetValue1 = false;
        com.welmevik.faq.customersupport.props.TopicProps viewModelSelectedTopicGetValue = null;
        boolean viewModelLoaderVisibility1GetValue = false;
        boolean viewModelLoaderVisibility1GetValue1 = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSummary = null;
        int viewModelLoaderVisibility1ViewVISIBLEViewGONE = 0;
        com.welmevik.faq.customersupport.props.TopicValue viewModelSelectedTopicValue = null;
        java.lang.String viewModelSelectedTopicValueDefaultMessage = null;
        java.lang.String userManagerUserEmail = null;

        // Example: after setUserManager alone, dirtyFlags is 0x40, so this block and the email
        // update run and every view-model block is skipped.
        if ((dirtyFlags & 0x140L) != 0) {



                if (userManager != null) {
                    // read userManager.getUserEmail()
                    userManagerUserEmail = userManager.getUserEmail();
                }
        }
        // Rereads the topic chain on a topic change (0x1), a new view model (0x80) or a full
        // invalidation (0x100).
        if ((dirtyFlags & 0x181L) != 0) {


                if (viewModel != null) {
                    // read viewModel.selectedTopic
                    viewModelSelectedTopic = viewModel.getSelectedTopic();
                }
                // With a null view model this registers null and drops the observer on the
                // previous topic LiveData.
                updateLiveDataRegistration(0, viewModelSelectedTopic);


                if (viewModelSelectedTopic != null) {
                    // read viewModel.selectedTopic.getValue()
                    viewModelSelectedTopicGetValue = viewModelSelectedTopic.getValue();
                }


                // Walks from the selected topic to its value and then to that value's default
                // message; a null at any step leaves the topic label's text null.
                if (viewModelSelectedTopicGetValue != null) {
                    // read viewModel.selectedTopic.getValue().value
                    viewModelSelectedTopicValue = viewModelSelectedTopicGetValue.getValue();
                }


                if (viewModelSelectedTopicValue != null) {
                    // read viewModel.selectedTopic.getValue().value.defaultMessage
                    viewModelSelectedTopicValueDefaultMessage = viewModelSelectedTopicValue.getDefaultMessage();
                }
        }
        // Loader visibility drives three views at once: the progress bar and the clickability of
        // both selectors.
        if ((dirtyFlags & 0x182L) != 0) {


                if (viewModel != null) {
                    // read viewModel.loaderVisibility
                    viewModelLoaderVisibility = viewModel.getLoaderVisibility();
                }
                updateLiveDataRegistration(1, viewModelLoaderVisibility);


                if (viewModelLoaderVisibility != null) {
                    // read viewModel.loaderVisibility.getValue()
                    viewModelLoaderVisibilityGetValue = viewModelLoaderVisibility.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loaderVisibility.getValue())
                viewModelLoaderVisibility1GetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoaderVisibilityGetValue);
            // The 0x400, 0x1000, 0x200 and 0x800 bits are set only on the local copy and are not
            // read again.
            if((dirtyFlags & 0x182L) != 0) {
                if(viewModelLoaderVisibility1GetValue) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }
                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loaderVisibility.getValue())
                viewModelLoaderVisibility1GetValue1 = !viewModelLoaderVisibility1GetValue;
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loaderVisibility.getValue()) ? View.VISIBLE : View.GONE
                viewModelLoaderVisibility1ViewVISIBLEViewGONE = ((viewModelLoaderVisibility1GetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x184L) != 0) {


                if (viewModel != null) {
                    // read viewModel.selectedSystem
                    viewModelSelectedSystem = viewModel.getSelectedSystem();
                }
                updateLiveDataRegistration(2, viewModelSelectedSystem);


                if (viewModelSelectedSystem != null) {
                    // read viewModel.selectedSystem.getValue()
                    viewModelSelectedSystemGetValue = viewModelSelectedSystem.getValue();
                }
        }
        if ((dirtyFlags & 0x188L) != 0) {


                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                }
                updateLiveDataRegistration(3, viewModelDescription);


                if (viewModelDescription != null) {
                    // read viewModel.description.getValue()
                    viewModelDescriptionGetValue = viewModelDescription.getValue();
                }
        }
        if ((dirtyFlags & 0x190L) != 0) {


                if (viewModel != null) {
                    // read viewModel.enabled
                    viewModelEnabled = viewModel.isEnabled();
                }
                updateLiveDataRegistration(4, viewModelEnabled);


                if (viewModelEnabled != null) {
                    // read viewModel.enabled.getValue()
                    viewModelEnabledGetValue = viewModelEnabled.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.enabled.getValue())
                viewModelEnabledGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnabledGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.summary
                    viewModelSummary = viewModel.getSummary();
                }
                updateLiveDataRegistration(5, viewModelSummary);


                if (viewModelSummary != null) {
                    // read viewModel.summary.getValue()
                    viewModelSummaryGetValue = viewModelSummary.getValue();
                }
        }
        // Only a full invalidation, such as the constructor's, sets the hints and installs the two
        // inverse listeners as text watchers. They depend on no variable, so later passes leave
        // them alone.
        if ((dirtyFlags & 0x100L) != 0) {
            this.etDescription.setHint(etDescription.getResources().getString(R.string.description));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etDescription, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etDescriptionandroidTextAttrChanged);
            this.etSummary.setHint(etSummary.getResources().getString(R.string.summary));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSummary, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSummaryandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // Runs for a description change (0x8), a new view model (0x80) or a full invalidation
            // (0x100).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDescription, viewModelDescriptionGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSummary, viewModelSummaryGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            this.mboundView1.setVisibility(viewModelLoaderVisibility1ViewVISIBLEViewGONE);
            // While loading, the selectors stop taking clicks. Example: true gives a visible
            // progress bar and non-clickable system and topic labels; null or false gives GONE and
            // clickable labels.
            this.systemSelect.setClickable(viewModelLoaderVisibility1GetValue1);
            this.topicSelect.setClickable(viewModelLoaderVisibility1GetValue1);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.systemSelect, viewModelSelectedSystemGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topicSelect, viewModelSelectedTopicValueDefaultMessage);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // A null user manager sets null text, which clears the label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txvEmail, userManagerUserEmail);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // A null enabled value unboxes to false and disables the update button.
            this.updateButton.setEnabled(viewModelEnabledGetValue1);
        }
    }
}
