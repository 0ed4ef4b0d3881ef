/*
 * Abstract base for the device-pairing screen binding, holding the four views it uses and the
 * bindable view model, while a subclass supplies setViewModel and the binding logic.
 */
package com.welmevik.devicediscovery.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.welmevik.devicediscovery.pairing.viewmodel.IDevicePairingViewModel;

public abstract class FragmentDevicePairingBinding extends ViewDataBinding {

    public final LottieAnimationView animationView;

    public final MaterialButton helpButton;

    public final TextView pairStateTextView;

    public final AppCompatButton retryButton;

    /**
     * Marked bindable so a change can be announced through notifyPropertyChanged; a subclass
     * stores it in setViewModel.
     */
    @Bindable
    public IDevicePairingViewModel mViewModel;

    /**
     * _localFieldCount is the number of LiveData fields a subclass observes; the four views are
     * resolved by the subclass from its bindings array.
     */
    public FragmentDevicePairingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LottieAnimationView animationView, MaterialButton helpButton, TextView pairStateTextView
        , AppCompatButton retryButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.helpButton = helpButton;
        this.pairStateTextView = pairStateTextView;
        this.retryButton = retryButton;
    }

    public abstract void setViewModel(IDevicePairingViewModel viewModel);

    public IDevicePairingViewModel getViewModel() {
        return mViewModel;
    }
}
