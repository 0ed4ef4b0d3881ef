/*
 * Keeps the product registration screen's views in step with four LiveData values: the system name
 * and online state from the group manager, and the toolbar title and back-button visibility from
 * the view model. Setters and LiveData callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes the flags, re-registers the LiveData those bits touch, and
 * writes only the views they affect. Each mask combines a source's bit, its owner's variable bit
 * and the invalidate-all bit 64.
 */
package com.welmevik.productregistration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.welmevik.consumer.R;
import com.welmevik.core.utils.manager.group.IGroupPrefManager;
import com.welmevik.core.utils.ui.BindingAdaptersKt;
import com.welmevik.productregistration.viewmodel.IProductRegistrationViewModel;

public final class ActivityProductRegistrationBindingImpl extends ActivityProductRegistrationBinding {

    /**
     * Puts the toolbar, which has no binding expression, in slot 4 of the array that mapBindings
     * fills; the root is slot 0 and the tagged views are slots 1 to 3.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
    }

    /**
     * The bits are 1 for system name, 2 for title, 4 for online, 8 for nav visibility, 16 for
     * group manager set, 32 for view model set and 64 for rebind everything. It starts with all
     * bits set until the constructor's invalidateAll replaces it with 64.
     */
    public long mDirtyFlags = -1;

    public ActivityProductRegistrationBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private ActivityProductRegistrationBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The 4 is the number of LiveData fields tracked by id, matching ids 0 to 3 in
        // executeBindings and onFieldChange.
        super(bindingComponent, view, 4, (ImageView) objArr[1], (TextView) objArr[3], (TextView) objArr[2], (Toolbar) objArr[4]);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.navigateBackButton.setTag(null);
        this.systemStatusView.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        int i = 0;
        String str;
        String str2;
        Integer num;
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        IGroupPrefManager iGroupPrefManager = this.mGroupManager;
        IProductRegistrationViewModel iProductRegistrationViewModel = this.mViewModel;
        // 85 = 64+16+4+1, which covers everything tied to the group manager. For example,
        // setGroupManager alone leaves j = 16, which passes this test and both inner tests (81 and
        // 84), so both the status text and its visibility are recomputed.
        if ((85 & j) != 0) {
            if ((j & 81) != 0) {
                LiveData<String> systemName = iGroupPrefManager != null ? iGroupPrefManager.getSystemName() : null;
                updateLiveDataRegistration(0, systemName);
                String value = systemName != null ? (String) systemName.getValue() : null;
                // A null manager or a null LiveData value still goes through the format call, with
                // null passed as the argument.
                str2 = String.format(this.systemStatusView.getResources().getString(R.string.is_offline), value);
            } else {
                str2 = null;
            }
            if ((j & 84) != 0) {
                LiveData<Boolean> online = iGroupPrefManager != null ? iGroupPrefManager.getOnline() : null;
                updateLiveDataRegistration(2, online);
                // A missing or null online value unboxes to false, so the status view stays
                // visible (0). It hides (8, GONE) only when online is true.
                boolean safeUnbox = safeUnbox(online != null ? online.getValue() : null);
                if ((j & 84) != 0) {
                    j |= safeUnbox ? 256 : 128;
                }
                i = safeUnbox ? 8 : 0;
            }
        } else {
            str2 = null;
        }
        // 106 = 64+32+8+2, which covers everything tied to the view model; 98 selects the title
        // and 104 the back-button visibility.
        if ((j & 106) != 0) {
            if ((j & 98) != 0) {
                LiveData<String> toolbarTitle = iProductRegistrationViewModel != null ? iProductRegistrationViewModel.getToolbarTitle() : null;
                updateLiveDataRegistration(1, toolbarTitle);
                str = toolbarTitle != null ? (String) toolbarTitle.getValue() : null;
            } else {
                str = null;
            }
            if ((j & 104) != 0) {
                LiveData<Integer> toolbarNavVisibility = iProductRegistrationViewModel != null ? iProductRegistrationViewModel.getToolbarNavVisibility() : null;
                updateLiveDataRegistration(3, toolbarNavVisibility);
                num = toolbarNavVisibility != null ? (Integer) toolbarNavVisibility.getValue() : null;
            } else {
                num = null;
            }
        } else {
            str = null;
            num = null;
        }
        // Each view is written under the same mask that computed its value, so a pass caused only
        // by a title change (j = 2) touches titleTextView alone.
        if ((j & 104) != 0) {
            BindingAdaptersKt.setToolbarBackIcon(this.navigateBackButton, num);
        }
        if ((j & 81) != 0) {
            TextViewBindingAdapter.setText(this.systemStatusView, str2);
        }
        if ((j & 84) != 0) {
            this.systemStatusView.setVisibility(i);
        }
        if ((j & 98) != 0) {
            TextViewBindingAdapter.setText(this.titleTextView, str);
        }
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
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                return onChangeGroupManagerSystemName((LiveData) obj, i2);
            case 1:
                return onChangeViewModelToolbarTitle((LiveData) obj, i2);
            case 2:
                return onChangeGroupManagerOnline((LiveData) obj, i2);
            case 3:
                return onChangeViewModelToolbarNavVisibility((LiveData) obj, i2);
            default:
                return false;
        }
    }

    private boolean onChangeGroupManagerSystemName(LiveData<String> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelToolbarTitle(LiveData<String> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeGroupManagerOnline(LiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelToolbarNavVisibility(LiveData<Integer> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // 11 and 44 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false.
        if (11 == i) {
            setGroupManager((IGroupPrefManager) obj);
        } else if (44 != i) {
            return false;
        } else {
            setViewModel((IProductRegistrationViewModel) obj);
        }
        return true;
    }

    @Override
    public final void setGroupManager(IGroupPrefManager iGroupPrefManager) {
        this.mGroupManager = iGroupPrefManager;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(IProductRegistrationViewModel iProductRegistrationViewModel) {
        this.mViewModel = iProductRegistrationViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
}
