/*
 * Declares the binding type for the smart guide answer spinner dialog. It keeps final references
 * to six views from the layout and holds two bindable values, a title string and an
 * IChoiceViewModel. The abstract setters are implemented elsewhere, and the getters here return
 * whatever those setters last stored in mText and mViewModel.
 */
package com.welmevik.consumer.databinding;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.welmevik.consumer.representation.smartguide.pickers.viewmodel.IChoiceViewModel;

public abstract class DialogSmartguideAnswerSpinnerBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton btnNumericalAccept;
    @NonNull
    public final MaterialButton btnNumericalCancel;
    @NonNull
    public final NumberPicker degreePicker;
    @NonNull
    public final ProgressBar progressBar2;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleTextView;

    /**
     * Title text for the dialog; it is null until a value is set.
     */
    @Bindable
    public String mText;

    @Bindable
    public IChoiceViewModel mViewModel;

    public DialogSmartguideAnswerSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                   AppCompatButton btnNumericalAccept, MaterialButton btnNumericalCancel,
                                                   NumberPicker degreePicker, ProgressBar progressBar2,
                                                   ConstraintLayout rootLayout, TextView titleTextView) {
        // _localFieldCount tells ViewDataBinding how many observable fields the implementation
        // will register. The views arrive already found in the inflated layout, and each is stored
        // once in a final field.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNumericalAccept = btnNumericalAccept;
        this.btnNumericalCancel = btnNumericalCancel;
        this.degreePicker = degreePicker;
        this.progressBar2 = progressBar2;
        this.rootLayout = rootLayout;
        this.titleTextView = titleTextView;
    }

    public abstract void setText(@Nullable String Text);

    public abstract void setViewModel(@Nullable IChoiceViewModel ViewModel);

    @Nullable
    public String getText() {
        return mText;
    }

    @Nullable
    public IChoiceViewModel getViewModel() {
        return mViewModel;
    }
}
