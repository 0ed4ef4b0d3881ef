/*
 * Keeps fragment_migration in step with an IMigrationViewModel through a dirty-bit mask. A
 * LiveData change, a new view model or invalidateAll sets bits in mDirtyFlags and asks for a
 * rebind. executeBindings then takes and clears the mask, redoes only the view groups whose bits
 * are set, and re-registers each LiveData it reads. Input flows the other way too: the two check
 * boxes write their state into the view model's LiveData, and three OnClickListener instances
 * route taps to _internalCallbackOnClick by source id.
 */
package com.welmevik.authorization.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welmevik.authorization.generated.callback.OnClickListener;
import com.welmevik.authorization.signin.migration.viewmodel.IMigrationViewModel;

/**
 * Binds fragment_migration to IMigrationViewModel, as the data binding compiler would: the terms
 * and policy boxes two-way to isTermsChecked/isPolicyChecked, their warnings and the progress bar
 * shown from the view model's flags, and the terms, policy and migrate taps sent to it.
 * Observed fields: 0 isTermsChecked, 1 isPolicyChecked, 2 tosWarningVisibility,
 * 3 privacyPolicyWarningVisibility, 4 loaderVisibility; bit 0x20 the view model, 0x40 all.
 */
public class FragmentMigrationBindingImpl extends FragmentMigrationBinding implements OnClickListener.Listener {

    private final OnClickListener mCallbackTerms;
    private final OnClickListener mCallbackPolicy;
    private final OnClickListener mCallbackMigrate;
    /**
     * The constructor's invalidateAll replaces this all-ones start value with 0x40 before any
     * binding pass.
     */
    private long mDirtyFlags = -1L;

    /**
     * A user toggle is written into isTermsChecked, which fires onFieldChange and a rebind;
     * setChecked then leaves the box alone because its state already matches. With no view model
     * or a null LiveData, the toggle is dropped.
     */
    private final InverseBindingListener checkBoxCheckedAttrChanged = () -> {
        IMigrationViewModel viewModel = mViewModel;
        if (viewModel != null && viewModel.isTermsChecked() != null) {
            viewModel.isTermsChecked().setValue(checkBox.isChecked());
        }
    };
    private final InverseBindingListener checkBox2CheckedAttrChanged = () -> {
        IMigrationViewModel viewModel = mViewModel;
        if (viewModel != null && viewModel.isPolicyChecked() != null) {
            viewModel.isPolicyChecked().setValue(checkBox2.isChecked());
        }
    };

    public FragmentMigrationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 10 slots with the layout's views; slot 0 is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, null));
    }

    private FragmentMigrationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 local fields match LiveData slots 0 to 4, which executeBindings registers.
        super(bindingComponent, root, 5
                , (android.widget.CheckBox) bindings[2]
                , (android.widget.CheckBox) bindings[5]
                , (androidx.appcompat.widget.AppCompatButton) bindings[8]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.ProgressBar) bindings[9]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        ((View) bindings[0]).setTag(null);
        this.navigateBackButton.setTag(null);
        this.checkBox.setTag(null);
        this.termsTextView.setTag(null);
        this.termsWarningTextView.setTag(null);
        this.checkBox2.setTag(null);
        this.policyTextView.setTag(null);
        this.policyWarningTextView.setTag(null);
        this.migrateButton.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Source ids 1, 2 and 3 are the values _internalCallbackOnClick switches on.
        mCallbackTerms = new OnClickListener(this, 1);
        mCallbackPolicy = new OnClickListener(this, 2);
        mCallbackMigrate = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, since every block in executeBindings already tests 0x40.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 44 is the binding id of viewModel
        if (44 == variableId) {
            setViewModel((IMigrationViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(IMigrationViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x20 is in the mask of every LiveData block, so each is re-read from, and
            // re-registered on, the new view model.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object changes (fieldId 0) on slots 0 to 4 count; anything else returns false
        // and leaves the flags alone.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 4) return false;
        synchronized (this) {
            // Slot n sets bit 1<<n. For example, a change in privacyPolicyWarningVisibility (slot
            // 3) sets 0x8, so the next pass runs only the block masked by 0x68.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a change that lands while views are being updated sets
            // fresh bits and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        IMigrationViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x61L) != 0) {
            MutableLiveData<Boolean> termsChecked = viewModel != null ? viewModel.isTermsChecked() : null;
            // Moves the slot 0 observer to the current LiveData, or removes it when there is none.
            updateLiveDataRegistration(0, termsChecked);
            // safeUnbox maps a null value to false, so without a view model the box shows
            // unchecked.
            CompoundButtonBindingAdapter.setChecked(checkBox, safeUnbox(termsChecked != null ? termsChecked.getValue() : null));
        }
        if ((dirtyFlags & 0x62L) != 0) {
            MutableLiveData<Boolean> policyChecked = viewModel != null ? viewModel.isPolicyChecked() : null;
            updateLiveDataRegistration(1, policyChecked);
            CompoundButtonBindingAdapter.setChecked(checkBox2, safeUnbox(policyChecked != null ? policyChecked.getValue() : null));
        }
        if ((dirtyFlags & 0x64L) != 0) {
            MutableLiveData<Boolean> tosWarning = viewModel != null ? viewModel.getTosWarningVisibility() : null;
            updateLiveDataRegistration(2, tosWarning);
            termsWarningTextView.setVisibility(safeUnbox(tosWarning != null ? tosWarning.getValue() : null) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            MutableLiveData<Boolean> policyWarning = viewModel != null ? viewModel.getPrivacyPolicyWarningVisibility() : null;
            updateLiveDataRegistration(3, policyWarning);
            policyWarningTextView.setVisibility(safeUnbox(policyWarning != null ? policyWarning.getValue() : null) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            LiveData<Boolean> loader = viewModel != null ? viewModel.getLoaderVisibility() : null;
            updateLiveDataRegistration(4, loader);
            boolean loading = safeUnbox(loader != null ? loader.getValue() : null);
            progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
            // The button stays disabled while loading, so migrate cannot be tapped again until the
            // loader flag turns false.
            migrateButton.setEnabled(!loading);
        }
        // Listeners are set only on a full invalidation. They read mViewModel when fired, so they
        // stay correct after a view model change.
        if ((dirtyFlags & 0x40L) != 0) {
            CompoundButtonBindingAdapter.setListeners(checkBox, null, checkBoxCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(checkBox2, null, checkBox2CheckedAttrChanged);
            termsTextView.setOnClickListener(mCallbackTerms);
            policyTextView.setOnClickListener(mCallbackPolicy);
            migrateButton.setOnClickListener(mCallbackMigrate);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        IMigrationViewModel viewModel = mViewModel;
        // Taps that arrive before a view model is set are ignored.
        if (viewModel == null) return;
        if (sourceId == 1) {
            viewModel.onTermsClick();
        } else if (sourceId == 2) {
            viewModel.onPolicyClick();
        } else if (sourceId == 3) {
            viewModel.onMigrateClicked();
        }
    }
}
