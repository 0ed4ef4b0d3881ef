/*
 * Checks form input and returns the error text, taken from the selected locale's strings, paired
 * with a validity flag. Each check first sends a null or blank value through
 * validateMandatoryField. Empty input therefore always gets the empty-field message before any
 * format or length rule.
 */
package com.welmevik.core.utils.ui.validation

import android.content.Context
import android.util.Patterns
import com.welmevik.consumer.R
import com.welmevik.core.utils.ui.getStringFromSelectedLocale

class Validator(private val context: Context) : IValidator {

    override fun validateMandatoryField(value: String?): Pair<String?, Boolean> =
        if (value.isNullOrBlank()) {
            Pair(context.getStringFromSelectedLocale(R.string.validation_empty_field), false)
        } else {
            Pair(null, true)
        }

    override fun validateEmail(email: String?): Pair<String?, Boolean> =
        when {
            email.isNullOrBlank() -> validateMandatoryField(email)
            // Reached only for non-blank input; the address must match Android's email pattern in
            // full.
            !Patterns.EMAIL_ADDRESS.matcher(email).matches() ->
                Pair(context.getStringFromSelectedLocale(R.string.validation_email_field), false)
            else -> Pair(null, true)
        }

    override fun validatePassword(password: String?): Pair<String?, Boolean> =
        when {
            password.isNullOrBlank() -> validateMandatoryField(password)
            // Length counts untrimmed characters: "abc1234" (7) fails and "abcd1234" (8) passes. A
            // password of only spaces is blank and has already failed above.
            password.length < MIN_PASSWORD_LENGTH ->
                Pair(context.getStringFromSelectedLocale(R.string.validation_password_length), false)
            else -> Pair(null, true)
        }

    override fun validateConfirmationPassword(
        confirmationPassword: String?,
        password: String?
    ): Pair<String?, Boolean> =
        when {
            confirmationPassword.isNullOrBlank() -> validateMandatoryField(confirmationPassword)
            // Compared exactly, with no trimming. A null or different password against a non-blank
            // confirmation counts as a mismatch.
            confirmationPassword != password ->
                Pair(context.getStringFromSelectedLocale(R.string.validation_password_confirmation), false)
            else -> Pair(null, true)
        }

    private companion object {
        const val MIN_PASSWORD_LENGTH = 8
    }
}
