/*
 * Declares the views and bindable variables of the Wi-Fi selection layout and leaves the rebind
 * logic to a subclass. The constructor only stores the views a subclass passes in. inflate builds
 * a binding for fragment_wifi_selection through ViewDataBinding.
 */
package com.welmevik.devicediscovery.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.welmevik.core.utils.manager.user.IUserManager;
import com.welmevik.devicediscovery.wifiselection.viewmodel.IWifiSelectionViewModel;

public abstract class FragmentWifiSelectionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonEnrollmentConnectToSelectedNetwork;

  @NonNull
  public final View enrollmentWifiScanBottomLayout;

  @NonNull
  public final TextView enrollmentWifiScanShowPopup;

  @NonNull
  public final RecyclerView recyclerViewWifi;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatButton wifiDetailsManuallyButton;

  @NonNull
  public final TextView wifiSelectionTextView;

  /**
   * Backing field for getUserManager; the subclass's setUserManager decides whether a change
   * reaches any view.
   */
  @Bindable
  public IUserManager mUserManager;

  /**
   * Backing field for getViewModel, set through the subclass's setViewModel.
   */
  @Bindable
  public IWifiSelectionViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass will
   * register.
   */
  public FragmentWifiSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buttonEnrollmentConnectToSelectedNetwork, View enrollmentWifiScanBottomLayout,
      TextView enrollmentWifiScanShowPopup, RecyclerView recyclerViewWifi,
      SwipeRefreshLayout swipeRefreshLayout, AppCompatButton wifiDetailsManuallyButton,
      TextView wifiSelectionTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonEnrollmentConnectToSelectedNetwork = buttonEnrollmentConnectToSelectedNetwork;
    this.enrollmentWifiScanBottomLayout = enrollmentWifiScanBottomLayout;
    this.enrollmentWifiScanShowPopup = enrollmentWifiScanShowPopup;
    this.recyclerViewWifi = recyclerViewWifi;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.wifiDetailsManuallyButton = wifiDetailsManuallyButton;
    this.wifiSelectionTextView = wifiSelectionTextView;
  }

  public abstract void setUserManager(@Nullable IUserManager userManager);

  /**
   * Implementations store the view model in mViewModel, so getViewModel returns it.
   */
  public abstract void setViewModel(@Nullable IWifiSelectionViewModel viewModel);

  @Nullable
  public IUserManager getUserManager() {
    return mUserManager;
  }

  @Nullable
  public IWifiSelectionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWifiSelectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Passes no binding component. attachToRoot follows the LayoutInflater meaning: when true, the
    // inflated tree is added to root.
    return ViewDataBinding.<FragmentWifiSelectionBinding>inflateInternal(inflater, com.welmevik.consumer.R.layout.fragment_wifi_selection, root, attachToRoot, null);
  }
}
