/*
 * Holds the three views of the installation date dialog, each assigned once in the constructor.
 * This class declares no layout variables, so it only gives typed access to the cancel button, the
 * picker and the submit button.
 */
package com.welmevik.productregistration.databinding;

import android.view.View;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Base binding of the installation date dialog (dialog_date_picker): cancel, the picker and submit.
 */
public abstract class DialogDatePickerBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton btnCancel;
    @NonNull
    public final AppCompatButton btnSubmit;
    @NonNull
    public final DatePicker datePicker;

    public DialogDatePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton btnCancel, AppCompatButton btnSubmit, DatePicker datePicker) {
        // The local field count comes from the caller, because this class observes nothing itself.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnSubmit = btnSubmit;
        this.datePicker = datePicker;
    }
}
