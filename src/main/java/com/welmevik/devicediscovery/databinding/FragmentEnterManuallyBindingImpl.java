/*
 * Connects the manual-entry screen's two buttons to a listener for Wi-Fi details and connection
 * details. setListener sets dirty bit 0x1 and requests a rebind. executeBindings attaches the two
 * shared click callbacks only on a full rebind (bit 0x2). Clicks reach _internalCallbackOnClick
 * with a source id, and that method forwards to whatever listener is current at that moment.
 */
package com.welmevik.devicediscovery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welmevik.devicediscovery.generated.callback.OnClickListener;

public final class FragmentEnterManuallyBindingImpl extends FragmentEnterManuallyBinding implements com.welmevik.devicediscovery.generated.callback.OnClickListener.Listener {
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  @Nullable
  public final OnClickListener mCallback1;
  @Nullable
  public final OnClickListener mCallback2;
  public long mDirtyFlags = -1L;

  static {
    // Maps four layout view ids to slots 3 to 6, for views that have ids but no bound expressions.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(2131363057, 3);
    sViewsWithIds.put(2131362304, 4);
    sViewsWithIds.put(2131362132, 5);
    sViewsWithIds.put(2131362733, 6);
  };

  public FragmentEnterManuallyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: index 0 is the root ConstraintLayout, 1 and 2 are the buttons, and 3 to 6 come
    // from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private FragmentEnterManuallyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[6]
        , (androidx.appcompat.widget.AppCompatButton) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    this.connectionDetailsButton.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.wifiDetailsButton.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new com.welmevik.devicediscovery.generated.callback.OnClickListener(this, 1);
    mCallback2 = new com.welmevik.devicediscovery.generated.callback.OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the whole mask with the full-rebind bit, which is the only bit executeBindings
        // checks.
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 19 is the listener variable. Other ids return false, leaving the variable unhandled here.
    if (19 == variableId) {
      setListener((com.welmevik.devicediscovery.wificonfiguration.entermanually.IEnterManuallyListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setListener(@Nullable com.welmevik.devicediscovery.wificonfiguration.entermanually.IEnterManuallyListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      // No view changes depend on this bit. It only keeps hasPendingBindings true until
      // executeBindings clears the mask.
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
    // Taking and clearing the mask together under the lock means changes made during the pass are
    // kept for the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {

        this.connectionDetailsButton.setOnClickListener(mCallback2);
        this.wifiDetailsButton.setOnClickListener(mCallback1);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId) {
    // localize variables for thread safety
    // listener != null
    boolean listenerJavaLangObjectNull = false;
    // listener
    com.welmevik.devicediscovery.wificonfiguration.entermanually.IEnterManuallyListener listener = mListener;



    // The listener is read once into a local. If it is null, either click is ignored, and an
    // unknown source id does nothing.
    switch(sourceId) {
      case 1: {
        // listener != null
        listenerJavaLangObjectNull = (listener) != (null);
        // listener != null
        if (listenerJavaLangObjectNull) {



            listener.onEnterWifiDetailsClick();
        }
        break;
      }
      case 2: {
        // listener != null
        listenerJavaLangObjectNull = (listener) != (null);
        // listener != null
        if (listenerJavaLangObjectNull) {



            listener.onEnterConnectionDetailsClick();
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
