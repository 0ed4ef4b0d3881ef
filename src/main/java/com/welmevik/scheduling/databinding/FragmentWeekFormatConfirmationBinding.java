/*
 * Holds the title and message text views of the week format confirmation screen and its one
 * bindable listener. The constructor stores the views. A subclass implements setListener and must
 * write mListener, since getListener only reads that field back.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.scheduling.schedulemode.utils.IButtonListener;

/** Binding base of fragment_week_format_confirmation (as the data binding compiler would generate it). */
public abstract class FragmentWeekFormatConfirmationBinding extends ViewDataBinding {

    @NonNull
    public final TextView textViewFormatMessage;

    @NonNull
    public final TextView textViewFormatTitle;

    /**
     * Public, so a direct write is seen by getListener without the subclass setter running.
     */
    @Bindable
    public IButtonListener mListener;

    protected FragmentWeekFormatConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView textViewFormatMessage, TextView textViewFormatTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textViewFormatMessage = textViewFormatMessage;
        this.textViewFormatTitle = textViewFormatTitle;
    }

    public abstract void setListener(@Nullable IButtonListener listener);

    @Nullable
    public IButtonListener getListener() {
        return mListener;
    }
}
