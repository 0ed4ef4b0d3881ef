/*
 * Holds the typed views and the two bindable variables of the vacation time screen: the included
 * buttons binding, the dates text and the time list. The constructor only stores the views it is
 * handed. Subclasses implement both setters and must write mListener and mViewModel, because the
 * getters only read those fields back.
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
import com.welmevik.scheduling.schedulemode.vacation.viewmodel.VacationViewModel;

/** Binding base of fragment_vacation_time (as the data binding compiler would generate it). */
public abstract class FragmentVacationTimeBinding extends ViewDataBinding {

    @NonNull
    public final ItemButtonsBinding buttonsLayout;

    @NonNull
    public final TextView vacationDates;

    @NonNull
    public final RecyclerView vacationTimeRecyclerView;

    /**
     * Public, so a direct write is seen by getListener but skips the dirty flag and rebind that
     * the subclass setter adds.
     */
    @Bindable
    public IButtonListener mListener;

    @Bindable
    public VacationViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the superclass tracks; the subclass
     * passes 0.
     */
    protected FragmentVacationTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ItemButtonsBinding buttonsLayout,
            TextView vacationDates,
            RecyclerView vacationTimeRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonsLayout = buttonsLayout;
        this.vacationDates = vacationDates;
        this.vacationTimeRecyclerView = vacationTimeRecyclerView;
    }

    public abstract void setListener(@Nullable IButtonListener listener);

    @Nullable
    public IButtonListener getListener() {
        return mListener;
    }

    public abstract void setViewModel(@Nullable VacationViewModel viewModel);

    @Nullable
    public VacationViewModel getViewModel() {
        return mViewModel;
    }
}
