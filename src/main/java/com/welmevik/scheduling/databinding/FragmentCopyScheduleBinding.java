/*
 * Holds the copy-schedule layout's views, including the child binding of its buttons row. It also
 * holds two bindable variables, a button listener and the selected format text. Both setters are
 * abstract, so pushing a value to the views is up to the subclass, while the getters just return
 * the stored fields.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.welmevik.scheduling.schedulemode.utils.IButtonListener;

/** Binding base of fragment_copy_schedule (as the data binding compiler would generate it). */
public abstract class FragmentCopyScheduleBinding extends ViewDataBinding {

    /**
     * A child binding, not a view; its own variables are set through it.
     */
    @NonNull
    public final ItemButtonsBinding layoutActionItems;

    @NonNull
    public final RecyclerView recyclerViewWeekFormat;

    @NonNull
    public final TextView textViewCopyFrom;

    @NonNull
    public final TextView textViewHeading;

    @NonNull
    public final TextView textViewSelectDays;

    @Bindable
    public IButtonListener mListener;

    /**
     * Nullable text, null until a value is stored.
     */
    @Bindable
    public String mSelectedFormat;

    protected FragmentCopyScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ItemButtonsBinding layoutActionItems,
            RecyclerView recyclerViewWeekFormat,
            TextView textViewCopyFrom,
            TextView textViewHeading,
            TextView textViewSelectDays) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutActionItems = layoutActionItems;
        this.recyclerViewWeekFormat = recyclerViewWeekFormat;
        this.textViewCopyFrom = textViewCopyFrom;
        this.textViewHeading = textViewHeading;
        this.textViewSelectDays = textViewSelectDays;
    }

    /**
     * The getters never trigger a rebind; only the subclass's setters can.
     */
    public abstract void setListener(@Nullable IButtonListener listener);

    @Nullable
    public IButtonListener getListener() {
        return mListener;
    }

    public abstract void setSelectedFormat(@Nullable String selectedFormat);

    @Nullable
    public String getSelectedFormat() {
        return mSelectedFormat;
    }
}
