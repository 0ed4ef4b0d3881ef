/*
 * Holds the event-time layout's four child bindings and four plain divider views. It also holds
 * four bindable variables: an edit mode flag, title props, a button listener and time props. The
 * constructor hands the binding component, root and observed field count to ViewDataBinding, then
 * stores the eight views in parameter order. Each variable has an abstract setter for the subclass
 * and a getter that returns the stored field.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.scheduling.props.TitleMessageProps;
import com.welmevik.scheduling.schedulemode.utils.IButtonListener;
import com.welmevik.scheduling.schedulemode.vacation.props.TimeProps;

/** Binding base of fragment_event_time (as the data binding compiler would generate it). */
public abstract class FragmentEventTimeBinding extends ViewDataBinding {

    /**
     * The four Item*Binding fields are child bindings; their own variables are set on them, not on
     * this binding.
     */
    @NonNull
    public final ItemButtonsBinding actionButtons;

    @NonNull
    public final ItemEndTimeBinding endTimePicker;

    @NonNull
    public final ItemTimeBinding eventTimePicker;

    @NonNull
    public final ItemTitleMessageBinding layoutTitle;

    @NonNull
    public final View lineEndTime;

    @NonNull
    public final View lineStartTime;

    @NonNull
    public final View lineViewEndTime;

    @NonNull
    public final View lineViewstartTime;

    /**
     * A boxed Boolean, so it can be null, which is distinct from false, until a value is set.
     */
    @Bindable
    public Boolean mIsEditMode;

    @Bindable
    public TitleMessageProps mTitleProps;

    @Bindable
    public IButtonListener mListener;

    @Bindable
    public TimeProps mTimeProps;

    /**
     * Parameters come in the order the fields are declared; swapping two of the same type would
     * compile and mismatch silently.
     */
    protected FragmentEventTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ItemButtonsBinding actionButtons, ItemEndTimeBinding endTimePicker, ItemTimeBinding eventTimePicker,
            ItemTitleMessageBinding layoutTitle, View lineEndTime, View lineStartTime, View lineViewEndTime,
            View lineViewstartTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButtons = actionButtons;
        this.endTimePicker = endTimePicker;
        this.eventTimePicker = eventTimePicker;
        this.layoutTitle = layoutTitle;
        this.lineEndTime = lineEndTime;
        this.lineStartTime = lineStartTime;
        this.lineViewEndTime = lineViewEndTime;
        this.lineViewstartTime = lineViewstartTime;
    }

    /**
     * Only these setters are abstract; the getters below read the fields directly.
     */
    public abstract void setIsEditMode(@Nullable Boolean isEditMode);

    public abstract void setTitleProps(@Nullable TitleMessageProps titleProps);

    public abstract void setListener(@Nullable IButtonListener listener);

    public abstract void setTimeProps(@Nullable TimeProps timeProps);

    @Nullable
    public Boolean getIsEditMode() {
        return mIsEditMode;
    }

    @Nullable
    public TitleMessageProps getTitleProps() {
        return mTitleProps;
    }

    @Nullable
    public IButtonListener getListener() {
        return mListener;
    }

    @Nullable
    public TimeProps getTimeProps() {
        return mTimeProps;
    }
}
