/*
 * Binds the verify-email screen's views to an IVerifyEmailViewModel. The view model's
 * loader-visibility LiveData decides whether the continue button is enabled and whether the
 * progress bar shows, and the two buttons pass their clicks back to the view model. A state change
 * only sets bits in mDirtyFlags under the object lock and requests a rebind. executeBindings later
 * takes and clears those bits and applies the matching view updates. Bit 0x1 marks a new loader
 * value, 0x2 a new view model and 0x4 a full refresh, which is the only case that attaches the
 * click listeners.
 */
package com.welmevik.authorization.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.welmevik.authorization.generated.callback.OnClickListener;
import com.welmevik.authorization.verifyemail.viewmodel.IVerifyEmailViewModel;

public final class FragmentVerifyEmailBindingImpl extends FragmentVerifyEmailBinding implements OnClickListener.Listener {
  /**
   * Pairs of view resource id and slot index, filling slots 4 to 9 of the array that mapBindings
   * builds.
   */
  public static final SparseIntArray sViewsWithIds;

  /**
   * Click handler with source id 2, attached to the continue button.
   */
  public final OnClickListener mCallback9;

  /**
   * Click handler with source id 1, attached to the resend button.
   */
  public final OnClickListener mCallback8;

  /**
   * Bits for pending updates, guarded by synchronized(this); it starts with every bit set until
   * the constructor's invalidateAll replaces it with 0x4.
   */
  public long mDirtyFlags = -1L;

  public FragmentVerifyEmailBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Collects the layout's views into a ten-slot array, which the private constructor then casts
    // slot by slot.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private FragmentVerifyEmailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the count of observable fields this binding tracks: the loader-visibility LiveData,
    // registered as local field 0.
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[7]
        , (TextView) bindings[9]
        , (AppCompatButton) bindings[2]
        , (ImageView) bindings[4]
        , (ImageView) bindings[8]
        , (ProgressBar) bindings[3]
        , (AppCompatButton) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        );
    // Bound views have their tags cleared, then setRootTag ties this binding to the root view.
    this.continueButton.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.progressBar.setTag(null);
    this.resendButton.setTag(null);
    setRootTag(root);
    // listeners
    mCallback9 = new OnClickListener(this, 2);
    mCallback8 = new OnClickListener(this, 1);
    // Schedules the first full bind, which also attaches the click listeners.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Plain assignment rather than OR: bit 0x4 alone is enough, because executeBindings tests
      // the 0x7 mask for the view updates and 0x4 for the listeners.
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means executeBindings still has work to apply.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 44 is the binding id of the viewModel variable
    if (44 == variableId) {
      setViewModel((IVerifyEmailViewModel) variable);
    }
    else {
      // Unknown variable ids are reported back as not set.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(IVerifyEmailViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Marks the view model as changed before notifying, so the rebind requested next sees bit
      // 0x2.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the loader-visibility LiveData registered in executeBindings; any other id
    // returns false and causes no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelGetLoaderVisibility((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelGetLoaderVisibility(LiveData<Boolean> viewModelGetLoaderVisibility, int fieldId) {
    // A LiveData change arrives with field id 0; returning true tells the base class to schedule a
    // rebind.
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
    // Takes a copy of the flags and clears them under the lock, so a change raised while binding
    // sets fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LiveData<Boolean> viewModelGetLoaderVisibility = null;
    // Reads mViewModel once so the whole pass works with one instance.
    IVerifyEmailViewModel viewModel = mViewModel;
    boolean viewModelShowLoader = false;
    int viewModelGetErrorVisibility = 0;
    boolean viewModelGetLoaderVisibilityGetValueViewModelShowLoaderViewModelShowLoaderInvViewModelGetErrorVisibility = false;
    Boolean viewModelGetLoaderVisibilityGetValue = null;

    if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
            // read viewModel.getLoaderVisibility()
            viewModelGetLoaderVisibility = viewModel.getLoaderVisibility();
        }
        // Observes the current LiveData as local field 0, or passes null when there is no view
        // model, so later value changes reach onFieldChange.
        updateLiveDataRegistration(0, viewModelGetLoaderVisibility);


        if (viewModelGetLoaderVisibility != null) {
            // read viewModel.getLoaderVisibility().getValue()
            viewModelGetLoaderVisibilityGetValue = viewModelGetLoaderVisibility.getValue();
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getLoaderVisibility().getValue())
        viewModelGetLoaderVisibilityGetValueViewModelShowLoaderViewModelShowLoaderInvViewModelGetErrorVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGetLoaderVisibilityGetValue);
        if((dirtyFlags & 0x7L) != 0) {
            if(viewModelGetLoaderVisibilityGetValueViewModelShowLoaderViewModelShowLoaderInvViewModelGetErrorVisibility) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getLoaderVisibility().getValue())
        viewModelShowLoader = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGetLoaderVisibilityGetValue);
        // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getLoaderVisibility().getValue())
        viewModelGetLoaderVisibilityGetValueViewModelShowLoaderViewModelShowLoaderInvViewModelGetErrorVisibility = !viewModelShowLoader;
        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getLoaderVisibility().getValue()) ? View.VISIBLE : View.GONE
        viewModelGetErrorVisibility = ((viewModelShowLoader) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // A null view model, LiveData or value unboxes to false, which gives an enabled continue
    // button and a GONE progress bar; a true value gives a disabled button and a VISIBLE bar.
    if ((dirtyFlags & 0x7L) != 0) {
        // By now the long-named flag holds the negated loader value, not the raw one.
        this.continueButton.setEnabled(viewModelGetLoaderVisibilityGetValueViewModelShowLoaderViewModelShowLoaderInvViewModelGetErrorVisibility);
        this.progressBar.setVisibility(viewModelGetErrorVisibility);
    }
    // Listeners are set only on a full refresh (bit 0x4), since the callback objects never change.
    if ((dirtyFlags & 0x4L) != 0) {
        this.continueButton.setOnClickListener(mCallback9);
        this.resendButton.setOnClickListener(mCallback8);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId) {
    // Source id 2 comes from mCallback9 on the continue button, and 1 from mCallback8 on the
    // resend button.
    if (sourceId == 2) {
      // localize variables for thread safety
      IVerifyEmailViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;


      viewModelJavaLangObjectNull = (viewModel) != (null);
      // Clicks that arrive before a view model is set are ignored.
      if (viewModelJavaLangObjectNull) {



          viewModel.onContinueClick();
      }
    }
    else if (sourceId == 1) {
      // localize variables for thread safety
      IVerifyEmailViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;


      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {



          viewModel.onResendClick();
      }
    }
  }

  static {
      sViewsWithIds = new android.util.SparseIntArray();
      sViewsWithIds.put(2131362435, 4);
      sViewsWithIds.put(2131362948, 5);
      sViewsWithIds.put(2131363022, 6);
      sViewsWithIds.put(2131362033, 7);
      sViewsWithIds.put(2131362538, 8);
      sViewsWithIds.put(2131362034, 9);
  }
}
