/*
 * Base type for the redeem-voucher screen's binding. It holds the redeem button, the list view and
 * the voucher-code input layout as final fields set at construction, along with the current
 * IRedeemVoucherViewModel. Subclasses supply setViewModel so that assigning a model also refreshes
 * the views; getViewModel only returns the stored field, which is null until it is set.
 */
package com.welmevik.systemprofile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.welmevik.systemprofile.list.redeemvoucher.viewmodel.IRedeemVoucherViewModel;

public abstract class FragmentRedeemVoucherBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton buttonRedeemVoucher;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextInputLayout textLayoutVoucherCode;
    @Bindable
    public IRedeemVoucherViewModel mViewModel;

    /**
     * _localFieldCount is passed through to ViewDataBinding as the number of observed slots the
     * subclass uses.
     */
    public FragmentRedeemVoucherBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton buttonRedeemVoucher, RecyclerView recyclerView, TextInputLayout textLayoutVoucherCode, TextView toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonRedeemVoucher = buttonRedeemVoucher;
        this.recyclerView = recyclerView;
        this.textLayoutVoucherCode = textLayoutVoucherCode;
    }

    public abstract void setViewModel(@Nullable IRedeemVoucherViewModel viewModel);

    @Nullable
    public IRedeemVoucherViewModel getViewModel() {
        return mViewModel;
    }
}
