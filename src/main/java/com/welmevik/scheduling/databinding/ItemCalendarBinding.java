/*
 * Holds the views of the vacation calendar item: a month calendar, a name input field inside its
 * text input layout, and an on/off switch with its label. It also holds two bindable flags for
 * whether the vacation is enabled and whether it is named. The flags are boxed Booleans set
 * through abstract setters and read back by getters from the public fields, so null is a possible
 * third state besides true and false.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

/** Binding base of item_calendar (as the data binding compiler would generate it). */
public abstract class ItemCalendarBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCalendarView calendarView;

    /**
     * Its type is the TextInputLayout wrapper; the editable field itself is
     * vacationNameInputEditText.
     */
    @NonNull
    public final TextInputLayout vacationNameEditText;

    @NonNull
    public final TextInputEditText vacationNameInputEditText;

    @NonNull
    public final SwitchMaterial vacationToggleButton;

    @NonNull
    public final TextView vacationToggleTextView;

    /**
     * Boxed, so code that unboxes it must handle null first.
     */
    @Bindable
    public Boolean mIsEnableVacation;

    @Bindable
    public Boolean mIsNamedVacation;

    protected ItemCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialCalendarView calendarView, TextInputLayout vacationNameEditText,
            TextInputEditText vacationNameInputEditText, SwitchMaterial vacationToggleButton,
            TextView vacationToggleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarView = calendarView;
        this.vacationNameEditText = vacationNameEditText;
        this.vacationNameInputEditText = vacationNameInputEditText;
        this.vacationToggleButton = vacationToggleButton;
        this.vacationToggleTextView = vacationToggleTextView;
    }

    public abstract void setIsEnableVacation(@Nullable Boolean isEnableVacation);

    public abstract void setIsNamedVacation(@Nullable Boolean isNamedVacation);

    @Nullable
    public Boolean getIsEnableVacation() {
        return mIsEnableVacation;
    }

    @Nullable
    public Boolean getIsNamedVacation() {
        return mIsNamedVacation;
    }
}
