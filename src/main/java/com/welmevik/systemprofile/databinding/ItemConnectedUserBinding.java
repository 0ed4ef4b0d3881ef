/*
 * Declares the views and bindable state of a connected-user row: a layout around the role spinner,
 * the spinner itself, and e-mail, name and role text views. It also holds a ConnectedUser and a
 * Boolean visibility switch. A concrete subclass supplies both setters, which store the value and
 * schedule a rebind. The getters only read the stored fields, so they return null until a setter
 * has run.
 */
package com.welmevik.systemprofile.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.network.model.response.ConnectedUser;

public abstract class ItemConnectedUserBinding extends ViewDataBinding {

    public final RelativeLayout spinnerLeftReadingLayout;

    public final Spinner spinnerRole;

    public final TextView textViewEmail;

    public final TextView textViewName;

    public final TextView textViewRole;

    @Bindable
    public ConnectedUser mConnectedUser;

    @Bindable
    public Boolean mVisibility;

    public ItemConnectedUserBinding(Object obj, View view, int i, RelativeLayout relativeLayout, Spinner spinner, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.spinnerLeftReadingLayout = relativeLayout;
        this.spinnerRole = spinner;
        this.textViewEmail = textView;
        this.textViewName = textView2;
        this.textViewRole = textView3;
    }

    public abstract void setConnectedUser(ConnectedUser connectedUser);

    public abstract void setVisibility(Boolean bool);

    @Nullable
    public ConnectedUser getConnectedUser() {
        return mConnectedUser;
    }

    @Nullable
    public Boolean getVisibility() {
        return mVisibility;
    }
}
