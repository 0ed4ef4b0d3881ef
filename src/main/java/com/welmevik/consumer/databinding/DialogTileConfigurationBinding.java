/*
 * Declares the binding type for the tile configuration dialog. It holds final references to eleven
 * views of the layout (two spinners, the RelativeLayout around the left one, two side texts, a
 * name input, an error text, a title and three buttons) and a bindable
 * ITileConfigurationViewModel. setViewModel is abstract, and getViewModel only reads the
 * mViewModel field.
 */
package com.welmevik.consumer.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.welmevik.consumer.representation.tiles.tileconfiguration.viewmodel.ITileConfigurationViewModel;

public abstract class DialogTileConfigurationBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton appCompatButton2;
    @NonNull
    public final TextView errorMessageTextView;
    @NonNull
    public final TextView leftHandTextView;
    @NonNull
    public final MaterialButton materialButton3;
    @NonNull
    public final MaterialButton materialButton4;
    @NonNull
    public final TextView rightHandText;
    @NonNull
    public final Spinner spinnerLeftReading;
    @NonNull
    public final RelativeLayout spinnerLeftReadingLayout;
    @NonNull
    public final Spinner spinnerRightReading;
    @NonNull
    public final TextInputLayout tileNameEditText;
    @NonNull
    public final TextView titleTextView;

    /**
     * May be null: getViewModel returns whatever was last stored here, including null before any
     * view model is set.
     */
    @Bindable
    public ITileConfigurationViewModel mViewModel;

    public DialogTileConfigurationBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             AppCompatButton appCompatButton2, TextView errorMessageTextView,
                                             TextView leftHandTextView, MaterialButton materialButton3,
                                             MaterialButton materialButton4, TextView rightHandText,
                                             Spinner spinnerLeftReading, RelativeLayout spinnerLeftReadingLayout,
                                             Spinner spinnerRightReading, TextInputLayout tileNameEditText,
                                             TextView titleTextView) {
        // Passes the root and the count of observed fields to ViewDataBinding. The view arguments
        // arrive already found in the inflated layout and are stored unchanged, so each final
        // field refers to the same view object for the binding's lifetime.
        super(_bindingComponent, _root, _localFieldCount);
        this.appCompatButton2 = appCompatButton2;
        this.errorMessageTextView = errorMessageTextView;
        this.leftHandTextView = leftHandTextView;
        this.materialButton3 = materialButton3;
        this.materialButton4 = materialButton4;
        this.rightHandText = rightHandText;
        this.spinnerLeftReading = spinnerLeftReading;
        this.spinnerLeftReadingLayout = spinnerLeftReadingLayout;
        this.spinnerRightReading = spinnerRightReading;
        this.tileNameEditText = tileNameEditText;
        this.titleTextView = titleTextView;
    }

    /**
     * Abstract, so each concrete binding decides how a new view model reaches its views; the
     * getter below only reads mViewModel.
     */
    public abstract void setViewModel(@Nullable ITileConfigurationViewModel ViewModel);

    @Nullable
    public ITileConfigurationViewModel getViewModel() {
        return mViewModel;
    }
}
