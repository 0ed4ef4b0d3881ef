/*
 * Holds the add-mode layout's three views as final fields and its one bindable variable, a button
 * listener. The constructor hands the binding component, root and number of observed local fields
 * to ViewDataBinding before assigning the views. Writing the variable is left to the subclass
 * through setListener, while getListener only returns mListener.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welmevik.scheduling.schedulemode.utils.IButtonListener;

/** Binding base of fragment_add_mode (as the data binding compiler would generate it). */
public abstract class FragmentAddModeBinding extends ViewDataBinding {

    @NonNull
    public final TextInputLayout label;

    @NonNull
    public final TextInputEditText modeNameEditText;

    @NonNull
    public final TextView title;

    /**
     * Null until a listener is stored.
     */
    @Bindable
    public IButtonListener mListener;

    protected FragmentAddModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextInputLayout label,
            TextInputEditText modeNameEditText,
            TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
        this.modeNameEditText = modeNameEditText;
        this.title = title;
    }

    public abstract void setListener(@Nullable IButtonListener listener);

    @Nullable
    public IButtonListener getListener() {
        return mListener;
    }
}
