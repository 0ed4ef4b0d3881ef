/*
 * Builds a TextWatcher for a password field. After each edit it runs the validator's password
 * check, writes the returned message into the rule view and shows that view only while the
 * password is invalid.
 */
package com.welmevik.core.utils.ui.validation

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

class FormValidationUtil(private val validator: IValidator) : IFormValidationUtil {

    override fun validatePassword(ruleView: TextView): TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // A null text is checked as empty and yields the empty-field message.
            val (error, isValid) = validator.validatePassword(s?.toString())
            ruleView.text = error
            ruleView.visibility = if (isValid) View.GONE else View.VISIBLE
        }
    }
}
