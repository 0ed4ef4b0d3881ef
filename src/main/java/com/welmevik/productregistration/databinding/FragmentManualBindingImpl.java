/*
 * Binds a form to an IManualViewModel through androidx data binding: fourteen LiveData properties
 * (serial number, installer name, installation date, operating time, name, phone number, six error
 * texts and two Boolean loaders) drive text, error labels, two progress bars and the serial
 * field's enabled state. Five text fields write user edits back into the matching MutableLiveData,
 * and two clickable views call onDateClick and onNextClick. Change notifications only set bits in
 * mDirtyFlags through onFieldChange, and executeBindings later takes and clears those bits and
 * refreshes only the views whose masks match. Bit 0x8000 means a full rebind and is the only
 * trigger for one-time setup such as hints, watchers and click listeners, while bit 0x4000 follows
 * a new view model and re-reads every property.
 */
package com.welmevik.productregistration.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.welmevik.consumer.R;
import com.welmevik.productregistration.generated.callback.OnClickListener;
import com.welmevik.productregistration.generated.callback.OnTextChanged;
import com.welmevik.productregistration.manual.viewmodel.IManualViewModel;

/**
 * The casts of the observed object to MutableLiveData<String> or LiveData<Boolean> in
 * onFieldChange are unchecked, and this suppression covers them.
 */
@SuppressWarnings("unchecked")
public final class FragmentManualBindingImpl extends FragmentManualBinding
        implements OnClickListener.Listener, OnTextChanged.Listener {

    /**
     * Handed to mapBindings so that the view with the id registered below lands in slot 16 of the
     * bindings array, which the constructor passes to the base class as a TextView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131362949, 16);
    }

    // views
    public final com.google.android.material.textfield.TextInputEditText mboundView13;
    /**
     * Has no data from the view model; its clicks go through mCallback3 to the view model's
     * onNextClick.
     */
    public final androidx.appcompat.widget.AppCompatButton mboundView14;
    /**
     * Shows serialNumber and writes user edits back to it through
     * mboundView2androidTextAttrChanged, so the text is bound both ways.
     */
    public final com.google.android.material.textfield.TextInputEditText mboundView2;
    /**
     * Shows operatingTime two ways like the serial field, and is the only view that also gets
     * mCallback1 as its on-text-changed hook.
     */
    public final com.google.android.material.textfield.TextInputEditText mboundView4;
    /**
     * Shows name and writes edits back through mboundView9androidTextAttrChanged.
     */
    public final com.google.android.material.textfield.TextInputEditText mboundView9;
    // listeners
    public final OnClickListener mCallback2;
    /**
     * Attached only to mboundView4, as the on-text-changed part of its text watcher; its events
     * come back to this binding as the OnTextChanged.Listener it implements.
     */
    public final OnTextChanged mCallback1;
    /**
     * The source ids given to the two click listeners pick the case in _internalCallbackOnClick:
     * id 2 on mboundView13 calls onDateClick, id 3 on mboundView14 calls onNextClick.
     */
    public final OnClickListener mCallback3;

    /**
     * mapBindings walks the root view and fills an array of 17 slots, indices 0 to 16, where 16 is
     * the highest slot in use (the one registered through sViewsWithIds); there are no included
     * layouts.
     */
    public FragmentManualBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent,
                root, 17, (IncludedLayouts) null,
                sViewsWithIds));
    }

    /**
     * Every index read here must match the slot mapBindings put the view in; a wrong index shows
     * up as a ClassCastException or as the wrong view being bound.
     */
    private FragmentManualBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base-class fields such as the input layouts, the two progress bars and the slot 16
        // TextView come from these slots in the order the base constructor takes them.
        super(bindingComponent, root, 14
                , (com.google.android.material.textfield.TextInputLayout) bindings[12]
                , (com.google.android.material.textfield.TextInputLayout) bindings[5]
                , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[6]
                , (com.google.android.material.textfield.TextInputLayout) bindings[8]
                , (com.google.android.material.textfield.TextInputLayout) bindings[3]
                , (com.google.android.material.textfield.TextInputEditText) bindings[11]
                , (com.google.android.material.textfield.TextInputLayout) bindings[10]
                , (android.widget.ProgressBar) bindings[15]
                , (android.widget.ProgressBar) bindings[7]
                , (com.google.android.material.textfield.TextInputLayout) bindings[1]
                , (android.widget.TextView) bindings[16]
        );
        // Each view taken from bindings gets its tag cleared once mapBindings has used it, except
        // the slot 16 TextView, which was found by its id through sViewsWithIds.
        this.installationDateInputLayout.setTag(null);
        this.installerInputLayout.setTag(null);
        this.installerNameAutoCompleteTextView.setTag(null);
        // The root ScrollView in slot 0 is kept only as a local, because nothing is bound to it
        // apart from clearing its tag.
        android.widget.ScrollView mboundView0 = (android.widget.ScrollView) bindings[0];
        mboundView0.setTag(null);
        this.mboundView13 = (com.google.android.material.textfield.TextInputEditText) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (androidx.appcompat.widget.AppCompatButton) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.google.android.material.textfield.TextInputEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView9 = (com.google.android.material.textfield.TextInputEditText) bindings[9];
        this.mboundView9.setTag(null);
        this.nameInputLayout.setTag(null);
        this.operatingTimeInputLayout.setTag(null);
        this.phoneNumberInputEditText.setTag(null);
        this.phoneNumberInputLayout.setTag(null);
        this.progressBar.setTag(null);
        this.progressLoading.setTag(null);
        this.serialInputLayout.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the root.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        // By this point the field initializers below, the five inverse listeners and the all-ones
        // mDirtyFlags, have already run, since Java runs them right after the super call returns.
        mCallback1 = new OnTextChanged(this);
        mCallback3 = new OnClickListener(this, 3);
        // Replaces the all-ones start value with 0x8000 alone and asks for the first pass; that
        // single bit is enough, because every mask in executeBindings includes 0x8000.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Assigning instead of OR-ing drops any other pending bits; nothing is lost,
                // because each refresh block's mask also matches 0x8000.
                mDirtyFlags = 0x8000L;
        }
        // The flags set here are consumed by executeBindings when the base class runs the
        // requested pass.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any pending bit counts, and the read holds the same lock executeBindings uses when
            // it takes and clears the flags, so a half-finished update is never seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 44 is accepted, the same id setViewModel announces through
        // notifyPropertyChanged; a non-null value of another type fails the cast with
        // ClassCastException, while null is allowed and unbinds the form.
        if (44 == variableId) {
            setViewModel((IManualViewModel) variable);
        }
        else {
            // Any other id is left alone and reported as false, and the binding stays as it was.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(IManualViewModel ViewModel) {
        // The field is written before the bit is set; executeBindings copies mViewModel into a
        // local once, so a single pass always works with one instance.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4000 is part of every property mask (0xc001 through 0xc800, 0xd000, 0xe000),
            // so the next pass re-reads all fourteen LiveData from the new view model and moves
            // each observer onto them; with null, every registration is cleared and the views get
            // null values.
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings gave to updateLiveDataRegistration, 0 to 13,
        // and each case sets bit 1<<id; for example a change to name arrives as 13 and sets
        // 0x2000. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSerialNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelInstallerNameError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelInstallationDateError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPhoneNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelNameError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelPhoneNumberError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelInstallationDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelOperatingTimeError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelInstallerName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelSerialNumberError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelLoaderVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelInstallerLoaderVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelOperatingTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1, which only the 0xc001 masks match: the serial number is read again and written
     * into mboundView2.
     */
    private boolean onChangeViewModelSerialNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSerialNumber, int fieldId) {
        // Only field id 0 marks the bit; any other id leaves mDirtyFlags unchanged and reports
        // false. The same rule holds for every onChange method below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, which only the 0xc002 masks match: the installer error label on
     * installerInputLayout is refreshed.
     */
    private boolean onChangeViewModelInstallerNameError(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInstallerNameError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4, which only the 0xc004 masks match: the error label on
     * installationDateInputLayout is refreshed.
     */
    private boolean onChangeViewModelInstallationDateError(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInstallationDateError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8, which only the 0xc008 masks match: phoneNumberInputEditText gets the new text.
     */
    private boolean onChangeViewModelPhoneNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x10 for the 0xc010 masks, which refresh the error label on nameInputLayout.
     */
    private boolean onChangeViewModelNameError(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNameError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x20 for the 0xc020 masks, which refresh the error label on phoneNumberInputLayout.
     */
    private boolean onChangeViewModelPhoneNumberError(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneNumberError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x40 for the 0xc040 masks, which write the installation date into mboundView13.
     */
    private boolean onChangeViewModelInstallationDate(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInstallationDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x80 for the 0xc080 masks, which refresh the error label on
     * operatingTimeInputLayout.
     */
    private boolean onChangeViewModelOperatingTimeError(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOperatingTimeError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x100 for the 0xc100 masks, which write the installer name into
     * installerNameAutoCompleteTextView.
     */
    private boolean onChangeViewModelInstallerName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInstallerName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x200 for the 0xc200 masks, which refresh the error label on serialInputLayout.
     */
    private boolean onChangeViewModelSerialNumberError(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSerialNumberError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * This is the only property typed as read-only LiveData, matching the LiveData cast in case
     * 10; bit 0x400 drives both progressBar visibility and whether serialInputLayout is enabled.
     */
    private boolean onChangeViewModelLoaderVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoaderVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x800 for the 0xc800 masks, which show or hide progressLoading.
     */
    private boolean onChangeViewModelInstallerLoaderVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelInstallerLoaderVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x1000, which the 0xd000 mask (0x8000 | 0x4000 | 0x1000) matches, so mboundView4
     * gets the new operating time.
     */
    private boolean onChangeViewModelOperatingTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOperatingTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2000, which the 0xe000 mask (0x8000 | 0x4000 | 0x2000) matches, so mboundView9
     * gets the new name.
     */
    private boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Every value starts as null, false or 0, so when the view model or one of its LiveData is
        // null, the matching view receives null text or error, or a false Boolean.
        long dirtyFlags = 0;
        int viewModelLoaderVisibilityViewVISIBLEViewGONE = 0;
        int viewModelInstallerLoaderVisibilityViewVISIBLEViewGONE = 0;
        java.lang.String viewModelSerialNumber = null;
        java.lang.String viewModelInstallerNameError = null;
        java.lang.String viewModelInstallationDateError = null;
        java.lang.String viewModelPhoneNumber = null;
        // mViewModel is read only once here; if setViewModel runs during this pass, it affects
        // only the next pass, which its own 0x4000 bit requests.
        com.welmevik.productregistration.manual.viewmodel.IManualViewModel viewModel = mViewModel;
        java.lang.String viewModelNameError = null;
        java.lang.String viewModelPhoneNumberError = null;
        java.lang.String viewModelInstallationDate = null;
        java.lang.String viewModelOperatingTimeError = null;
        java.lang.Boolean viewModelLoaderVisibilityGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoaderVisibility = null;
        java.lang.String viewModelInstallerName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSerialNumberError1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInstallerNameError1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInstallationDateError1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumber1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNameError1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumberError1 = null;
        boolean viewModelLoaderVisibilityGetValueSafeUnbox = false;
        boolean viewModelLoaderVisibilityGetValueSafeUnboxNot = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInstallationDate1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOperatingTimeError1 = null;
        java.lang.String viewModelSerialNumberError = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInstallerName1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelInstallerLoaderVisibility = null;
        java.lang.Boolean viewModelInstallerLoaderVisibilityGetValue = null;
        boolean viewModelInstallerLoaderVisibilityGetValueSafeUnbox = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSerialNumber1 = null;
        java.lang.String viewModelOperatingTime = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOperatingTime1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName1 = null;
        java.lang.String viewModelName2 = null;

        synchronized(this) {
            // Taking the flags and zeroing them under the lock means a change that arrives while
            // the views are being updated sets fresh bits for another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0xffff covers bits 0 to 15, so if no property, view model or full-rebind bit is set, no
        // LiveData is read or re-registered.
        if ((dirtyFlags & 0xffffL) != 0) {


            // Each mask joins one property bit with 0x4000 and 0x8000. For example, after
            // setViewModel only 0x4000 is set, 0x4000 & 0xc001 is nonzero, and serialNumber is
            // read from the new view model.
            if ((dirtyFlags & 0xc001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.serialNumber
                        viewModelSerialNumber1 = viewModel.getSerialNumber();
                    }
                    // Links local field 0 to this LiveData, so its later changes come back as
                    // onFieldChange(0, ...) and set 0x1; passing null drops the earlier link.
                    updateLiveDataRegistration(0, viewModelSerialNumber1);


                    // getValue is null until the LiveData holds a value, and then the field is
                    // shown with null text.
                    if (viewModelSerialNumber1 != null) {
                        // read viewModel.serialNumber.getValue()
                        viewModelSerialNumber = viewModelSerialNumber1.getValue();
                    }
            }
            if ((dirtyFlags & 0xc002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.installerNameError
                        viewModelInstallerNameError1 = viewModel.getInstallerNameError();
                    }
                    // Field id 1 here must match case 1 in onFieldChange and bit 0x2; the ids and
                    // bits line up the same way for all fourteen registrations.
                    updateLiveDataRegistration(1, viewModelInstallerNameError1);


                    if (viewModelInstallerNameError1 != null) {
                        // read viewModel.installerNameError.getValue()
                        viewModelInstallerNameError = viewModelInstallerNameError1.getValue();
                    }
            }
            if ((dirtyFlags & 0xc004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.installationDateError
                        viewModelInstallationDateError1 = viewModel.getInstallationDateError();
                    }
                    // Field id 2 links installationDateError to bit 0x4.
                    updateLiveDataRegistration(2, viewModelInstallationDateError1);


                    if (viewModelInstallationDateError1 != null) {
                        // read viewModel.installationDateError.getValue()
                        viewModelInstallationDateError = viewModelInstallationDateError1.getValue();
                    }
            }
            if ((dirtyFlags & 0xc008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneNumber
                        viewModelPhoneNumber1 = viewModel.getPhoneNumber();
                    }
                    // Field id 3 links phoneNumber to bit 0x8, the same LiveData that
                    // phoneNumberInputEditTextandroidTextAttrChanged writes into.
                    updateLiveDataRegistration(3, viewModelPhoneNumber1);


                    if (viewModelPhoneNumber1 != null) {
                        // read viewModel.phoneNumber.getValue()
                        viewModelPhoneNumber = viewModelPhoneNumber1.getValue();
                    }
            }
            if ((dirtyFlags & 0xc010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nameError
                        viewModelNameError1 = viewModel.getNameError();
                    }
                    updateLiveDataRegistration(4, viewModelNameError1);


                    if (viewModelNameError1 != null) {
                        // read viewModel.nameError.getValue()
                        viewModelNameError = viewModelNameError1.getValue();
                    }
            }
            if ((dirtyFlags & 0xc020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneNumberError
                        viewModelPhoneNumberError1 = viewModel.getPhoneNumberError();
                    }
                    updateLiveDataRegistration(5, viewModelPhoneNumberError1);


                    if (viewModelPhoneNumberError1 != null) {
                        // read viewModel.phoneNumberError.getValue()
                        viewModelPhoneNumberError = viewModelPhoneNumberError1.getValue();
                    }
            }
            if ((dirtyFlags & 0xc040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.installationDate
                        viewModelInstallationDate1 = viewModel.getInstallationDate();
                    }
                    // Field id 6 links installationDate to bit 0x40; mboundView13 has no inverse
                    // listener, so the date only flows from the view model to the view.
                    updateLiveDataRegistration(6, viewModelInstallationDate1);


                    if (viewModelInstallationDate1 != null) {
                        // read viewModel.installationDate.getValue()
                        viewModelInstallationDate = viewModelInstallationDate1.getValue();
                    }
            }
            if ((dirtyFlags & 0xc080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.operatingTimeError
                        viewModelOperatingTimeError1 = viewModel.getOperatingTimeError();
                    }
                    updateLiveDataRegistration(7, viewModelOperatingTimeError1);


                    if (viewModelOperatingTimeError1 != null) {
                        // read viewModel.operatingTimeError.getValue()
                        viewModelOperatingTimeError = viewModelOperatingTimeError1.getValue();
                    }
            }
            if ((dirtyFlags & 0xc100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.installerName
                        viewModelInstallerName1 = viewModel.getInstallerName();
                    }
                    updateLiveDataRegistration(8, viewModelInstallerName1);


                    if (viewModelInstallerName1 != null) {
                        // read viewModel.installerName.getValue()
                        viewModelInstallerName = viewModelInstallerName1.getValue();
                    }
            }
            if ((dirtyFlags & 0xc200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.serialNumberError
                        viewModelSerialNumberError1 = viewModel.getSerialNumberError();
                    }
                    updateLiveDataRegistration(9, viewModelSerialNumberError1);


                    if (viewModelSerialNumberError1 != null) {
                        // read viewModel.serialNumberError.getValue()
                        viewModelSerialNumberError = viewModelSerialNumberError1.getValue();
                    }
            }
            // One Boolean drives two outputs: true makes progressBar VISIBLE and disables
            // serialInputLayout, while false makes it GONE and enables the field. For example, a
            // null value unboxes to false, giving GONE and an enabled field.
            if ((dirtyFlags & 0xc400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loaderVisibility
                        viewModelLoaderVisibility = viewModel.getLoaderVisibility();
                    }
                    // Field id 10 is registered even when the view model is null, which removes
                    // any observer left from an earlier view model.
                    updateLiveDataRegistration(10, viewModelLoaderVisibility);


                    if (viewModelLoaderVisibility != null) {
                        // read viewModel.loaderVisibility.getValue()
                        viewModelLoaderVisibilityGetValue = viewModelLoaderVisibility.getValue();
                    }


                    // read ViewModel.loaderVisibility.getValue() == true
                    viewModelLoaderVisibilityGetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoaderVisibilityGetValue);
                if((dirtyFlags & 0xc400L) != 0) {
                    if(viewModelLoaderVisibilityGetValueSafeUnbox) {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read ViewModel.loaderVisibility.getValue() == true ? View.VISIBLE : View.GONE
                    viewModelLoaderVisibilityViewVISIBLEViewGONE = ((viewModelLoaderVisibilityGetValueSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read !ViewModel.loaderVisibility.getValue()
                    viewModelLoaderVisibilityGetValueSafeUnboxNot = !viewModelLoaderVisibilityGetValueSafeUnbox;
            }
            // installerLoaderVisibility only shows or hides progressLoading; null counts as false
            // and gives GONE.
            if ((dirtyFlags & 0xc800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.installerLoaderVisibility
                        viewModelInstallerLoaderVisibility = viewModel.getInstallerLoaderVisibility();
                    }
                    updateLiveDataRegistration(11, viewModelInstallerLoaderVisibility);


                    if (viewModelInstallerLoaderVisibility != null) {
                        // read viewModel.installerLoaderVisibility.getValue()
                        viewModelInstallerLoaderVisibilityGetValue = viewModelInstallerLoaderVisibility.getValue();
                    }


                    // read viewModel.installerLoaderVisibility.getValue() == true
                    viewModelInstallerLoaderVisibilityGetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInstallerLoaderVisibilityGetValue);
                if((dirtyFlags & 0xc800L) != 0) {
                    if(viewModelInstallerLoaderVisibilityGetValueSafeUnbox) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read viewModel.installerLoaderVisibility.getValue() == true ? View.VISIBLE : View.GONE
                    viewModelInstallerLoaderVisibilityViewVISIBLEViewGONE = ((viewModelInstallerLoaderVisibilityGetValueSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Operating time is read when bit 0x1000, 0x4000 or 0x8000 is set.
            if ((dirtyFlags & 0xd000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.operatingTime
                        viewModelOperatingTime1 = viewModel.getOperatingTime();
                    }
                    updateLiveDataRegistration(12, viewModelOperatingTime1);


                    if (viewModelOperatingTime1 != null) {
                        // read viewModel.operatingTime.getValue()
                        viewModelOperatingTime = viewModelOperatingTime1.getValue();
                    }
            }
            // Name is read when bit 0x2000, 0x4000 or 0x8000 is set.
            if ((dirtyFlags & 0xe000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName1 = viewModel.getName();
                    }
                    updateLiveDataRegistration(13, viewModelName1);


                    if (viewModelName1 != null) {
                        // read viewModel.name.getValue()
                        viewModelName2 = viewModelName1.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8000L) != 0) {

            // This block runs only with bit 0x8000, set by invalidateAll. Hints come from string
            // resources through each layout's own Resources, and the watchers and click listeners
            // are attached here once rather than on every property change.
            this.installationDateInputLayout.setHint(this.installationDateInputLayout.getResources().getString(R.string.product_registration_installation_date));
            this.installerInputLayout.setHint(this.installerInputLayout.getResources().getString(R.string.product_registration_installer_name));
            // The last argument makes each text edit call the given inverse listener, which copies
            // the text into the view model's LiveData; the three earlier hooks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.installerNameAutoCompleteTextView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, installerNameAutoCompleteTextViewandroidTextAttrChanged);
            // mboundView13 starts the date action through callback id 2 instead of accepting typed
            // text.
            this.mboundView13.setOnClickListener(mCallback2);
            this.mboundView14.setOnClickListener(mCallback3);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            // mboundView4 gets both mCallback1 as its on-text-changed hook and the inverse
            // listener, so an edit there reaches the view model by both routes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback1, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView9, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView9androidTextAttrChanged);
            this.nameInputLayout.setHint(this.nameInputLayout.getResources().getString(R.string.name));
            this.operatingTimeInputLayout.setHint(this.operatingTimeInputLayout.getResources().getString(R.string.product_registration_operating_time));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneNumberInputEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneNumberInputEditTextandroidTextAttrChanged);
            this.phoneNumberInputLayout.setHint(this.phoneNumberInputLayout.getResources().getString(R.string.phone_number_hint));
            this.serialInputLayout.setHint(this.serialInputLayout.getResources().getString(R.string.connection_info_serial_number));
        }
        // Each write below uses the same mask as the read above it, so a view is only touched in a
        // pass where its value was just recomputed; otherwise the local would still hold its
        // default.
        if ((dirtyFlags & 0xc004L) != 0) {

            com.welmevik.core.utils.ui.BindingAdaptersKt.setErrorLabel(this.installationDateInputLayout, viewModelInstallationDateError);
        }
        if ((dirtyFlags & 0xc002L) != 0) {

            com.welmevik.core.utils.ui.BindingAdaptersKt.setErrorLabel(this.installerInputLayout, viewModelInstallerNameError);
        }
        if ((dirtyFlags & 0xc100L) != 0) {

            // A user edit goes to the LiveData, sets 0x100 and comes back here; the library's
            // TextViewBindingAdapter.setText leaves the view alone when the text already matches,
            // which keeps this round trip from resetting the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.installerNameAutoCompleteTextView, viewModelInstallerName);
        }
        if ((dirtyFlags & 0xc040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelInstallationDate);
        }
        if ((dirtyFlags & 0xc001L) != 0) {

            // Serial number text coming from the view model; edits in the view go back through
            // mboundView2androidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelSerialNumber);
        }
        if ((dirtyFlags & 0xd000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelOperatingTime);
        }
        if ((dirtyFlags & 0xe000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelName2);
        }
        if ((dirtyFlags & 0xc010L) != 0) {

            com.welmevik.core.utils.ui.BindingAdaptersKt.setErrorLabel(this.nameInputLayout, viewModelNameError);
        }
        if ((dirtyFlags & 0xc080L) != 0) {

            com.welmevik.core.utils.ui.BindingAdaptersKt.setErrorLabel(this.operatingTimeInputLayout, viewModelOperatingTimeError);
        }
        if ((dirtyFlags & 0xc008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumberInputEditText, viewModelPhoneNumber);
        }
        if ((dirtyFlags & 0xc020L) != 0) {

            com.welmevik.core.utils.ui.BindingAdaptersKt.setErrorLabel(this.phoneNumberInputLayout, viewModelPhoneNumberError);
        }
        if ((dirtyFlags & 0xc400L) != 0) {

            this.progressBar.setVisibility(viewModelLoaderVisibilityViewVISIBLEViewGONE);
            // The serial field is disabled exactly while progressBar is visible; both values come
            // from the same unboxed Boolean.
            this.serialInputLayout.setEnabled(viewModelLoaderVisibilityGetValueSafeUnboxNot);
        }
        if ((dirtyFlags & 0xc800L) != 0) {

            // progressLoading is unaffected by loaderVisibility and follows only
            // installerLoaderVisibility.
            this.progressLoading.setVisibility(viewModelInstallerLoaderVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc200L) != 0) {

            com.welmevik.core.utils.ui.BindingAdaptersKt.setErrorLabel(this.serialInputLayout, viewModelSerialNumberError);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // sourceId is the id given when mCallback2 and mCallback3 were built; any other id matches
        // no case and does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.welmevik.productregistration.manual.viewmodel.IManualViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Clicks while no view model is set are ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onDateClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.welmevik.productregistration.manual.viewmodel.IManualViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The same null guard as case 2, so onNextClick is only called on a present view
                // model.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onNextClick();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener installerNameAutoCompleteTextViewandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change of installerNameAutoCompleteTextView. The text is read as a
        // String and stored in installerName only when both the view model and that LiveData are
        // non-null; otherwise the edit is dropped. Storing it sets bit 0x100, and the following
        // pass writes the same text back.
        @Override
        public void onChange() {
            // Inverse of viewModel.installerName.getValue()
            //         is viewModel.getInstallerName().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(installerNameAutoCompleteTextView);
            // localize variables for thread safety
            // viewModel.getInstallerName()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInstallerName = null;
            // viewModel.getInstallerName() != null
            boolean viewModelInstallerNameJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.welmevik.productregistration.manual.viewmodel.IManualViewModel viewModel = mViewModel;



            // The view model is copied to a local first, so a concurrent setViewModel cannot turn
            // it null between the check and the call.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelInstallerName = viewModel.getInstallerName();

                viewModelInstallerNameJavaLangObjectNull = (viewModelInstallerName) != (null);
                if (viewModelInstallerNameJavaLangObjectNull) {


                    // setValue is MutableLiveData's main-thread setter; this runs from the view's
                    // text watcher.
                    viewModelInstallerName.setValue((((java.lang.String) (callbackArg0))));
                }
            }
        }
    };
    /**
     * Copies mboundView2's text into serialNumber under the same two null checks; the write comes
     * back as bit 0x1 and refreshes mboundView2.
     */
    public androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.serialNumber.getValue()
            //         is viewModel.getSerialNumber().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel
            com.welmevik.productregistration.manual.viewmodel.IManualViewModel viewModel = mViewModel;
            // viewModel.getSerialNumber()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSerialNumber = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getSerialNumber() != null
            boolean viewModelSerialNumberJavaLangObjectNull = false;




            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // The LiveData is fetched again for each edit, so a view model that returns a new
                // LiveData still gets the value.
                viewModelSerialNumber = viewModel.getSerialNumber();

                viewModelSerialNumberJavaLangObjectNull = (viewModelSerialNumber) != (null);
                if (viewModelSerialNumberJavaLangObjectNull) {


                    viewModelSerialNumber.setValue((((java.lang.String) (callbackArg0))));
                }
            }
        }
    };
    /**
     * Copies mboundView4's text into operatingTime; the write comes back as bit 0x1000, which only
     * the 0xd000 mask matches.
     */
    public androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.operatingTime.getValue()
            //         is viewModel.getOperatingTime().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // viewModel.getOperatingTime()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOperatingTime = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getOperatingTime() != null
            boolean viewModelOperatingTimeJavaLangObjectNull = false;
            // viewModel
            com.welmevik.productregistration.manual.viewmodel.IManualViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelOperatingTime = viewModel.getOperatingTime();

                viewModelOperatingTimeJavaLangObjectNull = (viewModelOperatingTime) != (null);
                if (viewModelOperatingTimeJavaLangObjectNull) {


                    // With no view model or a null operatingTime, nothing is stored and the field
                    // keeps what the user typed.
                    viewModelOperatingTime.setValue((((java.lang.String) (callbackArg0))));
                }
            }
        }
    };
    /**
     * Copies mboundView9's text into name; the write comes back as bit 0x2000, which only the
     * 0xe000 mask matches.
     */
    public androidx.databinding.InverseBindingListener mboundView9androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.name.getValue()
            //         is viewModel.getName().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView9);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.welmevik.productregistration.manual.viewmodel.IManualViewModel viewModel = mViewModel;
            // viewModel.getName()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
            // viewModel.getName() != null
            boolean viewModelNameJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelName = viewModel.getName();

                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {


                    // The value stored is the view's text exactly as getTextString returns it,
                    // with no trimming or checks here.
                    viewModelName.setValue((((java.lang.String) (callbackArg0))));
                }
            }
        }
    };
    /**
     * Copies phoneNumberInputEditText's text into phoneNumber; the write comes back as bit 0x8 and
     * refreshes the same field.
     */
    public androidx.databinding.InverseBindingListener phoneNumberInputEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNumber.getValue()
            //         is viewModel.getPhoneNumber().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneNumberInputEditText);
            // localize variables for thread safety
            // viewModel.getPhoneNumber() != null
            boolean viewModelPhoneNumberJavaLangObjectNull = false;
            // viewModel.getPhoneNumber()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumber = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.welmevik.productregistration.manual.viewmodel.IManualViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPhoneNumber = viewModel.getPhoneNumber();

                viewModelPhoneNumberJavaLangObjectNull = (viewModelPhoneNumber) != (null);
                if (viewModelPhoneNumberJavaLangObjectNull) {


                    // Checking validity of the number is left to the view model; this line only
                    // stores the text, and phoneNumberError is what feeds the label on
                    // phoneNumberInputLayout.
                    viewModelPhoneNumber.setValue((((java.lang.String) (callbackArg0))));
                }
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.serialNumber
        flag 1 (0x2L): viewModel.installerNameError
        flag 2 (0x4L): viewModel.installationDateError
        flag 3 (0x8L): viewModel.phoneNumber
        flag 4 (0x10L): viewModel.nameError
        flag 5 (0x20L): viewModel.phoneNumberError
        flag 6 (0x40L): viewModel.installationDate
        flag 7 (0x80L): viewModel.operatingTimeError
        flag 8 (0x100L): viewModel.installerName
        flag 9 (0x200L): viewModel.serialNumberError
        flag 10 (0x400L): viewModel.loaderVisibility
        flag 11 (0x800L): viewModel.installerLoaderVisibility
        flag 12 (0x1000L): viewModel.operatingTime
        flag 13 (0x2000L): viewModel.name
        flag 14 (0x4000L): viewModel
        flag 15 (0x8000L): null
        flag 16 (0x10000L): viewModel.installerLoaderVisibility.getValue() == true ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): viewModel.installerLoaderVisibility.getValue() == true ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): viewModel.loaderVisibility.getValue() == true ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): viewModel.loaderVisibility.getValue() == true ? View.VISIBLE : View.GONE
        flag 20 (0x100000L): !viewModel.loaderVisibility.getValue()
        flag 21 (0x200000L): !viewModel.loaderVisibility.getValue()
    flag mapping end*/
}
