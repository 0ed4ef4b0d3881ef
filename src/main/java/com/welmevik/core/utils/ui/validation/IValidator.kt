package com.welmevik.core.utils.ui.validation

/**
 * Each check returns the error message to show (null when valid) and whether the value is valid.
 */
interface IValidator {
    fun validateMandatoryField(value: String?): Pair<String?, Boolean>
    fun validateEmail(email: String?): Pair<String?, Boolean>
    fun validatePassword(password: String?): Pair<String?, Boolean>
    fun validateConfirmationPassword(confirmationPassword: String?, password: String?): Pair<String?, Boolean>
}
