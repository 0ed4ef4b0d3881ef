/*
 * Gives the cloud firmware update screen typed access to its views and three bindable variables:
 * the button listener, the view state and the view model. The buttons are not plain fields. They
 * arrive as a nested CloudFirmwareButtonsBinding, so they are reached as buttonLayout.cancelButton
 * and buttonLayout.positiveButton, and that binding's own setters apply to them. A force update
 * button sits apart from that pair. Subclasses implement the three setters. inflate builds the
 * screen from fragment_cloud_firmware_update, and bind wraps a view already inflated from it.
 */
package com.welmevik.featuredevicefirmware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.consumer.R;

/**
 * Base binding of fragment_cloud_firmware_update, in the form the data binding compiler generates it.
 */
public abstract class FragmentCloudFirmwareUpdateBinding extends ViewDataBinding {
    /**
     * Animation view of the Lottie library.
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationView;
    /**
     * A complete binding for the included button layout. Setting a variable on this outer binding
     * does not by itself set a variable on the nested one.
     */
    @NonNull
    public final com.welmevik.featuredevicefirmware.databinding.CloudFirmwareButtonsBinding buttonLayout;
    /**
     * A button of its own, separate from the pair inside buttonLayout.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton forceUpdateButton;
    /**
     * Status group containing the status texts.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutStatus;
    /**
     * Two progress views of different classes. ContentLoadingProgressBar applies a delay before it
     * shows and a minimum time before it hides when its show and hide methods are used. The plain
     * ProgressBar has neither delay.
     */
    @NonNull
    public final androidx.core.widget.ContentLoadingProgressBar progress;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    /**
     * The screen has several TextViews, including two status texts, status and txvStatus, plus a
     * title, a warning title and a warning.
     */
    @NonNull
    public final android.widget.TextView status;
    @NonNull
    public final android.widget.TextView systemName;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.TextView titleWarning;
    @NonNull
    public final android.widget.TextView txvStatus;
    @NonNull
    public final android.widget.TextView version;
    @NonNull
    public final android.widget.TextView warning;

    /**
     * Each of the three variables is null until its setter runs. Being protected, they can only be
     * changed through those setters.
     */
    @Bindable
    protected com.welmevik.core.utils.IButtonListener mListener;

    /**
     * Set through setViewState, for the layout to read.
     */
    @Bindable
    protected com.welmevik.featuredevicefirmware.FirmwareUpdateViewStates mViewState;

    @Bindable
    protected com.welmevik.featuredevicefirmware.viewmodel.ICloudFirmwareUpdateViewModel mViewModel;

    /**
     * Every view, the nested buttonLayout included, is passed in ready-made and only assigned.
     */
    protected FragmentCloudFirmwareUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.airbnb.lottie.LottieAnimationView animationView
            , com.welmevik.featuredevicefirmware.databinding.CloudFirmwareButtonsBinding buttonLayout
            , androidx.appcompat.widget.AppCompatButton forceUpdateButton
            , androidx.constraintlayout.widget.ConstraintLayout layoutStatus
            , androidx.core.widget.ContentLoadingProgressBar progress
            , android.widget.ProgressBar progressBar
            , android.widget.TextView status
            , android.widget.TextView systemName
            , android.widget.TextView title
            , android.widget.TextView titleWarning
            , android.widget.TextView txvStatus
            , android.widget.TextView version
            , android.widget.TextView warning
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.buttonLayout = buttonLayout;
        this.forceUpdateButton = forceUpdateButton;
        this.layoutStatus = layoutStatus;
        this.progress = progress;
        this.progressBar = progressBar;
        this.status = status;
        this.systemName = systemName;
        this.title = title;
        this.titleWarning = titleWarning;
        this.txvStatus = txvStatus;
        this.version = version;
        this.warning = warning;
    }

    /**
     * Stores the listener for the layout's expressions.
     */
    public abstract void setListener(@Nullable com.welmevik.core.utils.IButtonListener listener);

    @Nullable
    public com.welmevik.core.utils.IButtonListener getListener() {
        return mListener;
    }

    /**
     * Each new state is handed to the layout through this setter.
     */
    public abstract void setViewState(@Nullable com.welmevik.featuredevicefirmware.FirmwareUpdateViewStates viewState);

    @Nullable
    public com.welmevik.featuredevicefirmware.FirmwareUpdateViewStates getViewState() {
        return mViewState;
    }

    /**
     * The view model is stored for expressions to read.
     */
    public abstract void setViewModel(@Nullable com.welmevik.featuredevicefirmware.viewmodel.ICloudFirmwareUpdateViewModel viewModel);

    @Nullable
    public com.welmevik.featuredevicefirmware.viewmodel.ICloudFirmwareUpdateViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Builds the whole screen, the included button layout with it, in one inflation.
     */
    @NonNull
    public static FragmentCloudFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentCloudFirmwareUpdateBinding>inflateInternal(inflater, R.layout.fragment_cloud_firmware_update, root, attachToRoot, null);
    }

    /**
     * The cast assumes the view was inflated from fragment_cloud_firmware_update.
     */
    @NonNull
    public static FragmentCloudFirmwareUpdateBinding bind(@NonNull View view) {
        return (FragmentCloudFirmwareUpdateBinding) ViewDataBinding.bind(null, view, R.layout.fragment_cloud_firmware_update);
    }
}
