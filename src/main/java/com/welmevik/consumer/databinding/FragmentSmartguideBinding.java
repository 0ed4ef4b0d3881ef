/*
 * Declares the smart-guide screen's view references (a cancel button, an answers list and a
 * question text view) together with a bindable click listener and view model. Subclasses store the
 * listener and view model through the abstract setters, and the getters read them back.
 */
package com.welmevik.consumer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.welmevik.consumer.representation.smartguide.utils.ISmartguideOnClickListener;
import com.welmevik.consumer.representation.smartguide.viewmodel.ISmartguideViewModel;

public abstract class FragmentSmartguideBinding extends ViewDataBinding {
    public final MaterialButton btnSmartguideCancel;

    @Bindable
    public ISmartguideOnClickListener mListener;

    @Bindable
    public ISmartguideViewModel mViewModel;

    public final RecyclerView rvSmartguideAnswers;

    public final TextView tvSmartguideText;

    /**
     * Only the three view references are stored; localFieldCount is handed to the base class.
     */
    public FragmentSmartguideBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton materialButton, RecyclerView recyclerView, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.btnSmartguideCancel = materialButton;
        this.rvSmartguideAnswers = recyclerView;
        this.tvSmartguideText = textView;
    }

    public abstract void setListener(ISmartguideOnClickListener listener);

    public abstract void setViewModel(ISmartguideViewModel viewModel);

    @Nullable
    public ISmartguideOnClickListener getListener() {
        return mListener;
    }

    @Nullable
    public ISmartguideViewModel getViewModel() {
        return mViewModel;
    }
}
