/*
 * Abstract binding for the history screen. It holds the layout's three views and the
 * IHistoryViewModel variable, and inflate goes through DataBindingUtil, which returns the concrete
 * subclass for R.layout.fragment_history. The fragment calls setViewModel so that expressions in
 * the layout can read the view model.
 */
package com.welmevik.history.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevik.consumer.R;
import com.welmevik.history.IHistoryViewModel;

/** Binding base of fragment_history (as the data binding compiler would generate it). */
public abstract class FragmentHistoryBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView historyRecyclerView;

    @NonNull
    public final TextView infoTextView;

    @NonNull
    public final AppCompatButton showChartButton;

    /**
     * getViewModel returns this field as it stands, and the base class never assigns it, so its
     * value depends on the subclass's setViewModel.
     */
    @Bindable
    public IHistoryViewModel mViewModel;

    protected FragmentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView historyRecyclerView, TextView infoTextView, AppCompatButton showChartButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.historyRecyclerView = historyRecyclerView;
        this.infoTextView = infoTextView;
        this.showChartButton = showChartButton;
    }

    public abstract void setViewModel(@Nullable IHistoryViewModel viewModel);

    @Nullable
    public IHistoryViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated layout is added to root. The fragment passes false
        // and returns the binding's root itself.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_history, root, attachToRoot);
    }
}
