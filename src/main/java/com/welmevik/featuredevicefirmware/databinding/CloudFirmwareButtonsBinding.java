/*
 * Binding for the firmware screen's pair of buttons: a cancel button and a positive button. It
 * also holds six bindable variables the layout reads: each button's text and visibility, whether
 * the positive button is enabled, and the click listener. A subclass implements every setter,
 * storing the value in the field that the matching getter returns. inflate builds the layout, and
 * bind wraps an existing view. Unlike the other bind methods shown, this one is annotated
 * @NonNull.
 */
package com.welmevik.featuredevicefirmware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.consumer.R;

/**
 * Base binding of cloud_firmware_buttons, in the form the data binding compiler generates it.
 */
public abstract class CloudFirmwareButtonsBinding extends ViewDataBinding {
    /**
     * The two buttons have different widget types: a MaterialButton for cancel and an
     * AppCompatButton for the positive action.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton cancelButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton positiveButton;

    /**
     * Boxed types can be null until their setters run, which is also what the getters then return.
     */
    @Bindable
    protected java.lang.String mNegativeButtonText;

    /**
     * Unlike the other variables, this one is public, so it can be assigned directly. That skips
     * whatever the setter does beyond storing the value.
     */
    @Bindable
    public com.welmevik.core.utils.IButtonListener mListener;

    /**
     * Visibility and enabled state are separate Booleans. A visible positive button can still be
     * disabled.
     */
    @Bindable
    protected java.lang.Boolean mPositiveButtonVisibility;

    @Bindable
    protected java.lang.Boolean mPositiveButtonEnable;

    @Bindable
    protected java.lang.String mPositiveButtonText;

    @Bindable
    protected java.lang.Boolean mNegativeButtonVisibility;

    /**
     * Receives the buttons already found and assigns them.
     */
    protected CloudFirmwareButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.button.MaterialButton cancelButton
            , androidx.appcompat.widget.AppCompatButton positiveButton
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.positiveButton = positiveButton;
    }

    /**
     * The setter stores the value; the getter after it returns it unchanged.
     */
    public abstract void setNegativeButtonText(@Nullable java.lang.String negativeButtonText);

    @Nullable
    public java.lang.String getNegativeButtonText() {
        return mNegativeButtonText;
    }

    /**
     * Accepts null, which leaves the layout with no listener.
     */
    public abstract void setListener(@Nullable com.welmevik.core.utils.IButtonListener listener);

    @Nullable
    public com.welmevik.core.utils.IButtonListener getListener() {
        return mListener;
    }

    /**
     * Takes a Boolean, not a view visibility constant. The layout turns it into a visibility.
     */
    public abstract void setPositiveButtonVisibility(@Nullable java.lang.Boolean positiveButtonVisibility);

    @Nullable
    public java.lang.Boolean getPositiveButtonVisibility() {
        return mPositiveButtonVisibility;
    }

    /**
     * Stored for the layout to read as the positive button's enabled state.
     */
    public abstract void setPositiveButtonEnable(@Nullable java.lang.Boolean positiveButtonEnable);

    @Nullable
    public java.lang.Boolean getPositiveButtonEnable() {
        return mPositiveButtonEnable;
    }

    /**
     * The positive button's label text.
     */
    public abstract void setPositiveButtonText(@Nullable java.lang.String positiveButtonText);

    @Nullable
    public java.lang.String getPositiveButtonText() {
        return mPositiveButtonText;
    }

    /**
     * Controls the cancel side. It pairs with negativeButtonText above.
     */
    public abstract void setNegativeButtonVisibility(@Nullable java.lang.Boolean negativeButtonVisibility);

    @Nullable
    public java.lang.Boolean getNegativeButtonVisibility() {
        return mNegativeButtonVisibility;
    }

    /**
     * The null binding component means the default component is used.
     */
    @NonNull
    public static CloudFirmwareButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<CloudFirmwareButtonsBinding>inflateInternal(inflater, R.layout.cloud_firmware_buttons, root, attachToRoot, null);
    }

    /**
     * The cast assumes the view was inflated from cloud_firmware_buttons.
     */
    @NonNull
    public static CloudFirmwareButtonsBinding bind(@NonNull View view) {
        return (CloudFirmwareButtonsBinding) ViewDataBinding.bind(null, view, R.layout.cloud_firmware_buttons);
    }
}
