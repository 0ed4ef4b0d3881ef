/*
 * Keeps a connection-info screen in sync with an IConnectionInfoViewModel: two text fields with
 * their error labels, a loader and a continue button. Incoming changes, whether a new view model
 * through setViewModel or a LiveData update through onFieldChange, only OR a bit into mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the lock, re-reads
 * and re-registers just the LiveData whose bits are set, and pushes the values into the views.
 * User typing flows back the other way through the two InverseBindingListener fields, and
 * continue-button clicks reach validateInfo through mCallback4.
 */
package com.welmevik.devicediscovery.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welmevik.consumer.R;
import com.welmevik.core.utils.ui.BindingAdaptersKt;
import com.welmevik.devicediscovery.connectioninfo.viewmodel.IConnectionInfoViewModel;
import com.welmevik.devicediscovery.generated.callback.OnClickListener;

public final class FragmentConnectionInfoBindingImpl extends FragmentConnectionInfoBinding implements com.welmevik.devicediscovery.generated.callback.OnClickListener.Listener {
    /**
     * Click dispatcher created with source id 1; _internalCallbackOnClick ignores the id because
     * this is the only click source in the layout.
     */
    public final OnClickListener mCallback4;
    /**
     * Serial number input (bindings slot 2); its text is two-way bound to viewModel.serialNumber,
     * while editTextSerialNumber is the surrounding layout that carries the hint and error label.
     */
    public final TextInputEditText mboundView2;
    /**
     * Connection string input (slot 4), two-way bound to viewModel.connectionString;
     * editTextConnectionString is its surrounding layout.
     */
    public final TextInputEditText mboundView4;
    /**
     * Loader whose visibility follows viewModel.loaderVisibility.
     */
    public final ProgressBar mboundView6;
    /**
     * Views that have an id but no binding expression, keyed to their slot in the bindings array;
     * connection_info_text lands in slot 7.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.connection_info_text, 7);
    }

    public FragmentConnectionInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree and fills an 8-slot array (indices 0 to 7), which the
        // private constructor then casts slot by slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragmentConnectionInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed LiveData fields, matching local ids 0 to 4 in onFieldChange;
        // slots 5, 3, 1 and 7 become the button, the two layouts and the text view.
        super(bindingComponent, root, 5, (AppCompatButton) bindings[5], (TextInputLayout) bindings[3],
                (TextInputLayout) bindings[1], (TextView) bindings[7]);
        // Clears the tags that mapBindings used to locate these views.
        this.buttonContinue.setTag(null);
        this.editTextConnectionString.setTag(null);
        this.editTextSerialNumber.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        this.mboundView2 = (TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextInputEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        // Links the root view to this binding so the binding can later be found from the view.
        setRootTag(root);
        // Created before invalidateAll so the first executeBindings pass has a listener to attach
        // to buttonContinue.
        this.mCallback4 = new OnClickListener(this, 1);
        // Field initializers have already run at this point, so the all-ones mDirtyFlags is
        // replaced here by 0x40 and both inverse listeners exist before the first pass uses them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough: every mask tested in executeBindings (0x61,
            // 0x62, 0x64, 0x68, 0x70, 0x40) contains 0x40, so this one bit re-runs every section.
            this.mDirtyFlags = 0x40L;
        }
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next pass collapse into one.
        requestRebind();
    }

    /**
     * True while any bit is still set, meaning executeBindings has not yet applied the latest
     * changes.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns false for any id other than 44, telling the caller this layout has no such variable.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 44 is the view model variable id
        if (44 == variableId) {
            setViewModel((IConnectionInfoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Flag 0x20 is part of every per-field mask, so swapping the view model makes the next pass
     * re-read all five LiveData and move their observers to the new instances.
     */
    public void setViewModel(IConnectionInfoViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSerialNumberErrorLabel((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelSerialNumber((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelConnectionString((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelLoaderVisibility((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelConnectionStringErrorLabel((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the LiveData value itself changed; only then is bit 0x1 set and true
     * returned, which leads the base class to request a rebind.
     */
    private boolean onChangeViewModelSerialNumberErrorLabel(MutableLiveData<String> ViewModelSerialNumberErrorLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as above for serialNumber, marking bit 0x2.
     */
    private boolean onChangeViewModelSerialNumber(MutableLiveData<String> ViewModelSerialNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for connectionString, marking bit 0x4.
     */
    private boolean onChangeViewModelConnectionString(MutableLiveData<String> ViewModelConnectionString, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for loaderVisibility, marking bit 0x8.
     */
    private boolean onChangeViewModelLoaderVisibility(LiveData<Boolean> ViewModelLoaderVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for connectionStringErrorLabel, marking bit 0x10.
     */
    private boolean onChangeViewModelConnectionStringErrorLabel(MutableLiveData<String> ViewModelConnectionStringErrorLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        int viewModelLoaderVisibilityViewVISIBLEViewGONE = 0;
        java.lang.String viewModelConnectionStringErrorLabel = null;
        java.lang.String viewModelConnectionStringString = null;
        java.lang.String viewModelSerialNumberErrorLabel = null;
        java.lang.String viewModelSerialNumberString = null;
        IConnectionInfoViewModel viewModel = mViewModel;

        // Taking and zeroing the flags in one locked step means a change arriving while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoaderVisibilityViewVISIBLE = false;
        LiveData<Boolean> viewModelLoaderVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSerialNumberErrorLabel1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSerialNumber1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelConnectionStringErrorLabel1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelConnectionString1 = null;

        // 0x7f covers bits 0 to 6, so the view model is read only when some data-related bit is
        // set.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x61 is 0x1 plus 0x20 plus 0x40: the serial number error label is re-read when it
            // changes, when the view model is replaced, or on full invalidation; a change to any
            // other field, such as 0x4, skips it.
            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.serialNumberErrorLabel
                    viewModelSerialNumberErrorLabel1 = viewModel.getSerialNumberErrorLabel();
                }
                // Called even with null, so a missing view model drops the observer that was
                // registered on the previous LiveData.
                updateLiveDataRegistration(0, viewModelSerialNumberErrorLabel1);


                if (viewModelSerialNumberErrorLabel1 != null) {
                    // read viewModel.serialNumberErrorLabel.getValue()
                    viewModelSerialNumberErrorLabel = viewModelSerialNumberErrorLabel1.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.serialNumber
                    viewModelSerialNumber1 = viewModel.getSerialNumber();
                }
                updateLiveDataRegistration(1, viewModelSerialNumber1);


                if (viewModelSerialNumber1 != null) {
                    // read viewModel.serialNumber.getValue()
                    viewModelSerialNumberString = viewModelSerialNumber1.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.connectionString
                    viewModelConnectionString1 = viewModel.getConnectionString();
                }
                updateLiveDataRegistration(2, viewModelConnectionString1);


                if (viewModelConnectionString1 != null) {
                    // read viewModel.connectionString.getValue()
                    viewModelConnectionStringString = viewModelConnectionString1.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loaderVisibility
                    viewModelLoaderVisibility = viewModel.getLoaderVisibility();
                }
                updateLiveDataRegistration(3, viewModelLoaderVisibility);


                // read viewModel.loaderVisibility.getValue()
                viewModelLoaderVisibilityViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoaderVisibility != null ? viewModelLoaderVisibility.getValue() : null);
                // The safeUnbox above turns a null view model, null LiveData or null value into
                // false, so the loader stays GONE until loaderVisibility actually holds true.
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelLoaderVisibilityViewVISIBLE) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read viewModelLoaderVisibilityViewVISIBLE ? View.VISIBLE : View.GONE
                viewModelLoaderVisibilityViewVISIBLEViewGONE = viewModelLoaderVisibilityViewVISIBLE ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.connectionStringErrorLabel
                    viewModelConnectionStringErrorLabel1 = viewModel.getConnectionStringErrorLabel();
                }
                updateLiveDataRegistration(4, viewModelConnectionStringErrorLabel1);


                if (viewModelConnectionStringErrorLabel1 != null) {
                    // read viewModel.connectionStringErrorLabel.getValue()
                    viewModelConnectionStringErrorLabel = viewModelConnectionStringErrorLabel1.getValue();
                }
            }
        }
        // Bit 0x40 comes only from invalidateAll, so the click listener, hints and text watchers
        // are installed once per full invalidation, not on every data change.
        if ((dirtyFlags & 0x40L) != 0) {

            this.buttonContinue.setOnClickListener(mCallback4);
            // Hints go on the TextInputLayout and are read from string resources through the
            // view's own Resources.
            this.editTextConnectionString.setHint(this.editTextConnectionString.getResources().getString(R.string.connection_info_connection_string));
            this.editTextSerialNumber.setHint(this.editTextSerialNumber.getResources().getString(R.string.connection_info_serial_number));
            // Only the attribute-changed listener is passed, so every edit in the serial field
            // runs mboundView2androidTextAttrChanged, which writes the text into
            // viewModel.serialNumber.
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, mboundView2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, null, null, null, mboundView4androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // When the view model or its label LiveData is null, the adapter receives a null
            // label.
            BindingAdaptersKt.setErrorLabel(this.editTextConnectionString, viewModelConnectionStringErrorLabel);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            BindingAdaptersKt.setErrorLabel(this.editTextSerialNumber, viewModelSerialNumberErrorLabel);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text already matches,
            // so a value the inverse listener just stored does not reset the field or loop.
            TextViewBindingAdapter.setText(this.mboundView2, viewModelSerialNumberString);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, viewModelConnectionStringString);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.mboundView6.setVisibility(viewModelLoaderVisibilityViewVISIBLEViewGONE);
        }
    }

    /**
     * sourceId is not checked because mCallback4 is the only click source; with no view model the
     * click is dropped.
     */
    public final void _internalCallbackOnClick(int sourceId) {
        // viewModel
        IConnectionInfoViewModel viewModel = mViewModel;
        if(viewModel != null) {
            viewModel.validateInfo();
        }
    }
    // Inverse Binding Event Handlers
    public InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        // Reads the field's current text and stores it in viewModel.serialNumber; if the view
        // model or that LiveData is null the edit is kept only in the view.
        @Override
        public void onChange() {
            // Inverse of viewModel.serialNumber.getValue()
                //         is viewModel.serialNumber.setValue((java.lang.String) callbackArg_0)
                java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(FragmentConnectionInfoBindingImpl.this.mboundView2);
                // viewModel.serialNumber
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSerialNumber = null;
                // viewModel
                IConnectionInfoViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.serialNumber != null
                boolean viewModelJavaLangObjectNull1 = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // read viewModel.serialNumber
                    viewModelSerialNumber = viewModel.getSerialNumber();
                    // read viewModel.serialNumber != null
                    viewModelJavaLangObjectNull1 = (viewModelSerialNumber) != (null);
                    if (viewModelJavaLangObjectNull1) {


                        // setValue only works on the main thread, which holds here because
                        // text-change callbacks arrive on it; the resulting LiveData update sets
                        // bit 0x2 and triggers a rebind.
                        viewModelSerialNumber.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
        }
    };
    public InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        // Mirror of the serial listener for the connection string field: an edit is stored only
        // when both the view model and its connectionString LiveData are present.
        @Override
        public void onChange() {
            // Inverse of viewModel.connectionString.getValue()
            //         is viewModel.connectionString.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(FragmentConnectionInfoBindingImpl.this.mboundView4);
            // viewModel
            IConnectionInfoViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.connectionString != null
            boolean viewModelJavaLangObjectNull1 = false;
            // viewModel.connectionString
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelConnectionString = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                // read viewModel.connectionString
                viewModelConnectionString = viewModel.getConnectionString();
                // read viewModel.connectionString != null
                viewModelJavaLangObjectNull1 = (viewModelConnectionString) != (null);
                if (viewModelJavaLangObjectNull1) {


                    // The LiveData update comes back as bit 0x4; the rebind then finds matching
                    // text and leaves the field unchanged.
                    viewModelConnectionString.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.serialNumberErrorLabel
        flag 1 (0x2L): viewModel.serialNumber
        flag 2 (0x4L): viewModel.connectionString
        flag 3 (0x8L): viewModel.loaderVisibility
        flag 4 (0x10L): viewModel.connectionStringErrorLabel
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.loaderVisibility.getValue() is false
        flag 8 (0x100L): viewModel.loaderVisibility.getValue() is true
    flag mapping end*/
}
