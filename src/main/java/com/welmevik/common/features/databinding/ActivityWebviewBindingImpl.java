/*
 * Binds a web view screen's layout to an IWebViewActivityViewModel: three LiveData values drive
 * the visibility of the error text and the web view, the visibility of the loader, and the title
 * text, and two click listeners forward back and refresh taps to the view model. setViewModel,
 * onFieldChange and invalidateAll record pending work as bits in mDirtyFlags and ask for a rebind.
 * executeBindings then reads and clears those bits and updates only the views they name. Bit 1 is
 * loader visibility, 2 the toolbar title, 4 the error-page flag, 8 the view model and 16 a full
 * invalidation.
 */
package com.welmevik.common.features.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.welmevik.common.features.R;
import com.welmevik.common.features.generated.callback.OnClickListener;

import webview.viewmodel.IWebViewActivityViewModel;

public final class ActivityWebviewBindingImpl extends ActivityWebviewBinding implements OnClickListener.Listener {
    /**
     * Text view taken from binding slot 5; it becomes visible only while the error-page LiveData
     * holds true.
     */
    @NonNull
    public final TextView mboundView5;
    /**
     * Progress bar from slot 6, whose visibility follows the loader-visibility LiveData.
     */
    @NonNull
    public final ProgressBar mboundView6;
    /**
     * Listener with source id 1, which _internalCallbackOnClick routes to onBackPressed.
     */
    @Nullable
    public final OnClickListener mCallback4;
    /**
     * Listener with source id 2, which _internalCallbackOnClick routes to onRefreshPressed.
     */
    @Nullable
    public final OnClickListener mCallback5;
    /**
     * Bit set of pending view updates. After the constructor, every read and write of it happens
     * inside synchronized (this).
     */
    public long mDirtyFlags;

    @NonNull
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.webview_toolbar, 7);
    }

    /**
     * Fills 8 slots: 0 to 6 are the root and the bound views, and 7 is the toolbar found through
     * sViewsWithIds.
     */
    public ActivityWebviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityWebviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed fields, matching local field ids 0 to 2 in onFieldChange;
        // the casts fix which slot holds which view type.
        super(bindingComponent, root, 3, (ConstraintLayout) bindings[0], (ImageView) bindings[1], (ImageView) bindings[3], (TextView) bindings[2], (Toolbar) bindings[7], (WebView) bindings[4]);
        this.mDirtyFlags = -1;
        // Clears the binding tags on each view now that the views are held in fields.
        this.activityMainLayout.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        this.navigateBackButton.setTag(null);
        this.refreshButton.setTag(null);
        this.titleTextView.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 given here are the values _internalCallbackOnClick checks.
        this.mCallback4 = new OnClickListener(this, 1);
        this.mCallback5 = new OnClickListener(this, 2);
        // Schedules the first full pass, so the listeners are attached even before any view model
        // is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        if (44 != variableId) {
            return false;
        }
        setViewModel((IWebViewActivityViewModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(@Nullable IWebViewActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoaderVisibility((LiveData) object, fieldId);
            case 1:
                return onChangeViewModelToolbarTitle((LiveData) object, fieldId);
            case 2:
                return onChangeViewModelShowErrorPage((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * fieldId 0 means the LiveData value changed; bit 1 appears only in mask 25, so only the
     * progress bar is updated.
     */
    private boolean onChangeViewModelLoaderVisibility(LiveData ViewModelLoaderVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 2 appears only in mask 26, so only the title text is refreshed.
     */
    private boolean onChangeViewModelToolbarTitle(LiveData ViewModelToolbarTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 4 appears only in mask 28, which updates both the error text and the web view.
     */
    private boolean onChangeViewModelShowErrorPage(LiveData ViewModelShowErrorPage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        IWebViewActivityViewModel ViewModel = this.mViewModel;
        String viewModelToolbarTitleGetValue = null;
        // Defaults of 0 apply only when their branch is skipped, and the same mask then skips the
        // matching view update too.
        int viewModelLoaderVisibilityGetValueViewVISIBLEViewGONE = 0;
        int viewModelShowErrorPageGetValueViewGONEViewVISIBLE = 0;
        int viewModelShowErrorPageGetValueViewVISIBLEViewGONE = 0;
        if ((31 & dirtyFlags) != 0) {
            if ((dirtyFlags & 25) != 0) {
                // With no view model the LiveData is null, so the observer in slot 0 is dropped
                // and safeUnbox turns the missing Boolean into false, which hides the loader.
                LiveData<Boolean> viewModelLoaderVisibility = ViewModel != null ? ViewModel.getLoaderVisibility() : null;
                updateLiveDataRegistration(0, viewModelLoaderVisibility);
                boolean viewModelLoaderVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelLoaderVisibility != null ? viewModelLoaderVisibility.getValue() : null);
                if ((dirtyFlags & 25) != 0) {
                    dirtyFlags |= viewModelLoaderVisibilityGetValue ? 1024 : 512;
                }
                // true gives 0 (View.VISIBLE), and false gives 8 (View.GONE).
                viewModelLoaderVisibilityGetValueViewVISIBLEViewGONE = viewModelLoaderVisibilityGetValue ? 0 : 8;
            }
            if ((dirtyFlags & 26) != 0) {
                LiveData viewModelToolbarTitle = ViewModel != null ? ViewModel.getToolbarTitle() : null;
                updateLiveDataRegistration(1, viewModelToolbarTitle);
                if (viewModelToolbarTitle != null) {
                    // The title stays null when there is no view model or no LiveData, and that
                    // null is what setText receives below.
                    viewModelToolbarTitleGetValue = (String) viewModelToolbarTitle.getValue();
                }
            }
            if ((dirtyFlags & 28) != 0) {
                LiveData viewModelShowErrorPage = ViewModel != null ? ViewModel.getShowErrorPage() : null;
                updateLiveDataRegistration(2, viewModelShowErrorPage);
                boolean viewModelShowErrorPageGetValue = ViewDataBinding.safeUnbox(viewModelShowErrorPage != null ? (Boolean) viewModelShowErrorPage.getValue() : null);
                if ((dirtyFlags & 28) != 0) {
                    dirtyFlags = viewModelShowErrorPageGetValue ? dirtyFlags | 64 | 256 : dirtyFlags | 32 | 128;
                }
                // The two values are always opposite: when the error flag is true the error text
                // is shown and the web view is GONE, and the reverse when it is false.
                viewModelShowErrorPageGetValueViewGONEViewVISIBLE = viewModelShowErrorPageGetValue ? 8 : 0;
                viewModelShowErrorPageGetValueViewVISIBLEViewGONE = viewModelShowErrorPageGetValue ? 0 : 8;
            }
        }
        if ((dirtyFlags & 28) != 0) {
            this.mboundView5.setVisibility(viewModelShowErrorPageGetValueViewVISIBLEViewGONE);
            this.webView.setVisibility(viewModelShowErrorPageGetValueViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 25) != 0) {
            this.mboundView6.setVisibility(viewModelLoaderVisibilityGetValueViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full invalidation, because the callback objects never
        // change after construction.
        if ((dirtyFlags & 16) != 0) {
            this.navigateBackButton.setOnClickListener(this.mCallback4);
            this.refreshButton.setOnClickListener(this.mCallback5);
        }
        if ((dirtyFlags & 26) != 0) {
            TextViewBindingAdapter.setText(this.titleTextView, viewModelToolbarTitleGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        boolean viewModel = true;
        if (sourceId != 1) {
            if (sourceId == 2) {
                IWebViewActivityViewModel ViewModel = this.mViewModel;
                if (ViewModel == null) {
                    viewModel = false;
                }
                if (viewModel) {
                    ViewModel.onRefreshPressed();
                }
            }
        } else {
            IWebViewActivityViewModel ViewModel2 = this.mViewModel;
            if (ViewModel2 == null) {
                viewModel = false;
            }
            if (viewModel) {
                ViewModel2.onBackPressed();
            }
        }
    }
}
