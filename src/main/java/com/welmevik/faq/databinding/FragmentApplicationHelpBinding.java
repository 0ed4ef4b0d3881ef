/*
 * Gives the help screen typed access to its one RecyclerView and to the view model that the
 * layout's expressions read. A concrete subclass implements setViewModel and stores the value in
 * mViewModel, which getViewModel returns. There are two ways to get an instance: inflate builds
 * the view hierarchy and the binding together from fragment_application_help, and bind wraps a
 * view already inflated from that same layout. Both pass the layout's resource id, which lets data
 * binding choose the implementation that matches the layout.
 */
package com.welmevik.faq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.consumer.R;

/**
 * Base binding of fragment_application_help, in the form the data binding compiler generates it.
 */
public abstract class FragmentApplicationHelpBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Stays null until setViewModel runs. Being protected, it can only be changed through the
     * subclass's setter.
     */
    @Bindable
    protected com.welmevik.faq.viewmodel.IApplicationHelpViewModel mViewModel;

    protected FragmentApplicationHelpBinding(Object _bindingComponent, View _root, int _localFieldCount
                    , androidx.recyclerview.widget.RecyclerView recyclerView
                    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable com.welmevik.faq.viewmodel.IApplicationHelpViewModel viewModel);

    @Nullable
    public com.welmevik.faq.viewmodel.IApplicationHelpViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * A null binding component means the default component is used. Whether the new view is added
     * to root follows attachToRoot, as with LayoutInflater.
     */
    @NonNull
    public static FragmentApplicationHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentApplicationHelpBinding>inflateInternal(inflater, R.layout.fragment_application_help, root, attachToRoot, null);
    }

    /**
     * The cast assumes the view came from fragment_application_help.
     */
    public static FragmentApplicationHelpBinding bind(@NonNull View view) {
        return (FragmentApplicationHelpBinding) ViewDataBinding.bind(null, view, R.layout.fragment_application_help);
    }
}
