/*
 * Abstract base for the Wi-Fi configuration screen's binding. It holds the connect button, the
 * SSID and password input layouts, and the network spinner with its icon as final fields. It also
 * holds the bindable view model, which a subclass sets through setViewModel. The constructor takes
 * eight views but keeps five: the two text views and the relative layout are not stored.
 */
package com.welmevik.devicediscovery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.devicediscovery.wificonfiguration.viewmodel.IWifiConfigurationViewModel;

public abstract class FragmentWifiConfigurationBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton buttonConnect;
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout editTextPassword;
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout editTextSSID;
  @NonNull
  public final android.widget.Spinner spinnerNetwork;
  @NonNull
  public final android.widget.ImageView spinnerNetworkIcon;
  // variables
  @Bindable
  public IWifiConfigurationViewModel mViewModel;

  public FragmentWifiConfigurationBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.appcompat.widget.AppCompatButton buttonConnect
      , com.google.android.material.textfield.TextInputLayout editTextPassword
      , com.google.android.material.textfield.TextInputLayout editTextSSID
      , android.widget.TextView textView2
      , android.widget.Spinner spinnerNetwork
      , android.widget.ImageView spinnerNetworkIcon
      , android.widget.RelativeLayout relativeLayout
      , android.widget.TextView textView3
      ) {
    // The binding component, root and local field count go to ViewDataBinding unchanged, and the
    // views are stored after that call.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonConnect = buttonConnect;
    this.editTextPassword = editTextPassword;
    this.editTextSSID = editTextSSID;
    this.spinnerNetwork = spinnerNetwork;
    this.spinnerNetworkIcon = spinnerNetworkIcon;
  }
  /**
   * Implemented by the concrete binding, which stores the value in mViewModel and is expected to
   * schedule a rebind.
   */
  public abstract void setViewModel(@Nullable IWifiConfigurationViewModel ViewModel);
  @Nullable
  public IWifiConfigurationViewModel getViewModel() {
    return mViewModel;
  }
}
