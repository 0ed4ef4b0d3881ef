/*
 * Binds an invitation form to an ISecurityViewModel through five LiveData values: loader
 * visibility, e-mail, e-mail error label, security error label and the connected-user list.
 * Setting the model marks bit 32 and requests a rebind, and each LiveData is registered in its own
 * slot, 0 to 4. When one of them changes, onFieldChange marks the matching bit (1, 2, 4, 8 or 16),
 * and executeBindings re-reads only the flagged values and updates their views. The click
 * listener, text watcher and hint are wired only on the bit-64 pass that invalidateAll starts, and
 * typed e-mail flows back through the inverse listener.
 */
package com.welmevik.systemprofile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welmevik.consumer.R;
import com.welmevik.core.utils.ui.BindingAdaptersKt;
import com.welmevik.network.model.response.ConnectedUser;
import com.welmevik.systemprofile.generated.callback.OnClickListener;
import com.welmevik.systemprofile.list.security.viewmodel.ISecurityViewModel;

import java.util.ArrayList;

public final class ItemSecurityInvitationBindingImpl extends ItemSecurityInvitationBinding implements OnClickListener.Listener {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Installed as the e-mail box's text watcher on a full-invalidate pass; it is the only path
     * from typed text back to the model's e-mail LiveData.
     */
    public InverseBindingListener mboundView2androidTextAttrChanged;
    /**
     * Bits: 1 loader, 2 e-mail, 4 e-mail error, 8 security error, 16 user list, 32 view model, 64
     * full invalidate.
     */
    public long mDirtyFlags = -1;
    /**
     * Built once in the constructor with this binding as its Listener, and attached to
     * materialButton on a full-invalidate pass.
     */
    public final OnClickListener mCallback1;
    public final TextInputEditText mboundView2;
    public final TextView mboundView7;

    public ItemSecurityInvitationBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Ten views: indices 8 and 9 are found by resource id through sViewsWithIds, and the rest
        // by binding tags.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 10, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private ItemSecurityInvitationBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 5 is the number of observable slots, one for each LiveData registered in
        // executeBindings.
        super(dataBindingComponent, view, 5, (TextView) objArr[5], (AppCompatButton) objArr[6], (MaterialButton) objArr[4], (RelativeLayout) objArr[3], (TextInputLayout) objArr[1], (TextView) objArr[8], (TextView) objArr[9]);
        // Two-way binding: pushes the typed e-mail back into the view model
        this.mboundView2androidTextAttrChanged = new InverseBindingListener() {
            public void onChange() {
                String textString = TextViewBindingAdapter.getTextString(ItemSecurityInvitationBindingImpl.this.mboundView2);
                ISecurityViewModel iSecurityViewModel = ItemSecurityInvitationBindingImpl.this.mViewModel;
                boolean z = true;
                // With no model, or a model whose e-mail LiveData is null, the typed text is not
                // stored anywhere.
                if (iSecurityViewModel != null) {
                    MutableLiveData<String> email = iSecurityViewModel.getEmail();
                    if (email == null) {
                        z = false;
                    }
                    if (z) {
                        // If the binding observes this LiveData, the change comes back through
                        // slot 1 and a rebind writes the same text into the box;
                        // TextViewBindingAdapter.setText leaves a view alone when its text is
                        // unchanged, so typing is not disturbed.
                        email.setValue(textString);
                    }
                }
            }
        };
        this.ErrorTextView.setTag((Object) null);
        this.materialButton.setTag((Object) null);
        ((ConstraintLayout) objArr[0]).setTag((Object) null);
        TextInputEditText textInputEditText = (TextInputEditText) objArr[2];
        this.mboundView2 = textInputEditText;
        textInputEditText.setTag((Object) null);
        TextView textView = (TextView) objArr[7];
        this.mboundView7 = textView;
        textView.setTag((Object) null);
        this.securityLevel.setTag((Object) null);
        this.securitylayout.setTag((Object) null);
        this.textLayoutEmail.setTag((Object) null);
        setRootTag(view);
        // Created after setRootTag and before invalidateAll, so it exists when the first pass
        // attaches it to the button.
        this.mCallback1 = new OnClickListener(this);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.llAdmin, 8);
        sViewsWithIds.put(R.id.llReadingUser, 9);
    }

    public void executeBindings() {
        ArrayList<ConnectedUser> arrayList;
        LiveData<ArrayList<ConnectedUser>> liveData;
        LiveData<String> liveData2;
        LiveData<String> liveData3;
        LiveData<Boolean> liveData4;
        LiveData<String> liveData5;
        long j;
        String str;
        boolean z;
        long j2;
        int i;
        int i2;
        String str2;
        String str3;
        boolean z2;
        int length;
        long j3;
        synchronized (this) {
            j = this.mDirtyFlags;
            // Taking and clearing the flags under the lock means a LiveData change during this
            // pass re-marks the binding for the next one.
            this.mDirtyFlags = 0;
        }
        ISecurityViewModel iSecurityViewModel = this.mViewModel;
        boolean z3 = false;
        // 127 is all seven bits combined; if none is set, every view update below is skipped too.
        if ((j & 127) != 0) {
            // Mask 97 is 64, 32 and 1: a full invalidate, a new model or a loader change.
            if ((j & 97) != 0) {
                if (iSecurityViewModel != null) {
                    liveData4 = iSecurityViewModel.getLoaderVisibility();
                } else {
                    liveData4 = null;
                }
                // Registering in slot 0 replaces whatever LiveData was observed there, so after a
                // model switch the old model's loader no longer triggers rebinds.
                updateLiveDataRegistration(0, liveData4);
                // The security level button is disabled while loading
                z3 = !ViewDataBinding.safeUnbox(liveData4 != null ? liveData4.getValue() : null);
                if ((j & 97) != 0) {
                    if (z3) {
                        j3 = j | 4096;
                    } else {
                        j3 = j | 2048;
                    }
                    j = j3;
                }
            }
            if ((j & 98) != 0) {
                if (iSecurityViewModel != null) {
                    liveData3 = iSecurityViewModel.getEmail();
                } else {
                    liveData3 = null;
                }
                updateLiveDataRegistration(1, liveData3);
                if (liveData3 != null) {
                    str = liveData3.getValue();
                } else {
                    str = null;
                }
            } else {
                str = null;
            }
            // Mask 100 is 64, 32 and 4, the e-mail error label.
            if ((j & 100) != 0) {
                if (iSecurityViewModel != null) {
                    liveData2 = iSecurityViewModel.getEmailErrorLabel();
                } else {
                    liveData2 = null;
                }
                updateLiveDataRegistration(2, liveData2);
                if (liveData2 != null) {
                    str2 = liveData2.getValue();
                } else {
                    str2 = null;
                }
            } else {
                str2 = null;
            }
            // Mask 104 is 64, 32 and 8, the security error label.
            if ((j & 104) != 0) {
                if (iSecurityViewModel != null) {
                    liveData5 = iSecurityViewModel.getSecurityErrorLabel();
                } else {
                    liveData5 = null;
                }
                updateLiveDataRegistration(3, liveData5);
                if (liveData5 != null) {
                    str3 = liveData5.getValue();
                } else {
                    str3 = null;
                }
                // Example: a null label gives length 0, so the error text gets 8 (GONE); a
                // seven-character label gives length 7 and visibility 0 (VISIBLE).
                if (str3 != null) {
                    length = str3.length();
                } else {
                    length = 0;
                }
                if (length > 0) {
                    z2 = true;
                } else {
                    z2 = false;
                }
                if ((j & 104) != 0) {
                    if (z2) {
                        j2 = j | 256;
                    } else {
                        j2 = j | 128;
                    }
                    j = j2;
                }
                if (z2) {
                    i = 0;
                } else {
                    i = 8;
                }
            } else {
                str3 = null;
                i = 0;
            }
            // Mask 112 is 64, 32 and 16, the connected-user list.
            if ((j & 112) != 0) {
                if (iSecurityViewModel != null) {
                    liveData = iSecurityViewModel.getConnectedUserList();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(4, liveData);
                if (liveData != null) {
                    arrayList = liveData.getValue();
                } else {
                    arrayList = null;
                }
                // A null list counts as size 0, the same as an empty list, so mboundView7 is shown
                // in both cases.
                if (arrayList != null) {
                    length = arrayList.size();
                } else {
                    length = 0;
                }
                if (length <= 0) {
                    z = false;
                } else {
                    z = true;
                }
                if ((j & 112) != 0) {
                    if (z) {
                        j |= 1024;
                    } else {
                        j |= 512;
                    }
                }
                // Hidden once there are connected users
                if (z) {
                    i2 = 8;
                } else {
                    i2 = 0;
                }
            } else {
                i2 = 0;
            }
        } else {
            i2 = 0;
            str = null;
            i = 0;
            str2 = null;
            z3 = false;
            str3 = null;
        }
        // The error text, its visibility and the layout's spinner error label all come from the
        // same string, so they change together.
        if ((j & 104) != 0) {
            TextViewBindingAdapter.setText(this.ErrorTextView, str3);
            this.ErrorTextView.setVisibility(i);
            BindingAdaptersKt.setSpinnerErrorLabel(this.securitylayout, str3);
        }
        // Bit 64 is set only by invalidateAll, so this one-time wiring is not repeated when only
        // the model or a LiveData changes.
        if ((j & 64) != 0) {
            this.materialButton.setOnClickListener(this.mCallback1);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.mboundView2androidTextAttrChanged);
            this.textLayoutEmail.setHint(this.textLayoutEmail.getResources().getString(R.string.login_username_hint));
        }
        // A new model or an e-mail change writes the model's value into the box; with a null model
        // the value is null and the box is emptied.
        if ((j & 98) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, str);
        }
        if ((j & 112) != 0) {
            this.mboundView7.setVisibility(i2);
        }
        if ((j & 97) != 0) {
            this.securityLevel.setEnabled(z3);
        }
        if ((j & 100) != 0) {
            // With no model the label passed is null.
            BindingAdaptersKt.setErrorLabel(this.textLayoutEmail, str2);
        }
    }

    public boolean setVariable(int i, Object obj) {
        // Only variable id 44 belongs to this layout; any other id returns false.
        if (44 != i) {
            return false;
        }
        setViewModel((ISecurityViewModel) obj);
        return true;
    }

    public void setViewModel(ISecurityViewModel iSecurityViewModel) {
        this.mViewModel = iSecurityViewModel;
        synchronized (this) {
            // Bit 32 is in every model-reading mask (97, 98, 100, 104, 112), so a new model
            // re-reads and re-registers all five LiveData values.
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with bit 64 alone; because every mask includes 64, the next pass
            // reads every value and repeats the one-time wiring.
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    public boolean onFieldChange(int i, Object obj, int i2) {
        // The first argument is the slot given to updateLiveDataRegistration, and each slot maps
        // to exactly one dirty bit.
        if (i == 0) {
            return onChangeViewModelLoaderVisibility((LiveData<Boolean>) (LiveData) obj, i2);
        }
        if (i == 1) {
            return onChangeViewModelEmail((MutableLiveData) obj, i2);
        }
        if (i == 2) {
            return onChangeViewModelEmailErrorLabel((MutableLiveData) obj, i2);
        }
        if (i == 3) {
            return onChangeViewModelSecurityErrorLabel((MutableLiveData) obj, i2);
        }
        if (i != 4) {
            return false;
        }
        return onChangeViewModelConnectedUserList((LiveData) obj, i2);
    }

    private boolean onChangeViewModelLoaderVisibility(LiveData<Boolean> liveData, int i) {
        // Only field id 0 marks the bit; any other id returns false and no rebind follows.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Returning true lets the base class schedule the rebind that applies mask 97.
        return true;
    }

    private boolean onChangeViewModelEmail(MutableLiveData<String> mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 selects mask 98, which rewrites the e-mail box.
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelEmailErrorLabel(MutableLiveData<String> mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 4 selects mask 100, the e-mail input layout's error label.
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelSecurityErrorLabel(MutableLiveData<String> mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 8 selects mask 104: the error text, its visibility and the spinner error label.
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelConnectedUserList(LiveData<ArrayList<ConnectedUser>> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 16 selects mask 112, the visibility of mboundView7.
            this.mDirtyFlags |= 16;
        }
        return true;
    }
}
