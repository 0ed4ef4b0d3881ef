/*
 * States published by the verify-email repository, where REQUEST_START and REQUEST_FINISH bracket
 * the outcome state set for each request.
 */
package com.welmevik.authorization.verifyemail.repository

enum class VerifyEmailRepositoryState {
    REQUEST_START,
    RESPONSE_CONFIRMATION_LINK_FAILURE,
    RESPONSE_FAILURE,
    RESPONSE_LINK_IS_SENT_AGAIN,
    RESPONSE_FAILURE_NOT_CONFIRMED,
    RESPONSE_SUCCESS,
    REQUEST_FINISH,
    RESPONSE_TOKEN_EXPIRED,
    EMAIL_VERIFICATION_SUCCESS,
    AUTHORIZATION_SUCCESS
}
