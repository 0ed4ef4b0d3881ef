/*
 * Connects the device-scanning screen's views to a user manager and a view model. The setters
 * record what changed in a bit mask and request a rebind. executeBindings then takes and clears
 * that mask under a lock and updates only the parts whose bits are set. Whether the user manager
 * reports a pro app decides the positive button's label and whether the no-device text is shown.
 * The help button and the positive button share one click handler, which tells them apart by
 * source id and forwards to the view model.
 */
package com.welmevik.devicediscovery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welmevik.consumer.R;
import com.welmevik.devicediscovery.generated.callback.OnClickListener;

public final class FragmentDeviceScanningBindingImpl extends FragmentDeviceScanningBinding implements com.welmevik.devicediscovery.generated.callback.OnClickListener.Listener {
  /**
   * Pairs each listed layout view id with its slot in the bindings array, so mapBindings can place
   * views that have ids but no bound expressions into slots 4 to 6.
   */
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  /**
   * Sends source id 1 to _internalCallbackOnClick and is attached to the positive button.
   * mCallback6 sends id 2 and is attached to the help button. Both are built once in the
   * constructor and reused on every full rebind.
   */
  @Nullable
  public final OnClickListener mCallback5;
  @Nullable
  public final OnClickListener mCallback6;
  /**
   * Pending-change bits: 0x1 user manager, 0x2 view model, 0x4 full rebind. It starts with every
   * bit set, but the constructor's invalidateAll replaces that with 4. Every read and write is
   * guarded by synchronized(this).
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(2131362704, 4);
    sViewsWithIds.put(2131362242, 5);
    sViewsWithIds.put(2131362664, 6);
  };

  public FragmentDeviceScanningBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: index 0 is the root ConstraintLayout, 1 to 3 are views with expressions, and 4
    // to 6 come from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private FragmentDeviceScanningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0 because no observable fields are tracked, so onFieldChange never
    // has anything to handle.
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[3]
        , (android.view.View) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatButton) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.TextView) bindings[4]
        );
    // Clears the tags that mapBindings used to find these views.
    this.btnHelp.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.noDeviceTextView.setTag(null);
    this.positiveButton.setTag(null);
    setRootTag(root);
    // listeners
    mCallback5 = new com.welmevik.devicediscovery.generated.callback.OnClickListener(this, 1);
    mCallback6 = new com.welmevik.devicediscovery.generated.callback.OnClickListener(this, 2);
    // Marks everything dirty so the first executeBindings attaches the listeners and sets the
    // label and visibility.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. The value 4 still passes the 0x5 test in executeBindings,
        // because 4 & 5 = 4, so a full invalidation also recomputes the pro-app values.
        mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Id 41 selects the user manager and id 44 the view model. A value of the wrong type fails the
   * cast with a ClassCastException. Any other id returns false, so the caller knows this binding
   * did not take the variable.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (41 == variableId) {
      setUserManager((com.welmevik.core.utils.manager.user.IUserManager) variable);
    }
    else if (44 == variableId) {
      setViewModel((com.welmevik.devicediscovery.scanning.viewmodel.IDeviceScanningViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setUserManager(@Nullable com.welmevik.core.utils.manager.user.IUserManager UserManager) {
    this.mUserManager = UserManager;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(41);
    super.requestRebind();
  }
  /**
   * The 0x2 bit is not tested in executeBindings, because clicks read mViewModel at the moment
   * they happen. The bit still makes hasPendingBindings return true until the next pass.
   */
  public void setViewModel(@Nullable com.welmevik.devicediscovery.scanning.viewmodel.IDeviceScanningViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the mask in one locked step means a setter that runs during binding sets
    // its bit for the next pass, so the change is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean userManagerisProApp = false;
    int userManagerisProAppViewGONEViewVISIBLE = 0;
    java.lang.String userManagerisProAppPositiveButtonAndroidStringScanQrCodeButtonTextPositiveButtonAndroidStringDeviceSetupEnterDetailsManually = null;
    com.welmevik.core.utils.manager.user.IUserManager userManager = mUserManager;

    if ((dirtyFlags & 0x5L) != 0) {



        // With a null user manager, isProApp stays false, so the non-pro branch applies: the text
        // is visible and the label asks for manual entry.
        if (userManager != null) {
            // read userManager.isProApp
            userManagerisProApp = userManager.isProApp();
        }
        // These extra bits are set only on the local copy and are not read again in this method.
        if((dirtyFlags & 0x5L) != 0) {
            if(userManagerisProApp) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
        }


        // read userManager.isProApp() ? View.GONE : View.VISIBLE
        userManagerisProAppViewGONEViewVISIBLE = ((userManagerisProApp) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        // read userManager.isProApp() ? @string/device_setup_scan_qr_code_button_text : @string/device_setup_enter_details_manually
        userManagerisProAppPositiveButtonAndroidStringScanQrCodeButtonTextPositiveButtonAndroidStringDeviceSetupEnterDetailsManually = ((userManagerisProApp) ? (positiveButton.getResources().getString(R.string.device_setup_scan_qr_code_button_text)) : (positiveButton.getResources().getString(R.string.device_setup_enter_details_manually)));
    }
    // Runs only on a full invalidation, because the listener objects never change after
    // construction.
    if ((dirtyFlags & 0x4L) != 0) {

        this.btnHelp.setOnClickListener(mCallback6);
        this.positiveButton.setOnClickListener(mCallback5);
    }
    if ((dirtyFlags & 0x5L) != 0) {

        this.noDeviceTextView.setVisibility(userManagerisProAppViewGONEViewVISIBLE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positiveButton, userManagerisProAppPositiveButtonAndroidStringScanQrCodeButtonTextPositiveButtonAndroidStringDeviceSetupEnterDetailsManually);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId) {
    // localize variables for thread safety
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    com.welmevik.devicediscovery.scanning.viewmodel.IDeviceScanningViewModel viewModel = mViewModel;



    // The view model is copied into a local first, so a concurrent setViewModel cannot clear it
    // between the null check and the call. A null view model means the click is ignored. Case 1
    // comes from the positive button and case 2 from the help button.
    switch(sourceId) {
      case 1: {
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // viewModel != null
        if (viewModelJavaLangObjectNull) {



            viewModel.onManualConnectionInfoClick();
        }
        break;
      }
      case 2: {
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // viewModel != null
        if (viewModelJavaLangObjectNull) {



            viewModel.onHelpClick();
        }
        break;
      }
    }
  }
  /* flag mapping
        flag 0 (0x1L): userManager
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flags 3, 5 (0x8L, 0x20L): userManager.isProApp() is false
        flags 4, 6 (0x10L, 0x40L): userManager.isProApp() is true
    flag mapping end*/
  //end
}
