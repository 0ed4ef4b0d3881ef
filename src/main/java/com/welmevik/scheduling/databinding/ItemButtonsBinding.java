/*
 * Holds the shared button row: cancel, cancel mode, disable, next and positive buttons, plus five
 * bindable label strings and one listener. Each label and the listener has an abstract setter for
 * the subclass and a getter that returns the matching public field, so the getters reflect
 * whatever the subclass setters stored. Enclosing bindings, such as the vacation time screen,
 * drive it through setListener, setNegativeButtonText and setPositiveButtonText, then run its
 * pending bindings.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.welmevik.scheduling.schedulemode.utils.IButtonListener;

/** Binding base of item_buttons (as the data binding compiler would generate it). */
public abstract class ItemButtonsBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton cancelButton;

    @NonNull
    public final MaterialButton cancelModeButton;

    @NonNull
    public final MaterialButton disableButton;

    @NonNull
    public final AppCompatButton nextButton;

    @NonNull
    public final AppCompatButton positiveButton;

    /**
     * All label fields are nullable, and the setters accept null.
     */
    @Bindable
    public String mNextButtonText;

    @Bindable
    public String mCancelButtonText;

    @Bindable
    public String mDisableButtonText;

    @Bindable
    public String mPositiveButtonText;

    /**
     * The vacation time screen fills this from its cancel string, and the positive label from its
     * next string.
     */
    @Bindable
    public String mNegativeButtonText;

    /**
     * Set by enclosing bindings; the vacation time screen passes its own listener down whenever
     * its bit 0x1 or 0x4 is dirty.
     */
    @Bindable
    public IButtonListener mListener;

    /**
     * Buttons arrive in the order cancel, cancel mode, disable, next, positive. Three share one
     * type and two another, so swapped arguments would still compile.
     */
    protected ItemButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton cancelButton, MaterialButton cancelModeButton, MaterialButton disableButton,
            AppCompatButton nextButton, AppCompatButton positiveButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.cancelModeButton = cancelModeButton;
        this.disableButton = disableButton;
        this.nextButton = nextButton;
        this.positiveButton = positiveButton;
    }

    public abstract void setNextButtonText(@Nullable String nextButtonText);

    public abstract void setCancelButtonText(@Nullable String cancelButtonText);

    public abstract void setDisableButtonText(@Nullable String disableButtonText);

    public abstract void setPositiveButtonText(@Nullable String positiveButtonText);

    public abstract void setNegativeButtonText(@Nullable String negativeButtonText);

    public abstract void setListener(@Nullable IButtonListener listener);

    @Nullable
    public String getNextButtonText() {
        return mNextButtonText;
    }

    @Nullable
    public String getCancelButtonText() {
        return mCancelButtonText;
    }

    @Nullable
    public String getDisableButtonText() {
        return mDisableButtonText;
    }

    @Nullable
    public String getPositiveButtonText() {
        return mPositiveButtonText;
    }

    @Nullable
    public String getNegativeButtonText() {
        return mNegativeButtonText;
    }

    @Nullable
    public IButtonListener getListener() {
        return mListener;
    }
}
