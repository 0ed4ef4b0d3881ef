/*
 * Holds the alarm details views as final fields, plus two layout variables: the shown alarm and
 * its view model. The setters are abstract, so a subclass decides how a new value reaches the
 * views, and the getters return only the last value stored. inflate and bind are the two ways to
 * obtain an instance, and both resolve through the default binding component for
 * fragment_notification_details.
 */
package com.welmevik.notifications.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmevik.consumer.R;
import com.welmevik.notifications.notificationdetails.viewmodel.INotificationDetailsViewModel;
import com.welmevik.notifications.props.NotificationItem;

/**
 * Base binding of fragment_notification_details: the alarm's texts, the aid-mode switch and the
 * reset button. mViewModel is public: the generated callbacks read it from the Impl.
 */
public abstract class FragmentNotificationDetailsBinding extends ViewDataBinding {

    /**
     * Each view field is assigned once in the constructor from the view found in the layout and is
     * never reassigned.
     */
    @NonNull
    public final SwitchCompat aidModeSwitch;

    @NonNull
    public final TextView codeTextView;

    @NonNull
    public final TextView dateTextView;

    @NonNull
    public final TextView descriptionTextView;

    @NonNull
    public final TextView headerTextView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Button resetButton;

    /**
     * Last item passed to setItem; it is null until one is set, and getItem returns it as it is.
     */
    protected NotificationItem mItem;

    public INotificationDetailsViewModel mViewModel;

    protected FragmentNotificationDetailsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, SwitchCompat aidModeSwitch, TextView codeTextView,
            TextView dateTextView, TextView descriptionTextView, TextView headerTextView,
            ProgressBar progressBar, Button resetButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aidModeSwitch = aidModeSwitch;
        this.codeTextView = codeTextView;
        this.dateTextView = dateTextView;
        this.descriptionTextView = descriptionTextView;
        this.headerTextView = headerTextView;
        this.progressBar = progressBar;
        this.resetButton = resetButton;
    }

    /**
     * The subclass stores the item and invalidates all bindings, so the texts are rebuilt on the
     * next binding pass.
     */
    public abstract void setItem(@Nullable NotificationItem item);

    @Nullable
    public NotificationItem getItem() {
        return mItem;
    }

    public abstract void setViewModel(@Nullable INotificationDetailsViewModel viewModel);

    @Nullable
    public INotificationDetailsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot false the parent only supplies layout parameters and the inflated root is
     * not added to it.
     */
    @NonNull
    public static FragmentNotificationDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentNotificationDetailsBinding>inflateInternal(inflater,
                R.layout.fragment_notification_details, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view that is already the root of this layout, without inflating anything.
     */
    @NonNull
    public static FragmentNotificationDetailsBinding bind(@NonNull View view) {
        return (FragmentNotificationDetailsBinding) ViewDataBinding.bind(
                DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_notification_details);
    }
}
