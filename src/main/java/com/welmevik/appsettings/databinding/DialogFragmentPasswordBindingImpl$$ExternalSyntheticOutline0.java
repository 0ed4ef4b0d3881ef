package com.welmevik.appsettings.databinding;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Code that the bindings share, as R8 outlined it: sets a text field's hint from a string
 * resource (what android:hint="@{@string/...}" compiles to).
 */
public final class DialogFragmentPasswordBindingImpl$$ExternalSyntheticOutline0 {
    private DialogFragmentPasswordBindingImpl$$ExternalSyntheticOutline0() {
    }

    public static void m(TextInputLayout view, int stringId) {
        view.setHint(view.getResources().getString(stringId));
    }
}
