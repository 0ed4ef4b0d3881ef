/*
 * Declares the service-partner management screen's action button, warning text view and the three
 * bindable values. The subclass writes those values to the views when it rebinds.
 */
package com.welmevik.appsettings.databinding;

import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentServicePartnerManagementBinding extends ViewDataBinding {
    /**
     * Both views are given to the constructor by the subclass, which takes them from its mapped
     * bindings array.
     */
    public final androidx.appcompat.widget.AppCompatButton actionButton;
    public final TextView textViewWarning;
    @Bindable
    public String mButtonText;
    @Bindable
    public String mWarningText;
    /**
     * Chooses whether the action button is shown; the subclass maps false to INVISIBLE.
     */
    @Bindable
    public boolean mIsVisibility;

    /**
     * _localFieldCount is the number of observed fields the subclass uses, and the subclass passes
     * 0.
     */
    public FragmentServicePartnerManagementBinding(Object _bindingComponent,
                                                      android.view.View _root,
                                                      int _localFieldCount,
                                                      androidx.appcompat.widget.AppCompatButton actionButton,
                                                      TextView textViewWarning
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.textViewWarning = textViewWarning;
    }
}
