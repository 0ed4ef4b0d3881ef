/*
 * Binds the device discovery activity layout: it keeps typed references to its root, toolbar,
 * title image, navigation host and title text. It copies the view model's toolbarTitle LiveData
 * value into the title TextView. Changes are recorded as bits in mDirtyFlags: setViewModel,
 * invalidateAll and the LiveData change callback each set a bit and request a rebind.
 * executeBindings then takes and clears the bits under the lock and reapplies the text.
 */
package com.welmevik.devicediscovery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.consumer.R;

public final class ActivityDeviceDiscoveryBindingImpl extends ActivityDeviceDiscoveryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // These three views are looked up by id only and sit in slots 2 to 4 of the bindings array.
    // Slots 0 and 1, the root and the title text, are found by tag instead.
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.title_image_view, 3);
    sViewsWithIds.put(R.id.nav_host_fragment, 4);
  }

  public ActivityDeviceDiscoveryBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the total number of view slots (0 to 4) that mapBindings fills.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityDeviceDiscoveryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 passed up is the count of observed fields, which here is only the toolbarTitle
    // LiveData at local field id 0.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.fragment.app.FragmentContainerView) bindings[4]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        );
    // mapBindings has already located these views by their tags, so the tags are cleared once the
    // views are found.
    this.activityMainLayout.setTag(null);
    this.titleTextView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Replaces every other bit with flag 2 alone. Because 0x4 lies inside the 0x7 mask, the
        // next executeBindings still rereads the title.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 44 is the viewModel variable id. Any other id leaves the binding unchanged and returns
    // false.
    if (44 == variableId) {
      setViewModel((com.welmevik.devicediscovery.viewmodel.IDeviceDiscoveryViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(@Nullable com.welmevik.devicediscovery.viewmodel.IDeviceDiscoveryViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelToolbarTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelToolbarTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelToolbarTitle, int fieldId) {
    // Only fieldId 0 marks the title as dirty. Any other id returns false and sets no bit.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared inside the lock, so a change that arrives during binding
      // sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.welmevik.devicediscovery.viewmodel.IDeviceDiscoveryViewModel viewModel = mViewModel;
    androidx.lifecycle.LiveData<java.lang.String> viewModelToolbarTitle = null;
    java.lang.String viewModelToolbarTitleGetValue = null;

    // 0x7 covers all three flags. For example, setViewModel sets 0x2, and 0x2 & 0x7 is nonzero, so
    // the title is reread.
    if ((dirtyFlags & 0x7L) != 0) {



        if (viewModel != null) {
          // read viewModel.toolbarTitle
          viewModelToolbarTitle = viewModel.getToolbarTitle();
        }
        // This runs even when the view model is null, so that observation slot 0 always follows
        // the current view model's LiveData.
        updateLiveDataRegistration(0, viewModelToolbarTitle);


        if (viewModelToolbarTitle != null) {
          // read viewModel.toolbarTitle.getValue()
          viewModelToolbarTitleGetValue = viewModelToolbarTitle.getValue();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x7L) != 0) {

      // The title is set to null when either the view model or its LiveData is null.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, viewModelToolbarTitleGetValue);
    }
  }
  /**
   * The constructor's invalidateAll call runs after this initializer and replaces the all-ones
   * value with 0x4.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.toolbarTitle
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
