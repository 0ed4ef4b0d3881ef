/*
 * Declares the nine typed view handles and the view model slot of the fragment_migration layout. A
 * subclass constructor hands in views already found in the inflated tree and implements
 * setViewModel. inflate builds whichever concrete binding the data binding runtime maps to the
 * layout.
 */
package com.welmevik.authorization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.consumer.R;

/**
 * Base binding of fragment_migration, in the form the data binding compiler generates it.
 */
public abstract class FragmentMigrationBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.CheckBox checkBox;
    @NonNull
    public final android.widget.CheckBox checkBox2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton migrateButton;
    @NonNull
    public final android.widget.ImageView navigateBackButton;
    @NonNull
    public final android.widget.TextView policyTextView;
    @NonNull
    public final android.widget.TextView policyWarningTextView;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.TextView termsTextView;
    @NonNull
    public final android.widget.TextView termsWarningTextView;

    @Bindable
    protected com.welmevik.authorization.signin.migration.viewmodel.IMigrationViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable sources the subclass watches. The
     * views follow in field order.
     */
    protected FragmentMigrationBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.CheckBox checkBox
            , android.widget.CheckBox checkBox2
            , androidx.appcompat.widget.AppCompatButton migrateButton
            , android.widget.ImageView navigateBackButton
            , android.widget.TextView policyTextView
            , android.widget.TextView policyWarningTextView
            , android.widget.ProgressBar progressBar
            , android.widget.TextView termsTextView
            , android.widget.TextView termsWarningTextView
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.checkBox2 = checkBox2;
        this.migrateButton = migrateButton;
        this.navigateBackButton = navigateBackButton;
        this.policyTextView = policyTextView;
        this.policyWarningTextView = policyWarningTextView;
        this.progressBar = progressBar;
        this.termsTextView = termsTextView;
        this.termsWarningTextView = termsWarningTextView;
    }

    /**
     * Abstract because storing mViewModel alone refreshes no view; the implementation also marks
     * itself dirty and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable com.welmevik.authorization.signin.migration.viewmodel.IMigrationViewModel viewModel);

    @Nullable
    public com.welmevik.authorization.signin.migration.viewmodel.IMigrationViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentMigrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // No DataBindingComponent is passed. When attachToRoot is false, root only supplies layout
        // parameters and the new tree is not added to it.
        return ViewDataBinding.<FragmentMigrationBinding>inflateInternal(inflater, R.layout.fragment_migration, root, attachToRoot, null);
    }
}
