/*
 * Connects the device-setup screen's three buttons to a setup listener. setListener records bit
 * 0x1 and requests a rebind. executeBindings only attaches the three shared click callbacks, and
 * it does so only when the full-rebind bit 0x2 is set. Each callback passes a source id to
 * _internalCallbackOnClick, which reads the current listener when the click happens and does
 * nothing if no listener is set.
 */
package com.welmevik.devicediscovery.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmevik.devicediscovery.generated.callback.OnClickListener;

public final class FragmentDeviceSetupBindingImpl extends FragmentDeviceSetupBinding implements com.welmevik.devicediscovery.generated.callback.OnClickListener.Listener {
  /**
   * Maps five layout view ids to slots 4 to 8 of the bindings array, for views that have ids but
   * no bound expressions.
   */
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  @Nullable
  public final OnClickListener mCallback12;
  @Nullable
  public final OnClickListener mCallback13;
  @Nullable
  public final OnClickListener mCallback14;
  /**
   * Bit 0x1 means the listener changed and bit 0x2 means a full rebind. It starts with every bit
   * set until the constructor's invalidateAll replaces it with 0x2.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(2131362370, 4);
    sViewsWithIds.put(2131362706, 5);
    sViewsWithIds.put(2131362129, 6);
    sViewsWithIds.put(2131362304, 7);
    sViewsWithIds.put(2131362733, 8);
  };

  public FragmentDeviceSetupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: index 0 is the root ScrollView, 1 to 3 are the three buttons, and 4 to 8 come
    // from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }
  private FragmentDeviceSetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatButton) bindings[1]
        , (android.view.View) bindings[7]
        , (com.google.android.material.button.MaterialButton) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatButton) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.view.View) bindings[8]
        );
    this.connectedDevicesButton.setTag(null);
    this.helpButton.setTag(null);
    ((ScrollView) bindings[0]).setTag(null);
    this.scanQRCodeButton.setTag(null);
    setRootTag(root);
    // listeners
    mCallback14 = new com.welmevik.devicediscovery.generated.callback.OnClickListener(this, 3);
    mCallback12 = new com.welmevik.devicediscovery.generated.callback.OnClickListener(this, 1);
    mCallback13 = new com.welmevik.devicediscovery.generated.callback.OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting only 0x2 is enough, because executeBindings checks nothing else.
        mDirtyFlags = 0x2L;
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
   * Only id 19 is accepted. Any other id returns false so the caller can try another binding.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (19 == variableId) {
      setListener((com.welmevik.devicediscovery.onboarding.IDeviceSetupListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setListener(@Nullable com.welmevik.devicediscovery.onboarding.IDeviceSetupListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      // executeBindings does not test this bit, because clicks read mListener directly. The bit
      // keeps hasPendingBindings true until the next pass clears it.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the mask under the lock means a setter that runs mid-pass sets its bit
    // for the following pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {

        this.connectedDevicesButton.setOnClickListener(mCallback12);
        this.helpButton.setOnClickListener(mCallback14);
        this.scanQRCodeButton.setOnClickListener(mCallback13);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId) {
    // localize variables for thread safety
    // listener
    com.welmevik.devicediscovery.onboarding.IDeviceSetupListener listener = mListener;
    // listener != null
    boolean listenerJavaLangObjectNull = false;



    // The listener is copied into a local before the switch, so one null check covers the call.
    // Any id outside 1 to 3 does nothing.
    switch(sourceId) {
      case 1: {
        // listener != null
        listenerJavaLangObjectNull = (listener) != (null);
        // listener != null
        if (listenerJavaLangObjectNull) {



            listener.onFindDevicesClick();
        }
        break;
      }
      case 2: {
        // listener != null
        listenerJavaLangObjectNull = (listener) != (null);
        // listener != null
        if (listenerJavaLangObjectNull) {



            listener.onScanQRCodeClick();
        }
        break;
      }
      case 3: {
        // listener != null
        listenerJavaLangObjectNull = (listener) != (null);
        // listener != null
        if (listenerJavaLangObjectNull) {



            listener.onHelpClick();
        }
        break;
      }
    }
  }
  /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
  //end
}
