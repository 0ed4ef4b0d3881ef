package com.welmevik.core.utils.ui.validation

import android.text.TextWatcher
import android.widget.TextView

interface IFormValidationUtil {
    /**
     * A watcher for a password field that shows the password rule in ruleView while the typed
     * password breaks it.
     */
    fun validatePassword(ruleView: TextView): TextWatcher
}
