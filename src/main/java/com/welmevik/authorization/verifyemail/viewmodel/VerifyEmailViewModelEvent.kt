/*
 * Lists the actions VerifyEmailViewModel emits through actionObservable, wrapped in Event; most
 * come from repository states, the rest from click checks.
 */
package com.welmevik.authorization.verifyemail.viewmodel

enum class VerifyEmailViewModelEvent {
    ACTION_CONTINUE_CLICK,
    ACTION_WARN_EMAIL_IS_NOT_CONFIRMED,
    ACTION_WARN_NO_INTERNET_CONNECTION,
    ACTION_WARN_SOMETHING_WENT_WRONG,
    ACTION_WARN_SOMETHING_WENT_WRONG_SENDING_CONFIRMATION,
    ACTION_NOTIFY_LINK_IS_SENT_AGAIN,
    ACTION_TOKEN_EXPIRED,
    ACTION_EMAIL_VERIFIED,
    ACTION_AUTHORIZATION_SUCCESS,
    ACTION_INVALID_CREDENTIALS
}
